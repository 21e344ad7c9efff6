package com.pelberen.datasource;

import com.pelberen.datasource.http.UserHttpService;
import com.pelberen.entity.Result;
import com.pelberen.entity.UserInfo;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Sign-in, registration, SMS codes and passwords. Every call runs on I/O and delivers one Result on
 * the main thread; storing the user and the token is left to the view models.
 */
public class AccountRepository {

    /** Seconds before another SMS code may be requested. */
    private static final long CODE_WAIT = 60;
    /** Stream value of a failed SMS request. */
    private static final long CODE_FAILED = 100;

    private final UserHttpService service;

    @Inject
    public AccountRepository(UserHttpService service) {
        this.service = service;
    }

    public Flowable<Result<UserInfo>> login(String phone, String pwd) {
        return Calls.of(service.login(phone, pwd));
    }

    public Flowable<Result<UserInfo>> oneKeyLogin(String loginToken, String channel, String appKey) {
        return Calls.of(service.oneKeyLogin(loginToken, channel, appKey));
    }

    /**
     * Requests an SMS code and counts the wait: 1 once the code is sent, then the seconds elapsed
     * each second up to 60 (send again allowed). A refused or failed request gives 100 and ends.
     */
    public Flowable<Long> getPhoneCode(String phone, String type) {
        return service.getPhoneCode(phone, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(Result::fail)
                .concatMap(result -> result.isSuccess()
                        ? Flowable.intervalRange(1, CODE_WAIT, 0, 1, TimeUnit.SECONDS)
                        : Flowable.just(CODE_FAILED))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<Result<UserInfo>> loginByPhone(String phone, String code, String inviteCode, String channel) {
        return Calls.of(service.loginByPhone(phone, code, inviteCode, channel));
    }

    public Flowable<Result<UserInfo>> register(String name, String phone, String code, String pwd,
                                               String inviteCode, String channel) {
        return Calls.of(service.register(name, phone, code, pwd, inviteCode, channel));
    }

    public Flowable<Result> resetPwd(String phone, String code, String pwd) {
        return Calls.of(service.resetPwd(phone, code, pwd));
    }

    public Flowable<Result> changePwd(String oldPwd, String newPwd, String confirmPwd) {
        return Calls.of(service.changePwd(oldPwd, newPwd, confirmPwd));
    }

    public Flowable<Result> updatePhone(String phone, String code) {
        return Calls.of(service.updatePhone(phone, code));
    }

    public Flowable<Result> updateMt4(String tranAccount, String pwd, String code) {
        return Calls.of(service.updateMt4(tranAccount, pwd, code));
    }

    public Flowable<Result> registrationJpush(String registrationId, String appKey, String userId) {
        return Calls.of(service.registrationJpush(registrationId, appKey, userId));
    }

    public Flowable<Result> deleteRegistrationId(String registrationId, String appKey) {
        return Calls.of(service.deleteRegistrationId(registrationId, appKey));
    }
}
