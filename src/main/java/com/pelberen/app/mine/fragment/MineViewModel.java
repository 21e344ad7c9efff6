/*
 * Exposes user, trading-account and push-registration calls as RxJava Flowables by handing each
 * one to one of three injected repositories. The constructor fills those repository fields through
 * the Dagger component, so it must run before any method is used. Only registrationJpush adds
 * logic of its own: it reads the signed-in user's id from the application before delegating.
 */
package com.pelberen.app.mine.fragment;

import com.pelberen.app.TheApplication;
import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.AccountRepository;
import com.pelberen.datasource.TradeRepository;
import com.pelberen.datasource.UserRepository;
import com.pelberen.entity.Result;
import com.pelberen.entity.UserInfo;
import com.galvanor.cloud.app.mars.shortlink.model.nano.TradingAccount;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class MineViewModel {

    @Inject
    UserRepository userRepository;
    @Inject
    TradeRepository tradeRepository;
    @Inject
    AccountRepository accountRepository;

    public MineViewModel() {
        // Injection happens here rather than by the caller. Without it the three repository fields
        // stay null and every method below would throw NullPointerException.
        DaggerViewModelComponent.create().inject(this);
    }

    public Flowable<UserInfo> getUserInfoLocal() {
        return userRepository.getUserInfoLocal();
    }

    public Flowable<Result<UserInfo>> getUserInfo() {
        return userRepository.getUserInfo();
    }

    public Flowable<Result> logout() {
        return userRepository.clear();
    }

    public Flowable<Result<TradingAccount.TradingAccountData>> getAccount() {
        return tradeRepository.getAccount();
    }


    public Flowable<Result<Integer>> addExtraAttend() {
        return userRepository.addExtraAttend();
    }

    public Flowable<Result> registrationJpush(String registrationId, String type) {
        // When TheApplication.user is null, the registration is still sent, with userId left as
        // the empty string.
        String userId = "";
        if (TheApplication.user != null) userId = TheApplication.user.getUserId();
        return accountRepository.registrationJpush(registrationId, type, userId);
    }

    public Flowable<Result> deleteRegistrationId(String registrationId, String type) {
        return accountRepository.deleteRegistrationId(registrationId, type);
    }

    public Flowable<Result<String>> getExclusiveWechat() {
        return userRepository.getExclusiveWechat();
    }
}
