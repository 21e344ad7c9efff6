/*
 * Shows the failure message passed by startActivity. The topbar back also posts CloseIdentifyEvent
 * so IdentificationActivity finishes too, while onClick closes only this screen and returns to the
 * flow.
 */
package com.pelberen.app.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityIdentifyFailBinding;
import com.pelberen.entity.event.CloseIdentifyEvent;

import org.greenrobot.eventbus.EventBus;

public class IdentifyFailActivity extends BaseActivity {

    private ActivityIdentifyFailBinding binding;
    private String message;

    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_identify_fail);
        binding.setContext(this);
    }

    public void before(Bundle savedInstanceState) {
        // This is null if no message extra was given, and tvMessage then shows nothing.
        message = getIntent().getStringExtra("message");
    }

    public void initView() {
        // 拦截返回按钮
        binding.topbar.setOnLeftIvClickListener(() -> {
            // Posted before finish so the identification screen, registered on EventBus, closes as
            // well.
            EventBus.getDefault().post(new CloseIdentifyEvent());
            finish();
        });

        binding.tvMessage.setText(message);
    }

    public void initData() {

    }

    public void onClick(View view) {
        finish();
    }

    /**
     * Puts the message under the extra key that before reads.
     */
    public static void startActivity(Context context, String message) {
        Intent intent = new Intent(context, IdentifyFailActivity.class);
        intent.putExtra("message", message);
        context.startActivity(intent);
    }
}
