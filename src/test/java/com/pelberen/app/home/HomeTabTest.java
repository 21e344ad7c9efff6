/*
 * Opens MainActivity logged out and checks the home tab: banner, quote tiles, marquee, activities,
 * strategy, ad dialog, calendar pop, shortcuts, login bar, pushed ticks, refresh, polling while
 * the quote link is down, and the alternative HomeFragmentNew1. Clicks are checked by popping the
 * started Intent with next(screen), and view text is read with texts(), which joins the visible
 * TextViews with "|". reset() undoes the scheduler hooks and the closeLoginTip static so that they
 * do not carry into later tests.
 */
package com.pelberen.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilerix.adt.hq.model.nano.Quotation;
import com.pelberen.app.R;
import com.pelberen.app.base.H5Activity;
import com.pelberen.app.base.H5ForServiceActivity;
import com.pelberen.app.base.HelpCenterActivity;
import com.pelberen.app.home.activity.ActivitiesActivity;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.home.dialog.AdDialog;
import com.fentevan.adt.conn.ConnectListener;
import com.fentevan.adt.wrapper.AdtSdk;
import com.pelberen.app.home.fragment.HomeFragmentNew;
import com.pelberen.app.home.fragment.HomeFragmentNew1;
import com.pelberen.app.home.fragment.HomeViewModel;
import com.pelberen.app.home.pop.CalendarPop;
import com.pelberen.entity.Banner;
import com.pelberen.entity.Result;
import com.pelberen.app.learning.activity.InvestLearningActivity;
import com.pelberen.app.login.LoginActivity;
import com.pelberen.app.login.OpenPanActivity;
import com.pelberen.app.news.NewsDetailActivity;
import com.pelberen.app.news.fragment.NewsFragment;
import com.pelberen.app.quotation.activity.QuotationDetailActivity;
import com.pelberen.util.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import in.srain.cube.views.ptr.PtrFrameLayout;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.subscribers.TestSubscriber;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import standin.StandInServer;

