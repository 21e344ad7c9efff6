/*
 * Screen opened by the privacy agreement link in PrivacyDialog; it only sets activity_p2 as
 * content, and its other hooks are empty.
 */
package com.galrelio.app.com;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.pelberen.app.base.BaseActivity;

public class P2Activity extends BaseActivity {

    @Override
    public void dataBinding() {
        DataBindingUtil.setContentView(this, R.layout.activity_p2);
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
