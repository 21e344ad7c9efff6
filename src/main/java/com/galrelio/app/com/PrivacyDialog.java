/*
 * Builds a dialog that shows the privacy notice in a centred window. initView looks up the content
 * and dismiss TextViews and wires the dismiss label. initData uses HighlightStringBuilder to mark
 * two clickable agreement names and one coloured sentence inside the notice text, then applies the
 * result to tvContent. It relies on initView having already set tvContent.
 */
package com.galrelio.app.com;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelberen.app.base.BaseDialog;

public class PrivacyDialog extends BaseDialog {

    TextView tvContent;
    TextView tvDismiss;

    public PrivacyDialog(Context context) {
        super(context, R.layout.dialog_privacy);
        setWindowParam(0.8f, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0);
    }

    @Override
    public void initView() {
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvDismiss = (TextView) findViewById(R.id.tv_dismiss);

        // Tapping the dismiss label only closes the dialog; nothing shown here records that the
        // terms were accepted.
        tvDismiss.setOnClickListener(v -> dismiss());
    }

    @Override
    public void initData() {
        HighlightStringBuilder highlightStringBuilder = new HighlightStringBuilder(mContext);
        // Each highlight string is copied word for word from the content text below, so any
        // wording change needs to be made in both places.
        highlightStringBuilder
                .setHighlightContent("<用户协议>", new MyClickableSpan(mContext, R.color.red_vest) {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Intent intent = new Intent(mContext, P1Activity.class);
                        mContext.startActivity(intent);
                    }
                })
                .setHighlightContent("<隐私保护协议>", new MyClickableSpan(mContext, R.color.red_vest) {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Intent intent = new Intent(mContext, P2Activity.class);
                        mContext.startActivity(intent);
                    }
                })
                .setHighlightContent("请您认真阅读《用户协议》和《隐私保护协议》的全部条款,可能搜集您的设备信息及操作日志等信息,以提供服务和保障客户端的正常运行.", R.color.red_vest)
                .setContent("欢迎您使用本客户端!\n" +
                        "星河示例公司非常重视您的隐私保护和个人信息保护.我们将竭尽全力保护您的隐私信息安全.我们承诺:未经您的同意,不会从第三方获取 共享或向第三方提供您的隐私信息.在您使用本客户端服务前,请您认真阅读《用户协议》和《隐私保护协议》的全部条款,可能搜集您的设备信息及操作日志等信息,以提供服务和保障客户端的正常运行.\n" +
                        "\n" +
                        "更多详细信息,请您点击查看<用户协议>和<隐私保护协议>,点击”我知道了”,将视为您接受协议内容.\n" +
                        "公司名称:星河示例公司\n" +
                        "注册及办公地址:示例市示例区示例路1号\n" +
                        "隐私保护负责人:张三\n" +
                        "电话:00000000000\n")
                .setTextView(tvContent)
                .create();
    }
}
