/*
 * Robolectric tests of InvestLearningActivity, always opened through its push entry point,
 * checking which of its two tabs is selected and which pager page shows. open() calls
 * startActivityForPush, takes the intent Robolectric recorded on the application, builds the
 * activity from it, then drains the main looper with VideoPlayTest.idle so fragments and adapters
 * are filled. page() and pager() find a tab's fragment by type and return its view or its
 * ViewPager. Rx IO work runs on the calling thread during each test, and StandInServer is started
 * once for the class.
 */
package com.pelberen.app.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelberen.app.R;
import com.pelberen.app.learning.activity.InvestLearningActivity;
import com.pelberen.app.learning.activity.VideoPlayActivity;
import com.pelberen.app.learning.fragment.InvestLearningTabFragment;
import com.pelberen.app.learning.fragment.VideoCenterFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import standin.StandInServer;

/**
 * The learning center against the stand-in: video center by category, investment class tabs and
 * the push actions that open them.
 */
@RunWith(RobolectricTestRunner.class)
public class LearningCenterTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Before
    public void setUp() {
        // The trampoline runs IO-scheduled subscriptions on the calling thread, so results are
        // ready when the looper is drained instead of arriving from another thread.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void reset() {
        // Clears every Rx hook so the scheduler override does not carry into other test classes.
        RxJavaPlugins.reset();
    }

    /**
     * Holds the controller of the screen opened last, so a test can recreate it; each call of
     * open() replaces it.
     */
    private ActivityController<InvestLearningActivity> controller;

    private InvestLearningActivity open(String action) {
        // Under Robolectric this only records the intent; the next line takes it so the test runs
        // the exact intent the push path builds.
        InvestLearningActivity.startActivityForPush(RuntimeEnvironment.getApplication(), action);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        controller = Robolectric.buildActivity(InvestLearningActivity.class, intent).setup();
        InvestLearningActivity screen = controller.get();
        VideoPlayTest.idle();
        return screen;
    }

    /** The pager of the tab's page: 0 video center, 1 invest class. */
    private ViewPager pager(InvestLearningActivity screen, int tab) {
        return page(screen, tab).findViewById(R.id.vp);
    }

    /**
     * Any tab other than 0 maps to the invest class fragment; returns null if no fragment of that
     * type is attached, and pager() would then throw.
     */
    private View page(InvestLearningActivity screen, int tab) {
        Class<?> type = tab == 0 ? VideoCenterFragment.class : InvestLearningTabFragment.class;
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        return null;
    }

    @Test
    public void theVideoCenterShowsTheSortedCategoriesAndPlaysAVideo() {
        // A null action is expected to open the video center tab on its first page.
        InvestLearningActivity screen = open(null);
        assertTrue(screen.findViewById(R.id.tv_left).isSelected());
        ViewPager vp = pager(screen, 0);
        assertEquals(11, vp.getAdapter().getCount());
        assertEquals("教学视频", vp.getAdapter().getPageTitle(0));
        assertEquals(0, vp.getCurrentItem());
        // the tab bar scrolls, so each of the eleven names reads whole
        TabLayout tabs = page(screen, 0).findViewById(R.id.tab);
        assertEquals(TabLayout.MODE_SCROLLABLE, tabs.getTabMode());
        // Takes the first child the pager holds, which here is the page at position 0.
        RecyclerView list = vp.getChildAt(0).findViewById(R.id.rv);
        assertEquals(3, list.getAdapter().getItemCount());
        // Clicking the second row is expected to start VideoPlayActivity with the id extra "82".
        list.getChildAt(1).performClick();
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("82", play.getStringExtra("id"));

        // The back arrow finishes the screen.
        screen.findViewById(R.id.iv_left).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theInvestClassShowsArticlesWithTheirVideoStrip() {
        // The asserts expect this action to show the invest class; left then right is clicked to
        // switch tabs away and back.
        InvestLearningActivity screen = open("ui://93");
        screen.findViewById(R.id.tv_left).performClick();
        screen.findViewById(R.id.tv_right).performClick();
        // Drains again so the invest fragment has loaded its categories before the pager is read.
        VideoPlayTest.idle();
        ViewPager vp = pager(screen, 1);
        assertEquals(5, vp.getAdapter().getCount());
        assertEquals("全部", vp.getAdapter().getPageTitle(0));
        TabLayout tabs = page(screen, 1).findViewById(R.id.tab);
        assertEquals(5, tabs.getTabCount());

        // A turn of the phone shows one page, not the invest class under a new video center.
        controller.recreate();
        VideoPlayTest.idle();
        // Exactly one fragment view must be shown after recreation, not the restored one plus a
        // new default one.
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getView() != null && f.getView().isShown()).count());
    }

    @Test
    public void pushActionsPickTheTabAndThePage() {
        assertEquals(17, InvestLearningActivity.getVideoActions().size());
        // Per these asserts, the part after the second slash picks the page: this action leads to
        // page 3 of the video center.
        assertEquals(3, pager(open("ui://81/85"), 0).getCurrentItem());
        // This action is expected to land on page 10, the last of the eleven pages.
        assertEquals(10, pager(open("ui://81/92"), 0).getCurrentItem());
        // This action is expected to select the right tab and page 3 of the invest class.
        InvestLearningActivity invest = open("ui://93/96");
        assertTrue(invest.findViewById(R.id.tv_right).isSelected());
        assertEquals(3, pager(invest, 1).getCurrentItem());
        // Without a page part the invest class stays on page 0.
        assertEquals(0, pager(open("ui://93"), 1).getCurrentItem());
    }
}
