/*
 * Collects a bank branch name and address typed by hand and passes them to the OnSureClick
 * listener. The sure button trims both fields and checks them in order, branch first, then
 * address. The first empty field shows its hint as a toast and keeps the dialog open. Only when
 * both have text does the dialog close and hand the trimmed values on.
 */
package com.pelberen.app.mine.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseDialog;
import com.pelberen.util.ToastUtil;

/**
 * Manual entry of a bank branch that the search did not list: its name and address, both
 * required.
 */
public class InputBranchDialog extends BaseDialog {

    private EditText etBranch;
    private EditText etAddress;
    private OnSureClick onSureClick;

    public InputBranchDialog(Activity activity) {
        super(activity, R.layout.dialog_input_branch);
        setWindowParam(0.85f, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0);
    }

    @Override
    public void initView() {
        etBranch = findViewById(R.id.et_branch);
        etAddress = findViewById(R.id.et_address);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            // Trimming happens before the empty checks, so input of only spaces such as "   "
            // becomes "" and is rejected.
            String branch = etBranch.getText().toString().trim();
            String address = etAddress.getText().toString().trim();
            if (TextUtils.isEmpty(branch)) {
                ToastUtil.show(mContext.getString(R.string.input_branch_name_hint));
                return;
            }
            if (TextUtils.isEmpty(address)) {
                ToastUtil.show(mContext.getString(R.string.input_branch_address_hint));
                return;
            }
            // Closed before the callback. With no listener set, the entered values are dropped.
            dismiss();
            if (onSureClick != null) {
                onSureClick.onSure(branch, address);
            }
        });
    }

    @Override
    public void initData() {
    }

    public void setOnSureClick(OnSureClick onSureClick) {
        this.onSureClick = onSureClick;
    }

    public interface OnSureClick {
        void onSure(String branch, String address);
    }
}
