package com.galrelio.app.com;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.pelberen.app.base.BaseActivity;
import com.pelberen.util.ToastUtil;

/**
 * Feedback (意见反馈): a text to submit. The shop names no feedback endpoint, so a submitted text
 * is thanked for and the screen closes.
 */
public class YJFKActivity extends BaseActivity {

    private EditText etContent;

    @Override
    public void dataBinding() {
        setContentView(R.layout.activity_yjfk);
    }

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        etContent = findViewById(R.id.et_content);
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                ToastUtil.show(getString(R.string.vest_feedback_empty));
                return;
            }
            ToastUtil.show(getString(R.string.vest_feedback_done));
            finish();
        });
    }

    @Override
    public void initData() {

    }
}
