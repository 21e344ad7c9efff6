/*
 * Opens AccountSaftyActivity through AccountFlows.open and checks its two choices on a device with
 * no fingerprint hardware. The fingerprint option only toasts that the device lacks support and
 * leaves the fingerprint-login preference off. The gesture option starts GestureSetActivity and
 * finishes this screen.
 */
package com.pelberen.app.mine.activity;

import static com.pelberen.app.login.AccountFlows.closeAll;
import static com.pelberen.app.login.AccountFlows.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.pelberen.app.R;
import com.pelberen.util.PreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The security set-up offered after a login, on a phone without fingerprint hardware.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSaftyActivityTest {

    @After
    public void close() {
        closeAll();
    }

    @Test
    public void securitySetUpOffersGestureAndReportsNoFingerprintHardware() {
        AccountSaftyActivity activity = open(AccountSaftyActivity.class);

        activity.findViewById(R.id.tv_set_finger).performClick();
        assertEquals("您的设备不支持指纹识别", ShadowToast.getTextOfLatestToast());
        // The refused set-up must not turn fingerprint login on.
        assertFalse(PreferenceUtil.isFingerLogin());

        activity.findViewById(R.id.tv_set_gesture).performClick();
        assertEquals(GestureSetActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The screen closes itself once the gesture screen is started.
        assertTrue(activity.isFinishing());
    }
}
