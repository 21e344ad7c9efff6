/*
 * Launches SplashActivity with a deep link and collects the screens it opens, in start order, once
 * it finishes. The switch value set through Channels decides whether home is the main screen or
 * the shop action, and whether MainActivity's forex and trade flags stay on. A stored token
 * together with gesture unlock adds the gesture screen after home. The server is started before
 * each test, and reset() restores the switch, the static flags, the token and the gesture setting
 * afterwards, because they outlive a single test.
 */
package com.pelberen.app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.mine.Phone;
import com.pelberen.app.mine.activity.GestureLoginActivity;
import com.pelberen.util.PreferenceUtil;
import com.pelberen.util.SelfSpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.Channels;
import standin.StandInServer;

/** The launch: the channel switch asked of the stand-in, the home it opens and the unlock on top. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void server() throws java.io.IOException {
        StandInServer.start();
    }

    @After
    public void reset() {
        // Switch value 1 is the on state that every test except the switch-off one expects.
        Channels.set("yingyongbao", 1);
        MainActivity.showWh = true;
        MainActivity.showTrade = true;
        PreferenceUtil.setUserToken("");
        PreferenceUtil.setGestureLogin(false);
    }

    /** Launches the splash (with a deep link) and returns the screens it starts, once it finishes. */
    private static List<Intent> launch() throws InterruptedException {
        // The su value is encoded twice: %2520 decodes to %20 and then to a space, giving the "a
        // b" that the home intent's su extra must hold.
        return launch("galrelio://open?su=a%2520b");
    }

    private static List<Intent> launch(String uri) throws InterruptedException {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        // Up to 500 rounds of 20 ms of looper time plus 10 ms of real sleep, so that both delayed
        // posts and background replies get a chance before finishing is required.
        for (int i = 0; i < 500 && !splash.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue("the splash never finished", splash.isFinishing());
        ShadowActivity shadow = shadowOf(splash);
        List<Intent> started = new ArrayList<>();
        for (Intent next = shadow.getNextStartedActivity(); next != null; next = shadow.getNextStartedActivity()) {
            // getNextStartedActivity returns the newest start first, so inserting each one at the
            // front rebuilds start order: home first, then anything on top.
            started.add(0, next);
        }
        return started;
    }

    @Test
    public void switchOnOpensTheMainScreen() throws InterruptedException {
        List<Intent> started = launch();
        assertEquals(1, started.size());
        Intent home = started.get(0);
        assertEquals("com.pelberen.app.HOME", home.getAction());
        // The action must resolve to MainActivity through the app's manifest.
        assertEquals(MainActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(home, 0).activityInfo.name);
        assertEquals("a b", home.getStringExtra("su"));
        assertTrue(MainActivity.showWh && MainActivity.showTrade);
        // A launch also adds EURUSD to the self-selected list and clears the first-start flag.
        assertTrue(SelfSpUtil.getSelf().contains("EURUSD"));
        assertFalse(PreferenceUtil.isFirstStart());
    }

    @Test
    public void aLonePercentInTheLinkStillOpensTheMainScreen() throws InterruptedException {
        // %25 decodes to a single %, and the launch still opens home.
        List<Intent> started = launch("galrelio://open?su=100%25");
        assertEquals(1, started.size());
        assertEquals("com.pelberen.app.HOME", started.get(0).getAction());
    }

    @Test
    public void switchOffHidesForexAndTradingAndOpensTheShop() throws InterruptedException {
        // Switch value 0 clears both MainActivity flags and makes home the VestHome action.
        Channels.set("yingyongbao", 0);
        Intent home = launch().get(0);
        assertFalse(MainActivity.showWh);
        assertFalse(MainActivity.showTrade);
        assertEquals("com.galrelio.app.com.VestHome", home.getAction());
    }

    @Test
    public void aSignedInUserWithGestureUnlockGetsTheUnlockScreenOnTop() throws InterruptedException {
        Phone.login();
        PreferenceUtil.setGestureLogin(true);
        List<Intent> started = launch();
        assertEquals(2, started.size());
        assertEquals("com.pelberen.app.HOME", started.get(0).getAction());
        // The unlock screen is started by class, so its component is checked before its class
        // name.
        assertNotNull(started.get(1).getComponent());
        assertEquals(GestureLoginActivity.class.getName(), started.get(1).getComponent().getClassName());
    }
}
