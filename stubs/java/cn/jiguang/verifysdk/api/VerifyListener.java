package cn.jiguang.verifysdk.api;

/**
 * Stand-in (see JVerificationInterface): the answer of a one-key authorisation. 6000 carries the
 * login token in content, 6002 means the user cancelled, other codes are errors.
 */
public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
