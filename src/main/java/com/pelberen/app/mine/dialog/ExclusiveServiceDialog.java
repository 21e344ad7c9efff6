/*
 * Shows the WeChat id of the user's advisor and lets the user copy it to the clipboard. initView
 * starts the copy button disabled. initData then subscribes to getExclusiveWechat and stores,
 * shows and enables copying only for a successful, non-empty value. Any other answer puts the
 * server's message in the id's place, or the exclusive_none text when that message is empty, and
 * copying stays off.
 */
package com.pelberen.app.mine.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseDialog;
import com.pelberen.app.mine.fragment.MineViewModel;
import com.pelberen.util.ToastUtil;

/**
 * Desc 专属客服 dialog: the WeChat id of the user's own advisor (MineViewModel.getExclusiveWechat),
 * which the user copies to add the advisor in WeChat.
 */
public class ExclusiveServiceDialog extends BaseDialog {

    private TextView tvWechat;
    private TextView tvCopy;
    private String wechat;

    public ExclusiveServiceDialog(Activity activity) {
        super(activity, R.layout.dialog_exclusive_service);
        setWindowParam(0.8f, -2, Gravity.CENTER, 0);
    }

    @Override
    public void initView() {
        tvWechat = findViewById(R.id.tv_wechat);
        tvCopy = findViewById(R.id.tv_copy);
        // Stays disabled until initData has stored a WeChat id, so a copy only happens after
        // wechat is set.
        tvCopy.setEnabled(false);
        // Copies the id as plain text labelled wechat, confirms with a toast, then closes.
        tvCopy.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("wechat", wechat));
            ToastUtil.show(mContext.getString(R.string.exclusive_copied));
            dismiss();
        });
        findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
    }

    @Override
    public void initData() {
        // A new MineViewModel is built for this single request.
        new MineViewModel().getExclusiveWechat().subscribe(result -> {
            if (result.isSuccess() && !TextUtils.isEmpty(result.getValue())) {
                wechat = result.getValue();
                tvWechat.setText(wechat);
                tvCopy.setEnabled(true);
            } else {
                // A failure or an empty id lands here, and the copy button stays disabled.
                tvWechat.setText(TextUtils.isEmpty(result.getMessage()) ? mContext.getString(R.string.exclusive_none) : result.getMessage());
            }
        });
    }
}
