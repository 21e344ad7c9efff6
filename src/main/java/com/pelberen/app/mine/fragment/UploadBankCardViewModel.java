/*
 * Passes each call straight to a UserRepository that the constructor fills through the Dagger
 * component. It covers the bank-card binding steps: uploading the card picture, searching branches
 * by query and region, saving card number, branch, address and picture id, and fetching an image
 * as a raw ResponseBody.
 */
package com.pelberen.app.mine.fragment;

import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.UserRepository;
import com.pelberen.entity.BankBranchResult;
import com.pelberen.entity.Result;
import com.pelberen.entity.UploadResult;

import io.reactivex.Flowable;

import java.io.File;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Bank card binding: the card picture upload, the branch search and the card details.
 */
public class UploadBankCardViewModel {

    @Inject
    UserRepository userRepository;

    public UploadBankCardViewModel() {
        DaggerViewModelComponent.create().inject(this);
    }

    public Flowable<Result<UploadResult>> uploadBankCard(File file) {
        return userRepository.uploadBankCard(file);
    }

    public Flowable<BankBranchResult> getBankBranchList(String query, String region) {
        return userRepository.getBankBranchList(query, region);
    }

    public Flowable<Result> updateBankCard(String cardNo, String branch, String address, String bankImgId) {
        return userRepository.updateBankCard(cardNo, branch, address, bankImgId);
    }

    public Flowable<ResponseBody> downloadImg(String url) {
        return userRepository.downloadImg(url);
    }
}
