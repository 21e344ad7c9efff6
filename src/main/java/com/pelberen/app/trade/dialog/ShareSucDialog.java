/*
 * Dialog that shows how many points a share earned, with a sure button that closes it.
 */
package com.pelberen.app.trade.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseDialog;

/**
 * Desc 分享成功获得积分 dialog
 */
public class ShareSucDialog extends BaseDialog {

    private TextView tvPoint;

    public ShareSucDialog(Activity activity) {
        super(activity, R.layout.dialog_share_suc);
        setWindowParam(0.8f, -2, Gravity.CENTER, 0);
    }

    @Override
    public void initView() {
        tvPoint = findViewById(R.id.tv_point);
        findViewById(R.id.tv_sure).setOnClickListener(v -> dismiss());
    }

    @Override
    public void initData() {
    }

    /**
     * The points the share earned; null shows none.
     */
    public void setPoint(Integer points) {
        // tvPoint is only assigned in initView, so this has to run after it; for 5 the text reads
        // 获得5积分.
        tvPoint.setText(points == null ? "" : "获得" + points + "积分");
    }
}
