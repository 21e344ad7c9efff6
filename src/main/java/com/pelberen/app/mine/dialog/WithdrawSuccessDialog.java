/*
 * Shows a centred dialog with cancel and confirm buttons and forwards each press to an
 * OnClickListener set by the caller.
 */
package com.pelberen.app.mine.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseDialog;

public class WithdrawSuccessDialog extends BaseDialog implements View.OnClickListener {
    /**
     * This is the dialog's own callback interface, declared at the end of the class. It is
     * separate from View.OnClickListener, which the class implements only to receive the two
     * button clicks.
     */
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public WithdrawSuccessDialog(Context context) {
        super(context, R.layout.dialog_withdraw_success);
        setWindowParam(0.8f, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0);
    }

    @Override
    public void initView() {
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvSure = findViewById(R.id.tv_sure);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Cancel notifies the listener and leaves the dialog open. Confirm notifies the listener
        // and then dismisses the dialog, and it dismisses even when no listener is set.
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (onClickListener != null) {
                    onClickListener.onCancel();
                }
                break;
            case R.id.tv_sure:
                if (onClickListener != null) {
                    onClickListener.onSure();
                }
                dismiss();
                break;
        }
    }

    public interface OnClickListener {
        void onCancel();

        void onSure();
    }
}
