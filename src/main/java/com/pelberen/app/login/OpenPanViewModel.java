/*
 * Connects OpenPanActivity to AccountRepository. Repositories are injected in the constructor.
 * register() saves the returned user info and token in a doOnNext step, so on success they are
 * stored before the activity's subscriber runs.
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

public class OpenPanViewModel {
    @Inject
    AccountRepository accountRepository;

    @Inject
    UserRepository userRepository;

    public OpenPanViewModel() {
        // Fills both @Inject fields at construction, so every method can use them right away.
        DaggerViewModelComponent.create().inject(this);
    }

    //获取手机验证码
    public Flowable<Long> getPhoneCode(String phoneNumber) {
        // Requests the code with type "Register"; RegisterViewModel uses "mobile" for its login
        // code.
        return accountRepository.getPhoneCode(phoneNumber, "Register");
    }
    //注册
    public Flowable<Result<UserInfo>> register(String name, String phoneNumber,String phoneCode, String loginPwd) {
        // doOnNext runs for each result before it reaches the subscriber, and does nothing on a
        // failed result.
        return accountRepository.register(name, phoneNumber, phoneCode, loginPwd, "", AppUtil.getChannel()).doOnNext(result -> {
            if (result.isSuccess()) {
                // The update is started here, and the emission goes on without waiting for it to
                // finish.
                userRepository.updateUserInfo(result.getValue()).subscribe();
                PreferenceUtil.setUserToken(result.getValue().getUserToken());
            }
        });
    }
}
