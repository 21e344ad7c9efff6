/*
 * Shows one document in a WebView, using the address passed through the fragment's arguments.
 * initView reads the address and configures the WebView. Loading waits until
 * onFragmentFirstVisible, which depends on the address already being read.
 */
package com.pelberen.app.login;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.databinding.FragmentPrivacyBinding;

public class PrivacyFragment extends BaseFragment {

    private FragmentPrivacyBinding binding;
    private String url;

    /**
     * Storing the url in the arguments bundle lets it come back with the fragment when it is
     * recreated.
     */
    public static PrivacyFragment newInstance(String url) {
        PrivacyFragment privacyFragment = new PrivacyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url",url);
        privacyFragment.setArguments(bundle);
        return privacyFragment;
    }

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_privacy, container, false);
        return binding;
    }

    @Override
    public void initView() {
        // getArguments() is non-null only when the fragment was built through newInstance.
        url = getArguments().getString("url");
        WebSettings webSettings = binding.wv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true);
        // Links are opened inside this WebView rather than passed to another app.
        binding.wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // This url parameter shadows the field, so the field keeps the first address.
                view.loadUrl(url);// 根据传入的参数再去加载新的网页
                return true; // 表示当前WebView可以处理打开新网页的请求，不用借助系统浏览器
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Relies on initView having set url; if it were null, nothing useful would load.
        binding.wv.loadUrl(url);
    }

}
