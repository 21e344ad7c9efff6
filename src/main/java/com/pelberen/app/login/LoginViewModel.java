/*
 * Wraps the account login calls so that a successful result also persists the user. The UserInfo
 * is saved through UserRepository, and the user token is stored in preferences before the result
 * reaches the subscriber. Both repositories are injected by Dagger in the constructor, so they are
 * usable as soon as it returns.
 */
package com.pelberen.app.login;

import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.AccountRepository;
import com.pelberen.datasource.UserRepository;
import com.pelberen.entity.EncryptService;
import com.pelberen.entity.Result;
import com.pelberen.entity.UserInfo;
import com.pelberen.util.AppUtil;
import com.pelberen.util.PreferenceUtil;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class LoginViewModel {
    @Inject
    AccountRepository accountRepository;
    @Inject
    UserRepository userRepository;

    public LoginViewModel() {
        DaggerViewModelComponent.create().inject(this);
    }

    public Flowable<Result<UserInfo>> login(String phone, String pwd) {
        // doOnNext performs these side effects before downstream sees the result. updateUserInfo
        // is subscribed without waiting for it, so the save may still be running when the caller
        // receives success.
        return accountRepository.login(phone, pwd).doOnNext(result -> {
            if (result.isSuccess()) {
                userRepository.updateUserInfo(result.getValue()).subscribe();
                PreferenceUtil.setUserToken(result.getValue().getUserToken());
            }
        });
    }

    public Flowable<Result<UserInfo>> oneKeyLogin(String loginToken) {
        // The app's channel and the JPUSH_APPKEY manifest metadata are sent along with the SDK
        // token.
        return accountRepository.oneKeyLogin(loginToken, AppUtil.getChannel(), AppUtil.getMetaDataValue("JPUSH_APPKEY")).doOnNext(result -> {
            if (result.isSuccess()) {
                userRepository.updateUserInfo(result.getValue()).subscribe();
                PreferenceUtil.setUserToken(result.getValue().getUserToken());
            }
        });
    }

    /**
     * Passes through to the repository with no persistence side effects.
     */
    public Flowable<Result<EncryptService>> encrypt() {
        return userRepository.encrypt();
    }
}
