package com.galrelio.app.com;

import android.os.Bundle;

import com.pelberen.app.base.BaseActivity;

/**
 * Coupons (优惠), opened from the mine tab once logged in: the user has none.
 */
public class YouhuiActivity extends BaseActivity {

    @Override
    public void dataBinding() {
        setContentView(R.layout.activity_youhui);
    }

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
