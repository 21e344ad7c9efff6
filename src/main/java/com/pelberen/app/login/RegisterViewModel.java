/*
 * Connects RegisterActivity's code login to AccountRepository. Repositories are injected in the
 * constructor. On a successful login, loginByPhone saves the user info and token before the
 * activity's subscriber sees the result.
 */
package com.pelberen.app.login;

import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.AccountRepository;
import com.pelberen.datasource.UserRepository;
import com.pelberen.entity.Result;
import com.pelberen.entity.UserInfo;
import com.pelberen.util.AppUtil;
import com.pelberen.util.PreferenceUtil;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class RegisterViewModel {
    @Inject
    AccountRepository accountRepository;

    @Inject
    UserRepository userRepository;

    public RegisterViewModel() {
        DaggerViewModelComponent.create().inject(this);
    }

    //获取手机验证码
    public Flowable<Long> getPhoneCode(String phoneNumber) {
        // Uses type "mobile", whereas account opening requests its code with "Register".
        return accountRepository.getPhoneCode(phoneNumber, "mobile");
    }

    //手机验证码登陆
    public Flowable<Result<UserInfo>> loginByPhone(String phoneNumber, String phoneCode) {
        // doOnNext runs before the subscriber, so the token is already stored when the activity
        // handles success; a failed result skips the block.
        return accountRepository.loginByPhone(phoneNumber, phoneCode, "", AppUtil.getChannel()).doOnNext(result -> {
            if (result.isSuccess()) {
                // The update is started here, and the result reaches the activity without waiting
                // for it.
                userRepository.updateUserInfo(result.getValue()).subscribe();
                PreferenceUtil.setUserToken(result.getValue().getUserToken());
            }
        });
    }
}
