package com.pelberen.datasource;

import android.text.TextUtils;

import com.pelberen.datasource.dao.AppDatabase;
import com.pelberen.datasource.dao.UserDao;
import com.pelberen.datasource.http.MySchedulerTransformer;
import com.pelberen.datasource.http.UserHttpService;
import com.pelberen.entity.BankBranchResult;
import com.pelberen.entity.EncryptService;
import com.pelberen.entity.MoneySetting;
import com.pelberen.entity.Msg;
import com.pelberen.entity.Payment;
import com.pelberen.entity.Result;
import com.pelberen.entity.SysMsg;
import com.pelberen.entity.UploadResult;
import com.pelberen.entity.UserInfo;
import com.pelberen.entity.WithdrawConfig;
import com.pelberen.util.PreferenceUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * The logged-in user (kept in the Room table userinfo, one row) and the user, funds and message
 * calls of the main API. Results arrive on the main thread; failures come back as Result.fail.
 */
public class UserRepository {

    /** Key of the place search; none is in the app, the outside service answers without one. */
    private static final String PLACE_SEARCH_AK = "";

    private final UserHttpService service;
    private final UserHttpService payService;
    private final AppDatabase database;

    @Inject
    public UserRepository(UserHttpService service, @Named("noRedirect") UserHttpService payService,
                          AppDatabase database) {
        this.service = service;
        this.payService = payService;
        this.database = database;
    }

    /**
     * The stored user; emits nothing when nobody is logged in.
     */
    public Flowable<UserInfo> getUserInfoLocal() {
        return Maybe.fromCallable(() -> database.userDao().findUserInfo())
                .toFlowable()
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(Flowable.<UserInfo>empty())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The user from the server, stored locally when it comes back.
     */
    public Flowable<Result<UserInfo>> getUserInfo() {
        return Calls.of(service.getUserInfo().doOnNext(result -> {
            UserInfo user = result.getValue();
            if (result.isSuccess() && user != null) {
                if (TextUtils.isEmpty(user.getUserToken())) {
                    user.setUserToken(PreferenceUtil.getUserToken());
                }
                store(user);
            }
        }));
    }

    /**
     * Makes userInfo the stored user, replacing any other; the write runs on I/O.
     */
    public Flowable<Result> updateUserInfo(UserInfo userInfo) {
        return Calls.of(Flowable.fromCallable(() -> {
            store(userInfo);
            return Result.success();
        }));
    }

    /**
     * Logs out: tells the server, then forgets the stored user and the token whatever the server
     * answered.
     */
    public Flowable<Result> clear() {
        return Calls.of(service.logout()
                .onErrorReturn(e -> new Result())
                .map(result -> {
                    database.runInTransaction(this::deleteUsers);
                    PreferenceUtil.setUserToken("");
                    return Result.success();
                }));
    }

    private void store(UserInfo userInfo) {
        database.runInTransaction(() -> {
            deleteUsers();
            database.userDao().insert(userInfo);
        });
    }

    private void deleteUsers() {
        UserDao dao = database.userDao();
        for (UserInfo old = dao.findUserInfo(); old != null; old = dao.findUserInfo()) {
            dao.delete(old);
        }
    }

    public Flowable<Result<Integer>> addExtraAttend() {
        return Calls.of(service.addExtraAttend());
    }

    public Flowable<Result<String>> getExclusiveWechat() {
        return Calls.of(service.getExclusiveWechat());
    }

    public Flowable<Result<EncryptService>> encrypt() {
        return Calls.of(service.encrypt());
    }

    public Flowable<Result<List<MoneySetting>>> getPayMoneySetting() {
        return Calls.of(service.getPayMoneySetting());
    }

    public Flowable<Result<List<Payment>>> getPayments() {
        return Calls.of(service.getPayments());
    }

    /**
     * The payment host answers a good request with a redirect to the payment page: it reaches the
     * caller's onError as an HttpException 302 with the page in its location header.
     */
    public Flowable<ResponseBody> pay(String account, String payType, String amount, String source) {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("accountNumber", account);
        fields.put("payType", payType);
        fields.put("amount", amount);
        fields.put("requestSource", source);
        return payService.depositPay(fields).compose(new MySchedulerTransformer<>());
    }

    public Flowable<Result<WithdrawConfig>> getWithdrawConfig() {
        return Calls.of(service.getWithdrawConfig());
    }

    public Flowable<Result<String>> withdrawApply(String account, String amount, String source) {
        return Calls.of(service.withdrawApply(account, amount, source));
    }

    public Flowable<Result<String>> withdrawCancel(String id) {
        return Calls.of(service.withdrawCancel(id));
    }

    public Flowable<Result> updateNickname(String nickname) {
        return Calls.of(service.updateNickname(nickname));
    }

    public Flowable<Result<String>> updateEmail(String email) {
        return Calls.of(service.updateEmail(email));
    }

    public Flowable<Result> uploadAvatar(File file) {
        return Calls.of(service.uploadAvatar(image(file)));
    }

    public Flowable<Result<UploadResult>> uploadBankCard(File file) {
        return Calls.of(service.uploadBankCard(image(file)));
    }

    public Flowable<Result<UploadResult>> uploadIdCardFront(File file) {
        return Calls.of(service.uploadIdCardFront(image(file)));
    }

    public Flowable<Result<UploadResult>> uploadIdCardBehind(File file) {
        return Calls.of(service.uploadIdCardBehind(image(file)));
    }

    public Flowable<Result<UploadResult>> uploadIdCardWithMan(File file) {
        return Calls.of(service.uploadIdCardWithMan(image(file)));
    }

    /** One part named "file" carrying the image with its file name. */
    private static Map<String, RequestBody> image(File file) {
        Map<String, RequestBody> parts = new HashMap<>();
        parts.put("file\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        return parts;
    }

    public Flowable<Result> updateBankCard(String cardNumber, String branchName, String bankAddress, String bankImg) {
        return Calls.of(service.updateBankCard(cardNumber, branchName, bankAddress, bankImg));
    }

    public Flowable<Result> identify(String realName, String idNumber, String idFront, String idBack,
                                     String email, String mixImg) {
        return Calls.of(service.identify(realName, idNumber, idFront, idBack, email, mixImg));
    }

    /**
     * Bank branches named like query in region; a failed search comes back with no results.
     */
    public Flowable<BankBranchResult> getBankBranchList(String query, String region) {
        return service.getBankBranchList(query, "银行", region, "json", PLACE_SEARCH_AK)
                .subscribeOn(Schedulers.io())
                .onErrorReturn(e -> new BankBranchResult())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Raw bytes of an image; the caller handles onError. */
    public Flowable<ResponseBody> downloadImg(String url) {
        return service.downloadImg(url).compose(new MySchedulerTransformer<>());
    }

    public Flowable<Result<List<Msg>>> findMessages(String type) {
        return Calls.of(service.findMessages(type));
    }

    /** One page (from 1) of the messages of the types named, comma-separated. */
    public Flowable<Result<SysMsg>> findMessages2(int pageSize, int currentPage, String type) {
        return Calls.of(service.findMessages2(pageSize, currentPage, type));
    }

    /** Tells the server the user has read the message. */
    public Flowable<Result<String>> msgHit(String msgId) {
        return Calls.of(service.msgHit(msgId));
    }

    public Flowable<Result<Msg>> findMessagesDetail(String msgId) {
        return Calls.of(service.findMessagesDetail(msgId));
    }

    public Flowable<Result<Msg>> getMsgById(String id) {
        return Calls.of(service.getMsgById(id));
    }
}
