/*
 * Shows a centered dialog with three buttons: tv_sure only closes it, while tv_buy_up and
 * tv_buy_down pass 0 or 1 to the OnBuyClick listener when one is set.
 */
package com.pelberen.app.trade.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseDialog;

public class CancelOrderSuccessDialog extends BaseDialog implements View.OnClickListener {

    private OnBuyClick onBuyClick;

    public void setOnBuyClick(OnBuyClick onBuyClick) {
        this.onBuyClick = onBuyClick;
    }

    public CancelOrderSuccessDialog(Context context) {
        super(context, R.layout.dialog_cancel_order_success);
        // The -2 height equals the value of WindowManager.LayoutParams.WRAP_CONTENT.
        setWindowParam(0.8f, -2, Gravity.CENTER, 0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        findViewById(R.id.tv_sure).setOnClickListener(this);
        findViewById(R.id.tv_buy_up).setOnClickListener(this);
        findViewById(R.id.tv_buy_down).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                break;
            case R.id.tv_buy_up:
                if (onBuyClick != null) {
                    onBuyClick.onBuy(0);
                }
                break;
            case R.id.tv_buy_down:
                if (onBuyClick != null) {
                    onBuyClick.onBuy(1);
                }
                break;
        }

        // Sits after the switch so every button closes the dialog, after any listener call has
        // returned.
        dismiss();
    }

    public interface OnBuyClick {
        void onBuy(int cmd);
    }
}
