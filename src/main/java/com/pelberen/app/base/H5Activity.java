/*
 * Shows a web page passed in by intent, gives it the user's login token as cookies and, for the
 * site's own hosts, as a request header, and turns certain link clicks into native screens.
 * before() reads the url, title, right-label text and help-center flag from the intent extras.
 * initView() then sets the cookies, top bar, JS bridge and WebView client, and loads the page.
 * MyWebClient checks each clicked URL against an ordered list of patterns, and its error and
 * finish callbacks share isError to pick between the error and content views. The static starters
 * build the intents, onResume sets the cookies again, and onDestroy releases the WebView and the
 * bridge.
 */
package com.pelberen.app.base;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelberen.api.JSApi;
import com.pelberen.app.R;
import com.pelberen.app.databinding.ActivityH5Binding;
import com.pelberen.app.login.LoginActivity;
import com.pelberen.app.login.OpenPanActivity;
import com.pelberen.app.mine.fragment.MineViewModel;
import com.pelberen.app.trade.dialog.ShareSucDialog;
import com.pelberen.entity.UserInfo;
import com.pelberen.manager.AccountManager;
import com.pelberen.util.ActivityManager;
import com.pelberen.util.AppUtil;
import com.pelberen.util.PreferenceUtil;
import com.pelberen.util.ShareUtil;
import com.umeng.socialize.UMShareAPI;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class H5Activity extends BaseActivity {

    private ActivityH5Binding binding;

    private String mUrl;
    private String title;
    /**
     * Thumbnail image used when the top-bar share icon is tapped.
     */
    private String defaultShareImgUrl = "https://h5.brokerweb.example/Public/xhb/images/new_img/hj1.jpg";
    /**
     * Filled asynchronously from local user info only when logged in, so it can still be null when
     * a link is clicked; the invitation branch falls back to a URL without a user id in that case.
     */
    private UserInfo mUserInfo;
    private JSApi mJSApi;
    /**
     * Set by onReceivedError and read then cleared by onPageFinished, so a failed load shows the
     * error view once and the next load starts clean.
     */
    private boolean isError = false;
    private String rightText;
    /**
     * True only when started through startActivityForHelpCenter; the page's own document title
     * then replaces the top-bar title, and further http links open in new instances.
     */
    private boolean isHelpCenter;

    private MineViewModel mineViewModel;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_h5);
    }

    @Override
    public void before(Bundle savedInstanceState) {
        // The url extra is required, because a missing extra gives null here; every static starter
        // below refuses an empty url or "/" before starting.
        mUrl = getIntent().getStringExtra("url").replace(".brokerweb.example", ".brokerweb.example");
        title = getIntent().getStringExtra("title");
        rightText = getIntent().getStringExtra("rightText");
        isHelpCenter = getIntent().getBooleanExtra("isHelpCenter", false);
    }

    @Override
    public void initView() {
        mineViewModel = new MineViewModel();

        progressUtil.setCancelable(true);
        // Existing session and persistent cookies are cleared first, so a previous account's
        // cookies are gone before the current token is written.
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeSessionCookie();
        CookieManager.getInstance().removeAllCookie();
        if (AccountManager.isLogin()) {
            // Each setCookie call stores one entry for the domain; the Max-Age value of 604800
            // seconds is seven days.
            CookieManager.getInstance().setCookie(".brokerweb.example", "X-IDENTIFY-TOKEN=" + PreferenceUtil.getUserToken());
            CookieManager.getInstance().setCookie(".brokerweb.example", "Domain=.brokerweb.example");
            CookieManager.getInstance().setCookie(".brokerweb.example", "Path=/");
            CookieManager.getInstance().setCookie(".brokerweb.example", "Max-Age=604800");
            // This emits later, so app_token, app_nickname and mUserInfo are set only after the
            // page load below may have started; the subscription is bound to the activity
            // lifecycle.
            mineViewModel.getUserInfoLocal().compose(bindToLifecycle()).subscribe(userInfo -> {
                mUserInfo = userInfo;
                CookieManager.getInstance().setCookie(".brokerweb.example", "app_token=" + userInfo.getUserToken());
                CookieManager.getInstance().setCookie(".brokerweb.example", "app_nickname=" + userInfo.getNickname());
            });
        }
        CookieSyncManager.getInstance().startSync();

        binding.topbar.setTitle(title);
        // Without a right label the top bar keeps its default right text.
        if (!TextUtils.isEmpty(rightText)) {
            binding.topbar.setRightTvText(rightText);
        }

        // Only the reward label acts on tap, and it needs a login; any other label text does
        // nothing.
        binding.topbar.setOnRightTvClickListener(() -> {
            if (TextUtils.isEmpty(rightText)) {
                return;
            }
            if (rightText.equals("我的奖励")) {
                if (!AccountManager.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                startActivity(this, "我的奖励", "https://h5.brokerweb.example/app/reward.html");

            }
        });

        // The share icon shares the URL this activity was started with, not the page currently
        // shown, and uses the title for both text arguments.
        binding.topbar.setOnRightIvClickListener(() -> ShareUtil.shareWeb(this, title, title, mUrl, defaultShareImgUrl, null));
        binding.wv.setHorizontalScrollbarOverlay(true);
        WebSettings settings = binding.wv.getSettings();
        // Fixes text zoom at 100 percent, so page text does not scale with the system font size.
        settings.setTextZoom(100);
        // Appends " Profit/" plus the app version, letting page scripts read the app version from
        // the user agent.
        binding.wv.getSettings().setUserAgentString(settings.getUserAgentString() + " Profit/" + AppUtil.getVersionName(this));
        mJSApi = new JSApi(this, binding.wv);
        // Paired with unregisterTickListener in onDestroy.
        mJSApi.registerTickListener();
        binding.wv.addJavascriptObject(mJSApi, null);
        binding.wv.setWebViewClient(new MyWebClient());
        // Stays visible until onPageFinished swaps in the content or error view.
        binding.loadingview.showLoading();

        if (isHelpCenter) {
            binding.wv.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    if (binding.topbar != null && !TextUtils.isEmpty(title)) {
                        H5Activity.this.title = title;
                        binding.topbar.setTitle(H5Activity.this.title);
                    }
                }
            });
        }


        // The token header goes only to the site's own hosts; see tokenHeaders.
        binding.wv.loadUrl(mUrl, tokenHeaders(mUrl));

        binding.wv.setOnLongClickListener(view -> {
            WebView.HitTestResult result = binding.wv.getHitTestResult();
            // Only image hits open the preview, with the image URL from getExtra; returning false
            // leaves other long presses to the default handling.
            if (result.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                    result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                PhotoPreviewActivity.startActivity(H5Activity.this, result.getExtra());
                return true;
            }
            return false;
        });

        // Retry reloads the starting URL, not whatever page was shown when the error happened.
        binding.loadingview.setOnRefreshListener(() -> binding.wv.loadUrl(mUrl, tokenHeaders(mUrl)));
    }

    /**
     * Returns an empty map for a null URL, a URL with no host, or a foreign host. The host is
     * lowercased first, so "H5.BrokerWeb.Example" matches through the ".brokerweb.example" suffix.
     * Because of the leading dot, "otherbrokerweb.example" neither equals nor ends with it and
     * gets no header.
     */
    private static Map<String, String> tokenHeaders(String url) {
        Map<String, String> headers = new HashMap<>();
        String host = url == null ? null : Uri.parse(url).getHost();
        if (host != null) {
            host = host.toLowerCase();
            if (host.equals("brokerweb.example") || host.endsWith(".brokerweb.example")) {
                headers.put("X-IDENTIFY-TOKEN", PreferenceUtil.getUserToken());
            }
        }
        return headers;
    }

    /**
     * The branches are tested in order and the first match wins. Every branch returns true, so the
     * WebView never follows a click by itself; only the last http branch loads in place, through
     * view.loadUrl without the token header.
     */
    class MyWebClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String loadurl = url.replace(".brokerweb.example", ".brokerweb.example");

            if (loadurl.contains("/app/score/share?share_url")) {

                try {
                    // Everything after "share_url=" is URL-decoded and expected as
                    // "<url>&share_title=<t>&share_desc=<d>". For example,
                    // "a/p&share_title=T&share_desc=D" gives url "a/p?u=<userId>", title "T" and
                    // text "D". A missing part throws inside the try, and the click is still
                    // consumed.
                    String shareUrl = URLDecoder.decode(loadurl.split("share_url=")[1],
                            "utf-8");
                    String shareUrlRePlace = shareUrl.split("&share_title=")[0] + "?u=" + mUserInfo.getUserId();
                    String shareTitle = shareUrl.split("&share_title=")[1].split("&share_desc=")[0];
                    String shareContent = shareUrl.split("&share_title=")[1].split("&share_desc=")[1];
                    ShareUtil.shareWeb(H5Activity.this, shareContent, shareTitle, shareUrlRePlace, "https://h5.brokerweb.example/Public/xhb/images/new_img/hj1.jpg",
                            () -> mineViewModel.addExtraAttend().compose(bindToLifecycle()).subscribe(result -> {
                                if (result.isSuccess()) {
                                    ShareSucDialog shareSucDialog = new ShareSucDialog(H5Activity.this);
                                    shareSucDialog.setPoint(result.getValue());
                                    shareSucDialog.setOnDismissListener(dialog -> {
                                        // 刷新页面
                                        binding.wv.loadUrl(mUrl, tokenHeaders(mUrl));
                                    });
                                    shareSucDialog.show();
                                }
                            }));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;

            } else if (loadurl.contains("https://h5.brokerweb.example/app/deposit")) {// 充值
                // Deposit links need a login and then go to the same native screen and mode that
                // HelpCenterActivity uses for its withdraw button.
                if (!AccountManager.isLogin()) {
                    startActivity(LoginActivity.class);
                    return true;
                }
                AccountManager.getInstance().toChurujin(H5Activity.this, 2);
                return true;
            } else if (loadurl.startsWith("mqqwpa")) {
                // The QQ link opens only when the client is installed; otherwise the click is
                // dropped.
                if (AppUtil.isQQClientAvailable(H5Activity.this)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(loadurl));
                    startActivity(intent);
                }
                return true;

            } else if (loadurl.startsWith("alipays")) {
                // The Alipay link is handled like the QQ link: it opens only when the app is
                // available.
                if (AppUtil.isAliPayAvailable(H5Activity.this)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(loadurl));
                    startActivity(intent);
                }
                return true;

            } else if (loadurl.contains(".brokerweb.example/register")) {

                // Register links always close this page; logged-out users get OpenPanActivity
                // first.
                if (AccountManager.isLogin()) {
                    finish();
                } else {
                    startActivity(OpenPanActivity.class);
                    finish();
                }

                return true;
            } else if (loadurl.contains(".brokerweb.example/login")) {
                // Login links always close this page; logged-out users get LoginActivity first.
                if (AccountManager.isLogin()) {
                    finish();
                } else {
                    startActivity(LoginActivity.class);
                    finish();
                }


                return true;
            } else if (loadurl.contains("Invitation")) {
                if (!AccountManager.isLogin()) {
                    startActivity(LoginActivity.class);
                    return true;
                }
                ActivityManager.canOpen = false;
                ShareUtil.shareWeb(H5Activity.this, "高达120%赠金，助力汇市掘金", "友福同享，财运亨通",
                        mUserInfo != null ? "https://h5.brokerweb.example/app/Invitation?u=" + mUserInfo.getUserId() : "https://h5.brokerweb.example/app/Invitation",
                        "https://h5.brokerweb.example/Public/xhb/images/new_img/hj1.jpg",
                        null);
                return true;

            } else if (loadurl.equals("https://h5.brokerweb.example/app/reward.html")) {
                if (!AccountManager.isLogin()) {
                    startActivity(LoginActivity.class);
                    return true;
                }
                startActivity(H5Activity.this, "我的奖励", loadurl);
                return true;
            } else if (loadurl.contains("https://h5.brokerweb.example/app/analyze")) {
                // The analyze page reopens in help-center mode and this instance closes.
                startActivityForHelpCenter(H5Activity.this, "", loadurl);
                finish();
                return true;
            } else if (loadurl.contains("?ad")) {
                // Any URL containing "?ad" opens a new help-center instance while this one stays
                // open.
                startActivityForHelpCenter(H5Activity.this, "", loadurl);
                return true;
            } else if (loadurl.contains("cschat-ccs.aliyun.com")) {
                // Customer-service chat links move to H5ForServiceActivity, which adds its own
                // encrypted parameters.
                H5ForServiceActivity.startActivity(H5Activity.this, "在线客服", loadurl);
                return true;
            } else if (loadurl.startsWith("http") || loadurl.startsWith("https")) {
                // In help-center mode each followed link gets its own instance and title;
                // otherwise the page loads in place.
                if (isHelpCenter) {
                    startActivityForHelpCenter(H5Activity.this, "", loadurl);
                } else {
                    view.loadUrl(loadurl);
                }

                return true;
            } else {
                return true;
            }


        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            isError = true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (isError) {
                if (binding.loadingview != null) {
                    binding.loadingview.showError();
                }
                isError = false;
            } else {
                if (binding.loadingview != null) {
                    binding.loadingview.showContent();
                }
            }
        }
    }


    /**
     * All four starters ignore an empty url or "/" and differ only in the extras and flags they
     * set.
     */
    public static void startActivity(Context context, String title, String url) {
        if (TextUtils.isEmpty(url) || url.equals("/")) {
            return;
        }
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }


    public static void startActivityForPush(Context context, String title, String url) {
        if (TextUtils.isEmpty(url) || url.equals("/")) {
            return;
        }
        Intent intent = new Intent(context, H5Activity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, String title, String url, String rightText) {
        if (TextUtils.isEmpty(url) || url.equals("/")) {
            return;
        }
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("rightText", rightText);
        context.startActivity(intent);
    }

    public static void startActivityForHelpCenter(Context context, String title, String url) {
        if (TextUtils.isEmpty(url) || url.equals("/")) {
            return;
        }
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("isHelpCenter", true);
        context.startActivity(intent);
    }


    @Override
    public void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes to the share SDK first and then to the JS bridge, so both see every
        // result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);


        mJSApi.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding.wv != null) {
            // Destroys the WebView, then stops the bridge's tick updates registered in initView.
            binding.wv.destroy();
        }
        mJSApi.unregisterTickListener();
    }


    @Override
    protected void onResume() {
        super.onResume();

        CookieSyncManager.createInstance(this);

        // Unlike initView, this sets the cookies again without clearing them first, so a token
        // saved while the user was on another screen reaches the page.
        if (AccountManager.isLogin()) {
            CookieManager.getInstance().setCookie(".brokerweb.example", "X-IDENTIFY-TOKEN=" + PreferenceUtil.getUserToken());
            CookieManager.getInstance().setCookie(".brokerweb.example", "Domain=.brokerweb.example");
            CookieManager.getInstance().setCookie(".brokerweb.example", "Path=/");
            CookieManager.getInstance().setCookie(".brokerweb.example", "Max-Age=604800");
            mineViewModel.getUserInfoLocal().compose(bindToLifecycle()).subscribe(userInfo -> {
                mUserInfo = userInfo;
                CookieManager.getInstance().setCookie(".brokerweb.example", "app_token=" + userInfo.getUserToken());
                CookieManager.getInstance().setCookie(".brokerweb.example", "app_nickname=" + userInfo.getNickname());
            });
        }
        CookieSyncManager.getInstance().startSync();

        // Closes any progress dialog left open by a screen this page started.
        progressUtil.closeProgress();

    }


}
