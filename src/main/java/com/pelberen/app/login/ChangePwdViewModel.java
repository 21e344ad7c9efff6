/*
 * Passes the old, new and confirmed passwords straight to the injected AccountRepository and
 * returns its Result stream.
 */
package com.pelberen.app.login;

import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.AccountRepository;
import com.pelberen.entity.Result;

import io.reactivex.Flowable;

import javax.inject.Inject;

/**
 * Changes the login password of the logged-in user.
 */
public class ChangePwdViewModel {
    @Inject
    AccountRepository accountRepository;

    public ChangePwdViewModel() {
        // Injection must run here, before changePwd reads accountRepository.
        DaggerViewModelComponent.create().inject(this);
    }

    public Flowable<Result> changePwd(String oldPwd, String newPwd, String confirmPwd) {
        return accountRepository.changePwd(oldPwd, newPwd, confirmPwd);
    }
}
