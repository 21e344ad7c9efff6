/*
 * Collects the real name and ID number for identity verification, stores them on the hosting
 * IdentificationActivity and moves it on with switchFragment(1). Both fields are trimmed and must
 * not be empty, and no format check is made on the ID number here.
 */
package com.pelberen.app.mine.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.databinding.FragmentFillIdNumberBinding;
import com.pelberen.app.mine.activity.IdentificationActivity;
import com.pelberen.util.ToastUtil;

/**
 * describe :  填写身份信息：填写真实姓名和身份证号
 */
public class FillIdNumberFragment extends BaseFragment {

    private IdentificationActivity activity;
    private FragmentFillIdNumberBinding binding;

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fill_id_number, container, false);
        binding.setContext(this);
        return binding;
    }

    @Override
    public void initView() {
        // The fragment must be hosted by IdentificationActivity, or this cast throws
        // ClassCastException.
        activity = (IdentificationActivity) getActivity();
    }

    @Override
    public void initData() {

    }

    public void onClick(View view) {
        String name = binding.etRealname.getText().toString().trim();
        String idNumber = binding.etIdcard.getText().toString().trim();
        // The name is checked first, so when both fields are empty only the name prompt appears.
        // Nothing is written to the activity unless both checks pass.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show("请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(idNumber)) {
            ToastUtil.show("请输入身份证号");
            return;
        }
        activity.realname = name;
        activity.idCard = idNumber;
        // The fields are set before switching, so the next step can read them from the activity.
        activity.switchFragment(1);
    }
}
