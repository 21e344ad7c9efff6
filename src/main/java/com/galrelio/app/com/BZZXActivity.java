/*
 * Inflates the activity_bzzx layout through data binding; its other three hooks are empty, so
 * nothing is loaded or wired here.
 */
package com.galrelio.app.com;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.pelberen.app.base.BaseActivity;

public class BZZXActivity extends BaseActivity {

    @Override
    public void dataBinding() {
        DataBindingUtil.setContentView(this, R.layout.activity_bzzx);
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
