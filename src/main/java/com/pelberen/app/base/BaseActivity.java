/*
 * Gives every screen one fixed set-up order, a progress helper closed on destroy, and guarded
 * EventBus registration. Subclasses fill in the four abstract hooks. onCreate calls each hook
 * once, in sequence, after super.onCreate, so the content view set by dataBinding exists before
 * before, initView and initData use it.
 */
package com.pelberen.app.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.pelberen.util.ProgressUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's screens. onCreate runs dataBinding (set the content view), before (read the
 * intent and saved state), initView and initData, in that order.
 */
public abstract class BaseActivity extends RxAppCompatActivity {
    protected Activity mActivity;
    public ProgressUtil progressUtil;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // Created before the hooks run, so initView or initData may already show progress;
        // onDestroy closes it so no progress dialog outlives the screen.
        progressUtil = new ProgressUtil(this);
        dataBinding();
        before(savedInstanceState);
        initView();
        initData();
    }

    public abstract void dataBinding();

    public abstract void before(Bundle savedInstanceState);

    public abstract void initView();

    public abstract void initData();

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * The isRegistered check makes repeated calls harmless, since EventBus throws when the same
     * subscriber is registered twice; EventBusUnreg is guarded the same way.
     */
    public void EventBusReg() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void EventBusUnreg() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onDestroy() {
        progressUtil.closeProgress();
        super.onDestroy();
    }
}
