package com.pelberen.app.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.login.LoginActivity;
import com.pelberen.app.mine.Phone;
import com.pelberen.app.news.fragment.NewsFragment;
import com.pelberen.entity.event.ToPending;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import standin.StandInServer;

/** The news tab of the home host: flash news, the strategy group (strategy, banks, hot news). */
@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void flashNewsThenTheStrategyGroup() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.tv_tab_news).performClick();
        Screens.until(() -> news(main) != null && Screens.texts(news(main)).stream().anyMatch(t -> t.contains("ADP就业人数")));
        View tab = news(main);

        // Strategy: the tab bar goes, the symbols of the forex tab come with the first one's quote.
        Screens.tap(tab, "策略");
        Screens.until(() -> Screens.texts(tab).contains("英镑美元") && !((TextView) tab.findViewById(R.id.tv_price)).getText().toString().isEmpty());
        assertEquals(View.GONE, main.findViewById(R.id.ll_tab).getVisibility());
        assertEquals("欧元美元", ((TextView) tab.findViewById(R.id.tv_name)).getText().toString());
        WebView page = tab.findViewById(R.id.wv);
        Screens.until(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://h5.newsapp.example/app/analyze/8801"));
        assertTrue(shadowOf(page).getLastAdditionalHttpHeaders().containsKey("X-IDENTIFY-TOKEN"));

        // Crude oil, its second symbol; trading needs a login.
        Screens.tap(tab, "原油");
        // (the first symbol's strategy loads first; its late answer would replace the tapped one's)
        Screens.until(() -> Screens.texts(tab).contains("英国原油") && shadowOf(page).getLastLoadedUrl().endsWith("/analyze/90010"));
        Screens.settle();
        Screens.tap(tab, "英国原油");
        Screens.until(() -> shadowOf(page).getLastLoadedUrl().endsWith("/app/analyze/90020"));
        assertEquals("英国原油", ((TextView) tab.findViewById(R.id.tv_name)).getText().toString());
        tab.findViewById(R.id.tv_long).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Signed in, a pending order from a quote screen opened on the page shows the trade tab with the bar.
        Phone.login();
        EventBus.getDefault().post(new ToPending());
        assertTrue(main.findViewById(R.id.tv_tab_trade).isSelected());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_tab).getVisibility());
        main.switchFragment(MainActivity.TAB_NEWS);
        Screens.idle();

        // Hot news: the first tab's list, the bar back; a row opens its page.
        Screens.tap(tab, "热点资讯");
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_tab).getVisibility());
        Screens.until(() -> Screens.texts(tab).contains("美联储维持利率不变，鲍威尔称降息仍需更多证据"));
        Screens.tap(tab, "交易");
        Screens.until(() -> Screens.texts(tab).contains("交易心得：如何在数据行情中控制仓位"));
    }

    @Test
    public void homeShortcutsOpenTheirPages() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.switchHot();
        View tab = news(main);
        Screens.until(() -> Screens.texts(tab).contains("要闻"));
        // the strategy page, made with the hot list's group, goes without the tab bar
        main.switchFragment(MainActivity.TAB_HOME);
        main.switchStrategy();
        Screens.until(() -> Screens.texts(tab).contains("英镑美元"));
        assertEquals(View.GONE, main.findViewById(R.id.ll_tab).getVisibility());
        main.switchCalendarWithPosition(2);
        Screens.until(() -> tab.findViewById(R.id.vp) != null
                && ((ViewPager) tab.findViewById(R.id.vp)).getCurrentItem() == 2);
        main.switchFragmentForInfoPosition(0);
        Screens.until(() -> Screens.texts(tab).stream().anyMatch(t -> t.contains("ADP就业人数")));

        // A turn of the phone shows one tab, not the news tab under a new home tab.
        controller.recreate();
        Screens.idle();
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getView() != null && f.getView().isShown()).count());
    }

    @Test
    public void leavingJustAfterTheJumpToTheHotListDoesNotCrash() {
        NewsFragment news = new NewsFragment();
        MainActivity main = Screens.host(news);
        news.toHot();
        main.getSupportFragmentManager().beginTransaction().remove(news).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** The news tab's view in the home host. */
    static View news(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewsFragment) {
                return f.getView();
            }
        }
        return null;
    }
}
