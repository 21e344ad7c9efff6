package com.pelberen.app.login;

import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.AccountRepository;
import com.pelberen.entity.Result;

import io.reactivex.Flowable;

import javax.inject.Inject;

/**
 * Resets a forgotten login password with an SMS code sent to the account's phone.
 */
public class ForgetPwdViewModel {
    @Inject
    AccountRepository accountRepository;

    public ForgetPwdViewModel() {
        DaggerViewModelComponent.create().inject(this);
    }

    //获取手机验证码
    public Flowable<Long> getPhoneCode(String phone) {
        return accountRepository.getPhoneCode(phone, "ResetPwd");
    }

    //重置密码
    public Flowable<Result> resetPwd(String phone, String code, String pwd) {
        return accountRepository.resetPwd(phone, code, pwd);
    }
}
