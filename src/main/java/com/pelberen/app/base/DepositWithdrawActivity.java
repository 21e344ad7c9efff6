/*
 * Loads the URL passed in the intent into a JavaScript-enabled web view and drives a loading view
 * around it. The loading view shows loading at start, then an error or the content when a page
 * finishes. Its refresh action reloads the same URL. The title also comes from the intent.
 */
package com.pelberen.app.base;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelberen.app.R;
import com.pelberen.app.databinding.ActivityH5Binding;
import com.pelberen.util.AppUtil;

/**
 * The payment page a deposit request redirects to, shown in a web view. Web links stay in the
 * view; payment schemes such as alipays: open their app when it is installed.
 */
public class DepositWithdrawActivity extends BaseActivity {

    private ActivityH5Binding binding;
    private String mUrl;
    /**
     * Set by onReceivedError and consumed by the next onPageFinished. That call shows the error
     * state once and clears the flag, so a later successful reload shows content.
     */
    private boolean isError;

    public static void startActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, DepositWithdrawActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_h5);
    }

    @Override
    public void before(Bundle savedInstanceState) {
        mUrl = getIntent().getStringExtra("url");
    }

    @Override
    public void initView() {
        binding.topbar.setRightIvGone();
        binding.topbar.setTitle(getIntent().getStringExtra("title"));
        binding.wv.getSettings().setJavaScriptEnabled(true);
        binding.wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL starting with "http" (plain and https) stays in the view because false
                // is returned.
                if (url.startsWith("http")) {
                    return false;
                }
                // alipays URLs are opened only when AppUtil reports the app as available; any
                // other non-web scheme is always tried. Either way, returning true keeps the web
                // view from loading the scheme itself.
                if (!url.startsWith("alipays") || AppUtil.isAliPayAvailable(DepositWithdrawActivity.this)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        // No app takes this scheme; the page stays as it is.
                    }
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                isError = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (isError) {
                    binding.loadingview.showError();
                    isError = false;
                } else {
                    binding.loadingview.showContent();
                }
            }
        });
        binding.loadingview.showLoading();
        // Refresh reloads mUrl from the intent, not the last page visited inside the view.
        binding.loadingview.setOnRefreshListener(() -> binding.wv.loadUrl(mUrl));
    }

    @Override
    public void initData() {
        binding.wv.loadUrl(mUrl);
    }
}
