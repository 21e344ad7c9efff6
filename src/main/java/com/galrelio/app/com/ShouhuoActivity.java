/*
 * Screen opened from the account page's second entry once the user is logged in; it only sets
 * activity_shouhuo as content and leaves every other hook empty.
 */
package com.galrelio.app.com;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.pelberen.app.base.BaseActivity;

public class ShouhuoActivity extends BaseActivity {

    @Override
    public void dataBinding() {
        DataBindingUtil.setContentView(this, R.layout.activity_shouhuo);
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
