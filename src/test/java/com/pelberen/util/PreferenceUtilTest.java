/*
 * Robolectric tests of the values PreferenceUtil and SelfSpUtil keep: the login token, read
 * message ids, one-shot flags and the ordered watch list. Each test relies on starting with no
 * stored values.
 */
package com.pelberen.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PreferenceUtilTest {

    @Test
    public void logoutClearsTheTokenThatLoginStored() {
        PreferenceUtil.setUserToken("t-123");
        assertEquals("t-123", PreferenceUtil.getUserToken());
        // setAuthToken("") also empties what getUserToken returns.
        PreferenceUtil.setAuthToken("");
        assertEquals("", PreferenceUtil.getUserToken());
    }

    @Test
    public void readMessageIdsAreFoundByCommaDelimitedSearch() {
        PreferenceUtil.addReadMsgIds("33");
        PreferenceUtil.addReadMsgIds("33");
        // Ids are stored wrapped in commas, so ",3," cannot match inside ",33,"; the repeated add
        // leaves one copy.
        assertTrue(PreferenceUtil.getReadMsgIds().contains(",33,"));
        assertFalse(PreferenceUtil.getReadMsgIds().contains(",3,"));
        assertEquals(",33,", PreferenceUtil.getReadMsgIds());
    }

    @Test
    public void firstStartAndGuidesAreOneShot() {
        assertTrue(PreferenceUtil.isFirstStart());
        PreferenceUtil.setIsNotFirstStart();
        assertFalse(PreferenceUtil.isFirstStart());
        // False until setShowedPendingGuide is called, so it reports whether the guide was already
        // shown.
        assertFalse(PreferenceUtil.getShowPendingGuide());
        PreferenceUtil.setShowedPendingGuide();
        assertTrue(PreferenceUtil.getShowPendingGuide());
    }

    @Test
    public void theWatchListKeepsOrderAndHoldsEachCodeOnce() {
        SelfSpUtil.addSelf("EURUSD");
        SelfSpUtil.addSelf("XAUUSD");
        // A repeated code is ignored and EURUSD keeps its first place.
        SelfSpUtil.addSelf("EURUSD");
        assertEquals(List.of("EURUSD", "XAUUSD"), SelfSpUtil.getSelf());
        SelfSpUtil.deleteSelf("EURUSD");
        assertEquals(List.of("XAUUSD"), SelfSpUtil.getSelf());
        assertFalse(SelfSpUtil.getSelf().contains("EURUSD"));
    }
}
