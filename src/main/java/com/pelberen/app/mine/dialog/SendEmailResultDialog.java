/*
 * Tells the user that a mail went to the given address, then ends the screen that opened it. Back
 * presses and outside taps do not cancel it. Its button both dismisses the dialog and finishes the
 * activity.
 */
package com.pelberen.app.mine.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseDialog;

/**
 * Tells the user that a verification mail was sent to the address; "我知道了" closes it and the
 * e-mail screen.
 */
public class SendEmailResultDialog extends BaseDialog {

    private final Activity activity;
    private TextView tvContent;

    public SendEmailResultDialog(Activity activity) {
        super(activity, R.layout.dialog_send_email_result);
        this.activity = activity;
        setWindowParam(0.8f, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0);
        setCancelable(false);
    }

    @Override
    public void initView() {
        tvContent = findViewById(R.id.tv_content);
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            dismiss();
            activity.finish();
        });
    }

    @Override
    public void initData() {
    }

    /**
     * Fills the address into the send_email_result format. tvContent comes from initView, which
     * must have run first.
     */
    public void setEmail(String email) {
        tvContent.setText(mContext.getString(R.string.send_email_result, email));
    }
}
