package com.wei.android.lib.fingerprintidentify;

import android.content.Context;

import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

/**
 * Stand-in for the FingerprintIdentify library (no registry serves it): the phone has no
 * fingerprint hardware, so it reports the hardware absent and every identification fails at once
 * (not locked), which sends the screens to their fallback.
 */
public class FingerprintIdentify {

    public FingerprintIdentify(Context context) {
    }

    public boolean isHardwareEnable() {
        return false;
    }

    public void startIdentify(int maxAvailableTimes, BaseFingerprint.FingerprintIdentifyListener listener) {
        listener.onFailed(false);
    }

    public void cancelIdentify() {
    }
}
