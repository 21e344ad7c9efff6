/*
 * Builds the home screen: a banner carousel, a headline marquee, a paged quotation strip, an
 * activities row and cards for strategy, instant news and the day's finance calendar, each filled
 * by its own HomeViewModel request. initView wires the views and listeners, then initData creates
 * the view model and runs requestData, which pull-to-refresh also reruns. Live prices arrive as
 * Quotation.QuotationData over EventBus, and onRecv hands them to the quotation page now on
 * screen. When the AdtSdk connection reports failure, isMarsEnable turns false and a 3-second
 * timer polls quotations over HTTP, reposting them as the same EventBus type. Static helpers probe
 * vendor-specific notch APIs to size a spacer above the content.
 */
package com.pelberen.app.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gongwen.marqueen.MarqueeFactory;
import com.fentevan.adt.conn.ConnectListener;
import com.fentevan.adt.wrapper.AdtSdk;
import com.brilerix.adt.hq.model.nano.Quotation;
import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.base.H5Activity;
import com.pelberen.app.base.H5ForServiceActivity;
import com.pelberen.app.base.HelpCenterActivity;
import com.pelberen.app.databinding.FragmentHomeNew1Binding;
import com.pelberen.app.home.activity.ActivitiesActivity;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.home.adapter.HomeActivityAdapter;
import com.pelberen.app.home.dialog.AdDialog;
import com.pelberen.app.learning.activity.InvestLearningActivity;
import com.pelberen.app.login.LoginActivity;
import com.pelberen.app.login.OpenPanActivity;
import com.pelberen.app.news.NewsDetailActivity;
import com.pelberen.entity.Banner;
import com.pelberen.entity.Cjrl;
import com.pelberen.entity.InstantInfo;
import com.pelberen.entity.New;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.manager.AccountManager;
import com.pelberen.manager.QuotationManager;
import com.pelberen.util.ActivityManager;
import com.pelberen.util.BannerImageLoader;
import com.pelberen.util.MobclickAgentUtil;
import com.pelberen.util.ScreenUtil;
import com.trello.rxlifecycle2.android.FragmentEvent;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also listens to AdtSdk connection state, and onConnected/onFailure decide whether the HTTP
 * polling fallback runs.
 */
