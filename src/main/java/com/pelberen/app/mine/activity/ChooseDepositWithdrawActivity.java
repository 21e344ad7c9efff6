/*
 * Lets the user choose between deposit and withdrawal, and shows the linked bank with the last
 * four digits of its card. User info is fetched again on every onResume, so the bank line reflects
 * changes made on screens opened from here. onClick routes the three tappable views and logs an
 * analytics event for deposit and for withdrawal.
 */
package com.pelberen.app.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityChooseWithdrawDepositBinding;
import com.pelberen.app.mine.fragment.MineViewModel;
import com.pelberen.app.trade.fragment.MoneyFlowActivity;
import com.pelberen.manager.AccountManager;
import com.pelberen.util.MobclickAgentUtil;

import java.util.HashMap;

public class ChooseDepositWithdrawActivity extends BaseActivity {
    private ActivityChooseWithdrawDepositBinding binding;
    private MineViewModel viewModel;

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_withdraw_deposit);
        binding.setContext(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        viewModel = new MineViewModel();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume rather than once in initData, so a card bound elsewhere appears when
        // the user comes back.
        viewModel.getUserInfo().compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess()) {
                binding.tvBank.setText(result.getValue().getBankName());
                String bankCard = result.getValue().getBankCard();
                if (!TextUtils.isEmpty(bankCard)){
                    binding.llBankCard.setVisibility(View.VISIBLE);
                    // Keeps the last four characters, e.g. card 1234567812345678 is shown as
                    // "(5678)".
                    String cardSuffix =  bankCard.substring(bankCard.length()-4, bankCard.length());
                    binding.tvCard.setText("(" + cardSuffix + ")");
                }else {
                    // With no card on file, the whole card row is hidden rather than left empty.
                    binding.llBankCard.setVisibility(View.GONE);
                }
            }
        });
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_deposit) {
            // Deposit passes 2 to toChurujin and logs event type "1"; withdrawal below passes 1
            // and logs type "2".
            AccountManager.getInstance().toChurujin(this, 2);
            HashMap<String,String> params1 = new HashMap<>();
            params1.put("type","1");
            MobclickAgentUtil.onEvent(this,"30014", params1);
        } else if (id == R.id.iv_withdraw) {
            AccountManager.getInstance().toChurujin(this, 1);
            HashMap<String,String> params = new HashMap<>();
            params.put("type","2");
            MobclickAgentUtil.onEvent(this,"30014", params);
        } else if (id == R.id.tv_trans_history) {
            startActivity(MoneyFlowActivity.class);
        }
    }

    /**
     * Static entry point that needs only a Context; the intent carries no extras.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ChooseDepositWithdrawActivity.class));
    }
}
