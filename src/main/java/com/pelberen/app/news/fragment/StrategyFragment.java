/*
 * Shows a strategy screen: four top tabs pick a category group from Constants.STRATEGY_TYPE_IDS,
 * requestCategory loads that group's categories into a horizontal list, and choosing a category
 * (the first one by default) loads its first article into a WebView and the matching instrument's
 * quote into the header. The quote is then updated from pushed Quotation.QuotationData events
 * while the fragment is visible. The page reports its height, description and title back through a
 * JavaScript bridge, and the WebView client sends product, share, ad and off-site links to native
 * screens. The fields code, strategyNew and mQuotation are shared between the request callbacks,
 * the push handler and the click handlers.
 */
package com.pelberen.app.news.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilerix.adt.hq.model.nano.Quotation;
import com.pelberen.api.JSApi;
import com.pelberen.app.R;
import com.pelberen.app.TheApplication;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.base.Constants;
import com.pelberen.app.base.H5Activity;
import com.pelberen.app.base.PhotoPreviewActivity;
import com.pelberen.app.databinding.FragmentStrategyBinding;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.login.LoginActivity;
import com.pelberen.app.news.adapter.StrategyCategoryAdapter;
import com.pelberen.app.quotation.activity.QuotationDetailActivity;
import com.pelberen.app.quotation.activity.QuotationDetailViewModel;
import com.pelberen.entity.New;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.manager.AccountManager;
import com.pelberen.manager.QuotationManager;
import com.pelberen.util.AppUtil;
import com.pelberen.util.DecimalUtils;
import com.pelberen.util.MobclickAgentUtil;
import com.pelberen.util.NumberUtils;
import com.pelberen.util.PreferenceUtil;
import com.pelberen.util.RedGreenColorUtils;
import com.pelberen.util.ShareUtil;
import com.pelberen.util.StrategyCategotyItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StrategyFragment extends BaseFragment {

    private FragmentStrategyBinding binding;

    /**
     * Holds tv1..tv4 in tab order so that an index such as position maps to its tab view; filled
     * in initView and read by changeStatus.
     */
    private List<TextView> textViewList = new ArrayList<>();

    private final String IDS[] = Constants.STRATEGY_TYPE_IDS;

    /**
     * position is the selected tab index (0..3) and categoryId is IDS[position]; both start at the
     * first entry and onClick updates them together.
     */
    public int position = 0;
    public String categoryId = IDS[position];

    private NewsDataViewModel newsDataViewModel;
    private StrategyCategoryAdapter strategyCategoryAdapter;

    private QuotationDetailViewModel viewModel;

    private JSApi mJSApi;

    /**
     * Image used for sharing when the article's imgurl is empty.
     */
    private String defaultShareImgUrl = "https://h5.newsapp.example/Public/xhb/images/new_img/hj1.jpg";
    /**
     * First article of the selected category; set to null when the list request fails or returns
     * nothing, and both share paths then do nothing.
     */
    private New strategyNew;
    /**
     * Lets ShareUtil be given this fragment from inside the anonymous and inner classes.
     */
    private StrategyFragment strategyFragment;
    /**
     * mDescription and mTitle are filled by the injected page script after each page finishes
     * loading; in-page share links use them in place of the article's own fields.
     */
    private String mDescription;
    private String mTitle;

    /**
     * Registered as "java_obj" in initView and called by the scripts that onPageFinished injects;
     * these calls do not run on the UI thread, so resize posts its view change to it.
     */
    final class InJavaScriptLocalObj {
        @android.webkit.JavascriptInterface
        public void getSource(String html) {
        }

        @android.webkit.JavascriptInterface
        public void resize(final float height) {
            //--> 设置为屏幕大小 <--
            getActivity().runOnUiThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            // Converts the page height from CSS pixels to device pixels and spans
                            // the full screen width, so the surrounding scroll view scrolls the
                            // whole page; e.g. a 1200 px body on a density 3.0 screen gives a
                            // 3600-pixel-high WebView.
                            binding.wv.setLayoutParams(
                                    new LinearLayout.LayoutParams(
                                            getResources().getDisplayMetrics().widthPixels,
                                            (int)(height * getResources().getDisplayMetrics().density)
                                    )
                            );
                        }
                    }
            );
        }

        @android.webkit.JavascriptInterface
        public void showDescription(String description) {
            mDescription = description;
        }

        @android.webkit.JavascriptInterface
        public void showTitle(String title) {
            mTitle = title;
        }
    }

    /**
     * Decides, for each link followed in the WebView, whether to open a native screen, share, hand
     * the link to another app or load it in place; every branch returns true, so the WebView never
     * navigates by itself.
     */
    class MyWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Product links end in the instrument code, e.g. ".../app/product/ABC" opens the quote
            // detail for "ABC"; any exception is swallowed and the link is still consumed.
            if(url.contains("h5.newsapp.example/app/product")) {
                try {
                    String arr[] = url.split("/");
                    String code = arr[arr.length - 1];
                    QuotationDetailActivity.startActivity(getActivity(), code);
                } catch (Exception e) {}
                return true;
            }
            if(url.contains("app/share")) {
                // With no loaded article the share link is consumed without sharing.
                if(strategyNew != null) {
                    try {
                        // Splitting "...app/share?id=123&channel=x" on "=" gives "...?id",
                        // "123&channel" and "x", so the id becomes "123". A URL without "="
                        // throws on the index and is caught below.
                        String arr[] = url.split("=");
                        String shareUrl = "https://m.newsapp.example/news/" + arr[1].replace("&channel", "") + ".html?action=share";
                        // Only the image differs from the article: description and title come from
                        // what the page reported, not from strategyNew.
                        String shareChannel = arr.length > 2 ? arr[2] : null;
                        ShareUtil.shareWebForFragment(strategyFragment, mDescription, mTitle, shareUrl, TextUtils.isEmpty(strategyNew.getImgurl()) ? defaultShareImgUrl : strategyNew.getImgurl());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }

            // Links containing "?ad" open in H5Activity instead of this WebView.
            if(url.contains("?ad")) {
                H5Activity.startActivityForHelpCenter(getActivity(), "", url);
                return true;
            }

            // Links outside the app's own hosts go to the system through ACTION_VIEW; if no app
            // can handle them, the exception is only logged.
            if(!isAppHost(url)) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            // Same-site links load in place, without the token header that requestStrategyList
            // sends.
            view.loadUrl(url);

            // After 300 ms the scroll view returns to the top, so the newly loaded page starts at
            // its beginning.
            binding.sv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.sv.scrollTo(0, 0);
                }
            }, 300);

            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // After each load these scripts call back into java_obj: first resize with the body
            // height, then description from the Description meta tag and title from
            // ".analysis-title h2". If an element is missing, that script throws inside the page
            // and the matching field keeps its previous value.
            binding.wv.loadUrl("javascript:java_obj.resize(document.body.getBoundingClientRect().height)");
            view.loadUrl("javascript:window.java_obj.getSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            view.loadUrl("javascript:window.java_obj.showDescription(document.querySelector('meta[name=\"Description\"]').getAttribute('content'));");
            view.loadUrl("javascript:window.java_obj.showTitle(document.querySelector(\".analysis-title h2\").innerHTML);");
            super.onPageFinished(view, url);
        }
    }

    private boolean isAppHost(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (host == null || !("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme))) {
            return false;
        }
        host = host.toLowerCase(Locale.US);
        return host.equals("newsapp.example") || host.endsWith(".newsapp.example");
    }

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_strategy, container, false);
        binding.setContext(this);
        return binding;
    }

    @Override
    public void initView() {
        binding.rvCategory.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvCategory.addItemDecoration(new StrategyCategotyItemDecoration());
        // Replaces the default user agent completely with "Profit/" plus the app's version name.
        binding.wv.getSettings().setUserAgentString("Profit/" + AppUtil.getVersionName(getActivity()));
        // The tick listener registered here is unregistered in onDestroy, so these calls must stay
        // paired.
        mJSApi = new JSApi(getActivity(), binding.wv);
        mJSApi.registerTickListener();
        binding.wv.addJavascriptObject(mJSApi, null);
        binding.wv.addJavascriptInterface(new InJavaScriptLocalObj(), "java_obj");
        binding.wv.setWebViewClient(new MyWebClient());
        // Long-pressing an image opens its URL in PhotoPreviewActivity; returning false for other
        // hit types keeps the WebView's default long-press behaviour.
        binding.wv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                WebView.HitTestResult result = binding.wv.getHitTestResult();
                if (result.getType() == WebView.HitTestResult.IMAGE_TYPE || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    // 获取图片的路径
                    String saveImgUrl = result.getExtra();
                    PhotoPreviewActivity.startActivity(getActivity(), saveImgUrl);
                    return true;
                }
                return false;
            }
        });

        // Retry from the error view hides the list, shows loading and reloads the categories for
        // the current categoryId.
        binding.loadingview.setOnRefreshListener(() -> {
            binding.llRv.setVisibility(View.GONE);
            binding.loadingview.setVisibility(View.VISIBLE);
            binding.loadingview.showLoading();
            requestCategory();
        });

        strategyFragment = this;

        textViewList.add(binding.tv1);
        textViewList.add(binding.tv2);
        textViewList.add(binding.tv3);
        textViewList.add(binding.tv4);

        // position is public, so a caller may have set it before the view existed; the matching
        // tab is highlighted here.
        changeStatus(position);

        // The first tab is hidden but stays in textViewList, so tab indices do not change.
        if(!MainActivity.showWh) {
            binding.tv1.setVisibility(View.GONE);
        }

        if(position == 0) {
            MobclickAgentUtil.onEvent(getActivity(), "80017");
        }

        binding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(strategyNew == null) {
                    return;
                }
                // Unlike in-page share links, this button shares the article's own description and
                // title.
                String shareUrl = "https://m.newsapp.example/news/" + strategyNew.getId() + ".html?action=share";
                ShareUtil.shareWebForFragment(strategyFragment, strategyNew.getDescription(), strategyNew.getTitle(), shareUrl, TextUtils.isEmpty(strategyNew.getImgurl()) ? defaultShareImgUrl : strategyNew.getImgurl());
            }
        });

        // Marks the app as being on this second-level strategy screen and hides MainActivity's tab
        // bar; if the host is not a MainActivity the cast fails and is only logged. The home
        // button shows the tab bar again before it switches tabs.
        try {
            TheApplication.isInStrategyLv2 = true;
            ((MainActivity) getActivity()).showTab(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.tvHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ((MainActivity) getActivity()).showTab(true);
                    ((MainActivity) getActivity()).switchFragment(MainActivity.TAB_HOME);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        binding.tvLong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToTrade();
            }
        });

        binding.tvShort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToTrade();
            }
        });

        if(MainActivity.isNewsTheme) {
            binding.layoutHome.setVisibility(View.GONE);
        }
    }

    /**
     * The long and short buttons both call this. Without a login it opens LoginActivity; otherwise
     * it stores the current instrument code in TheApplication.code, shows the tab bar again and
     * calls switchFragmentForCurrent.
     */
    private void jumpToTrade() {
        if(!AccountManager.isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }

        try {
            TheApplication.code = code;
            ((MainActivity) getActivity()).showTab(true);
            ((MainActivity) getActivity()).switchFragmentForCurrent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Instrument code of the selected category, which QuotationManager looks up from the category
     * title; while it is empty, getQuotation does nothing.
     */
    private String code = "";

    @Override
    public void initData() {
        newsDataViewModel = new NewsDataViewModel();

        strategyCategoryAdapter = new StrategyCategoryAdapter();
        strategyCategoryAdapter.bindToRecyclerView(binding.rvCategory);
        // Choosing a category updates code and the header name, then loads that category's article
        // and its quote.
        strategyCategoryAdapter.setOnCategoryCheckListener(category -> {
            code = QuotationManager.getCodeByName(category.getTitle());
            binding.tvName.setText(category.getTitle());
            requestStrategyList(category.getId() + "");
            getQuotation();
        });
        requestCategory();

        viewModel = new QuotationDetailViewModel();
    }

    /**
     * Tab click handler: maps the view id to position, logs that tab's analytics event and reloads
     * the categories for IDS[position]. An id that matches none of the four cases keeps the
     * previous position.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_1:
                position = 0;
                MobclickAgentUtil.onEvent(getActivity(), "80017");
                break;
            case R.id.tv_2:
                position = 1;
                MobclickAgentUtil.onEvent(getActivity(), "80018");
                break;
            case R.id.tv_3:
                position = 2;
                MobclickAgentUtil.onEvent(getActivity(), "80019");
                break;
            case R.id.tv_4:
                position = 3;
                MobclickAgentUtil.onEvent(getActivity(), "80020");
                break;
        }

        categoryId = IDS[position];

        changeStatus(position);
        binding.llRv.setVisibility(View.GONE);
        binding.loadingview.setVisibility(View.VISIBLE);
        binding.loadingview.showLoading();
        requestCategory();
    }

    /**
     * Resets every tab to colour f6 in normal weight, then colours and bolds the tab at positon;
     * positon must be 0..3, or get throws.
     */
    public void changeStatus(int positon) {
        for(TextView textView : textViewList) {
            textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.f6));
            textView.setTypeface(android.graphics.Typeface.defaultFromStyle(android.graphics.Typeface.NORMAL));
        }
        TextView textView = textViewList.get(positon);
        textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        textView.setTypeface(android.graphics.Typeface.defaultFromStyle(android.graphics.Typeface.BOLD));
    }

    /**
     * Loads the categories for the current tab group; the subscription is bound to the fragment
     * lifecycle. A failed, null or empty result shows the error view with retry. On success the
     * first category is chosen in the same way the category listener would choose it.
     */
    private void requestCategory() {
        newsDataViewModel.getStrategyCategory(categoryId).compose(bindToLifecycle()).subscribe(result -> {
            if(!result.isSuccess() || result.getValue() == null || result.getValue().size() == 0) {
                binding.llRv.setVisibility(View.GONE);
                binding.loadingview.setVisibility(View.VISIBLE);
                binding.loadingview.showError();
                return;
            }

            binding.llRv.setVisibility(View.VISIBLE);
            binding.loadingview.setVisibility(View.GONE);

            // The checked position is reset before the data is replaced, so the first item is the
            // one shown as selected.
            strategyCategoryAdapter.setCheckedPosition(0);
            strategyCategoryAdapter.replaceData(result.getValue());

            int id = result.getValue().get(0).getId();
            code = QuotationManager.getCodeByName(result.getValue().get(0).getTitle());
            binding.tvName.setText(result.getValue().get(0).getTitle());
            requestStrategyList(id + "");
            getQuotation();
        });
    }

    /**
     * The parameter is a category from the list and hides the tab-group field categoryId of the
     * same name. Only the first article is shown, and its page request carries the user token in
     * X-IDENTIFY-TOKEN; a failed or empty result clears strategyNew and loads an empty URL.
     */
    private void requestStrategyList(String categoryId) {
        newsDataViewModel.getStrategyList(categoryId).compose(bindToLifecycle()).subscribe(result -> {
            if(!result.isSuccess() || result.getValue() == null || result.getValue().size() == 0) {
                strategyNew = null;
                binding.wv.loadUrl("");
                return;
            }

            strategyNew = result.getValue().get(0);

            String url = "https://h5.newsapp.example/app/analyze/" + strategyNew.getId();
            Map<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("X-IDENTIFY-TOKEN", PreferenceUtil.getUserToken());
            binding.wv.loadUrl(url, extraHeaders);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes any progress dialog still open on return to this screen.
        progressUtil.closeProgress();
    }

    /**
     * Public reload entry: it does what a tab click does, but leaves position unchanged and logs
     * no event.
     */
    public void doAction() {
        changeStatus(position);
        binding.llRv.setVisibility(View.GONE);
        binding.loadingview.setVisibility(View.VISIBLE);
        binding.loadingview.showLoading();
        requestCategory();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also forwarded to JSApi.
        mJSApi.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mJSApi.unregisterTickListener();
    }

    private QuotationInfo mQuotation;

    /**
     * Requests the quote for code and accepts it only if exactly one entry comes back; any other
     * result leaves mQuotation unchanged.
     */
    private void getQuotation() {
        if(TextUtils.isEmpty(code)) {
            return;
        }
        viewModel.getQuotation(code).compose(bindToLifecycle())
                .subscribe(result -> {
                    if (!result.isSuccess() || result.getValue() == null || result.getValue().size() != 1) {
                        return;
                    }

                    mQuotation = result.getValue().get(0);

                    setQuotationData();
                });
    }

    /**
     * decimalCount sets the price precision. For example, lastclose 100 and last 101.5 give extra
     * 1.5 and percentage 1.5, shown as "+1.50%". A rise uses RED text and a fall uses GREEN text,
     * and the arrow drawable follows getIsRedGreen. When extra is exactly 0, colours and arrow
     * keep their earlier state.
     */
    private void setQuotationData() {
        if(mQuotation == null) {
            return;
        }
        try {
            int len = Integer.parseInt(QuotationManager.getCategoryByCode(code).decimalCount);
            float lastclose = Float.parseFloat(mQuotation.lastclose);
            float extra = Float.parseFloat(mQuotation.last) - lastclose;
            float percentage = 100 * extra / lastclose;

            String percentageStr = null;
            if(extra > 0) {
                percentageStr = "+" + NumberUtils.format("0.00",percentage) + "%";
            } else {
                percentageStr = NumberUtils.format("0.00",percentage) + "%";
            }

            binding.tvPrice.setText(DecimalUtils.format(len, mQuotation.last));
            binding.tvIncreasePercent.setText(percentageStr);

            if (extra > 0) {

                if(RedGreenColorUtils.getIsRedGreen()) {
                    binding.tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.triangle_up_red, 0);
                } else {
                    binding.tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.triangle_up_green, 0);
                }

                binding.tvIncreasePercent.setTextColor(getResources().getColor(RedGreenColorUtils.RED));
                binding.tvPrice.setTextColor(getResources().getColor(RedGreenColorUtils.RED));
            } else if (extra < 0) {
                if(RedGreenColorUtils.getIsRedGreen()) {
                    binding.tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.triangle_down_green, 0);
                } else {
                    binding.tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.triangle_down_red, 0);
                }

                binding.tvIncreasePercent.setTextColor(getResources().getColor(RedGreenColorUtils.GREEN));
                binding.tvPrice.setTextColor(getResources().getColor(RedGreenColorUtils.GREEN));
            }
        } catch (Exception e) {

        }
    }

    /**
     * Delivered on the main thread. It ignores ticks until a quote has been loaded and ticks for
     * other codes, then merges the tick into mQuotation and redraws the header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(Quotation.QuotationData quotationData) {
        if(mQuotation == null) {
            return;
        }
        if(!quotationData.code.equals(mQuotation.code)) {
            return;
        }

        QuotationManager.changeQuotationByMars(mQuotation, quotationData);

        setQuotationData();
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // The fragment is registered with EventBus only while visible, so pushed quotes update it
        // only then.
        if(isVisible) {
            EventBusReg();
        } else {
            EventBusUnreg();
        }
    }
}
