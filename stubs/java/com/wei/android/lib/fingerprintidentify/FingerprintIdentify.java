package com.wei.android.lib.fingerprintidentify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

/**
 * Stand-in for the FingerprintIdentify library (no registry serves it): the phone has no
 * fingerprint hardware, so it reports the hardware absent and every identification fails at once
 * (not locked), which sends the screens to their fallback. Results arrive on the main thread after
 * the call returns, as the library's do.
 */
public class FingerprintIdentify {

    public FingerprintIdentify(Context context) {
    }

    public boolean isHardwareEnable() {
        return false;
    }

    public void startIdentify(int maxAvailableTimes, BaseFingerprint.FingerprintIdentifyListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailed(false));
    }

    public void cancelIdentify() {
    }
}
