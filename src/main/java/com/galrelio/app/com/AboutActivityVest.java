/*
 * Inflates the activity_about_vest layout through data binding and leaves the before, initView and
 * initData hooks empty, so the screen loads nothing and wires nothing at runtime.
 */
package com.galrelio.app.com;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.pelberen.app.base.BaseActivity;

public class AboutActivityVest extends BaseActivity {

    @Override
    public void dataBinding() {
        DataBindingUtil.setContentView(this, R.layout.activity_about_vest);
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
