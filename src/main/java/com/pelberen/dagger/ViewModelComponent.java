/*
 * Declares the Dagger component built from HttpModule and DatabaseModule. Dagger generates
 * DaggerViewModelComponent from it, and each inject method sets the @Inject fields of the instance
 * passed in, building repositories through their @Inject constructors from the modules' providers.
 * HttpModule's providers carry no scope, so each injection calls ApiClient again for its services.
 */
package com.pelberen.dagger;

import com.pelberen.app.base.SplashActivity;
import com.pelberen.app.home.fragment.HomeViewModel;
import com.pelberen.app.learning.fragment.VideoCenterViewModel;
import com.pelberen.app.login.ChangePwdViewModel;
import com.pelberen.app.login.ForgetPwdViewModel;
import com.pelberen.app.login.LoginViewModel;
import com.pelberen.app.login.OpenPanViewModel;
import com.pelberen.app.login.RegisterViewModel;
import com.pelberen.app.mine.activity.DepositViewModel;
import com.pelberen.app.mine.activity.MsgViewModel;
import com.pelberen.app.mine.activity.UpdatePhoneViewModel;
import com.pelberen.app.mine.activity.UserInfoViewModel;
import com.pelberen.app.mine.activity.UpdateMt4ViewModel;
import com.pelberen.app.mine.fragment.FillEmailViewModel;
import com.pelberen.app.mine.fragment.MineViewModel;
import com.pelberen.app.mine.fragment.UploadBankCardViewModel;
import com.pelberen.app.mine.fragment.UploadIdCardViewModel;
import com.pelberen.app.news.fragment.InstantInfoViewModel;
import com.pelberen.app.news.fragment.NewsDataViewModel;
import com.pelberen.app.news.fragment.TodayDataViewModel;
import com.pelberen.app.quotation.activity.QuotationDetailViewModel;
import com.pelberen.app.quotation.fragment.QuotationDataTabViewModel;
import com.pelberen.app.trade.fragment.MoneyFlowViewModel;
import com.pelberen.app.view.chart.ChartViewModel;
import com.pelberen.manager.AccountManager;
import com.pelberen.app.trade.fragment.AssetsViewModel;
import com.pelberen.app.trade.fragment.TradeFragmentViewModel;
import com.pelberen.app.trade.fragment.TradeHistoryViewModel;

import dagger.Component;

/**
 * Fills the @Inject repository fields of the view models (and SplashActivity): each calls
 * DaggerViewModelComponent.create().inject(this) in its constructor. A class that injects itself
 * gets its own inject method here.
 */
@Component(modules = {HttpModule.class, DatabaseModule.class})
public interface ViewModelComponent {
    // Overloads are picked at compile time by the argument's static type, and Dagger injects only
    // the @Inject members of that declared type and its supertypes, so a subclass with fields of
    // its own needs its own method.
    void inject(ChangePwdViewModel viewModel);

    void inject(DepositViewModel viewModel);

    void inject(ForgetPwdViewModel viewModel);

    void inject(HomeViewModel viewModel);

    void inject(LoginViewModel viewModel);

    void inject(MineViewModel viewModel);

    void inject(OpenPanViewModel viewModel);

    void inject(QuotationDetailViewModel viewModel);

    void inject(QuotationDataTabViewModel viewModel);

    void inject(RegisterViewModel viewModel);

    void inject(ChartViewModel viewModel);

    void inject(UserInfoViewModel viewModel);

    void inject(UpdatePhoneViewModel viewModel);

    void inject(UploadIdCardViewModel viewModel);

    void inject(UploadBankCardViewModel viewModel);

    void inject(FillEmailViewModel viewModel);

    void inject(MsgViewModel viewModel);

    // A manager is filled the same way as the view models, so AccountManager's @Inject fields are
    // set only after it calls this itself.
    void inject(AccountManager accountManager);

    void inject(UpdateMt4ViewModel viewModel);
    void inject(AssetsViewModel viewModel);

    void inject(TradeFragmentViewModel viewModel);

    void inject(TradeHistoryViewModel viewModel);

    // An activity is injected like any other instance here: the fields stay null until this call
    // runs, so it must come before the activity first uses them.
    void inject(SplashActivity activity);


    void inject(NewsDataViewModel viewModel);

    void inject(InstantInfoViewModel viewModel);

    void inject(TodayDataViewModel viewModel);
    void inject(VideoCenterViewModel viewModel);
    // A class whose inject(this) matches no method here, and no method for one of its supertypes,
    // fails to compile. If only a supertype is listed, the call compiles but fills just that
    // supertype's fields.
    void inject(MoneyFlowViewModel viewModel);
}
