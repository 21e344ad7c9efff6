/*
 * Drives the shop app in Robolectric. The before step resolves the VestHome action to
 * VestMainActivity, builds it with the su extra and idles the looper. Each test reaches a tab's
 * view through its fragment tag and reads list rows through the layout manager. Started activities
 * are checked one by one from the main screen's shadow, and pages are opened on their own with
 * those intents. The io scheduler hook is reset after each test, so other test classes get the
 * normal schedulers again.
 */
package com.galrelio.app.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import in.srain.cube.views.ptr.PtrFrameLayout;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import standin.StandInServer;

/**
 * The shop app's jobs, each from VestMainActivity against the stand-in shop server. Requests run
 * on the test thread (io scheduler replaced), their results arrive on the next idle of the main
 * looper.
 */
@RunWith(RobolectricTestRunner.class)
public class VestShopTest {

    private ActivityController<VestMainActivity> controller;
    private VestMainActivity main;

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Before
    public void openHome() {
        // Trampoline runs each io-scheduled request immediately on the subscribing thread, so only
        // delivery on the main looper needs idling.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // isLogin is a static flag, so it is reset here. Otherwise a login left over from an
        // earlier test would change what the mine tab shows.
        VestMainActivity.isLogin = false;
        Intent home = new Intent("com.galrelio.app.com.VestHome").putExtra("su", true);
        // Checks that the manifest resolves the VestHome action to VestMainActivity before
        // building the activity from that same intent.
        assertEquals(VestMainActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(home, 0).activityInfo.name);
        controller = Robolectric.buildActivity(VestMainActivity.class, home).setup();
        main = controller.get();
        // Delivers the replies queued on the main looper by the first loads of the fragments.
        idle();
    }

    @After
    public void reset() {
        // Restores the default RxJava scheduler handlers changed in the before step.
        RxJavaPlugins.reset();
    }

