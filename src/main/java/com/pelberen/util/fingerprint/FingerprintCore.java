package com.pelberen.util.fingerprint;

/**
 * Fingerprint check results (only the listener is used by the screens).
 */
public class FingerprintCore {

    public interface IFingerprintResultListener {
        void onAuthenticateSuccess();

        void onAuthenticateFailed(int errorCount);

        void onAuthenticateError(int errorCode);

        void onStartAuthenticateResult(boolean isSuccess);
    }
}
