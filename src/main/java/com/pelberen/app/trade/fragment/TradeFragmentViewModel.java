package com.pelberen.app.trade.fragment;

import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.UserRepository;
import com.pelberen.entity.UserInfo;

import io.reactivex.Flowable;

import javax.inject.Inject;

/**
 * The trade tab's view of the stored user, read to prompt unverified users for identification.
 */
public class TradeFragmentViewModel {
    @Inject
    UserRepository userRepository;

    public TradeFragmentViewModel() {
        DaggerViewModelComponent.create().inject(this);
    }

    /**
     * The user stored at login; completes without a value when nobody is logged in.
     */
    public Flowable<UserInfo> getUserInfoLocal() {
        return userRepository.getUserInfoLocal();
    }
}
