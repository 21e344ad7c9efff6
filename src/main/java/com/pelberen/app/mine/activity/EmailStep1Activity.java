/*
 * First step of changing the account email. The screen may open with an email passed by
 * startActivity, and it offers a dropdown of completions once the typed text ends with '@'. On
 * click it checks the trimmed input and sends it through UserInfoViewModel.updateEmail. A
 * successful reply opens SendEmailResultDialog with that address, and a failed one shows the
 * server message as a toast.
 */
package com.pelberen.app.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityEmailStep1Binding;
import com.pelberen.app.mine.dialog.SendEmailResultDialog;
import com.pelberen.app.mine.pop.EmailChoosePop;
import com.pelberen.util.StringUtils;
import com.pelberen.util.ToastUtil;

public class EmailStep1Activity extends BaseActivity {

    private ActivityEmailStep1Binding binding;
    private EmailChoosePop emailChoosePop;
    private UserInfoViewModel viewModel;
    private SendEmailResultDialog sendEmailResultDialog;
    private String email;

    public EmailStep1Activity() {
    }

    public void dataBinding() {
        this.binding = (ActivityEmailStep1Binding)DataBindingUtil.setContentView(this, R.layout.activity_email_step1);
        this.binding.setContext(this);
    }

    public void before(Bundle savedInstanceState) {
        // This is null when the caller passed no email, and initView then leaves the field empty.
        this.email = this.getIntent().getStringExtra("email");
    }

    public void initView() {
        this.sendEmailResultDialog = new SendEmailResultDialog(this);
        if (!TextUtils.isEmpty(this.email)) {
            this.binding.etEmail.setText(this.email);
            // Puts the cursor after the prefilled text so typing continues at the end.
            this.binding.etEmail.setSelection(this.binding.etEmail.length());
        }

        this.emailChoosePop = new EmailChoosePop(this);
        this.emailChoosePop.setOnItemClickListener((email) -> {
            // setText fires afterTextChanged again, so a chosen address that does not end in '@'
            // dismisses the popup.
            this.binding.etEmail.setText(email);
            this.binding.etEmail.setSelection(this.binding.etEmail.length());
        });
        this.binding.etEmail.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                String email = s.toString();
                char ghost = '@';
                // Only a trailing '@' opens the popup, so "a@" shows it while "a@b" or any other
                // text closes it.
                if (email.endsWith(ghost + "")) {
                    EmailStep1Activity.this.emailChoosePop.setEmail(email);
                    EmailStep1Activity.this.emailChoosePop.showAsDropDown(EmailStep1Activity.this.binding.etEmail);
                } else {
                    EmailStep1Activity.this.emailChoosePop.dismiss();
                }

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    public void initData() {
        this.viewModel = new UserInfoViewModel();
    }

    public void onClick(View v) {
        // The input is trimmed first, so surrounding spaces are neither validated nor sent, and an
        // all-space entry counts as empty.
        String email = this.binding.etEmail.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            ToastUtil.show(this.getString(R.string.email_type));
        } else if (!StringUtils.isEmail(email)) {
            ToastUtil.show(this.getString(R.string.email_re));
        } else {
            this.updateEmail(email);
        }

    }

    private void updateEmail(String email) {
        this.progressUtil.showProgress();
        // bindToLifecycle ties the request to this screen's lifecycle, and both branches of the
        // result close the progress indicator.
        this.viewModel.updateEmail(email).compose(this.bindToLifecycle()).subscribe((result) -> {

            if (result.isSuccess()) {
                this.sendEmailResultDialog.setEmail(email);
                this.sendEmailResultDialog.show();
            } else {
                ToastUtil.show(result.getMessage());
            }
            this.progressUtil.closeProgress();
        });
    }


    /**
     * Entry point for callers; the email is stored under the "email" extra that before reads.
     */
    public static void startActivity(Context context, String email) {
        Intent intent = new Intent(context, EmailStep1Activity.class);
        intent.putExtra("email", email);
        context.startActivity(intent);
    }
}
