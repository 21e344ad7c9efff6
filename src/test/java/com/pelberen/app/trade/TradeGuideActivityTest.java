/*
 * A guest who switches MainActivity to the trade tab is sent to TradeGuideActivity instead, and
 * the guide's login button starts LoginActivity. Each start is read from the shadow of the
 * activity that made it.
 */
package com.pelberen.app.trade;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.pelberen.app.R;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.login.LoginActivity;
import com.pelberen.app.trade.activity.TradeGuideActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A guest who opens the trade tab gets the trade guide, which leads to the login.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeGuideActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        standin.StandInServer.start();
    }

    @After
    public void close() {
        TradeTestSupport.close();
    }

    @Test
    public void aGuestIsSentToTheGuideAndOnToTheLogin() {
        // No login comes before this, so the app has no user.
        MainActivity main = TradeTestSupport.open(MainActivity.class, null);
        main.switchFragment(MainActivity.TAB_TRADE);
        assertEquals(TradeGuideActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The guide is built directly rather than from the captured intent; the test only needs
        // its login button.
        TradeGuideActivity guide = TradeTestSupport.open(TradeGuideActivity.class, null);
        guide.findViewById(R.id.tv_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }
}
