/*
 * Collects the email step of identity verification and submits the whole identification request.
 * The name, ID number, card images and image stored as fields on the hosting
 * IdentificationActivity by earlier steps are sent with the validated email through
 * FillEmailViewModel.identify. While the user types, an EmailChoosePop drop-down offers
 * completions whenever the text ends with "@". initData prefills the field from locally stored
 * user info. Success opens IdentifySuccessActivity and finishes the host, and a failure either
 * shows a toast or opens IdentifyFailActivity with the message.
 */
package com.pelberen.app.mine.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.databinding.FragmentFillEmailBinding;
import com.pelberen.app.mine.activity.IdentificationActivity;
import com.pelberen.app.mine.activity.IdentifyFailActivity;
import com.pelberen.app.mine.activity.IdentifySuccessActivity;
import com.pelberen.app.mine.pop.EmailChoosePop;
import com.pelberen.util.MobclickAgentUtil;
import com.pelberen.util.StringUtils;
import com.pelberen.util.ToastUtil;

/**
 * describe :  填写身份信息：填写邮箱信息并提交认证
 */
public class FillIdEmailFragment extends BaseFragment {

    /**
     * The hosting activity acts as the shared store for the fields gathered across the
     * identification steps. The cast in initView requires this fragment to live in
     * IdentificationActivity.
     */
    private IdentificationActivity activity;
    private FragmentFillEmailBinding binding;
    private FillEmailViewModel viewModel;

    private EmailChoosePop emailChoosePop;

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fill_email, container, false);
        binding.setContext(this);
        return binding;
    }

    @Override
    public void initView() {
        activity = (IdentificationActivity) getActivity();

        emailChoosePop = new EmailChoosePop(getActivity());
        // Picking a suggestion replaces the text and puts the cursor at the end. setText also runs
        // the watcher below, which closes the pop unless the chosen text itself ends with "@".
        emailChoosePop.setOnItemClickListener(email -> {
            binding.etEmail.setText(email);
            binding.etEmail.setSelection(binding.etEmail.length());
        });
        binding.etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String email = s.toString();
                // Only a trailing "@" opens the list. For example, "abc@" shows it, while "abc@q"
                // or an emptied field closes it. setEmail hands the typed text to the pop before
                // it is shown under the field.
                if (email.endsWith("@")) {
                    emailChoosePop.setEmail(email);
                    emailChoosePop.showAsDropDown(binding.etEmail);
                } else {
                    emailChoosePop.dismiss();
                }
            }
        });
    }

    @Override
    public void initData() {
        // The view model is created here and onClick uses it, so initData must have run before a
        // submit.
        viewModel = new FillEmailViewModel();

        viewModel.getUserInfoLocal()
                .compose(bindToLifecycle())
                .subscribe(userInfo -> {
                    // The field is prefilled only when a stored email exists; otherwise it keeps
                    // whatever it already holds.
                    if (userInfo != null && !TextUtils.isEmpty(userInfo.getEmail())) {
                        binding.etEmail.setText(userInfo.getEmail());
                        binding.etEmail.setSelection(binding.etEmail.length());
                    }
                });
    }

    public void onClick(View view) {
        String email = binding.etEmail.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            ToastUtil.show(getString(R.string.email_type));
            return;
        }
        // An empty email and a malformed one get different messages, and StringUtils.isEmail
        // decides the format.
        if (!StringUtils.isEmail(email)) {
            ToastUtil.show(getString(R.string.email_re));
            return;
        }
        // The email is saved on the activity and then read back from there for the request,
        // together with the fields from earlier steps.
        activity.email = email;
        // The progress indicator is closed inside the result handler after either outcome has been
        // handled.
        progressUtil.showProgress(getString(R.string.update_bank_submitting));
        viewModel.identify(activity.realname,
                activity.idCard,
                activity.idCardFrontImg,
                activity.idCardBehindImg,
                activity.email,
                activity.image)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        startActivity(IdentifySuccessActivity.class);
                        getActivity().finish();
                    } else {
                        // These two messages only produce a toast and the user stays on this step.
                        // Any other message is treated as a rejection and shown on the failure
                        // screen.
                        if (result.getMessage().equals("网络错误") ||
                                result.getMessage().equals("其他错误")) {
                            ToastUtil.show(result.getMessage());
                        } else {
                            IdentifyFailActivity.startActivity(getActivity(), result.getMessage());
                        }
                    }
                    progressUtil.closeProgress();
                });
        // The analytics event is logged when the request is sent, before any result arrives.
        MobclickAgentUtil.onEvent(getActivity(), "80006");
    }

}
