package cn.jiguang.verifysdk.api;

import android.content.Context;

/**
 * Stand-in for the JVerification one-key sign-in SDK (carrier authentication; no registry serves
 * it): the service is never reachable here, so the device is reported unable to use it and an
 * authorisation attempt ends with an error code. The login screens then offer the SMS-code path.
 */
public class JVerificationInterface {

    /** Result code of an authorisation that could not reach the carrier service. */
    public static final int CODE_UNAVAILABLE = 2016;

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    /** Answers off the main thread, as the SDK does. */
    public static void loginAuth(Context context, VerifyListener listener) {
        new Thread(() -> listener.onResult(CODE_UNAVAILABLE, "service unavailable", null),
                "verify-auth").start();
    }
}
