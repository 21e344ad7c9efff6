package com.pelberen.app.mine.activity;

import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.AccountRepository;
import com.pelberen.datasource.UserRepository;
import com.pelberen.entity.Result;
import com.pelberen.entity.UserInfo;

import io.reactivex.Flowable;

import javax.inject.Inject;

/**
 * Changes the password of the trading (MT4) account on record, confirmed by an SMS code sent to
 * the phone on record.
 */
public class UpdateMt4ViewModel {
    @Inject
    AccountRepository accountRepository;
    @Inject
    UserRepository userRepository;

    public UpdateMt4ViewModel() {
        DaggerViewModelComponent.create().inject(this);
    }

    public Flowable<Result<UserInfo>> getUserInfo() {
        return userRepository.getUserInfo();
    }

    public Flowable<Long> getPhoneCode(String phone) {
        return accountRepository.getPhoneCode(phone, "UpdateMt4");
    }

    public Flowable<Result> updateMt4(String account, String pwd, String code) {
        return accountRepository.updateMt4(account, pwd, code);
    }
}
