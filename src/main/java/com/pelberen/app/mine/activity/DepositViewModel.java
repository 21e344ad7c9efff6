/*
 * Thin facade over UserRepository for the deposit and withdrawal calls. Each method passes its
 * arguments to the injected repository and returns that Flowable unchanged, so callers subscribe
 * and choose threads themselves. The repository is set only once the constructor has run
 * injection.
 */
package com.pelberen.app.mine.activity;

import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.UserRepository;
import com.pelberen.entity.MoneySetting;
import com.pelberen.entity.Payment;
import com.pelberen.entity.Result;
import com.pelberen.entity.WithdrawConfig;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class DepositViewModel {

    @Inject
    UserRepository userRepository;

    /**
     * Injection has to run here before any method is called, because userRepository stays null
     * without it.
     */
    public DepositViewModel() {
        DaggerViewModelComponent.create().inject(this);
    }

    public Flowable<Result<List<MoneySetting>>> getPayMoneySetting() {
        return userRepository.getPayMoneySetting();
    }

    public Flowable<Result<List<Payment>>> getPayments() {
        return userRepository.getPayments();
    }

    public Flowable<ResponseBody> pay(String moneyId, String type, String coinCode) {
        // The caller supplies three values, and the repository also receives the fixed string
        // "app".
        return userRepository.pay(moneyId, type, coinCode, "app");
    }

    public Flowable<Result<WithdrawConfig>> getWithdrawConfig() {
        return userRepository.getWithdrawConfig();
    }

    public Flowable<Result<String>> withdrawApply(String applyJson, String mcrd) {
        return userRepository.withdrawApply(applyJson, mcrd, "app");
    }

    public Flowable<Result<String>> withdrawCancel(String applyId) {
        return userRepository.withdrawCancel(applyId);
    }
}