    @Test
    public void homeShowsBannersHotGoodsAndArticlesAndRefreshes() {
        View home = tab("CustomHomeFragment");
        ViewPager vp = home.findViewById(R.id.vp);
        // The pager holds 3 pages and starts on item 1, not 0.
        assertEquals(3, vp.getAdapter().getCount());
        assertEquals(1, vp.getCurrentItem());
        assertEquals("降噪耳机", text(row(home, R.id.rv_hot_good, 0), R.id.name));
        assertEquals("本店价:299.00", text(row(home, R.id.rv_hot_good, 0), R.id.sale));
        assertEquals(4, ((RecyclerView) home.findViewById(R.id.rv_hot_good)).getAdapter().getItemCount());
        assertEquals("春季换新：五款好物让居家更舒适", text(row(home, R.id.rv, 0), R.id.tv_title_even));
        assertEquals("100阅读量", text(row(home, R.id.rv, 0), R.id.tv_view_count));

        PtrFrameLayout ptr = refresh(home);
        assertTrue(ptr.isRefreshing());
        // One second of looper time lets the refresh reply arrive and the header close. The
        // article list then holds 3 rows.
        idleFor(1);
        assertFalse(ptr.isRefreshing());
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.rv)).getAdapter().getItemCount());

        // The first hot good starts an activity with id extra 101. The third article row opens
        // ArticleDetailActivity with id 13.
        row(home, R.id.rv_hot_good, 0).performClick();
        assertEquals("101", next().getStringExtra("id"));
        row(home, R.id.rv, 2).performClick();
        Intent article = next();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("13", article.getStringExtra("id"));
    }

    @Test
    public void privacyDialogLinksOpenAgreementAndPolicyAndDismissCloses() {
        // The test expects the privacy dialog to be the latest dialog shown once the home screen
        // is set up.
        PrivacyDialog dialog = (PrivacyDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.tv_content);
        // The links are clickable spans in the dialog text. link() picks the span covering the
        // first character of each marked part and calls it directly.
        link(content, "<用户协议>").onClick(content);
        assertEquals(P1Activity.class.getName(), next().getComponent().getClassName());
        link(content, "<隐私保护协议>").onClick(content);
        assertEquals(P2Activity.class.getName(), next().getComponent().getClassName());
        dialog.findViewById(R.id.tv_dismiss).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void homeShortcutsOpenTheirPages() {
        View home = tab("CustomHomeFragment");
        // These are parallel arrays: tapping the i-th shortcut must start the i-th page.
        int[] ids = {R.id.tv_analysis, R.id.tv_service, R.id.tv_fresh, R.id.tv_video};
        Class<?>[] pages = {P2Activity.class, P1Activity.class, YJFKActivity.class, GYWMActivity.class};
        for (int i = 0; i < ids.length; i++) {
            home.findViewById(ids[i]).performClick();
            assertEquals(pages[i].getName(), next().getComponent().getClassName());
        }
    }

    @Test
    public void moreOpensCategoriesWhoseStripSwitchesTheGoods() {
        // The more button must switch to the category tab. Idling lets the switch and the category
        // load finish.
        tab("CustomHomeFragment").findViewById(R.id.iv_more).performClick();
        idle();
        View category = tab("CategoryFragment");
        assertTrue(category.isShown());
        assertEquals("数码电器", text(row(category, R.id.rv_category, 0), R.id.title));
        // The selected category row shows its marker. After row 1 is tapped, the first row's
        // marker becomes INVISIBLE and the goods drop from 3 to 2.
        assertEquals(View.VISIBLE, row(category, R.id.rv_category, 0).findViewById(R.id.iv).getVisibility());
        assertEquals(3, ((RecyclerView) category.findViewById(R.id.rv_good)).getAdapter().getItemCount());
        assertEquals("市场价:399.00", text(row(category, R.id.rv_good, 0), R.id.market));

        row(category, R.id.rv_category, 1).performClick();
        idle();
        assertEquals(View.INVISIBLE, row(category, R.id.rv_category, 0).findViewById(R.id.iv).getVisibility());
        assertEquals(2, ((RecyclerView) category.findViewById(R.id.rv_good)).getAdapter().getItemCount());
        assertEquals("纯棉四件套 1.8米床", text(row(category, R.id.rv_good, 1), R.id.name));
        row(category, R.id.rv_good, 1).performClick();
        assertEquals("202", next().getStringExtra("id"));
    }

    @Test
    public void goodsDetailShowsTheGoodAndAnUnknownIdLeavesItBlank() {
        View home = tab("CustomHomeFragment");
        row(home, R.id.rv_hot_good, 0).performClick();
        GoodDetailActivity good = open(GoodDetailActivity.class, next());
        assertEquals("星河 蓝牙降噪耳机 长续航版", text(good, R.id.title));
        assertEquals("¥299.00", text(good, R.id.sale));
        assertEquals("399.00", text(good, R.id.market));
        // The market price must be drawn with a strike-through.
        assertTrue((((TextView) good.findViewById(R.id.market)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertTrue(text(good, R.id.content).startsWith("主动降噪，30小时续航。"));

        // An id the server does not know, 999, must leave the title as an empty string.
        Intent unknown = new Intent(main, GoodDetailActivity.class).putExtra("id", "999");
        assertEquals("", text(open(GoodDetailActivity.class, unknown), R.id.title));
    }

    @Test
    public void articleDetailShowsTheArticle() {
        row(tab("CustomHomeFragment"), R.id.rv, 1).performClick();
        ArticleDetailActivity article = open(ArticleDetailActivity.class, next());
        assertEquals("降噪耳机怎么选？看这三点就够了", text(article, R.id.topbar_title));
        assertEquals("降噪耳机怎么选？看这三点就够了", text(article, R.id.title));
        assertEquals("2024-03-12", text(article, R.id.date));
        // The content is trimmed, since only the text itself is compared and surrounding
        // whitespace is not.
        assertEquals("一看降噪深度，二看续航，三看佩戴舒适度。", text(article, R.id.content).trim());
    }

    @Test
    public void communityTabShowsItsPage() {
        main.findViewById(R.id.tv_tab_community).performClick();
        idle();
        // The community tab must be selected and shown while the home tab is hidden.
        assertTrue(main.findViewById(R.id.tv_tab_community).isSelected());
        assertTrue(tab("CommunityFragment").isShown());
        assertFalse(tab("CustomHomeFragment").isShown());
    }

    @Test
    public void mineTabLogsInOpensOrdersAndLogsOutOrClosesTheAccount() {
        main.findViewById(R.id.tv_tab_mine).performClick();
        idle();
        View mine = tab("CustomMineFragment");
        // When logged out, the login block shows, and tapping tv_m3 opens the login page first.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_login).getVisibility());
        mine.findViewById(R.id.tv_m3).performClick();
        VestLoginActivity login = open(VestLoginActivity.class, next());
        // An empty phone and then an empty password each raise their own toast. Only with both
        // filled does the page finish and set isLogin.
        login.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000000");
        login.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_password)).setText("secret");
        login.findViewById(R.id.tv_submit).performClick();
        assertTrue(login.isFinishing());
        assertTrue(VestMainActivity.isLogin);

        // Pausing and resuming the main screen is the point at which the mine tab is expected to
        // show the avatar block instead of the login block.
        controller.pause().resume();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_avatar).getVisibility());
        assertEquals(View.INVISIBLE, mine.findViewById(R.id.ll_login).getVisibility());
        // When logged in, the same three entries open FukuanActivity, ShouhuoActivity and
        // YouhuiActivity in this order.
        int[] ids = {R.id.tv_m1, R.id.tv_m2, R.id.tv_m3};
        Class<?>[] pages = {FukuanActivity.class, ShouhuoActivity.class, YouhuiActivity.class};
        for (int i = 0; i < ids.length; i++) {
            mine.findViewById(ids[i]).performClick();
            assertEquals(pages[i].getName(), next().getComponent().getClassName());
        }

        mine.findViewById(R.id.tv_logout).performClick();
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
        assertFalse(VestMainActivity.isLogin);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_login).getVisibility());
        // Logs in again through the flag alone, so the account-closing entry can be checked;
        // afterwards that entry is hidden.
        VestMainActivity.isLogin = true;
        mine.findViewById(R.id.tv_xiaohu).performClick();
        assertEquals("账户注销成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, mine.findViewById(R.id.tv_xiaohu).getVisibility());
    }

    @Test
    public void feedbackNeedsATextAndThanks() {
        tab("CustomHomeFragment").findViewById(R.id.tv_fresh).performClick();
        YJFKActivity feedback = open(YJFKActivity.class, next());
        // Submitting with no text only shows a toast and keeps the page open. Submitting with text
        // thanks the user and finishes.
        feedback.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.et_content)).setText("希望增加更多茶叶品类");
        feedback.findViewById(R.id.tv_submit).performClick();
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void staticPagesShowTheirTitles() {
        Class<?>[] pages = {P1Activity.class, P2Activity.class, GYWMActivity.class, AboutActivityVest.class,
                FukuanActivity.class, ShouhuoActivity.class, BZZXActivity.class, YouhuiActivity.class};
        // Pages and titles pair by index; two of the pages share the same title.
        String[] titles = {"用户协议", "隐私政策", "关于我们", "关于我们", "待付款", "待收货", "帮助中心", "优惠券"};
        for (int i = 0; i < pages.length; i++) {
            // Each page is opened on its own from an intent built on main, not by clicking through
            // the app.
            Activity page = open(pages[i].asSubclass(Activity.class), new Intent(main, pages[i]));
            assertEquals(titles[i], text(page, R.id.topbar_title));
        }
    }

    @Test
    public void aFailedReplyLeavesTheListsAsTheyWereAndEndsTheRefresh() {
        View home = tab("CustomHomeFragment");
        String server = System.getProperty("app.server");
        // Points requests at port 1 on loopback, where connecting is expected to fail. The finally
        // block restores the address.
        System.setProperty("app.server", "http://127.0.0.1:1");
        try {
            PtrFrameLayout ptr = refresh(home);
            idleFor(1);
            assertFalse(ptr.isRefreshing());
            // The failed refresh still ends the spinner and keeps the 4 hot goods loaded earlier.
            assertEquals(4, ((RecyclerView) home.findViewById(R.id.rv_hot_good)).getAdapter().getItemCount());

            // A new main screen built under the failing address gets no pager adapter and an empty
            // article list.
            controller = Robolectric.buildActivity(VestMainActivity.class).setup();
            main = controller.get();
            idle();
            View failed = tab("CustomHomeFragment");
            assertNull(((ViewPager) failed.findViewById(R.id.vp)).getAdapter());
            assertEquals(0, ((RecyclerView) failed.findViewById(R.id.rv)).getAdapter().getItemCount());
        } finally {
            System.setProperty("app.server", server);
        }
    }

    /**
     * Pulls the list down; its animations take no time, since the clock of a paused looper stands
     * still while the scroller keeps posting itself.
     */
    private static PtrFrameLayout refresh(View home) {
        PtrFrameLayout ptr = home.findViewById(R.id.ptr);
        // With both close durations at zero, the header closes as soon as the refresh is done.
        ptr.setDurationToClose(0);
        ptr.setDurationToCloseHeader(0);
        ptr.autoRefresh(true);
        return ptr;
    }

    /**
     * A tag with no matching fragment makes this throw a NullPointerException.
     */
    private View tab(String tag) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment.getView();
    }

    /**
     * Only rows that have been laid out are found; a position off screen gives null.
     */
    private static View row(View screen, int listId, int position) {
        return ((RecyclerView) screen.findViewById(listId)).getLayoutManager().findViewByPosition(position);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * A part that is not in the text gives index -1, and then no span is found at that range.
     */
    private static ClickableSpan link(TextView view, String part) {
        Spanned text = (Spanned) view.getText();
        int at = text.toString().indexOf(part);
        return text.getSpans(at, at + 1, ClickableSpan.class)[0];
    }

    /**
     * Each call takes the next activity started from the main screen, or null when none is left.
     */
    private Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Builds the activity through its full start-up, then idles so the replies to its first
     * requests are shown before any check.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Advances the looper clock by that many seconds, running delayed tasks that fall due within
     * it.
     */
    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