public class HomeFragmentNew1 extends BaseFragment implements ConnectListener {
    /**
     * Flag value kept as a public constant beside VIVO_NOTCH; only VIVO_NOTCH is passed to
     * isFeatureSupport here.
     */
    public static final int VIVO_FILLET = 0x00000008;
    public static final int VIVO_NOTCH = 0x00000020;
    /**
     * Set in dataBinding before initView runs, and used by every request callback to reach the
     * views.
     */
    private FragmentHomeNew1Binding binding;
    private HomeViewModel homeViewModel;
    /**
     * Quotation pages, built once by showQuotation and then reused; onRecv indexes into it by the
     * pager's current item.
     */
    private List<HomeQuotationTabFg> tabFgList = new ArrayList<>();
    private HomeActivityAdapter activityAdapter;
    /**
     * Last banner list received; the banner click listener reads the clicked entry from it.
     */
    private List<Banner> banners;
    private WebView webView;
    private VpQuoAdapter vpQuoAdapter;
    private AdDialog adDialog;
    /**
     * Backs the marquee; the click listener looks up the clicked headline in it by position.
     */
    private List<New> newsList = new ArrayList<>();
    private New strategy;
    private Cjrl todayData;
    /**
     * Guards against opening the external chat link more than once from the WebView; nothing shown
     * here resets it.
     */
    private boolean isOpenService = false;
    private Flowable<Long> marsTimer;
    private Flowable<Long> timer;
    /**
     * Starts true, so the polling fallback stays idle until onFailure clears it; onConnected sets
     * it back.
     */
    private boolean isMarsEnable = true;
    /**
     * Static, so a dismissed login tip stays hidden for every instance of this fragment, not just
     * this one.
     */
    public static boolean closeLoginTip;

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates without attaching to the container; the framework adds the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_home_new1, container, false);

        // Gives the layout this fragment as its context variable, which the layout can use to
        // reach handlers such as onClick.
        binding.setContext(this);

        return binding;
    }

    private boolean isRefresh;

    @Override
    public void initView() {
        binding.include.rvActivity.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Stops horizontal swipes on the banner and quotation pager from being read as a
        // pull-to-refresh gesture.
        binding.ptr.disableWhenHorizontalMove(true);
        binding.ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isRefresh = true;
                // A refresh reruns all seven data requests; requestQuotation is the one that calls
                // refreshComplete to end the gesture.
                requestData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return super.checkCanDoRefresh(frame, content, header);
            }
        });

        ((LinearLayout.LayoutParams) binding.include.banner.getLayoutParams()).height = ScreenUtil.getScreenWidth(getActivity()) * 7 / 13;
        // Needed so the height change made through the layout params takes effect.
        binding.include.banner.requestLayout();
        binding.include.banner.setImageLoader(new BannerImageLoader());
        binding.include.banner.setDelayTime(3000);
        binding.include.banner.setOnBannerListener((position) -> {
            // Guards against clicks before requestBanner has delivered any entries.
            if (banners == null || banners.size() == 0) {
                return;
            }

            H5Activity.startActivity(getActivity(), banners.get(position).getName(), banners.get(position).getClickurl());
            HashMap<String, String> map = new HashMap<>();
            map.put("id", banners.get(position).getId());
            map.put("title", banners.get(position).getName());
            map.put("url", banners.get(position).getClickurl());
            // Reports the click with the banner's id, title and URL as event attributes.
            MobclickAgentUtil.onEvent(getActivity(), "10001", map);
        });
        // Built off-screen with JavaScript on; its client intercepts every navigation instead of
        // letting the WebView follow it.
        webView = new WebView(getActivity());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links with this scheme are handed to another app through ACTION_VIEW, and only
                // on the first hit, because isOpenService is set before launching.
                if (url.startsWith("mqqwpa")) {
                    if (isOpenService) {
                        return true;
                    }
                    isOpenService = true;
                    // Sets the shared ActivityManager.canOpen flag before the external app starts.
                    ActivityManager.canOpen = false;
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    // Dismisses the progress indicator from BaseFragment once the external app is
                    // launched.
                    progressUtil.closeProgress();
                    return true;
                }
                // Any other URL is loaded into the same WebView, and returning true keeps the
                // system from opening it elsewhere.
                view.loadUrl(url);
                return true;
            }
        });

        binding.include.marqueeView.setOnItemClickListener((holder, t, pos) -> {
            if (newsList.size() == 0 || newsList.get(pos) == null) {
                return;
            }
            // Headlines whose type equals the literal 公告 open the announcement variant of the
            // detail screen; all others open the normal one.
            if (newsList.get(pos).getHeadlineType().equals("公告")) {
                NewsDetailActivity.startActivityForAnnouncement(getActivity(), newsList.get(pos).getId());
            } else {
                NewsDetailActivity.startActivity(getActivity(), newsList.get(pos).getId());
            }
        });

        activityAdapter = new HomeActivityAdapter();
        // Binding the adapter to the horizontal RecyclerView set up above makes it that list's
        // adapter.
        activityAdapter.bindToRecyclerView(binding.include.rvActivity);

        // From here on, connection events from AdtSdk reach onConnected, onConnecting and
        // onFailure.
        AdtSdk.addConnectListener(this);

        // The notch spacer's height is chosen by the first vendor check that matches; if none
        // matches, the layout's own height stays.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.viewNotch.getLayoutParams();
        if (hasNotchAtHuawei(getActivity())) {
            // getNotchSizeAtHuawei returns a two-element array, and index 1 is used as the spacer
            // height; it falls back to {0, 0} when the lookup fails.
            int dimensionPixelSize = getNotchSizeAtHuawei(getActivity())[1];
            lp.height = dimensionPixelSize;
        } else if (hasNotchAtVivo(getActivity())) {
            // For this vendor no size is queried, so a fixed 27 dp converted to pixels is used.
            int dp27 = (int) ScreenUtil.dp2px(getActivity(), 27.0F);
            lp.height = dp27;
        } else if (hasNotchAtOPPO(getActivity())) {
            // Fixed value in raw pixels, not dp, so it is not scaled by screen density.
            lp.height = 80;
        }
        binding.viewNotch.requestLayout();


    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            // The null checks cover visibility changes that fire before dataBinding has inflated
            // the layout.
            if (binding != null && binding.include.banner != null) {
                binding.include.banner.startAutoPlay();
            }
            if (binding != null && binding.include.marqueeView != null) {
                binding.include.marqueeView.startFlipping();
            }
            EventBusReg();
        } else {
            if (binding != null && binding.include.banner != null) {
                binding.include.banner.stopAutoPlay();
            }
            if (binding != null && binding.include.marqueeView != null) {
                binding.include.marqueeView.stopFlipping();
            }
            EventBusUnreg();
        }

        // Runs on both show and hide so the login tip reflects a login or logout that happened on
        // another screen.
        updateLoginState();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Also refreshes the login tip when returning from another activity, such as the login
        // screen.
        updateLoginState();
    }

    @Override
    public void initData() {
        // The view model must exist before requestData runs, since every request method calls it
        // directly.
        homeViewModel = new HomeViewModel();

        requestData();
        // The floating ad is requested only here, not by pull-to-refresh, so it appears at most
        // once per data load.
        requestFloatAd();

        updateLoginState();

        // Created once per fragment and bound until DESTROY, so the 3-second ticks stop with the
        // fragment.
        if (marsTimer == null) {
            marsTimer = Flowable.interval(3, TimeUnit.SECONDS).onBackpressureBuffer();
            // Poll quotations over HTTP while the push connection is down
            marsTimer.compose(this.<Long>bindUntilEvent(FragmentEvent.DESTROY)).subscribe((tick) -> {
                // Ticks are dropped while the push connection is up; they only poll after
                // onFailure has set the flag to false.
                if (isMarsEnable) return;
                if (homeViewModel == null) return;
                requestForTimer();
            });
        }

    }

    /**
     * Click handler for the home tiles; every branch except the last two either starts a screen,
     * switches a tab on the host or toggles local UI.
     */
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_analysis) {
            H5Activity.startActivity(getActivity(), "关于我们",
                    "https://h5.app-portal.example/app/about");
            MobclickAgentUtil.onEvent(getActivity(), "50007");
        } else if (viewId == R.id.tv_video) {
            startActivity(InvestLearningActivity.class);
            MobclickAgentUtil.onEvent(getContext(), "10004");
        } else if (viewId == R.id.tv_fresh) {
            startActivity(HelpCenterActivity.class);
            MobclickAgentUtil.onEvent(getContext(), "10005");
        } else if (viewId == R.id.tv_service) {
            H5ForServiceActivity.startActivity(getActivity(), "在线客服",
                    "https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TNT_INST_ID&scene=YOUR_SCENE_ID");
            MobclickAgentUtil.onEvent(getContext(), "10006");
        } else if (viewId == R.id.tv_login) {
            startActivity(LoginActivity.class);
        } else if (viewId == R.id.tv_register) {
            startActivity(OpenPanActivity.class);
        } else if (viewId == R.id.iv_delete) {
            // Hides the login tip through updateLoginState; because the field is static, the tip
            // stays hidden across instances.
            closeLoginTip = true;
            updateLoginState();
        } else if (viewId == R.id.tv_more) {
            ((MainActivity) getActivity()).switchHot();
            MobclickAgentUtil.onEvent(getContext(), "10003");
        } else if (viewId == R.id.iv_more_activity) {
            startActivity(ActivitiesActivity.class);
        } else if (viewId == R.id.ll_strategy) {
            ((MainActivity) getActivity()).switchStrategy();
            MobclickAgentUtil.onEvent(getActivity(), "80011");
        } else if (viewId == R.id.ll_instant) {
            ((MainActivity) getActivity()).switchFragmentForInfoPosition(0);
        } else if (viewId == R.id.ll_today_data) {
            ((MainActivity) getActivity()).switchFragmentForInfoPosition(2);
        }else if (viewId == R.id.iv_sign_close) {
            binding.flSign.setVisibility(View.GONE);
        }else if (viewId == R.id.iv_sign) {
            // The sign-in page needs an account, so logged-out users are sent to the login screen
            // instead.
            if(!AccountManager.isLogin()){
                startActivity(LoginActivity.class);
            }else {
                H5Activity.startActivity(getActivity(), "签到活动", "https://h5.app-portal.example/app/sign.html");
            }
        }
    }

    /**
     * Each request subscribes on its own and updates its own section, so they finish in any order
     * and one failure does not block the others.
     */
    private void requestData() {
        requestQuotation();
        requestBanner();
        requestActivities();
        requestNews();
        requestStrategy();
        requestInstant();
        requestTodayData();

    }

    /**
     * Builds the quotation pages only on the first call; later calls keep the existing pages and
     * just reset the pager, so new quotation lists do not change the page layout.
     */
    private void showQuotation(List<QuotationInfo> quotations) {
        if (tabFgList.size() == 0) {
            // Three quotations per page
            int pages = (quotations.size() % 3 == 0) ? (quotations.size() / 3) : (quotations.size() / 3 + 1);
            for (int i = 0; i < pages; i++) {
                List<QuotationInfo> quotationInfos = new ArrayList<>();
                for (int j = 0; j < quotations.size(); j++) {
                    // Integer division sends indexes 0 to 2 to page 0, 3 to 5 to page 1, and 6 to
                    // page 2, so the last page may hold fewer than three.
                    if (j / 3 == i) {
                        quotationInfos.add(quotations.get(j));
                    }
                }
                HomeQuotationTabFg fg = new HomeQuotationTabFg();
                fg.setQuotationInfos(quotationInfos);
                tabFgList.add(fg);
            }
            if (timer == null) {
                // Auto-advance timer, created once, that moves the pager forward every 5 seconds
                // on the main thread.
                timer = Flowable.interval(5, TimeUnit.SECONDS).onBackpressureBuffer()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());

                timer.compose(this.<Long>bindUntilEvent(FragmentEvent.DESTROY)).subscribe((tick) -> {
                    if (binding.include.vpQuotation == null || pages == 0) {
                        return;
                    }
                    int currentItem = binding.include.vpQuotation.getCurrentItem() + 1;
                    // Wraps back to the first page; with 3 pages, moving on from page 2 gives (2 +
                    // 1) % 3 = 0.
                    binding.include.vpQuotation.setCurrentItem(currentItem % pages);
                });
            }
            vpQuoAdapter = new VpQuoAdapter(getChildFragmentManager(), tabFgList);
            binding.include.vpQuotation.setAdapter(vpQuoAdapter);
            // Keeps every page alive so none are destroyed and recreated while auto-advancing.
            binding.include.vpQuotation.setOffscreenPageLimit(pages);

        }
        // Reached on every call; it removes the fragments the adapter has tagged and reattaches
        // the same list, so the pager rebuilds from page 0.
        vpQuoAdapter.setNewFragments(tabFgList);
        binding.include.vpQuotation.setCurrentItem(0);
    }

    private void requestQuotation() {
        homeViewModel.getQuotation()
                .compose(bindToLifecycle()).subscribe((result) -> {
            if (result.isSuccess()) {
                // Stores the list in a static field on QuotationManager so other screens can read
                // the last HTTP quotation set.
                QuotationManager.quotationInfoList = result.getValue();
                showQuotation(result.getValue());
            }
            // Called whether or not the request succeeded, so a pull-to-refresh always ends once
            // quotations return.
            binding.ptr.refreshComplete();
        });
    }

    /**
     * Polling fallback: turns each HTTP quotation into the same QuotationData type that live
     * updates use and posts it, so onRecv handles both sources alike.
     */
    private void requestForTimer() {
        homeViewModel.getQuotation()
                .compose(bindToLifecycle()).subscribe((result) -> {
            if (result.isSuccess()) {
                for (QuotationInfo quotationInfo : result.getValue()) {
                    Quotation.QuotationData quotationData = new Quotation.QuotationData();
                    // The HTTP fields arrive as strings and are parsed into the numeric fields of
                    // the pushed message type.
                    quotationData.buy = Float.parseFloat(quotationInfo.buy);
                    quotationData.sell = Float.parseFloat(quotationInfo.sell);
                    quotationData.code = quotationInfo.code;
                    quotationData.last = Float.parseFloat(quotationInfo.last);
                    quotationData.high = Float.parseFloat(quotationInfo.high);
                    quotationData.low = Float.parseFloat(quotationInfo.low);
                    quotationData.open = Float.parseFloat(quotationInfo.open);
                    quotationData.lastclose = Float.parseFloat(quotationInfo.lastclose);
                    quotationData.quoteTime = Long.parseLong(quotationInfo.quoteTime);
                    // Delivered to onRecv on the main thread, and only while this fragment is
                    // registered with EventBus.
                    EventBus.getDefault().post(quotationData);
                }

            }
        });
    }

    private void requestBanner() {
        // Keeps the full banner list for the click handler, while the carousel gets only the image
        // URLs, in the same order.
        homeViewModel.getBanner().compose(bindToLifecycle()).subscribe((result) -> {
            if (result.isSuccess()) {
                List<String> images = new ArrayList<>();
                banners = result.getValue();
                for (Banner entity : banners) {
                    images.add(entity.getImgurl());
                }
                binding.include.banner.setImages(images);
                // Restarts the carousel with the new images, so a refresh replaces the previous
                // set.
                binding.include.banner.start();
            }
        });


    }

    private void requestFloatAd() {
        homeViewModel.getFloatAd().compose(bindToLifecycle()).subscribe((result) -> {
            if (result.isSuccess()) {
                // Only the first ad in the list is shown; an empty list shows nothing.
                if (result.getValue() != null && result.getValue().size() > 0) {
                    adDialog = new AdDialog(getActivity());
                    adDialog.setCancelable(true);
                    adDialog.setAd(result.getValue().get(0));
                    adDialog.show();
                }
            }
        });
    }

    private void requestActivities() {
        homeViewModel.getActivities().compose(bindToLifecycle()).subscribe((result) -> {
            if (result.isSuccess()) {
                // The activities row is shown only when the request succeeds with at least one
                // entry, and hidden on failure or empty results.
                if (result.getValue() != null && result.getValue().size() > 0) {
                    activityAdapter.replaceData(result.getValue());
                    binding.include.llActivity.setVisibility(View.VISIBLE);
                } else {
                    binding.include.llActivity.setVisibility(View.GONE);
                }
            } else {
                binding.include.llActivity.setVisibility(View.GONE);
            }
        });
    }

    private void requestNews() {
        homeViewModel.getHeadLine().compose(bindToLifecycle()).subscribe((news) -> {
            // An empty or null result keeps the previous headlines and marquee in place.
            if (news != null && news.size() != 0) {
                newsList.clear();
                newsList.addAll(news);
                // A new factory is built each time so the marquee re-renders from the refreshed
                // newsList.
                ComplexViewMF marqueeFactory = new ComplexViewMF(getActivity());
                marqueeFactory.setData(newsList);
                binding.include.marqueeView.setMarqueeFactory(marqueeFactory);
                binding.include.marqueeView.startFlipping();
            }
        });
    }

    private void requestStrategy() {
        homeViewModel.getHomeStrategy().compose(bindToLifecycle()).subscribe(result -> {

            // Any parsing error in the block below is caught, leaving the card's previous text in
            // place.
            if (result.isSuccess() && result.getValue() != null) {
                try {
                    strategy = result.getValue();
                    binding.tvStrategyTitle.setText(strategy.getTitle().trim());
                    binding.tvStrategyTag.setText(strategy.getTags());
                    // Takes the date part before the space and splits it on "-"; for a value in
                    // the form yyyy-MM-dd HH:mm the card shows month/day.
                    String[] split = strategy.getCreated().split(" ")[0].split("-");
                    binding.tvStrategyDate.setText(split[1] + "/" + split[2]);
                } catch (Exception e) {
                }
            }

        });
    }

    private void requestInstant() {
        homeViewModel.getInstantInfo().compose(bindToLifecycle()).subscribe((result) -> {
            if (result.isSuccess() && result.getValue() != null && result.getValue().size() != 0) {
                try {
                    InstantInfo info = result.getValue().get(0);
                    // The title may contain HTML markup, so it is rendered through Html.fromHtml
                    // rather than set as plain text.
                    binding.tvInstantTitle.setText(Html.fromHtml(info.getTitle_content()));
                    String[] strings = info.getCreated_at().split(" ");
                    // Shows only the part after the first space of the timestamp, that is the time
                    // of day.
                    binding.tvInstantDate.setText(strings[1]);
                } catch (Exception e) {

                }

            }
        });
    }

    private void requestTodayData() {
        homeViewModel.getTodayData().compose(bindToLifecycle()).subscribe((result) -> {
            if (result.isSuccess() && result.getValue() != null && result.getValue().size() != 0) {
                try {
                    todayData = result.getValue().get(0);
                    // Shows only the time part of the publish timestamp, the token after the first
                    // space.
                    binding.tvFinanceCalenderTime.setText(todayData.getPublictime().split(" ")[1]);
                    binding.tvFinanceCalenderTitle.setText(todayData.getTitle());
                    // An empty value or the string "0" for the actual figure is shown as "--"; the
                    // previous and consensus values fall back to "--" only when empty.
                    binding.tvFinanceJieGuo.setText("公布:" + ((TextUtils.isEmpty(todayData.getActual()) || "0".equals(todayData.getActual())) ? "--" : todayData.getActual()));
                    binding.tvFinanceQianZhi.setText("前值:" + (TextUtils.isEmpty(todayData.getPrevious()) ? "--" : todayData.getPrevious()));
                    binding.tvFinanceYuCe.setText("预测:" + (TextUtils.isEmpty(todayData.getConsensus()) ? "--" : todayData.getConsensus()));
                    binding.ratingBar.setRating(todayData.getStar());
                    binding.llTodayData.setVisibility(View.VISIBLE);
                    // Returning here skips the hide check below, so a successfully filled card
                    // stays visible.
                    return;
                } catch (Exception e) {
                    // On a parse error the card is hidden only if no entry was ever loaded;
                    // otherwise the earlier contents stay shown.
                    if (todayData == null) {
                        binding.llTodayData.setVisibility(View.GONE);
                    }

                }

            }
            // Reached on failure or an empty result: the card is hidden only when nothing has been
            // loaded before.
            if (todayData == null) {
                binding.llTodayData.setVisibility(View.GONE);
            }

        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(Quotation.QuotationData quotationData) {
        // Ignores updates that arrive before showQuotation has built the pages.
        if (tabFgList == null || tabFgList.size() == 0 || binding.include.vpQuotation == null) {
            return;
        }
        HomeQuotationTabFg homeQuotationTabFg = tabFgList.get(binding.include.vpQuotation.getCurrentItem());
        if (homeQuotationTabFg != null) {
            homeQuotationTabFg.setMarsQuotation(quotationData);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses the ad dialog with the views, so it does not outlive the fragment's window.
        if (adDialog != null && adDialog.isShowing()) {
            adDialog.dismiss();
            adDialog = null;
        }
    }

    /**
     * The bottom login tip shows only when the user is logged out and has not dismissed it.
     */
    public void updateLoginState() {
        // Skips the update when called before the layout is inflated, since
        // onFragmentVisibleChange and onResume can run that early.
        if (!(binding == null || binding.flHomebottom == null)) {
            if (closeLoginTip) {
                binding.flHomebottom.setVisibility(View.GONE);
            } else if (AccountManager.isLogin()) {
                binding.flHomebottom.setVisibility(View.GONE);
            } else {
                binding.flHomebottom.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onConnected() {
        // A live connection turns the HTTP polling in initData back off.
        isMarsEnable = true;
    }

    @Override
    public void onConnecting() {
    }

    @Override
    public void onFailure() {
        // Switches the quotation source to the 3-second HTTP polling started in initData.
        isMarsEnable = false;
    }

    /**
     * Pager adapter that hides pages instead of destroying them and tracks their tags so a new
     * page list can fully replace the old fragments.
     */
    class VpQuoAdapter extends FragmentPagerAdapter {
        private FragmentManager fragmentManager;
        private List<HomeQuotationTabFg> mFragments;

        /**
         * Holds the FragmentManager tags of every fragment instantiated, which setNewFragments
         * uses to remove them.
         */
        private List<String> tags = new ArrayList<>();

        public VpQuoAdapter(FragmentManager fm, List<HomeQuotationTabFg> fragments) {
            super(fm);
            fragmentManager = fm;
            mFragments = fragments;
        }

        public void setNewFragments(List<HomeQuotationTabFg> fragments) {
            if (tags != null) {
                // Removes the old page fragments and runs the removal at once, so their tags are
                // free when notifyDataSetChanged re-instantiates pages under the same tags.
                FragmentTransaction ft = fragmentManager.beginTransaction();
                for (int i = 0; i < tags.size(); i++) {
                    ft.remove(fragmentManager.findFragmentByTag(tags.get(i)));
                }
                ft.commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
                tags.clear();
            }
            mFragments = fragments;
            // Together with getItemPosition returning POSITION_NONE, this makes the pager drop and
            // re-create every page.
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            //记录复用的Fragment的tag
            tags.add(makeFragmentName(container.getId(), getItemId(position)));
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Re-shows a fragment that destroyItem hid earlier.
            fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Hides the page instead of detaching it, so it stays in the FragmentManager and is
            // shown again by instantiateItem.
            Fragment fragment = mFragments.get(position);
            fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
        }

        private String makeFragmentName(int viewId, long id) {
            return "android:switcher:" + viewId + ":" + id;
        }

        @Override
        public int getItemPosition(Object object) {
            // Reports every page as changed, so notifyDataSetChanged rebuilds the whole pager
            // rather than keeping existing pages.
            return POSITION_NONE;
        }

    }

    /**
     * Builds one marquee row per headline, showing its type followed by a full-width colon and its
     * title.
     */
    public class ComplexViewMF extends MarqueeFactory<LinearLayout, New> {
        private LayoutInflater inflater;

        public ComplexViewMF(Context mContext) {
            super(mContext);
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public LinearLayout generateMarqueeItemView(New data) {
            // Inflated with no parent because the marquee view adds the returned row itself.
            LinearLayout view = (LinearLayout) inflater.inflate(R.layout.item_marquee, null);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_title.setText(data.getTitle());
            TextView tv_type = (TextView) view.findViewById(R.id.tv_type);
            tv_type.setText(data.getHeadlineType() + "：");
            return view;
        }
    }

    /**
     * Reflection probe for a vendor-specific notch utility; any failure, including a missing class
     * or method, is logged and returns false.
     */
    public static boolean hasNotchAtHuawei(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            // The target method is static, so the class object passed as receiver is ignored by
            // the call.
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log.e("Notch", "hasNotchAtHuawei ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("Notch", "hasNotchAtHuawei NoSuchMethodException");
        } catch (Exception e) {
            Log.e("Notch", "hasNotchAtHuawei Exception");
        } finally {
            // Returning from finally means every exception caught above ends with the default
            // result instead of propagating.
            return ret;
        }
    }

    /**
     * Same reflection pattern as hasNotchAtHuawei, but returns the size array from getNotchSize,
     * or {0, 0} when the lookup fails.
     */
    public static int[] getNotchSizeAtHuawei(Context context) {
        int[] ret = new int[]{0, 0};
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            ret = (int[]) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log.e("Notch", "getNotchSizeAtHuawei ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("Notch", "getNotchSizeAtHuawei NoSuchMethodException");
        } catch (Exception e) {
            Log.e("Notch", "getNotchSizeAtHuawei Exception");
        } finally {
            return ret;
        }
    }

    /**
     * Asks the vendor's FtFeature class, through reflection, whether the VIVO_NOTCH feature is
     * supported; any failure yields false.
     */
    public static boolean hasNotchAtVivo(Context context) {
        boolean ret = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class FtFeature = classLoader.loadClass("android.util.FtFeature");
            Method method = FtFeature.getMethod("isFeatureSupport", int.class);
            ret = (boolean) method.invoke(FtFeature, VIVO_NOTCH);
        } catch (ClassNotFoundException e) {
            Log.e("Notch", "hasNotchAtVivo ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("Notch", "hasNotchAtVivo NoSuchMethodException");
        } catch (Exception e) {
            Log.e("Notch", "hasNotchAtVivo Exception");
        } finally {
            return ret;
        }
    }

    public static boolean hasNotchAtOPPO(Context context) {
        // Plain system-feature check through PackageManager; unlike the other probes it needs no
        // reflection and so has no failure path to catch.
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }
}
