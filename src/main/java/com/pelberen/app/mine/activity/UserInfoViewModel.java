package com.pelberen.app.mine.activity;

import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.UserRepository;
import com.pelberen.entity.Result;
import com.pelberen.entity.UserInfo;

import io.reactivex.Flowable;

import java.io.File;

import javax.inject.Inject;

/**
 * The profile screen and the e-mail binding: the user detail, nickname, avatar and e-mail.
 */
public class UserInfoViewModel {

    @Inject
    UserRepository userRepository;

    /** The user detail from the server; each subscription asks again. */
    public Flowable<Result<UserInfo>> userinfoFlowable;

    public UserInfoViewModel() {
        DaggerViewModelComponent.create().inject(this);
        userinfoFlowable = userRepository.getUserInfo();
    }

    public Flowable<Result> updateNickname(String nickname) {
        return userRepository.updateNickname(nickname);
    }

    public Flowable<Result> uploadAvatar(File file) {
        return userRepository.uploadAvatar(file);
    }

    public Flowable<Result<String>> updateEmail(String email) {
        return userRepository.updateEmail(email);
    }
}
