/*
 * Shows a web page whose URL gets encrypted parameters appended before it loads. before() reads
 * the url and title, initView() sets up the WebView, JS bridge and client without loading
 * anything, and initData() asks loginViewModel.encrypt() for a value and only then loads the page.
 * Clicked links on the same host as mUrl load in place, other http(s) links go to an outside app,
 * and other schemes are dropped. isError links the error and finish callbacks in the same way as
 * in H5Activity.
 */
package com.pelberen.app.base;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelberen.api.JSApi;
import com.pelberen.app.R;
import com.pelberen.app.databinding.ActivityH5Binding;
import com.pelberen.app.login.LoginViewModel;
import com.pelberen.util.AppUtil;

public class H5ForServiceActivity extends BaseActivity {

    private ActivityH5Binding binding;

    private String mUrl;
    private String title;
    private LoginViewModel loginViewModel;
    private JSApi mJSApi;
    private boolean isError = false;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_h5);
    }

    @Override
    public void before(Bundle savedInstanceState) {
        // The url extra is required; a missing one makes this replace call fail.
        mUrl = getIntent().getStringExtra("url").replace(".brokerweb.example", ".brokerweb.example");
        title = getIntent().getStringExtra("title");

    }

    @Override
    public void initView() {
        // Hides the right icon, so this page has no share action.
        binding.topbar.setRightIvGone();
        binding.topbar.setTitle(title);

        binding.wv.setHorizontalScrollbarOverlay(true);
        WebSettings settings = binding.wv.getSettings();
        settings.setTextZoom(100);
        binding.wv.getSettings().setUserAgentString(settings.getUserAgentString() + " Profit/" + AppUtil.getVersionName(this));
        mJSApi = new JSApi(this, binding.wv);
        mJSApi.registerTickListener();
        binding.wv.addJavascriptObject(mJSApi, null);
        binding.wv.setWebViewClient(new MyWebClient());
        // The loading view stays visible until onPageFinished swaps in the content or error view.
        binding.loadingview.showLoading();

        // Once initData has run, mUrl already holds the appended parameters, so a retry reuses
        // them without a new encrypt request.
        binding.loadingview.setOnRefreshListener(() -> binding.wv.loadUrl(mUrl));
    }

    @Override
    public void initData() {
        loginViewModel = new LoginViewModel();

        loginViewModel.encrypt().compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess() && result.getValue() != null) {
                // The parameters are joined with "&", which fits a URL that already has a query.
                // For example, "…/index.htm?x=1" becomes "…/index.htm?x=1&cinfo=C&key=K".
                mUrl = mUrl + "&cinfo=" + result.getValue().getCinfo() + "&key=" + result.getValue().getKey();

            }

            // The page loads whether or not the request succeeded; on failure the URL is loaded
            // without the parameters.
            binding.wv.loadUrl(mUrl);
        });


    }

    class MyWebClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String loadurl = url.replace(".brokerweb.example", ".brokerweb.example");


            if (loadurl.startsWith("http") || loadurl.startsWith("https")) {

                String host = Uri.parse(loadurl).getHost();
                // Hosts are compared without regard to case, against mUrl's host. Links without a
                // host, or on another host, go to an outside app, and the click is silently
                // dropped when no app can open them.
                if (host != null && host.equalsIgnoreCase(Uri.parse(mUrl).getHost())) {
                    view.loadUrl(loadurl);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(loadurl)));
                    } catch (ActivityNotFoundException ignored) {
                    }
                }

                return true;
            } else {
                // Non-http schemes are consumed and nothing is opened.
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


    public static void startActivity(Context context, String title, String url) {

        // Empty urls and "/" are ignored, so no activity starts with an unusable url.
        if (TextUtils.isEmpty(url) || url.equals("/")) {
            return;
        }
        Intent intent = new Intent(context, H5ForServiceActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The bridge receives every activity result in case a page call started another screen.
        mJSApi.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding.wv != null) {
            binding.wv.destroy();
        }
        mJSApi.unregisterTickListener();
    }
}
