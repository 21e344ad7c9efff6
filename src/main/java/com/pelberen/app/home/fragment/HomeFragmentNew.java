/*
 * Drives the home screen: it inflates the layout, wires a pull-to-refresh that refetches every
 * section through a HomeViewModel, and writes each response into the binding or an adapter as it
 * arrives. Live quotes arrive as Quotation.QuotationData events on the main thread and are merged
 * into the shared mQuotationInfos list, which the quote adapter shows through
 * QuotationManager.filterHqForHome. The fragment listens to the AdtSdk connection; while it
 * reports failure, a 3-second timer refetches quotes and reposts them as the same events, so one
 * update path serves both sources. Responses write into adapters created in initView, so those
 * must exist before any request completes.
 */
package com.pelberen.app.home.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.pelberen.app.databinding.FragmentHomeNewBinding;
import com.pelberen.app.home.activity.ActivitiesActivity;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.home.adapter.HomeActivityAdapter;
import com.pelberen.app.home.adapter.HomeQuotationAdapterNew;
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
import com.pelberen.util.BannerImageLoader;
import com.pelberen.util.MobclickAgentUtil;
import com.pelberen.util.MyHomeItemAnimatorNew;
import com.pelberen.util.ScreenUtil;
import com.trello.rxlifecycle2.android.FragmentEvent;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.Flowable;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragmentNew extends BaseFragment implements ConnectListener {
    /**
     * Passed as the feature argument to the reflective isFeatureSupport probe in hasNotchAtVivo.
     */
    public static final int VIVO_NOTCH = 0x00000020;//是否有刘海
    public static final int VIVO_FILLET = 0x00000008;//是否有圆角
    /**
     * Stays null until dataBinding runs, which is why onFragmentVisibleChange and updateLoginState
     * check it before touching any view.
     */
    private FragmentHomeNewBinding binding;

    private HomeActivityAdapter activityAdapter;
    private HomeQuotationAdapterNew quotationAdapter;
    private HomeViewModel homeViewModel;
    private List<Banner> banners;
    private AdDialog adDialog;
    /**
     * The full, unfiltered list from the last successful quote request; handleQuotationData edits
     * its entries in place, while the adapter only receives the filtered subset.
     */
    private List<QuotationInfo> mQuotationInfos;
    private New strategy;
    private Cjrl todayData;
    /**
     * Starts empty rather than null so the marquee click guard can check its size before any
     * headlines have loaded.
     */
    private List<New> newsList = new ArrayList<>();
    /**
     * Starts true so the polling timer does nothing until the connection listener reports a
     * failure.
     */
    private boolean isMarsEnable = true; // mars 是否可用
    /**
     * Created once in initData; the null check there keeps repeated initData calls from stacking
     * several timers.
     */
    private Flowable<Long> marsTimer;   // mars 不可用时，用于做轮询.

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the fragment host adds the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_new, container, false);
        // Hands this fragment to the layout's context variable so bindings in the layout can call
        // into it.
        binding.setContext(this);
        return binding;
    }

    @Override
    public void initView() {
        //活动
        binding.include.rvActivity.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        //下拉刷新
        binding.ptr.disableWhenHorizontalMove(true);
        // A pull refetches every section; the header is released only by refreshComplete in
        // requestQuotation's callback, so it stays open until the quote response arrives.
        binding.ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                requestData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Keeps the default rule, which allows a refresh only when the content is scrolled
                // to its top.
                return super.checkCanDoRefresh(frame, content, header);
            }
        });

        //banner
        ((LinearLayout.LayoutParams) binding.include.banner.getLayoutParams()).height = ScreenUtil.getScreenWidth(getActivity()) * 7 / 13;
        // The height set just above is 7/13 of the screen width, e.g. 1080 px gives 7560 / 13 =
        // 581 px after integer division; requestLayout applies it.
        binding.include.banner.requestLayout();
        binding.include.banner.setImageLoader(new BannerImageLoader());
        // Each banner slide stays for 3000 ms before auto-play advances.
        binding.include.banner.setDelayTime(3000);
        binding.include.banner.setOnBannerListener(position -> {
            // Guards clicks that arrive before requestBanner has stored a list.
            if (banners == null || banners.size() == 0) return;
            H5Activity.startActivity(getActivity(), banners.get(position).getName(), banners.get(position).getClickurl());
            HashMap<String, String> params = new HashMap<>();
            params.put("id", banners.get(position).getId());
            params.put("title", banners.get(position).getName());
            params.put("url", banners.get(position).getClickurl());
            // position indexes banners directly because requestBanner builds the image list in the
            // same order as banners.
            MobclickAgentUtil.onEvent(getActivity(), "10001", params);
        });

        //新闻
        binding.include.marqueeView.setOnItemClickListener((view, item, position) -> {
            // position indexes newsList because requestNews hands this same list to the marquee
            // factory.
            if (newsList.size() == 0 || newsList.get(position) == null) return;
            // Items whose headline type is "公告" open the announcement variant of the detail
            // screen; any other type opens the normal detail.
            if (newsList.get(position).getHeadlineType().equals("公告")) {
                NewsDetailActivity.startActivityForAnnouncement(getActivity(), newsList.get(position).getId());
            } else {
                NewsDetailActivity.startActivity(getActivity(), newsList.get(position).getId());
            }
        });

        activityAdapter = new HomeActivityAdapter();
        activityAdapter.bindToRecyclerView(binding.include.rvActivity);

        // Registers for connection callbacks; onConnected and onFailure flip isMarsEnable, which
        // gates the polling timer.
        AdtSdk.addConnectListener(this);

        //刘海适配
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.viewNotch.getLayoutParams();
        // Only the first matching probe sets the spacer height; if none matches, the height from
        // the layout stays. The first probe takes element 1 of the reported notch size, the others
        // use fixed values (27 dp, 80 px).
        if (hasNotchAtHuawei(getActivity())) {
            params.height = getNotchSizeAtHuawei(getActivity())[1];
        } else if (hasNotchAtVivo(getActivity())) {
            params.height = (int) ScreenUtil.dp2px(getActivity(), 27);
        } else if (hasNotchAtOPPO(getActivity())) {
            params.height = 80;
        }
        binding.viewNotch.requestLayout();

        binding.include.rvQuotation.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        MyHomeItemAnimatorNew itemAnimator = new MyHomeItemAnimatorNew();
        // Quote rows refresh through notifyItemChanged, so this 800 ms change animation plays on
        // every price update.
        itemAnimator.setChangeDuration(800);
        binding.include.rvQuotation.setItemAnimator(itemAnimator);
        quotationAdapter = new HomeQuotationAdapterNew();
        quotationAdapter.bindToRecyclerView(binding.include.rvQuotation);

    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Banner auto-play, the marquee and event registration run only while the fragment is
        // visible, so hidden tabs neither animate nor take part in quote delivery through
        // EventBusReg/EventBusUnreg.
        if (isVisible) {
            if (binding != null && binding.include.banner != null) binding.include.banner.startAutoPlay();
            if (binding != null && binding.include.marqueeView != null) binding.include.marqueeView.startFlipping();
            EventBusReg();
        } else {
            if (binding != null && binding.include.banner != null) binding.include.banner.stopAutoPlay();
            if (binding != null && binding.include.marqueeView != null) binding.include.marqueeView.stopFlipping();
            EventBusUnreg();
        }
        // Runs on both show and hide, so a login made on another screen is reflected when the tab
        // comes back.
        updateLoginState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also refreshes the bottom login tip when returning from another activity, such as the
        // login screen.
        updateLoginState();
    }

    @Override
    public void initData() {
        homeViewModel = new HomeViewModel();
        requestData();
        requestFloatAd();
        updateLoginState();

        // The interval emits every 3 s until FragmentEvent.DESTROY; onBackpressureBuffer queues
        // ticks if a previous one is still running.
        if (marsTimer == null) {
            marsTimer = Flowable.interval(3, TimeUnit.SECONDS).onBackpressureBuffer();
            marsTimer.compose(this.<Long>bindUntilEvent(FragmentEvent.DESTROY)).subscribe(aLong -> {
                // Polls only while the SDK connection is marked failed, so HTTP polling and the
                // live feed do not both update the quotes.
                if (!isMarsEnable && homeViewModel != null) {
                    requestForTimer();
                }
            });
        }
    }

    /**
     * Static, so once the tip is dismissed it stays hidden for every instance of this fragment for
     * the rest of the process.
     */
    public static boolean closeLoginTip = false;


    /**
     * Dispatches on the clicked view's id; several cases cast the host to MainActivity to switch
     * its tabs, so this fragment must be hosted there.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_analysis:
                H5Activity.startActivity(getActivity(), getString(R.string.about_title), "https://h5.app.example/app/about");
                MobclickAgentUtil.onEvent(getActivity(), "50007");
                break;
            case R.id.tv_video:
                startActivity(InvestLearningActivity.class);
                MobclickAgentUtil.onEvent(getContext(), "10004");

                break;
            case R.id.tv_fresh:
                startActivity(HelpCenterActivity.class);
                MobclickAgentUtil.onEvent(getContext(), "10005");

                break;
            case R.id.tv_service:
                H5ForServiceActivity.startActivity(getActivity(), getString(R.string.service_online),
                        "https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TNT_INST_ID&scene=YOUR_SCENE_ID");
                MobclickAgentUtil.onEvent(getContext(), "10006");

                break;
            case R.id.tv_login:
                startActivity(LoginActivity.class);
                break;
            case R.id.tv_register:
                startActivity(OpenPanActivity.class);
                break;
            case R.id.iv_delete:
                // Sets the static flag before refreshing, so updateLoginState hides the tip
                // regardless of login state.
                closeLoginTip = true;
                updateLoginState();
                break;
            case R.id.tv_more:
                ((MainActivity) getActivity()).switchHot();
                MobclickAgentUtil.onEvent(getContext(), "10003");

                break;
            case R.id.iv_more_activity:
                startActivity(ActivitiesActivity.class);
                break;
            case R.id.ll_strategy:
                ((MainActivity) getActivity()).switchStrategy();
                MobclickAgentUtil.onEvent(getActivity(), "80011");
                break;
            case R.id.ll_instant:
                ((MainActivity) getActivity()).switchFragmentForInfoPosition(0);
                break;
            case R.id.ll_today_data:
                ((MainActivity) getActivity()).switchFragmentForInfoPosition(2);
                break;
            case R.id.iv_sign_close:
                binding.flSign.setVisibility(View.GONE);
                break;
            case R.id.iv_sign:
                // The sign page needs a logged-in user; returning early skips both the page and
                // its analytics event.
                if (!AccountManager.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                H5Activity.startActivity(getActivity(), getString(R.string.sign), "https://h5.app.example/app/sign.html");
                MobclickAgentUtil.onEvent(getActivity(), "80032");
                break;
            case R.id.iv_trade_direction:
                ((MainActivity) getActivity()).switchCalendarWithPosition(3);
                break;
        }

    }

    /*请求数据*/
    private void requestData() {
        // Each request below subscribes on its own and none waits for another, so sections fill in
        // whatever order their responses arrive.
        AccountManager.getInstance().getDuokong();
        requestQuotation();
        requestBanner();
        requestActivities();
        requestNews();
        requestStrategy();
        requestInstant();
        requestTodayData();
    }

    /*更新行情*/
    private void showQuotation(List<QuotationInfo> quotationInfoList) {
        // Kept unfiltered so live updates can find any quote by code; only the filtered subset
        // reaches the adapter.
        mQuotationInfos = quotationInfoList;
        quotationAdapter.setNewData(QuotationManager.filterHqForHome(mQuotationInfos));
    }

    private void requestQuotation() {
        homeViewModel.getQuotation().compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess()) {
                // Also stores the latest list in QuotationManager's static field for use outside
                // this fragment.
                QuotationManager.quotationInfoList = result.getValue();
                showQuotation(result.getValue());
            }
            // Called for both successful and unsuccessful results, so a failed quote request still
            // releases the pull-to-refresh header.
            binding.ptr.refreshComplete();
        });
    }

    private void requestForTimer() {
        homeViewModel.getQuotation()
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        // Each polled quote's string fields are parsed into numbers and posted as
                        // a QuotationData event, so onRecv applies them exactly like a live push.
                        // Values round-trip back to text in handleQuotationData, e.g. "1234.50"
                        // becomes 1234.5f and then "1234.5".
                        for (QuotationInfo info : result.getValue()) {
                            Quotation.QuotationData quotationData = new Quotation.QuotationData();
                            quotationData.buy = Float.parseFloat(info.buy);
                            quotationData.sell = Float.parseFloat(info.sell);
                            quotationData.code = info.code;
                            quotationData.last = Float.parseFloat(info.last);
                            quotationData.high = Float.parseFloat(info.high);
                            quotationData.low = Float.parseFloat(info.low);
                            quotationData.open = Float.parseFloat(info.open);
                            quotationData.lastclose = Float.parseFloat(info.lastclose);
                            quotationData.quoteTime = Long.parseLong(info.quoteTime);
                            EventBus.getDefault().post(quotationData);
                        }
                    }
                });
    }

    /*banner*/
    private void requestBanner() {
        homeViewModel.getBanner().compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess()) {
                // urls is built in the same order as banners, so a clicked banner position maps
                // back to the right entry.
                List<String> urls = new ArrayList<>();
                banners = result.getValue();
                for (Banner banner : banners) {
                    urls.add(banner.getImgurl());
                }
                binding.include.banner.setImages(urls);
                binding.include.banner.start();
            }
        });
    }

    private void requestFloatAd() {
        homeViewModel.getFloatAd().compose(bindToLifecycle()).subscribe(result -> {
            // Only the first ad in the list is shown; an empty or missing list shows nothing.
            if (result.isSuccess() && result.getValue() != null && result.getValue().size() > 0) {
                adDialog = new AdDialog(getActivity());
                adDialog.setCancelable(true);
                adDialog.setAd(result.getValue().get(0));
                adDialog.show();
            }
        });
    }

    private void requestActivities() {
        homeViewModel.getActivities().compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess()) {
                // The activity strip is shown only when there is at least one item and is hidden
                // on an empty list or a failed result.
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
        homeViewModel.getHeadLine().compose(bindToLifecycle()).subscribe(news -> {
            // An empty or null response keeps the previous marquee content instead of clearing it.
            if (news == null || news.size() == 0) return;
            newsList.clear();
            newsList.addAll(news);
            // A fresh factory is built for every response so the marquee rebuilds its item views
            // from the new list.
            final ComplexViewMF marqueeFactory = new ComplexViewMF(getActivity());
            marqueeFactory.setData(newsList);
            binding.include.marqueeView.setMarqueeFactory(marqueeFactory);
            binding.include.marqueeView.startFlipping();
        });
    }

    private void requestStrategy() {
        homeViewModel.getHomeStrategy().compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess() && result.getValue() != null) {
                // A malformed title or date throws inside this try and is ignored, leaving the
                // previous text. The created value is cut at its first space, then split on '-',
                // and parts 1 and 2 join as month/day, e.g. a date part shaped yyyy-MM-dd shows as
                // MM/dd.
                try {
                    strategy = result.getValue();
                    binding.tvStrategyTitle.setText(strategy.getTitle().trim());
                    binding.tvStrategyTag.setText(strategy.getTags());
                    String time = strategy.getCreated().split(" ")[0];
                    String[] timeSplit = time.split("-");
                    binding.tvStrategyDate.setText(timeSplit[1] + "/" + timeSplit[2]);
                } catch (Exception e) {

                }

            }
        });
    }

    private void requestInstant() {
        homeViewModel.getInstantInfo().compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess() && result.getValue() != null && result.getValue().size() != 0) {
                try {
                    InstantInfo instantInfo = result.getValue().get(0);
                    // The title is parsed as HTML, so markup in the content is rendered as styled
                    // text rather than shown raw.
                    binding.tvInstantTitle.setText(Html
                            .fromHtml(instantInfo.getTitle_content()));
                    String time = instantInfo.getCreated_at();
                    String[] timeSplit = time.split(" ");
                    // Shows only the second space-separated token of created_at, the part after
                    // the date.
                    binding.tvInstantDate.setText(timeSplit[1]);
                } catch (Exception e) {

                }

            }
        });
    }

    private void requestTodayData() {
        homeViewModel.getTodayData().compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess() && result.getValue() != null && result.getValue().size() != 0) {
                try {
                    // todayData is assigned before the views are filled, so if a later step
                    // throws, the catch below keeps the section visible.
                    todayData = result.getValue().get(0);
                    // Shows the part of the publish time after its first space.
                    binding.tvFinanceCalenderTime.setText(todayData.getPublictime().split(" ")[1]);
                    binding.tvFinanceCalenderTitle.setText(todayData.getTitle());
                    // An empty actual value, or the literal "0", is shown as "--", treated as not
                    // yet published.
                    binding.tvFinanceJieGuo.setText("公布:" + ((TextUtils.isEmpty(todayData.getActual()) || "0".equals(todayData
                            .getActual())) ? "--" :
                            todayData.getActual()));
                    binding.tvFinanceQianZhi.setText("前值:" + (TextUtils.isEmpty(todayData.getPrevious())?"--":todayData.getPrevious()));
                    binding.tvFinanceYuCe.setText("预测:" + (TextUtils.isEmpty(todayData.getConsensus()) ? "--":
                            todayData.getConsensus()));
                    binding.ratingBar.setRating(todayData.getStar());
                    binding.llTodayData.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    // The section is hidden only if no item has ever been loaded; otherwise the
                    // earlier content stays on screen.
                    if (todayData == null) binding.llTodayData.setVisibility(View.GONE);
                }
            } else {
                if (todayData == null) binding.llTodayData.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds one marquee row per New item, showing its headline type followed by a full-width
     * colon, then its title.
     */
    public class ComplexViewMF extends MarqueeFactory<LinearLayout, New> {
        private LayoutInflater mInflater;

        public ComplexViewMF(Context mainContext) {
            super(mainContext);
            mInflater = LayoutInflater.from(mainContext);
        }

        @Override
        public LinearLayout generateMarqueeItemView(New data) {
            // Inflated with a null parent because the marquee view adds and sizes the row itself.
            LinearLayout mView = (LinearLayout) mInflater.inflate(R.layout.item_marquee, null);
            TextView title = mView.findViewById(R.id.tv_title);
            title.setText(data.getTitle());
            TextView type = mView.findViewById(R.id.tv_type);
            type.setText(data.getHeadlineType() + "：");
            return mView;
        }
    }


    // === 行情相关 ===

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(Quotation.QuotationData data) {
        // Updates that arrive while the quote list is being dragged or is flinging are dropped;
        // the next update for the same code refreshes the row once the list is idle.
        if (binding.include.rvQuotation == null || binding.include.rvQuotation.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            // 此时处于滑动或惯性滚动，不做处理
            return;
        }
        handleQuotationData(data);
    }

    @Override
    public void onConnecting() {
    }

    @Override
    public void onConnected() {
        // Marks the live feed as working, which stops the timer from polling.
        isMarsEnable = true;
    }

    @Override
    public void onFailure() {
        // Marks the live feed as failed, so the next 3-second tick starts polling quotes over
        // HTTP.
        isMarsEnable = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses a showing ad dialog when the view goes away so its window does not outlive the
        // fragment's views.
        if (adDialog != null && adDialog.isShowing()) {
            adDialog.dismiss();
            adDialog = null;
        }
    }

    public void updateLoginState() {
        if (binding == null || binding.flHomebottom == null) return;
        // The tip is hidden if the user dismissed it or is logged in, and shown only to logged-out
        // users who have not dismissed it.
        if (closeLoginTip) {
            binding.flHomebottom.setVisibility(View.GONE);
            return;
        }
        if (AccountManager.isLogin()) {
            binding.flHomebottom.setVisibility(View.GONE);

        } else {
            binding.flHomebottom.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Looks the vendor helper up by reflection so the code runs on any device; any failure is
     * logged and the method reports false. Returning from finally also swallows any throwable not
     * caught above.
     */
    public static boolean hasNotchAtHuawei(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log.e("Notch", "hasNotchAtHuawei ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("Notch", "hasNotchAtHuawei NoSuchMethodException");
        } catch (Exception e) {
            Log.e("Notch", "hasNotchAtHuawei Exception");
        } finally {
            return ret;
        }
    }

    /**
     * Returns {0, 0} when the helper is missing or fails; initView reads index 1 as the spacer
     * height.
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
     * Invokes the static isFeatureSupport method with VIVO_NOTCH; any reflection failure is logged
     * and yields false.
     */
    public static boolean hasNotchAtVivo(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class FtFeature = cl.loadClass("android.util.FtFeature");
            Method get = FtFeature.getMethod("isFeatureSupport", int.class);
            ret = (boolean) get.invoke(FtFeature, VIVO_NOTCH);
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

    /**
     * Checks a vendor-defined system feature through PackageManager, which needs no reflection.
     */
    public static boolean hasNotchAtOPPO(Context context) {
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    private void handleQuotationData(Quotation.QuotationData data) {
        // Events can arrive before the first quote response has filled mQuotationInfos; until then
        // they are dropped.
        if (data == null || mQuotationInfos == null || quotationAdapter == null) {
            return;
        }
        for (QuotationInfo info : mQuotationInfos) {
            // Matches on quote code and updates only the first match, because the loop breaks
            // right after it.
            if (info.code.equals(data.code)) {
                info.buy = String.valueOf(data.buy);
                info.sell = String.valueOf(data.sell);
                info.code = data.code;
                info.last = String.valueOf(data.last);
                info.high = String.valueOf(data.high);
                info.low = String.valueOf(data.low);
                info.open = String.valueOf(data.open);
                info.lastclose = String.valueOf(data.lastclose);
                info.quoteTime = String.valueOf(data.quoteTime);
                // The row index is looked up in the adapter's own data, since the adapter holds
                // the filtered list rather than mQuotationInfos.
                quotationAdapter.notifyItemChanged(quotationAdapter.getData().indexOf(info));
                break;
            }
        }
    }
}
