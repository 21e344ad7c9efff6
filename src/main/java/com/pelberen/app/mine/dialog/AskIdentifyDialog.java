/*
 * Shows a centred dialog with two actions. Cancel only dismisses; confirm dismisses and then
 * starts IdentificationActivity from the dialog's context.
 */
package com.pelberen.app.mine.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseDialog;
import com.pelberen.app.mine.activity.IdentificationActivity;

/**
 * Asks a user who is not verified yet to verify; "去认证" opens IdentificationActivity.
 */
public class AskIdentifyDialog extends BaseDialog {

    public AskIdentifyDialog(Context context) {
        super(context, R.layout.dialog_ask_identify);
        // Window parameters are applied in the constructor, so every instance opens centred with
        // content height.
        setWindowParam(0.8f, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0);
    }

    @Override
    public void initView() {
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            dismiss();
            mContext.startActivity(new Intent(mContext, IdentificationActivity.class));
        });
    }

    @Override
    public void initData() {
    }
}
