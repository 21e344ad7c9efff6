/*
 * Shows the server's reason for a refused withdrawal, set through setTip, and offers two ways out.
 * The sure button only closes the dialog. The service button closes it and opens
 * H5ForServiceActivity on the online service page, titled with the service_online string.
 */
package com.pelberen.app.mine.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseDialog;
import com.pelberen.app.base.H5ForServiceActivity;

/**
 * Tells why a withdrawal was refused (the server's message) and offers the online service.
 */
public class WithdrawFailDialog extends BaseDialog {
    private TextView tvTip;

    public WithdrawFailDialog(Activity activity) {
        super(activity, R.layout.dialog_withdraw_fail);
        setWindowParam(0.8f, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0);
    }

    @Override
    public void initView() {
        tvTip = findViewById(R.id.tv_tip);
        findViewById(R.id.tv_sure).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_service).setOnClickListener(v -> {
            dismiss();
            H5ForServiceActivity.startActivity(mContext, mContext.getString(R.string.service_online),
                    "https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TENANT_ID&scene=YOUR_SCENE_ID");
        });
    }

    @Override
    public void initData() {
    }

    /**
     * tvTip is bound in initView, so that must have run before this is called.
     */
    public void setTip(String tip) {
        tvTip.setText(tip);
    }
}
