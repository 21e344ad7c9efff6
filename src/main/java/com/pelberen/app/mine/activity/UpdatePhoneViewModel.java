package com.pelberen.app.mine.activity;

import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.AccountRepository;
import com.pelberen.entity.Result;

import io.reactivex.Flowable;

import javax.inject.Inject;

/**
 * Changes the account phone: an SMS code to the new number, then the change.
 */
public class UpdatePhoneViewModel {

    @Inject
    AccountRepository accountRepository;

    public UpdatePhoneViewModel() {
        DaggerViewModelComponent.create().inject(this);
    }

    /** 1 once the code is sent, then the seconds elapsed up to 60; 100 when refused. */
    public Flowable<Long> getPhoneCode(String phone) {
        return accountRepository.getPhoneCode(phone, "UpdatePhone");
    }

    public Flowable<Result> updatePhone(String phone, String code) {
        return accountRepository.updatePhone(phone, code);
    }
}
