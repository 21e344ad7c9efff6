/*
 * Confirmation dialog for a trade action, shown centered. The cancel button only closes it. The
 * sure button closes it and then calls the OnSureListener, if one has been set.
 */
package com.pelberen.app.mine.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseDialog;

/**
 * Yes/no confirmation of a trade action: shows the tip, "确定" runs the listener and closes.
 */
public class AskOrderDialog extends BaseDialog {

    private TextView tvTips;
    private OnSureListener onSureListener;

    public AskOrderDialog(Context context) {
        super(context, R.layout.dialog_ask_order);
        setWindowParam(0.8f, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0);
    }

    @Override
    public void initView() {
        tvTips = findViewById(R.id.tv_tips);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        // The dialog is dismissed before the listener runs. With no listener set, the tap only
        // closes it.
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            dismiss();
            if (onSureListener != null) {
                onSureListener.onSure();
            }
        });
    }

    @Override
    public void initData() {
    }

    /**
     * Writes into the view that initView binds, so initView must have run before this is called.
     */
    public void setTips(String tips) {
        tvTips.setText(tips);
    }

    public void setOnSureListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }

    public interface OnSureListener {
        void onSure();
    }
}
