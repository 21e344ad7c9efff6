/*
 * Shows a news article, platform announcement or strategy page in a WebView, picking the page URL
 * from the "id" and "type" intent extras that before() reads. initView wires the WebView to a
 * JSApi bridge, a JavascriptInterface named java_obj and MyWebClient, which routes every tapped
 * link, then loads the page with the user token header. The share button, retry button and
 * analytics event all reuse the id and mUrl set there. For type 1, initData also fetches the
 * detail through NewsDataViewModel to set the title. mTitle and mDescription are filled both by
 * the page's scripts and by the fetched detail, and share actions read whichever is current. The
 * tick listener registered in initView is unregistered in onDestroy.
 */
package com.pelberen.app.news;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelberen.api.JSApi;
import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.base.H5Activity;
import com.pelberen.app.base.PhotoPreviewActivity;
import com.pelberen.app.databinding.ActivityNewsDetailBinding;
import com.pelberen.app.news.fragment.NewsDataViewModel;
import com.pelberen.app.quotation.activity.QuotationDetailActivity;
import com.pelberen.entity.NewDetail;
import com.pelberen.util.ActivityManager;
import com.pelberen.util.AppUtil;
import com.pelberen.util.MobclickAgentUtil;
import com.pelberen.util.PreferenceUtil;
import com.pelberen.util.ShareUtil;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 新闻详情
 */

