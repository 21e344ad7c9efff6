/*
 * Checks the first-run guide under Robolectric: three page dots, a button row hidden until the
 * third page, and a register tap that starts home and then account opening and finishes the guide.
 */
package com.pelberen.app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.view.View;

import com.pelberen.app.R;
import com.pelberen.app.login.OpenPanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void theLastPageOffersHomeAndAccountOpening() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        View buttons = guide.findViewById(R.id.ll_btn);
        assertEquals(3, ((ViewGroup) guide.findViewById(R.id.ll_dot)).getChildCount());
        // The button row is gone on the first page; index 2 passed to setCurrentItem below is the
        // third of the three pages counted by the dots.
        assertEquals(View.GONE, buttons.getVisibility());
        ((android.support.v4.view.ViewPager) guide.findViewById(R.id.vp)).setCurrentItem(2);
        assertEquals(View.VISIBLE, buttons.getVisibility());

        guide.findViewById(R.id.tv_reg).performClick();
        // Account opening is started last, on top of home.
        assertEquals(OpenPanActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity pops the newest start first, so this second call returns the
        // earlier home intent, which is matched by its action rather than by a class.
        Intent home = shadowOf(guide).getNextStartedActivity();
        assertEquals("com.pelberen.app.HOME", home.getAction());
        assertTrue(guide.isFinishing());
    }
}
