/*
 * Shows a web page in a WebView, used as the fourth page of CalendarFragment's pager, and sends
 * the user token in an X-IDENTIFY-TOKEN header. initView wires up a JSApi bridge, a client that
 * opens every link outside this view, and a loading overlay. The page itself loads only in
 * onFragmentFirstVisible or on a retry. The isError flag is set by a load error and cleared by a
 * retry, and it decides whether progress updates may hide the overlay. JSApi's tick listener is
 * registered in initView and unregistered in onDestroy, and activity results are passed on to it.
 */
package com.pelberen.app.news.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelberen.api.JSApi;
import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.base.H5Activity;
import com.pelberen.app.base.PhotoPreviewActivity;
import com.pelberen.app.databinding.FragmentDataCenterBinding;
import com.pelberen.app.quotation.activity.QuotationDetailActivity;
import com.pelberen.util.AppUtil;
import com.pelberen.util.MobclickAgentUtil;
import com.pelberen.util.PreferenceUtil;

import java.util.HashMap;
import java.util.Map;

// 数据中心
public class DataCenterFragment extends BaseFragment {
    private FragmentDataCenterBinding binding;
    private String url = "https://h5.app.example/app/ctfc.html";
    private JSApi mJSApi;
    private boolean isError;

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_data_center, container, false);
        return binding;
    }

    @Override
    public void initView() {
        // The default user-agent string is replaced outright by "Profit/" plus the app's version
        // name.
        binding.wv.getSettings().setUserAgentString("Profit/" + AppUtil.getVersionName(getActivity()));

        mJSApi = new JSApi(getActivity(), binding.wv);
        mJSApi.registerTickListener();
        // The bridge object is attached to the same WebView that JSApi was built with.
        binding.wv.addJavascriptObject(mJSApi, null);
        binding.wv.setWebViewClient(new MyWebClient());
        binding.wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The loading overlay is dismissed once progress reports at least 10, well before
                // the page finishes loading, unless the load has failed.
                if (newProgress >= 10 && !isError) {
                    //  加载框的消失
                    if (binding.loadingview != null) {
                        binding.loadingview.showContent();
                    }
                }
            }
        });
        // A retry reloads url with the same X-IDENTIFY-TOKEN header that the first load sends.
        binding.loadingview.setOnRefreshListener(() -> {
            isError = false;
            Map<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("X-IDENTIFY-TOKEN", PreferenceUtil.getUserToken());
            binding.wv.loadUrl(url, extraHeaders);
        });

        // A long press on an image opens it in PhotoPreviewActivity, using the image URL from the
        // hit test, and consumes the press. Any other long press returns false and is left to the
        // default handling.
        binding.wv.setOnLongClickListener((View v) -> {
            final WebView.HitTestResult hitTestResult = binding.wv.getHitTestResult();
            if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                String path = hitTestResult.getExtra();
                PhotoPreviewActivity.startActivity(getActivity(), path);
                return true;
            }
            return false;
        });
        // This event is logged each time initView runs, not when the page is first shown.
        MobclickAgentUtil.onEvent(getActivity(), "40011");
    }

    @Override
    public void initData() {

    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The token is read at load time, so a changed token is picked up by the next load or
        // retry.
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("X-IDENTIFY-TOKEN", PreferenceUtil.getUserToken());
        binding.wv.loadUrl(url, extraHeaders);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets activities started through the bridge deliver their results back to JSApi.
        mJSApi.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mJSApi.unregisterTickListener();
    }

    class MyWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation is intercepted and the method returns true, so this WebView stays
            // on its first page.
            if (url.contains("make_order")) {
                try {
                    // The order id is the text after the first '=' and before any second one, so
                    // "...make_order?id=42" yields 42. A URL with no '=' throws, and the empty
                    // catch leaves nothing opened.
                    String orderId = url.split("=")[1];
                    QuotationDetailActivity.startActivity(getActivity(), orderId);
                } catch (Exception e) {
                }
            } else {
                // Any other link opens in H5Activity under a fixed title.
                H5Activity.startActivity(getActivity(), "数据中心", url);
            }
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // isError is set before the overlay switches to its error view, so later progress
            // callbacks, which check the flag, cannot replace the error with the content.
            isError = true;
            binding.loadingview.showError();
        }
    }
}
