/*
 * Lets the user enter or pick a USD deposit amount, choose a payment method and submit the
 * deposit. The chosen Payment and the amount are shared fields. Choosing a method resets amount to
 * that method's default, and preset tiles overwrite it. The text watcher re-parses amount and
 * checks it against the method's limits; its warning row also blocks submission. Start-up runs
 * three loads: local user info, preset amounts and payment methods. On submit, a 302 error opens
 * its location in DepositWithdrawActivity, and other errors show a failure toast.
 */
package com.pelberen.app.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.base.DepositWithdrawActivity;
import com.pelberen.app.base.H5Activity;
import com.pelberen.app.base.H5ForServiceActivity;
import com.pelberen.app.databinding.ActivityDepositNativeBinding;
import com.pelberen.app.mine.adapter.PaymentAdapter;
import com.pelberen.app.mine.fragment.MineViewModel;
import com.pelberen.entity.Payment;
import com.pelberen.entity.UserInfo;
import com.pelberen.util.FloatUtils;
import com.pelberen.util.ToastUtil;

import okhttp3.ResponseBody;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import retrofit2.HttpException;

public class DepositActivity extends BaseActivity {
    private ActivityDepositNativeBinding binding;
    private MineViewModel mineViewModel;
    private DepositViewModel depositViewModel;
    private DepositUsdAdapter adapter;
    private PaymentAdapter paymentAdapter;
    /**
     * Loaded locally; submit waits for it because the pay request sends its trade account.
     */
    private UserInfo mUserInfo;
    /**
     * USD amount to deposit. It is written by the text watcher, the preset tiles and
     * setPaymentText, and sent with the pay request.
     */
    private float amount;
    /**
     * Currently chosen payment method. It stays null until getPayments or the payment list
     * supplies one, and most handlers do nothing while it is null.
     */
    private Payment payment;

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_deposit_native);
        binding.setContext(this);
    }

    @Override
    public void initView() {
        binding.rv.setLayoutManager(new GridLayoutManager(this, 4));
        binding.etMoneyUsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With no method loaded there are no limits to check, so typing is ignored and
                // amount is left unchanged.
                if (payment == null){
                    return;
                }
                try {
                    amount = Float.parseFloat(binding.etMoneyUsd.getText().toString());
                    // Both limits are inclusive: with a minimum of 50 and a maximum of 5000, both
                    // 50 and 5000 pass, while 49.9 shows the warning. The converted figure is
                    // refreshed only for amounts within the limits.
                    if (amount < payment.getInMinimum() || amount > payment.getInMaximum()){
                        binding.llWarn.setVisibility(View.VISIBLE);
                        binding.tvWarn.setText(getString(R.string.deposit_min_money) + "：" + payment.getInMinimum() + "（USD）"
                                + getString(R.string.deposit_max_money) + "：" + payment.getInMaximum() + "（USD）");
                    }else {
                        binding.llWarn.setVisibility(View.GONE);
                        binding.tvMoneyRmb.setText(FloatUtils.formatWithComma(amount * payment.getExchangeRate()));
                    }
                } catch (Exception e) {
                    // Input that can't be parsed, such as an empty field or "abc", also shows the
                    // warning, which keeps tv_sure from submitting.
                    binding.llWarn.setVisibility(View.VISIBLE);
                    binding.tvWarn.setText(getString(R.string.deposit_type_available_money));

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.topbar.setOnRightIvClickListener(() ->
                H5ForServiceActivity.startActivity(this, getString(R.string.service_online),
                        "https://cschat-ccs.aliyun.com/index.htm?tntInstId=TNT_INST_ID_PLACEHOLDER&scene=SCENE_ID_PLACEHOLDER"));
        binding.tvService.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvService.getPaint().setAntiAlias(true);
        binding.tvDepositGuide.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvDepositGuide.getPaint().setAntiAlias(true);
        // With nested scrolling off, the payment list scrolls with its parent instead of on its
        // own.
        binding.rvPayment.setNestedScrollingEnabled(false);
        binding.rvPayment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        paymentAdapter = new PaymentAdapter();
        paymentAdapter.bindToRecyclerView(binding.rvPayment);
        // Choosing a method replaces the amount with that method's default through setPaymentText,
        // which discards whatever the user typed.
        paymentAdapter.setOnChooseListener(payment -> {
            this.payment = payment;
            setPaymentText();
        });
    }

    @Override
    public void initData() {
        adapter = new DepositUsdAdapter();
        adapter.bindToRecyclerView(binding.rv);
        // A preset amount fills the field. setText also triggers the text watcher, which checks
        // the amount against the current method's limits again.
        adapter.setOnCheckListener(amount -> {
            if (payment == null){
                return;
            }
            this.amount = amount;
            binding.etMoneyUsd.setText(this.amount + "");
            binding.etMoneyUsd.setSelection(binding.etMoneyUsd.length());
            binding.tvMoneyRmb.setText(FloatUtils.formatWithComma(this.amount * payment.getExchangeRate()));
        });
        mineViewModel = new MineViewModel();
        depositViewModel = new DepositViewModel();
        // The three loads run independently; the progress dialog tracks only the payment-method
        // load.
        getUserInfo();
        getPayMoneySetting();
        getPayments();
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_sure) {
            // Submission needs both the user's account and a payment method.
            if (mUserInfo == null || payment == null){
                return;
            }
            // Refused while the warning row shows an amount that is invalid or out of range.
            if (binding.llWarn.getVisibility() == View.VISIBLE){
                return;
            }
            depositApply();
        } else if (id == R.id.tv_service) {
            H5ForServiceActivity.startActivity(this, getString(R.string.service_online),
                    "https://cschat-ccs.aliyun.com/index.htm?tntInstId=TNT_INST_ID_PLACEHOLDER&scene=SCENE_ID_PLACEHOLDER");
        } else if (id == R.id.tv_deposit_guide) {
            H5Activity.startActivity(this, getString(R.string.deposit_guide),
                    "https://h5.broker.example/app/deposit_step.html");
        }
    }

    private void getUserInfo() {
        mineViewModel.getUserInfoLocal()
                .compose(bindToLifecycle())
                .subscribe(userInfo -> {
                    if (userInfo != null) {
                        this.mUserInfo = userInfo;
                        binding.tvAccount.setText(this.mUserInfo.getTranAccount());
                        binding.tvName.setText(this.mUserInfo.getRealName());
                    }
                });
    }

    private void getPayMoneySetting(){
        depositViewModel.getPayMoneySetting()
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess() && result.getValue() != null) {
                        adapter.replaceData(result.getValue());
                    }
                });
    }

    private void getPayments(){
        progressUtil.showProgress();
        depositViewModel.getPayments()
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess() && result.getValue() != null && result.getValue().size() != 0) {
                        // The first method in the list is the default until the user picks
                        // another.
                        payment = result.getValue().get(0);
                        setPaymentText();
                        paymentAdapter.setNewData(result.getValue());
                    }
                    // Closed whatever the result, so a failed or empty load does not leave the
                    // dialog on screen.
                    progressUtil.closeProgress();
                });
    }

    private void setPaymentText(){
        if (payment == null){
            return;
        }
        // amount becomes the method's default deposit amount. For example, a default of 100 with
        // rate 7.0 puts "100.0" in the field and the formatted 700.0 in the converted field;
        // setText also runs the text watcher.
        amount = payment.getInNum();
        binding.etMoneyUsd.setText(amount + "");
        binding.etMoneyUsd.setSelection(binding.etMoneyUsd.length());
        binding.tvMoneyRmb.setText(FloatUtils.formatWithComma(amount * payment.getExchangeRate()) + "");
    }

    private void depositApply() {
        progressUtil.showProgress();
        // String.valueOf sends the float as Java prints it, e.g. 100.0f becomes "100.0".
        depositViewModel.pay(mUserInfo.getTranAccount(), payment.getType(), String.valueOf(amount))
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests the single response body. onNext ignores it, so normal
                        // completion only closes the progress dialog.
                        s.request(1);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        // A redirect response carries the payment page URL in its location header.
                        try{
                            // A non-HTTP error fails this cast and lands in the catch, which shows
                            // the same failure toast.
                            HttpException httpException = (HttpException) t;
                            if (httpException.code() == 302){
                                String url = httpException.response().headers().get("location");
                                DepositWithdrawActivity.startActivity(DepositActivity.this,
                                        getString(R.string.deposit), url);
                            }else {
                                ToastUtil.show(getString(R.string.deposit_pay_fail));
                            }
                        }catch (Exception e){
                            ToastUtil.show(getString(R.string.deposit_pay_fail));
                        }
                        // Closes progress after either branch; onComplete handles the success
                        // path.
                        progressUtil.closeProgress();
                    }

                    @Override
                    public void onComplete() {
                        progressUtil.closeProgress();
                    }
                });
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, DepositActivity.class));
    }
}
