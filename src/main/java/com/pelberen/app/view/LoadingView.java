/*
 * Overlay that shows one of three states (loading, network error or no data) and hides itself to
 * reveal content. Each show method makes this view visible with exactly one of the three panels
 * showing. The constructor starts in the loading state. The refresh text switches back to loading
 * and then calls OnRefreshListener. The underlined link text launches another app by its package
 * name, or opens a download link if that package is not installed.
 */
package com.pelberen.app.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelberen.app.R;

import java.util.List;

/**
 * 网络加载分页
 */
public class LoadingView extends FrameLayout implements View.OnClickListener {

    /**
     * Without a listener, taps on the refresh text do nothing, not even showing the loading panel.
     */
    private OnRefreshListener onRefreshListener;
    TextView tvNetError;
    TextView tvRefresh;
    LinearLayout llNoNetwork;
    TextView tvNoDate;
    LinearLayout llNoData;
    TextView tvLoading;
    LinearLayout llLoading;
    TextView tvMt4;
    ProgressBar ivLoading;

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_loadingview, this, true);


        tvNetError = (TextView) findViewById(R.id.tvNetError);
        tvRefresh = (TextView) findViewById(R.id.tv_refresh);
        llNoNetwork = (LinearLayout) findViewById(R.id.llNoNetwork);
        tvNoDate = (TextView) findViewById(R.id.tv_noDate);
        llNoData = (LinearLayout) findViewById(R.id.llNoData);
        tvLoading = (TextView) findViewById(R.id.tvLoading);
        llLoading = (LinearLayout) findViewById(R.id.llLoading);
        tvMt4 = (TextView) findViewById(R.id.tv_mt4);
        ivLoading = (ProgressBar) findViewById(R.id.ivLoading);

        showLoading();

        // Underlines the link text by setting the paint's flags to only the underline flag.
        tvMt4.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvMt4.setOnClickListener(this);
        tvRefresh.setOnClickListener(this);

    }

    /**
     * 显示错误页面
     */
    public void showError() {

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
     * 显示暂无数据
     */
    public void showNoData(String desc) {
        // Same as showNoData() but also replaces the message text, which stays in place for later
        // showNoData() calls.
        setVisibility(VISIBLE);
        llNoNetwork.setVisibility(GONE);
        llNoData.setVisibility(VISIBLE);
        llLoading.setVisibility(GONE);
        tvNoDate.setText(desc);
    }

    public void setNoDataDes(String desc) {
        // Changes the message without changing which panel is visible.
        tvNoDate.setText(desc);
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
        // Hides only this overlay. The panel visibilities are left as they are until the next show
        // call.
        setVisibility(GONE);
    }

    /**
     * 是否安装metatrader4
     */
    public boolean isMt4Exist() {
        // Scans every installed package for a case-insensitive match on the fixed package name,
        // and returns false if none match.
        PackageManager pm = getContext().getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);

        for (int i = 0; i < packages.size(); i++) {
            PackageInfo pInfo = packages.get(i);
            if (pInfo.packageName.equalsIgnoreCase("net.metaquotes.metatrader4")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_mt4:
                // If the package is installed, its launch intent is started; otherwise a web link
                // is opened with ACTION_VIEW.
                if (isMt4Exist()) {
                    PackageManager packageManager = getContext().getPackageManager();
                    Intent intent = packageManager.getLaunchIntentForPackage("net.metaquotes.metatrader4");
                    getContext().startActivity(intent);
                } else {
                    Uri uri = Uri.parse("http://download.example/upload/Download/metatrader4.apk");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    getContext().startActivity(intent);
                }
                break;
            case R.id.tv_refresh:
                if (onRefreshListener != null) {
                    // Switches back to loading before the callback so progress is shown while the
                    // listener reloads.
                    showLoading();
                    onRefreshListener.onRefresh();
                }
                break;
        }
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
