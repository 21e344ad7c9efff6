package com.pelberen.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;

import com.pelberen.app.R;
import com.pelberen.app.view.Tab3View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * The agreement links of the sign-up screens open the three agreements, each on its own tab and loaded when first shown.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    /** URL of the agreement page on screen. */
    private static String shown(PrivacyActivity activity) {
        // Fragment transactions and page loads are posted to the main looper; idling it first
        // makes the visible fragment and its WebView's loaded URL current.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return shadowOf((WebView) f.getView().findViewById(R.id.wv)).getLastLoadedUrl();
            }
        }
        // Null when no fragment is visible yet.
        return null;
    }

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void theRiskLinkOpensTheRiskDisclosureAndTheTabsSwitchPages() {
        // setup() takes the host through create, start and resume so its views can be clicked.
        Activity host = Robolectric.buildActivity(OpenPanActivity.class).setup().get();
        host.findViewById(R.id.tv_risk).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        // With -1 as the fallback, a missing extra fails here rather than passing for tab 0.
        assertEquals(1, intent.getIntExtra("index", -1));

        // The started intent goes to PrivacyActivity unchanged, so the index the link chose
        // decides the first tab.
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        Tab3View tabs = privacy.findViewById(R.id.tb);
        assertEquals("风险揭示说明书", tabs.getTvCenter().getText().toString());
        assertTrue(tabs.getTvCenter().isSelected());
        assertEquals("https://h5.site.example/app/risk.html", shown(privacy));

        // Tabs follow the index: the left tab is the agreement (0), the centre the risk page (1),
        // the right the disclaimer (2).
        tabs.getTvRight().performClick();
        assertEquals("https://h5.site.example/app/disclaim.html", shown(privacy));
        tabs.getTvLeft().performClick();
        assertEquals("https://h5.site.example/app/agreement.html", shown(privacy));

        // The top bar's left icon closes the screen.
        privacy.findViewById(R.id.iv_left).performClick();
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void theOtherLinksPickTheirTabs() {
        Activity host = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // tv_risk serves only to reach the root view, where the other two links are looked up.
        View links = host.findViewById(R.id.tv_risk).getRootView();
        links.findViewById(R.id.tv_agreement).performClick();
        assertEquals(0, shadowOf(host).getNextStartedActivity().getIntExtra("index", -1));
        links.findViewById(R.id.tv_disclaimer).performClick();
        assertEquals(2, shadowOf(host).getNextStartedActivity().getIntExtra("index", -1));
        // Each click started exactly one activity, so nothing is left after the two reads.
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
