/*
 * Overlay with the same loading, network-error and no-data states as LoadingView, but without the
 * external-app link or a custom no-data message. Each show method makes the overlay visible with
 * one panel showing, and showContent hides it. The refresh text switches to loading and then calls
 * the listener.
 */
package com.pelberen.app.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelberen.app.R;

/**
 * 网络加载分页
 */
public class LoadingViewForWebView extends FrameLayout {

    /**
     * Null by default, in which case refresh taps do nothing.
     */
    private OnRefreshListener onRefreshListener;
    TextView tvNetError;
    TextView tvRefresh;
    LinearLayout llNoNetwork;
    TextView tvNoDate;
    LinearLayout llNoData;
    TextView tvLoading;
    LinearLayout llLoading;

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public LoadingViewForWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_loadingview_webview, this, true);

        tvNetError = (TextView) findViewById(R.id.tvNetError);
        tvRefresh = (TextView) findViewById(R.id.tv_refresh);
        llNoNetwork = (LinearLayout) findViewById(R.id.llNoNetwork);
        tvNoDate = (TextView) findViewById(R.id.tv_noDate);
        llNoData = (LinearLayout) findViewById(R.id.llNoData);
        tvLoading = (TextView) findViewById(R.id.tvLoading);
        llLoading = (LinearLayout) findViewById(R.id.llLoading);

        // Starts in the loading state as soon as the layout is inflated.
        showLoading();

        tvRefresh.setOnClickListener(view -> {
            if (onRefreshListener != null) {
                // Loading is shown first so the overlay reflects the reload the listener starts.
                showLoading();
                onRefreshListener.onRefresh();
            }
        });
    }

    /**
     * 显示错误页面
     */
    public void showError() {

        // Makes the overlay visible with only the network-error panel showing.
        setVisibility(VISIBLE);
        llNoNetwork.setVisibility(VISIBLE);
        llNoData.setVisibility(GONE);
        llLoading.setVisibility(GONE);
    }

    /**
     * 显示暂无数据
     */
    public void showNoData() {
        setVisibility(VISIBLE);
        llNoNetwork.setVisibility(GONE);
        llNoData.setVisibility(VISIBLE);
        llLoading.setVisibility(GONE);
    }

    /**
     * 显示加载进度
     */
    public void showLoading() {
        setVisibility(VISIBLE);
        llNoNetwork.setVisibility(GONE);
        llNoData.setVisibility(GONE);
        llLoading.setVisibility(VISIBLE);
    }

    /**
     * 显示内容
     */
    public void showContent() {
        // Hides only this overlay. The panels keep their visibility until the next show call.
        setVisibility(GONE);
    }


    public interface OnRefreshListener {
        void onRefresh();
    }
}
