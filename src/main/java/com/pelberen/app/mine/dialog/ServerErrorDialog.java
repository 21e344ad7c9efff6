/*
 * Centered dialog for a server error that closes on its single button. It loads nothing, so
 * initData stays empty.
 */
package com.pelberen.app.mine.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseDialog;

/**
 * Desc 服务器维护/异常提示 dialog, shown by Result.fail over the top activity.
 */
public class ServerErrorDialog extends BaseDialog {

    TextView tvDismiss;

    public ServerErrorDialog(Activity activity) {
        super(activity, R.layout.dialog_server_error);
        setWindowParam(0.8f, -2, Gravity.CENTER, 0);
    }

    @Override
    public void initView() {
        tvDismiss = findViewById(R.id.tv_dismiss);
        tvDismiss.setOnClickListener(v -> dismiss());
    }

    @Override
    public void initData() {

    }
}
