/*
 * Shows a centered dialog with a title, body text and one control that dismisses it; setTitle and
 * setContent write to views found in initView, so they work only after initView has run.
 */
package com.pelberen.app.trade.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseDialog;

/**
 * Desc 提示 dialog
 */
public class TipDialog extends BaseDialog {

    TextView tvTitle;
    TextView tvContent;
    TextView tvDismiss;

    public TipDialog(Context context) {
        super(context, R.layout.dialog_tip);
        setWindowParam(0.8f, -2, Gravity.CENTER, 0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvDismiss = findViewById(R.id.tv_dismiss);

        // The dismiss control notifies no listener and only closes the dialog.
        tvDismiss.setOnClickListener(v -> dismiss());
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * 设置内容
     *
     * @param content
     */
    public void setContent(String content) {
        tvContent.setText(content);
    }

}