public class NewsDetailActivity extends BaseActivity {
    private ActivityNewsDetailBinding binding;
    /**
     * Replaced in before() for every type and later by in-page strategy links; it is used for the
     * first load, for retries and in the analytics event.
     */
    private String mUrl = "https://h5.newsapp.example/new_detail/";
    /**
     * If the caller omits the extra this is null, and string concatenation then yields URLs ending
     * in "null".
     */
    private String id;
    /**
     * Fetched only when type is 1; when set, its title and description override the values pushed
     * from the page's JavaScript at share time.
     */
    private NewDetail mNewDetai;
    private JSApi mJSApi;
    /**
     * Share links are built as this prefix plus the id plus ".html?action=share".
     */
    private String shareUrl = "https://m.newsapp.example/news/";
    private String defaultShareImgUrl = "https://h5.newsapp.example/Public/xhb/images/new_img/hj1.jpg";
    private String mDescription;
    private String mTitle;
    /**
     * Set by onReceivedError and cleared on retry, so the progress callback does not hide the
     * error view.
     */
    private boolean isError;
    private NewsDataViewModel viewModel;
    private int type = 0; //0:外汇新闻，1：平台公告，2：平台策略

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_news_detail);
    }

    @Override
    public void before(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        // A missing type defaults to 0, which selects the news URL.
        type = getIntent().getIntExtra("type", 0);
        // For example, type 2 with id "42" gives ".../app/clfx/42".
        if (type == 1) {
            mUrl = "https://h5.newsapp.example/app/notice_details/" + id;
        } else if (type == 2) {
            mUrl = "https://h5.newsapp.example/app/clfx/" + id;
        } else {
            mUrl = "https://h5.newsapp.example/new_detail/" + id;
        }
    }

    @Override
    public void initView() {

        progressUtil.setCancelable(true);
        // Replaces the whole user agent with "Profit/" followed by the app version name.
        binding.wv.getSettings().setUserAgentString("Profit/"+ AppUtil.getVersionName(this));
        mJSApi = new JSApi(this,binding.wv);

        // Paired with unregisterTickListener in onDestroy.
        mJSApi.registerTickListener();

        binding.wv.addJavascriptObject(mJSApi, null);
        // The name "java_obj" must match the javascript: URLs injected in onPageFinished.
        binding.wv.addJavascriptInterface(new InJavaScriptLocalObj(), "java_obj");
        binding.wv.setWebViewClient(new MyWebClient());
        binding.wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Content is shown once progress reaches 10, unless an error was flagged: at
                // progress 5 the loading view stays, and at 10 the page appears.
                if (newProgress >= 10 && !isError) {
                    if (binding.loadingview != null) {
                        binding.loadingview.showContent();
                    }
                }

            }
        });
        // The token is sent as a header on this initial load.
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("X-IDENTIFY-TOKEN", PreferenceUtil.getUserToken() );
        binding.wv.loadUrl(mUrl, extraHeaders);

        // Prefers the fetched detail's title and description; if there is neither a detail nor JS
        // values, null text is passed to the share.
        binding.topbar.setOnRightIvClickListener(() -> {
            if (mNewDetai != null) {
                mDescription = mNewDetai.getDescription();
                mTitle = mNewDetai.getTitle();
            }
            ActivityManager.canOpen = false;

            ShareUtil.shareWeb(NewsDetailActivity.this, mDescription, mTitle, shareUrl + id + ".html?action=share", defaultShareImgUrl,null);

        });




        // Clears isError first so the progress callback can show content again, then reloads with
        // a freshly read token and, for announcements, fetches the detail again.
        binding.loadingview.setOnRefreshListener(() -> {
            isError = false;
            Map<String, String> retryHeaders = new HashMap<>();
            retryHeaders.put("X-IDENTIFY-TOKEN", PreferenceUtil.getUserToken());
            binding.wv.loadUrl(mUrl, retryHeaders);
            if (type == 1) {
                getNewDetail();
            }
        });

        // Only image hits open the preview; returning false for other hit types leaves normal
        // long-press handling in place.
        binding.wv.setOnLongClickListener(v -> {
            WebView.HitTestResult hitTestResult = binding.wv.getHitTestResult();
            if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                    hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                // 获取图片的路径
                String picUrl = hitTestResult.getExtra();
                PhotoPreviewActivity.startActivity(NewsDetailActivity.this, picUrl);
                return true;
            }
            return false;
        });
    }

    @Override
    public void initData() {
        viewModel = new NewsDataViewModel();
        if (type == 1) {
            getNewDetail();
        }
    }

    private void getNewDetail() {
        // bindToLifecycle ties the subscription to this activity's lifecycle. mNewDetai is
        // assigned before the null check, so a null value clears any earlier detail.
        viewModel.getNewDetail(id).compose(bindToLifecycle()).subscribe(result -> {
            if (!result.isSuccess()) {
                return;
            }

            mNewDetai = result.getValue();
            if (mNewDetai == null) {
                return;
            }

            binding.topbar.setTitle(mNewDetai.getTitle());
            HashMap<String, String> umengParamsMap = new HashMap<>();
            umengParamsMap.put("id", id);
            umengParamsMap.put("title", mNewDetai.getTitle());
            umengParamsMap.put("url", mUrl);
            // Logs event "10012" with the id, title and current URL.
            MobclickAgentUtil.onEvent(this, "10012", umengParamsMap);
        });
    }

    /**
     * Opens with type 2, the strategy URL, exactly like startActivityForStrategy.
     */
    public static void startActivity(Context activity, String id) {
        startActivityForStrategy(activity, id);
    }

    public static void startActivityForAnnouncement(Context activity, String id) {
        Intent intent = new Intent(activity, NewsDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", 1);
        activity.startActivity(intent);
    }

    public static void startActivityForStrategy(Context activity, String id) {
        Intent intent = new Intent(activity, NewsDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", 2);
        activity.startActivity(intent);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed when the Context is not an Activity. No type is set, so
     * this opens the news URL.
     */
    public static void startActivityForPush(Context activity, String id) {
        Intent intent = new Intent(activity, NewsDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    public static void startActivityForStrategyPush(Context activity, String id) {
        Intent intent = new Intent(activity, NewsDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", id);
        intent.putExtra("type", 2);
        activity.startActivity(intent);
    }

    public static void startActivityForAnnouncementPush(Context activity, String id) {
        Intent intent = new Intent(activity, NewsDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", id);
        intent.putExtra("type", 1);
        activity.startActivity(intent);
    }

    //与js交互时用到的方法，在js里直接调用的
    final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void getSource(String html) {
        }

        /**
         * Receives the content of the page's Description meta tag; the value is only stored for
         * sharing.
         */
        @JavascriptInterface
        public void showDescription(String str) {
            mDescription = str;
        }

        /**
         * JavascriptInterface calls arrive off the UI thread, so the title update is posted back
         * to it; an empty title is ignored.
         */
        @JavascriptInterface
        public void showTitle(String str) {
            mTitle = str;
            if (!TextUtils.isEmpty(mTitle)) {
                runOnUiThread(() -> binding.topbar.setTitle(mTitle));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result forwarded to the Umeng share SDK and then to the JS bridge.
        super.onActivityResult(requestCode, resultCode, data);
        //友盟分享的回调
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        mJSApi.onActivityResult(requestCode, resultCode, data);
    }


    class MyWebClient extends WebViewClient {

        /**
         * Rules are checked in order and the first match wins; every path returns true, so the
         * WebView never navigates on its own.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String s = url.replace(".newsapp.example", ".newsapp.example");
            // The last path segment is the product key, e.g. ".../app/product/EURUSD" opens
            // "EURUSD". Parse failures are swallowed.
            if (s.contains("h5.newsapp.example/app/product")) {
                try {
                    String[] split = s.split("/");
                    String key = split[split.length - 1];
                    QuotationDetailActivity.startActivity(NewsDetailActivity.this, key);
                } catch (Exception e) {

                }
                return true;
            }
            // The text after the first "=", with "&channel" removed, is the id:
            // "app/share?id=123&channel=2" splits into ["...share?id", "123&channel", "2"], which
            // gives shareUrl + "123.html?action=share". A link with no "=" throws and is caught.
            if (s.contains("app/share")) {
                if (mNewDetai != null) {
                    mDescription = mNewDetai.getDescription();
                    mTitle = mNewDetai.getTitle();
                }
                try {
                    String[] split = s.split("=");
                    String url1 = shareUrl + split[1].replace("&channel", "") + ".html?action=share";
                    String defaultImgUrl = split.length > 2 ? split[2] : null;
                    ShareUtil.shareWeb(NewsDetailActivity.this, mDescription, mTitle, url1, defaultShareImgUrl, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            // Analysis pages open in H5Activity and this screen closes.
            if (s.contains("https://h5.newsapp.example/app/analyze")) {
                H5Activity.startActivityForHelpCenter(NewsDetailActivity.this, "", s);
                finish();
                return true;
            }
            // Ad links also open in H5Activity, but this screen stays open.
            if (s.contains("?ad")) {
                //广告点进去用帮助中心界面显示
                H5Activity.startActivityForHelpCenter(NewsDetailActivity.this, "", s);
                return true;
            }
            // Bare root links are swallowed.
            if (s.equals("/") || s.equals("https://h5.newsapp.example")) {
                return true;
            }
            // Strategy links reload in place and update id and mUrl, so retry and share follow the
            // new page. For example, ".../app/clfx/88.html" gives id "88".
            if (s.contains("https://h5.newsapp.example/app/clfx")) {
                try {
                    //外汇策略里的页面跳转
                    String substring = s.split("clfx/")[1];
                    id = substring.split("\\.")[0];
                    mUrl = "https://h5.newsapp.example/app/clfx/" + id;
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("X-IDENTIFY-TOKEN", PreferenceUtil.getUserToken() );
                    binding.wv.loadUrl(mUrl, extraHeaders);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
            // Links on the site's own domain load here without the token header; other links go to
            // an external app, and a missing handler is only logged.
            if (isOwnPage(s)) {
                view.loadUrl(s);
            } else {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(s)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
            return true;
        }

        private boolean isOwnPage(String url) {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            String host = uri.getHost();
            if (host == null || !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
                return false;
            }
            host = host.toLowerCase(Locale.ROOT);
            return host.equals("newsapp.example") || host.endsWith(".newsapp.example");
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            isError = true;
            if (binding.loadingview != null) {
                binding.loadingview.showError();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            //注意调用的JS方法名要对应上
            view.loadUrl("javascript:window.java_obj.getSource('<head>'+" +
                    "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            // If a selector matches nothing, the script throws in the page and the matching
            // java_obj method is not called.
            view.loadUrl("javascript:window.java_obj.showDescription(document.querySelector(\'meta[name=\"Description\"]\').getAttribute(\'content\'));");
            view.loadUrl("javascript:window.java_obj.showTitle(document.querySelector(\".analysis-title h2\").innerHTML);");
            super.onPageFinished(view, url);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes any progress dialog still open when the user returns, e.g. from a share screen.
        progressUtil.closeProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding.wv != null) {
            // The WebView is destroyed explicitly when the activity ends.
            binding.wv.destroy();
        }
        mJSApi.unregisterTickListener();
    }
}
