package com.pelberen.app.home.fragment;

import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.HomeRepository;
import com.pelberen.datasource.QuotationRepository;
import com.pelberen.entity.Banner;
import com.pelberen.entity.Cjrl;
import com.pelberen.entity.InstantInfo;
import com.pelberen.entity.New;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.entity.Result;

import io.reactivex.Flowable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * The home tab's data, and the ads of the login and trade-result screens. Ads, the banner and the
 * activities are banner categories of the CMS; every Flowable arrives on the main thread and
 * carries a failure as a failed Result (the headlines as an empty list).
 */
public class HomeViewModel {
    /**
     * Banner category of the ad on the login screens.
     */
    static final String LOGIN_AD_CATID = "12";
    static final String BANNER_CATID = "10";
    static final String FLOAT_AD_CATID = "11";
    static final String ACTIVITIES_CATID = "13";

    @Inject
    HomeRepository homeRepository;
    @Inject
    QuotationRepository quotationRepository;

    public HomeViewModel() {
        DaggerViewModelComponent.create().inject(this);
    }

    public Flowable<Result<List<Banner>>> getLoginAd() {
        return homeRepository.getBanner(LOGIN_AD_CATID);
    }

    /**
     * Ad of the trade result dialog: "15" opened, "17" pending order placed, "16" closed.
     */
    public Flowable<Result<List<Banner>>> getOpResultAd(String adCode) {
        return homeRepository.getBanner(adCode);
    }

    /**
     * Every symbol's quote. The tiles format prices with the symbols' trading specifications, so
     * they are loaded first while none are known.
     */
    public Flowable<Result<List<QuotationInfo>>> getQuotation() {
        return quotationRepository.withCategories(quotationRepository.getAllQuotation());
    }

    public Flowable<Result<List<Banner>>> getBanner() {
        return homeRepository.getBanner(BANNER_CATID);
    }

    public Flowable<Result<List<Banner>>> getFloatAd() {
        return homeRepository.getBanner(FLOAT_AD_CATID);
    }

    public Flowable<Result<List<Banner>>> getActivities() {
        return homeRepository.getBanner(ACTIVITIES_CATID);
    }

    public Flowable<List<New>> getHeadLine() {
        return homeRepository.getHeadLine().map(result ->
                result.isSuccess() && result.getValue() != null ? result.getValue() : new ArrayList<>());
    }

    public Flowable<Result<New>> getHomeStrategy() {
        return homeRepository.getHomeStrategy();
    }

    /** The newest flash news. */
    public Flowable<Result<List<InstantInfo>>> getInstantInfo() {
        return homeRepository.getInstantInfo("0");
    }

    /** Today's economic data releases. */
    public Flowable<Result<List<Cjrl>>> getTodayData() {
        return homeRepository.getCjrl(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
    }
}