/**
 * The home tab's jobs from MainActivity against the stand-in. Requests run on the test thread (io
 * scheduler replaced), their results arrive on the next idle of the main looper; the timers run on
 * a test scheduler.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * Static so that the helpers and every test advance the same clock; time moves only when a
     * test calls advanceTimeBy, so the 3 s polls and 5 s page flips happen exactly on demand.
     */
    static final TestScheduler clock = new TestScheduler();

    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private View home;

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Before
    public void openHome() {
        // The hooks are set before the activity is built, so the work the screen schedules while
        // it is being built already uses the replaced schedulers.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // Every test starts logged out.
        PreferenceUtil.setUserToken("");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Lets the first requests' results land before the home fragment's view is taken.
        idle();
        home = tab(HomeFragmentNew.class).getView();
    }

    @After
    public void reset() {
        // RxJavaPlugins hooks are global, so without this the trampoline and the test clock would
        // stay in place for later tests in the same JVM.
        RxJavaPlugins.reset();
        // closeLoginTip is static, and the login-bar test closes the bar with iv_delete, so it is
        // cleared here for the next test.
        HomeFragmentNew.closeLoginTip = false;
    }

    @Test
    public void theHomeTabShowsBannerQuotesHeadlinesActivitiesStrategyAndAd() {
        assertTrue(main.findViewById(R.id.tv_tab_home).isSelected());
        // pager() unwraps the banner's first child as a ViewPager; the server's three banners give
        // three pages.
        assertEquals(3, pager(home.findViewById(R.id.banner)).getAdapter().getCount());
        RecyclerView quotes = home.findViewById(R.id.rv_quotation);
        assertEquals(9, quotes.getAdapter().getItemCount());
        // The first tile's text starts with its name and then its price, joined by | through
        // texts().
        assertTrue(texts(quotes.getChildAt(0)).startsWith("欧元美元|1.08"));
        ViewGroup marquee = home.findViewById(R.id.marqueeView);
        assertEquals(3, marquee.getChildCount());
        assertEquals("公告：|关于端午节假期交易时间调整的公告|", texts(marquee.getChildAt(0)));
        assertTrue(home.findViewById(R.id.ll_activity).isShown());
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.rv_activity)).getAdapter().getItemCount());
        assertEquals("黄金回踩支撑 日内逢低做多", text(R.id.tv_strategy_title));
        assertEquals("黄金", text(R.id.tv_strategy_tag));
        assertTrue(text(R.id.tv_strategy_date).matches("\\d\\d/\\d\\d"));
        assertTrue(home.findViewById(R.id.flHomebottom).isShown());
        assertTrue(ShadowDialog.getLatestDialog() instanceof AdDialog);
    }

    @Test
    public void theTilesShowTheLongShortRatioAndTheTeasersTheNewestFlashAndTodaysFirstRelease() {
        String[] tile = texts(((RecyclerView) home.findViewById(R.id.rv_quotation)).getChildAt(0)).split("\\|");
        // Fields 4 and 5 of the first tile are percentages that must add up to 100 within 0.01,
        // e.g. 62.5% and 37.5%.
        assertEquals(100, Double.parseDouble(tile[4].replace("%", "")) + Double.parseDouble(tile[5].replace("%", "")), 0.01);
        assertTrue(text(R.id.tv_instant_title).startsWith("美国5月ADP就业人数公布值"));
        assertTrue(text(R.id.tv_instant_date).matches("\\d\\d:\\d\\d:\\d\\d"));
        // Releases are expected only on weekdays; on Saturday or Sunday the block is hidden and
        // its fields are not checked.
        int weekday = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK);
        boolean releases = weekday != java.util.Calendar.SATURDAY && weekday != java.util.Calendar.SUNDAY;
        assertEquals(releases, home.findViewById(R.id.ll_today_data).isShown());
        if (releases) {
            assertTrue(text(R.id.tvFinanceCalenderTime).matches("\\d\\d:\\d\\d"));
            assertTrue(text(R.id.tvFinanceQianZhi).matches("前值:.+") && text(R.id.tvFinanceJieGuo).matches("公布:.+"));
        }
    }

    @Test
    public void theMonthCalendarReportsTodayAtOnceThenThePickedDay() {
        CalendarPop pop = new CalendarPop(main);
        List<String> picked = new ArrayList<>();
        // Setting the listener reports today at once; months are reported starting at 1, hence the
        // +1 on Calendar.MONTH.
        pop.setOnDateSelectedListener((year, month, day) -> picked.add(year + "-" + month + "-" + day));
        java.util.Calendar today = java.util.Calendar.getInstance();
        assertEquals(today.get(java.util.Calendar.YEAR) + "-" + (today.get(java.util.Calendar.MONTH) + 1) + "-"
                + today.get(java.util.Calendar.DAY_OF_MONTH), picked.get(0));
        pop.showAsDropDown(home);
        View view = pop.getContentView();
        // Moving to next month changes the header but reports no date; only the tap on day 15
        // reports again.
        view.findViewById(R.id.iv_next).performClick();
        today.add(java.util.Calendar.MONTH, 1);
        String month = today.get(java.util.Calendar.YEAR) + "年" + (today.get(java.util.Calendar.MONTH) + 1) + "月";
        assertEquals(month, ((TextView) view.findViewById(R.id.tv_month)).getText().toString());
        assertEquals(1, picked.size());
        day(view.findViewById(R.id.calendarView), "15").performClick();
        assertEquals(today.get(java.util.Calendar.YEAR) + "-" + (today.get(java.util.Calendar.MONTH) + 1) + "-15", picked.get(1));
        // Tapping the shade dismisses the pop.
        view.findViewById(R.id.viewShadow).performClick();
        assertFalse(pop.isShowing());
    }

    /**
     * Depth-first search for the first TextView whose text equals day; it returns null when there
     * is none, and a click on that result would throw.
     */
    private static View day(View calendar, String day) {
        if (calendar instanceof TextView) {
            return day.contentEquals(((TextView) calendar).getText()) ? calendar : null;
        }
        for (int i = 0; calendar instanceof ViewGroup && i < ((ViewGroup) calendar).getChildCount(); i++) {
            View found = day(((ViewGroup) calendar).getChildAt(i), day);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theBannerOpensItsPage() {
        // Clicking the first banner page opens its H5 page with its title and URL.
        pager(home.findViewById(R.id.banner)).getChildAt(0).performClick();
        Intent page = next(H5Activity.class);
        assertEquals("新手开户礼", page.getStringExtra("title"));
        assertEquals("https://h5.app.example/app/activity/welcome", page.getStringExtra("url"));
    }

    @Test
    public void aHeadlineOpensItsArticleAnAnnouncementAsSuch() throws InterruptedException {
        ViewGroup marquee = home.findViewById(R.id.marqueeView);
        marquee.getChildAt(0).performClick();
        Intent announcement = next(NewsDetailActivity.class);
        // An announcement passes type 1 and the next headline type 2; the detail screen shows the
        // announcement title in its top bar once loaded.
        assertEquals(1, announcement.getIntExtra("type", 0));
        Activity detail = Robolectric.buildActivity(NewsDetailActivity.class, announcement).setup().get();
        waitFor(() -> texts(detail.findViewById(R.id.topbar)).contains("关于端午节假期交易时间调整的公告"));
        marquee.getChildAt(1).performClick();
        assertEquals(2, next(NewsDetailActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void theActivitiesOpenTheirPagesAndTheFullList() {
        ((RecyclerView) home.findViewById(R.id.rv_activity)).getChildAt(1).performClick();
        assertEquals("https://h5.app.example/app/sign.html", next(H5Activity.class).getStringExtra("url"));
        home.findViewById(R.id.iv_more_activity).performClick();
        // The full list is built from the intent that the more button started.
        Activity list = Robolectric.buildActivity(ActivitiesActivity.class, next(ActivitiesActivity.class)).setup().get();
        idle();
        RecyclerView rv = list.findViewById(R.id.rv);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("邀请好友|", texts(rv.getChildAt(2)));
    }

    @Test
    public void theFloatingAdOpensItsPageAndCloses() {
        // The ad dialog shown at startup is the latest dialog; tapping its image opens the page
        // and dismisses the dialog.
        AdDialog ad = (AdDialog) ShadowDialog.getLatestDialog();
        ad.findViewById(R.id.iv_ad).performClick();
        assertEquals("入金送好礼", next(H5Activity.class).getStringExtra("title"));
        assertFalse(ad.isShowing());
    }

    @Test
    public void theTeasersAndMoreOpenTheirNewsPages() {
        // ids and pages are parallel arrays, pairing each home element with the news child
        // fragment tag it must reveal.
        int[] ids = {R.id.ll_instant, R.id.ll_today_data, R.id.ll_strategy, R.id.tv_more, R.id.iv_trade_direction};
        String[] pages = {"InstantInfoFragment", "CalendarFragment", "NewsDataTabFragment", "NewsDataTabFragment", "CalendarFragment"};
        for (int i = 0; i < ids.length; i++) {
            // Home is selected again first, because each click moves to the news tab.
            main.switchFragment(MainActivity.TAB_HOME);
            home.findViewById(ids[i]).performClick();
            // 300 ms of looper time for the tab switch and the fragment transactions.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            assertTrue(main.findViewById(R.id.tv_tab_news).isSelected());
            NewsFragment news = tab(NewsFragment.class);
            assertFalse(pages[i], news.getChildFragmentManager().findFragmentByTag(pages[i]).isHidden());
            // the strategy page hides the tab bar; "more" (after it) shows the hot list with the bar
            assertEquals(pages[i], ids[i] != R.id.ll_strategy, main.findViewById(R.id.ll_tab).getVisibility() == View.VISIBLE);
        }
        ViewPager calendar = main.findViewById(R.id.vp);
        // After the last entry, the pager with id vp sits on index 3.
        assertEquals(3, calendar.getCurrentItem());
    }

    @Test
    public void theShortcutsOpenTheirScreens() {
        // Parallel arrays again; next() asserts the class, so its return value is not used.
        int[] ids = {R.id.tv_analysis, R.id.tv_video, R.id.tv_fresh, R.id.tv_service};
        Class<?>[] screens = {H5Activity.class, InvestLearningActivity.class, HelpCenterActivity.class, H5ForServiceActivity.class};
        for (int i = 0; i < ids.length; i++) {
            home.findViewById(ids[i]).performClick();
            next(screens[i]);
        }
    }

    @Test
    public void theLoginBarAndSignInFollowTheLogin() {
        home.findViewById(R.id.tv_login).performClick();
        next(LoginActivity.class);
        home.findViewById(R.id.tv_register).performClick();
        next(OpenPanActivity.class);
        home.findViewById(R.id.iv_sign).performClick();
        next(LoginActivity.class);

        // A non-empty token counts as logged in after a resume: the login bar hides, and sign
        // opens the sign page instead of login.
        PreferenceUtil.setUserToken("token");
        controller.pause().resume();
        assertFalse(home.findViewById(R.id.flHomebottom).isShown());
        home.findViewById(R.id.iv_sign).performClick();
        assertEquals("https://h5.app.example/app/sign.html", next(H5Activity.class).getStringExtra("url"));
        home.findViewById(R.id.iv_sign_close).performClick();
        assertFalse(home.findViewById(R.id.fl_sign).isShown());

        // Logged out again, deleting the login bar keeps it hidden across the resume.
        PreferenceUtil.setUserToken("");
        home.findViewById(R.id.iv_delete).performClick();
        controller.pause().resume();
        assertFalse(home.findViewById(R.id.flHomebottom).isShown());
    }

    @Test
    public void aPushedQuoteRedrawsItsOwnTileWhichOpensItsSymbol() {
        RecyclerView quotes = home.findViewById(R.id.rv_quotation);
        Quotation.QuotationData tick = new Quotation.QuotationData();
        tick.code = "EURUSD";
        // buy at 1.2 against a previous close of 1.1 makes the tile read price 1.20000 and change
        // +0.10000, both with five decimals.
        tick.buy = tick.last = tick.high = 1.2f;
        tick.sell = 1.2002f;
        tick.low = tick.open = tick.lastclose = 1.1f;
        EventBus.getDefault().post(tick);
        idle();
        assertTrue(texts(quotes.getChildAt(0)), texts(quotes.getChildAt(0)).startsWith("欧元美元|1.20000|+0.10000|"));
        quotes.getChildAt(0).performClick();
        assertEquals("EURUSD", next(QuotationDetailActivity.class).getStringExtra("code"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void withoutTheServerTheHomeTabStaysUpWithAnEmptyMarquee() {
        // app.server points at port 1 on loopback so requests fail; the original value is restored
        // in finally.
        String server = System.getProperty("app.server");
        System.setProperty("app.server", "http://127.0.0.1:1");
        try {
            ActivityController<MainActivity> offline = Robolectric.buildActivity(MainActivity.class).setup();
            // the marquee flips every three seconds while the tab shows (in a drawn window)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
            // After 7 s, two marquee flip periods, the marquee still has no children and the
            // activity is still up.
            assertEquals(0, ((ViewGroup) offline.get().findViewById(R.id.marqueeView)).getChildCount());
            // Torn down before the property is restored.
            offline.pause().stop().destroy();
        } finally {
            System.setProperty("app.server", server);
        }
    }

    @Test
    public void pullToRefreshReloadsAndCloses() {
        PtrFrameLayout ptr = home.findViewById(R.id.ptr);
        // Zero close durations let the header close within the single second of looper time.
        ptr.setDurationToClose(0);
        ptr.setDurationToCloseHeader(0);
        ptr.autoRefresh(true);
        assertTrue(ptr.isRefreshing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(ptr.isRefreshing());
        // The refresh loaded the marquee's three headlines again.
        assertEquals(3, ((ViewGroup) home.findViewById(R.id.marqueeView)).getChildCount());
    }

    @Test
    public void quotesArePolledEveryThreeSecondsWhileTheLinkIsDownAndNoLongerOnceItIsBack() throws Exception {
        String quoteServer = System.getProperty("app.quote");
        InetAddress loopback = InetAddress.getLoopbackAddress();
        int port;
        // Binds a free port and closes it at once, so the quote link points at a port with nothing
        // listening until the second socket below binds it.
        try (ServerSocket closed = new ServerSocket(0, 1, loopback)) {
            port = closed.getLocalPort();
        }
        System.setProperty("app.quote", "127.0.0.1:" + port);
        // Restarted after the property change, and restarted again in finally after the property
        // is restored.
        AdtSdk.start(RuntimeEnvironment.getApplication());
        Ticks ticks = new Ticks();
        AdtSdk.addConnectListener(ticks);
        EventBus.getDefault().register(ticks);
        try {
            // Reopens home so that its polling starts after the listener and the subscriber are
            // registered.
            openHome();
            // Each round moves the clock 3 s, and the QuotationData events that arrive are counted
            // until there are at least 23.
            waitFor(() -> {
                clock.advanceTimeBy(3, TimeUnit.SECONDS);
                return ticks.count >= 23;
            });
            // Listening on the same port lets the link connect; once it has connected, 9 s of
            // clock, three poll periods, must bring no tick.
            try (ServerSocket accepting = new ServerSocket(port, 1, loopback)) {
                waitFor(() -> ticks.connected);
                ticks.count = 0;
                clock.advanceTimeBy(9, TimeUnit.SECONDS);
                idle();
                assertEquals(0, ticks.count);
            }
        } finally {
            EventBus.getDefault().unregister(ticks);
            AdtSdk.removeConnectListener(ticks);
            System.setProperty("app.quote", quoteServer);
            AdtSdk.start(RuntimeEnvironment.getApplication());
        }
    }

    /**
     * Counts QuotationData events on the main thread and records the first connect; it is
     * registered with both EventBus and AdtSdk and removed from both in finally.
     */
    public static class Ticks implements ConnectListener {
        int count;
        boolean connected;

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onRecv(Quotation.QuotationData data) {
            count++;
        }

        public void onConnecting() {
        }

        public void onConnected() {
            connected = true;
        }

        public void onFailure() {
        }
    }

    @Test
    public void variantBPagesThreeQuotesAPageAndMovesOnEveryFiveSeconds() {
        // Added straight to the activity's content, so its view and timers run without a tab
        // switch.
        HomeFragmentNew1 b = new HomeFragmentNew1();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, b).commitNow();
        idle();
        ViewPager pages = b.getView().findViewById(R.id.vp_quotation);
        assertEquals(8, pages.getAdapter().getCount());
        // One 5 s step of the clock moves the pager to page 1, whose text includes the 美元加元 tile.
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        idle();
        assertEquals(1, pages.getCurrentItem());
        assertTrue(texts(pages).contains("美元加元|"));
    }

    @Test
    public void theLoginAndTradeResultAdsAreTheFirstBannersOfTheirCategories() {
        // Each Result is the first value its TestSubscriber holds after idle; category 16 gives
        // the analyse help page, and 99 gives an empty list.
        HomeViewModel model = new HomeViewModel();
        TestSubscriber<Result<List<Banner>>> login = model.getLoginAd().test();
        TestSubscriber<Result<List<Banner>>> closed = model.getOpResultAd("16").test();
        TestSubscriber<Result<List<Banner>>> none = model.getOpResultAd("99").test();
        idle();
        assertEquals("注册领取模拟金", login.values().get(0).getValue().get(0).getName());
        assertEquals("https://h5.app.example/app/help/analyse", closed.values().get(0).getValue().get(0).getClickurl());
        assertTrue(none.values().get(0).getValue().isEmpty());
    }

    private <T> T tab(Class<T> type) {
        // Takes the first attached fragment of the type; get() throws if none is attached.
        return type.cast(main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private Intent next(Class<?> screen) {
        // Pops the newest start and fails unless it targets screen.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 15 s of real time, idling the main looper between checks; past the deadline it
        // fails with "timed out".
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            Thread.sleep(50);
        }
    }

    static ViewPager pager(View banner) {
        // The banner's first child is taken as its ViewPager.
        return (ViewPager) ((ViewGroup) banner).getChildAt(0);
    }

    static void idle() {
        // 100 ms of looper time in five 20 ms steps.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The texts of the shown TextViews under view, each followed by "|". */
    static String texts(View view) {
        // Hidden or gone subtrees add nothing, and the recursion stops at them, so a visible child
        // inside a hidden parent is skipped too.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            // A TextView adds its text followed by a bar, e.g. a name and a price give
            // name|price|.
            return ((TextView) view).getText() + "|";
        }
        StringBuilder out = new StringBuilder();
        // Views that are neither a TextView nor a ViewGroup add an empty string.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
