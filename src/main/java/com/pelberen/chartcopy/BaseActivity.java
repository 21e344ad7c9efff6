package com.pelberen.chartcopy;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the chart screens: the content view from getContentView(), then initView, initData and
 * initListener.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** Whether onCreate makes the status bar transparent; getContentView() may turn it off. */
    protected boolean isSetStatusBar = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layout = getContentView();
        if (isSetStatusBar) {
            setStatusBarTransparent();
        }
        setContentView(layout);
        initView();
        initData();
        initListener();
    }

    protected abstract int getContentView();

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

    public void setStatusBarTransparent() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
