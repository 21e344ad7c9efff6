/*
 * Declares the app's HTTP calls as a Retrofit interface: each method maps to one request, and with
 * the RxJava adapter the returned Flowable sends that request when subscribed to and emits the
 * parsed response. Most responses are decoded into the Result envelope, whose success flag and
 * message callers check. depositPay and downloadImg return the raw ResponseBody, and
 * getBankBranchList is decoded straight into BankBranchResult. Paths starting with "/" resolve
 * against the Retrofit base URL, while the two absolute URLs and the @Url call go to whatever host
 * they name. Form methods send their @Field arguments as a url-encoded body, and multipart methods
 * send each map entry as a part.
 */
package com.pelberen.datasource.http;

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

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface UserHttpService {

    @GET("/tw/user/encrypt")
    Flowable<Result<EncryptService>> encrypt();

    @GET("/tw/user/chat_no")
    Flowable<Result<String>> getExclusiveWechat();

    /**
     * Returns the whole message list for one msgType in a single call; findMessages2 is the paged
     * variant. A null type makes Retrofit leave the msgType query parameter out.
     */
    @GET("/tw/user/findMessages")
    Flowable<Result<List<Msg>>> findMessages(@Query("msgType") String type);

    /**
     * Each map key becomes a part name and its RequestBody the part content, so the caller builds
     * the file part and any extra fields; the raw Result type leaves the value untyped.
     */
    @Multipart
    @POST("/tw/user/avatar/upload-full")
    Flowable<Result> uploadAvatar(@PartMap Map<String, RequestBody> params);

    @FormUrlEncoded
    @POST("/tw/user/update-nickname")
    Flowable<Result> updateNickname(@Field("nickname") String nickname);

    /**
     * The four image uploads share one shape and differ only in path; each decodes its value into
     * UploadResult.
     */
    @Multipart
    @POST("/tw/user/upload-img/bankcard-front/upload-full")
    Flowable<Result<UploadResult>> uploadBankCard(@PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("/tw/user/upload-img/idcard-front/upload-full")
    Flowable<Result<UploadResult>> uploadIdCardFront(@PartMap Map<String, RequestBody> params);


    @Multipart
    @POST("/tw/user/upload-img/idcard-behind/upload-full")
    Flowable<Result<UploadResult>> uploadIdCardBehind(@PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("/tw/user/upload-img/idcard-hand/upload-full")
    Flowable<Result<UploadResult>> uploadIdCardWithMan(@PartMap Map<String, RequestBody> params);


    @FormUrlEncoded
    @POST("/funds/deposit/apply")
    Flowable<Result<String>> depositApply(@Field("accountNumber") String accountNumber,
                                          @Field("payType") String payType,
                                          @Field("amount") String amount,
                                          @Field("requestSource") String requestSource);

    @FormUrlEncoded
    @POST("/funds/withdraw/apply")
    Flowable<Result<String>> withdrawApply(@Field("accountNumber") String accountNumber,
                                          @Field("amount") String amount,
                                          @Field("requestSource") String requestSource);

    @FormUrlEncoded
    @POST("/funds/withdraw/cancel")
    Flowable<Result<String>> withdrawCancel(@Field("agentOrderNo") String agentOrderNo);


    @FormUrlEncoded
    @POST("/tw/user/email/update")
    Flowable<Result<String>> updateEmail(@Field("email") String email);

    /**
     * Parameter names differ from the wire names: cardNumber goes out as accountNo and branchName
     * as bankBranch.
     */
    @FormUrlEncoded
    @POST("/tw/user/updateBankInfo")
    Flowable<Result> updateBankCard(@Field("accountNo") String cardNumber,
                                    @Field("bankBranch") String branchName,
                                    @Field("bankAddress") String bankAddress,
                                    @Field("bankImg") String bankImg);

    /**
     * Likewise idNumber is sent as idNum, idFront and idBack as idFrontImg and idBehindImg, and
     * mixImg as image.
     */
    @FormUrlEncoded
    @POST("/tw/user/v2/realname")
    Flowable<Result> identify(@Field("realName") String realName,
                                    @Field("idNum") String idNumber,
                                    @Field("idFrontImg") String idFront,
                                    @Field("idBehindImg") String idBack,
                                    @Field("email") String email,
                                    @Field("image") String mixImg);

    @FormUrlEncoded
    @POST("/tw/user/updateHit")
    Flowable<Result<String>> msgHit(@Field("msgId") String msgId);

    /**
     * Page size and page number are primitive ints, so they are always sent; only msgType can be
     * dropped when null.
     */
    @GET("/tw/user/findMessages2")
    Flowable<Result<SysMsg>> findMessages2(@Query("pageSize") int pageSize,
                                           @Query("currentPage") int currentPage,
                                           @Query("msgType") String type);

    @GET("/tw/user/addExtraAttend")
    Flowable<Result<Integer>> addExtraAttend();

    @GET("/tw/user/findMessage")
    Flowable<Result<Msg>> findMessagesDetail(@Query("msgId") String msgId);

    @GET("/tw/api/getPayMoneySetting")
    Flowable<Result<List<MoneySetting>>> getPayMoneySetting();

    @GET
    Flowable<ResponseBody> downloadImg(@Url String url);

    @GET("/funds/deposit/get-payments?platform=2")
    Flowable<Result<List<Payment>>> getPayments();

    @GET("/funds/withdraw/get-config")
    Flowable<Result<WithdrawConfig>> getWithdrawConfig();

    /**
     * The absolute URL overrides the base URL for this call only; every map entry becomes a form
     * field, and the raw body is returned without the Result envelope.
     */
    @FormUrlEncoded
    @POST("https://payment.fxbroker.example/deposit/v1/apply")
    Flowable<ResponseBody> depositPay(@FieldMap HashMap<String, String> map);

    /**
     * Calls a public map place-search service directly, so its JSON is decoded into
     * BankBranchResult with no Result envelope, and the service key arrives as the ak argument.
     */
    @GET("https://api.map.baidu.com/place/v2/search")
    Flowable<BankBranchResult> getBankBranchList(@Query("query") String query,
                                                 @Query("tag") String tag,
                                                 @Query("region") String region,
                                                 @Query("output") String output,
                                                 @Query("ak") String ak);

    /**
     * A POST with no body parameters, so the request carries no form fields.
     */
    @POST("/tw/user/findUserDetail")
    Flowable<Result<UserInfo>> getUserInfo();

    @FormUrlEncoded
    @POST("/tw/user/login")
    Flowable<Result<UserInfo>> login(@Field("phone") String phone, @Field("pwd") String pwd);

    /**
     * The carrier token comes from the one-key sign-in SDK; the server checks it with the carrier.
     */
    @FormUrlEncoded
    @POST("/tw/user/oneKeyLogin")
    Flowable<Result<UserInfo>> oneKeyLogin(@Field("loginToken") String loginToken,
                                           @Field("channel") String channel,
                                           @Field("appKey") String appKey);

    /**
     * type: "mobile" for code login, "Register" for opening an account.
     */
    @FormUrlEncoded
    @POST("/tw/user/sendPhoneCode")
    Flowable<Result> getPhoneCode(@Field("phone") String phone, @Field("type") String type);

    /**
     * Pairs with getPhoneCode using the "mobile" type named in its comment; inviteCode and channel
     * are left out of the body when null.
     */
    @FormUrlEncoded
    @POST("/tw/user/loginByPhone")
    Flowable<Result<UserInfo>> loginByPhone(@Field("phone") String phone,
                                            @Field("code") String code,
                                            @Field("inviteCode") String inviteCode,
                                            @Field("channel") String channel);

    /**
     * Takes the code sent by getPhoneCode with type "Register", along with the chosen password.
     */
    @FormUrlEncoded
    @POST("/tw/user/register")
    Flowable<Result<UserInfo>> register(@Field("realName") String realName,
                                        @Field("phone") String phone,
                                        @Field("code") String code,
                                        @Field("pwd") String pwd,
                                        @Field("inviteCode") String inviteCode,
                                        @Field("channel") String channel);

    @FormUrlEncoded
    @POST("/tw/user/resetPwd")
    Flowable<Result> resetPwd(@Field("phone") String phone, @Field("code") String code, @Field("pwd") String pwd);

    /**
     * confirmPwd is sent alongside newPwd; nothing here checks that the two match.
     */
    @FormUrlEncoded
    @POST("/tw/user/changePwd")
    Flowable<Result> changePwd(@Field("oldPwd") String oldPwd, @Field("newPwd") String newPwd,
                               @Field("confirmPwd") String confirmPwd);

    @FormUrlEncoded
    @POST("/tw/user/updatePhone")
    Flowable<Result> updatePhone(@Field("phone") String phone, @Field("code") String code);

    @FormUrlEncoded
    @POST("/tw/user/updateMt4Pwd")
    Flowable<Result> updateMt4(@Field("tranAccount") String tranAccount, @Field("pwd") String pwd,
                               @Field("code") String code);

    @POST("/tw/user/logout")
    Flowable<Result> logout();

    /**
     * Registers a push registration id for the user; deleteRegistrationId removes it using the
     * same id and appKey but no userId.
     */
    @FormUrlEncoded
    @POST("/tw/user/registrationJpush")
    Flowable<Result> registrationJpush(@Field("registrationId") String registrationId,
                                       @Field("appKey") String appKey,
                                       @Field("userId") String userId);

    @FormUrlEncoded
    @POST("/tw/user/deleteRegistrationId")
    Flowable<Result> deleteRegistrationId(@Field("registrationId") String registrationId,
                                          @Field("appKey") String appKey);

    @GET("/tw/user/findMessageById")
    Flowable<Result<Msg>> getMsgById(@Query("id") String id);

}
