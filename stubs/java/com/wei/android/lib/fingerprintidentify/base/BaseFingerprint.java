package com.wei.android.lib.fingerprintidentify.base;

/**
 * Stand-in (see FingerprintIdentify): the listener of an identification.
 */
public class BaseFingerprint {

    public interface FingerprintIdentifyListener {
        void onSucceed();

        void onNotMatch(int availableTimes);

        void onFailed(boolean isDeviceLocked);

        void onStartFailedByDeviceLocked();
    }
}
