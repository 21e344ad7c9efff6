/*
 * Drives H5Activity and H5ForServiceActivity under Robolectric, each started from a plain host
 * activity through its static startActivity helper. Each test inspects the WebView through its
 * shadow: the loaded URL, extra headers, user agent, evaluated JavaScript and the object
 * registered as "_dsbridge", which call() invokes directly with a method name and JSON arguments.
 * The user token kept by PreferenceUtil decides between logged-in and guest behaviour, so tests
 * set it through Phone.login or an empty string before opening a page. Started screens are read
 * back from the shadow activity newest first, and each read removes one.
 */
package com.pelberen.app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.brilerix.adt.hq.model.nano.Quotation;
import com.pelberen.api.JSApi;
import com.pelberen.app.R;
import com.pelberen.app.login.LoginActivity;
import com.pelberen.app.mine.Phone;
import com.pelberen.app.mine.activity.DepositActivity;
import com.pelberen.app.mine.fragment.MineViewModel;
import com.pelberen.app.trade.dialog.ShareSucDialog;
import com.pelberen.entity.UserInfo;
import com.pelberen.util.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;
import wendu.dsbridge.DWebView;

/**
 * The in-app web page: what it loads and sends, the bridge the page calls, where its links go,
 * sharing for points and the online service page.
 */
@RunWith(RobolectricTestRunner.class)
public class H5ActivityTest {
    /**
     * Score page on the broker host; the same host's links are routed to login in the link test,
     * and its cookie domain is awaited in the sharing test.
     */
    private static final String SCORE = "https://h5.brokerweb.example/app/score.html";
    /**
     * Service URL with a query already present; logged in, the test expects cinfo and key appended
     * with &, and as a guest it expects the URL unchanged.
     */
    private static final String SERVICE = "https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TNT_INST_ID&scene=YOUR_SCENE_ID";

    @BeforeClass
    public static void server() throws Exception {
        // Started once for the class, before any test opens a page.
        StandInServer.start();
    }

    /** The screen a host's start call opens. */
    static <T extends Activity> T open(Class<T> cls, java.util.function.Consumer<Activity> start) {
        // A bare Activity is the caller, so the target's start helper can run and the Intent it
        // builds can be taken from the host's shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(host);
        // The screen is built from the exact Intent the helper produced, so its extras such as
        // title and url reach it as they would in the app.
        T screen = Robolectric.buildActivity(cls, shadowOf(host).getNextStartedActivity()).setup().get();
        // Runs posted main-thread work, such as the first page load, before the test looks at the
        // WebView.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * Shadow of the page's WebView (id wv), through which loaded URLs, headers, clients and
     * JavaScript interfaces are read.
     */
    static ShadowWebView web(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.wv));
    }

    /** The screen this one started last (and forgets it). */
    static String next(Activity activity) {
        // Popping removes this intent, so a second call returns the one started before it, or null
        // once none is left.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        // Explicit intents are named by their class and implicit ones by their action; either way
        // only the text after the last dot is kept, e.g. com.pelberen.app.login.LoginActivity
        // gives LoginActivity.
        String name = intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
        return name.substring(name.lastIndexOf('.') + 1);
    }

    /** The logged-in user once the app has stored it. */
    public static UserInfo storedUser() {
        // Up to 100 attempts, each a fresh local read, because the stored user can lag behind the
        // token that the login set.
        for (int i = 0; i < 100; i++) {
            List<UserInfo> user = new ArrayList<>();
            // A one-element array lets the lambdas flip it; error and completion both end the
            // wait, so a failed read counts as a miss and is retried.
            boolean[] done = {false};
            new MineViewModel().getUserInfoLocal().subscribe(user::add, e -> done[0] = true, () -> done[0] = true);
            Phone.until(() -> done[0]);
            // A record is accepted only if its token matches the current preference token, which
            // rules out a user left over from an earlier login.
            if (!user.isEmpty() && PreferenceUtil.getUserToken().equals(user.get(0).getUserToken())) {
                return user.get(0);
            }
        }
        // After all 100 attempts without a match the test fails instead of using a stale or absent
        // user.
        throw new AssertionError("the user was not stored");
    }

    private static JSONObject call(Activity page, String method, String args) throws Exception {
        // Takes the object registered under "_dsbridge" and calls it the way the page's script
        // would; the reply is parsed as JSON, whose data and code fields the tests read.
        DWebView.Bridge bridge = (DWebView.Bridge) web(page).getJavascriptInterface("_dsbridge");
        return new JSONObject(bridge.call(method, args));
    }

    @Test
    public void aPageOpensWithItsTitleAndTheUsersTokenAndTheBridgeAnswers() throws Exception {
        Phone.login();
        H5Activity page = open(H5Activity.class, host -> H5Activity.startActivity(host, "我的积分", SCORE));
        assertEquals("我的积分", ((TextView) page.findViewById(R.id.topbar_title)).getText().toString());
        assertEquals(SCORE, web(page).getLastLoadedUrl());
        // The token travels as an X-IDENTIFY-TOKEN header on the first load; the link test checks
        // that this header is absent for a guest.
        assertEquals(PreferenceUtil.getUserToken(), web(page).getLastAdditionalHttpHeaders().get("X-IDENTIFY-TOKEN"));
        // The user agent keeps the WebView default with " Profit/1.0.0" appended, so only its
        // ending is checked.
        assertTrue(((WebView) page.findViewById(R.id.wv)).getSettings().getUserAgentString().endsWith(" Profit/1.0.0"));

        JSONObject info = call(page, "getUserInfo", "{}").getJSONObject("data");
        assertTrue(info.getBoolean("login"));
        assertEquals(PreferenceUtil.getUserToken(), info.getString("token"));

        // Finishing the page by hand through the client hides the loading view.
        web(page).getWebViewClient().onPageFinished((WebView) page.findViewById(R.id.wv), SCORE);
        assertEquals(View.GONE, page.findViewById(R.id.loadingview).getVisibility());
    }

    @Test
    public void theBridgeLogsInOpensScreensAndForwardsTicksOfWatchedSymbols() throws Exception {
        // An empty token counts as logged out, so the bridge reports login false and deposit first
        // asks the user to log in.
        PreferenceUtil.setUserToken("");
        H5Activity page = open(H5Activity.class, host -> H5Activity.startActivity(host, "行情", SCORE));
        assertFalse(call(page, "getUserInfo", "{}").getJSONObject("data").getBoolean("login"));

        call(page, "deposit", "{}");
        shadowOf(Looper.getMainLooper()).idle();
        // Login is started for a result with JSApi.REQUEST_LOGIN, so the page can react when the
        // result comes back.
        ShadowActivity.IntentForResult login = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(JSApi.REQUEST_LOGIN, login.requestCode);
        Phone.login();
        // Returning RESULT_OK after Phone.login makes the page evaluate JavaScript that names
        // onLogin and carries the new token.
        shadowOf(page).receiveResult(login.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(web(page).getLastEvaluatedJavascript().contains("onLogin"));
        assertTrue(web(page).getLastEvaluatedJavascript().contains(PreferenceUtil.getUserToken()));
        Phone.verify();
        // Clears earlier starts so that the wait below only sees the screen opened by the second
        // deposit call.
        shadowOf(page).clearNextStartedActivities();
        call(page, "deposit", "{}");
        Phone.until(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(DepositActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // Watching one symbol answers with the number of watched symbols, here 1.
        assertEquals(1, call(page, "watchQuotes", "{\"data\":[\"EURUSD\"]}").getInt("data"));
        Quotation.QuotationData tick = new Quotation.QuotationData();
        tick.code = "GBPUSD";
        // A tick for a symbol that is not watched changes nothing: the last JavaScript is still
        // the onLogin call.
        EventBus.getDefault().post(tick);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(web(page).getLastEvaluatedJavascript().contains("onLogin"));
        tick.code = "EURUSD";
        tick.buy = 1.0851f;
        // The same object, now EURUSD at 1.0851, is forwarded as an onTick call that carries that
        // price.
        EventBus.getDefault().post(tick);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(web(page).getLastEvaluatedJavascript().contains("onTick"));
        assertTrue(web(page).getLastEvaluatedJavascript().contains("1.0851"));

        call(page, "openQuote", "{\"data\":\"XAUUSD\"}");
        shadowOf(Looper.getMainLooper()).idle();
        // openQuote starts a screen with the symbol in its code extra.
        assertEquals("XAUUSD", shadowOf(page).getNextStartedActivity().getStringExtra("code"));
        call(page, "share", "{\"data\":{\"title\":\"黄金周评\",\"desc\":\"本周金价回顾\",\"url\":\"https://h5.site.example/a\"}}");
        shadowOf(Looper.getMainLooper()).idle();
        // share starts a chooser whose wrapped Intent holds the title, description and url joined
        // by newlines.
        Intent sheet = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("黄金周评\n本周金价回顾\nhttps://h5.site.example/a", sheet.getStringExtra(Intent.EXTRA_TEXT));

        // An unknown method gets code -1 instead of throwing.
        assertEquals(-1, call(page, "noSuchCall", "{}").getInt("code"));
        call(page, "close", "{}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }

    @Test
    public void theLinksOfAPageGoWhereTheirRuleSays() {
        PreferenceUtil.setUserToken("");
        H5Activity page = open(H5Activity.class, host -> H5Activity.startActivity(host, "活动", "https://h5.site.example/app/a.html"));
        // Logged out, the first load sends no token header.
        assertNull(web(page).getLastAdditionalHttpHeaders().get("X-IDENTIFY-TOKEN"));
        WebView wv = page.findViewById(R.id.wv);
        android.webkit.WebViewClient client = web(page).getWebViewClient();

        // Reward, deposit and Invitation links on the broker host each open login for a guest, and
        // each link starts exactly one screen, as the null checks after them show.
        client.shouldOverrideUrlLoading(wv, "https://h5.brokerweb.example/app/reward.html");
        assertEquals("LoginActivity", next(page));
        assertNull(next(page));
        client.shouldOverrideUrlLoading(wv, "https://h5.brokerweb.example/app/deposit?from=page");
        assertEquals("LoginActivity", next(page));
        assertNull(next(page));
        client.shouldOverrideUrlLoading(wv, "https://h5.brokerweb.example/app/Invitation");
        assertEquals("LoginActivity", next(page));
        // The service URL opens the dedicated service screen instead of loading in this page.
        client.shouldOverrideUrlLoading(wv, SERVICE);
        assertEquals("H5ForServiceActivity", next(page));
        // A link with ad=1 starts a page flagged with isHelpCenter.
        client.shouldOverrideUrlLoading(wv, "https://h5.site.example/app/news.html?ad=1");
        Intent ad = shadowOf(page).getNextStartedActivity();
        assertTrue(ad.getBooleanExtra("isHelpCenter", false));
        // Links with the mqqwpa and weixin schemes record no started screen, as the null check
        // below shows.
        client.shouldOverrideUrlLoading(wv, "mqqwpa://im/chat?uin=1");
        client.shouldOverrideUrlLoading(wv, "weixin://dl/business");
        assertNull(next(page));
        // Any other link loads in this same WebView.
        client.shouldOverrideUrlLoading(wv, "https://h5.site.example/app/b.html");
        assertEquals("https://h5.site.example/app/b.html", web(page).getLastLoadedUrl());

        // A long press on an image hit opens the picture preview.
        web(page).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, "https://h5.site.example/p.png"));
        web(page).getOnLongClickListener().onLongClick(wv);
        assertEquals("PhotoPreviewActivity", next(page));

        // A load error followed by the finish of that page leaves the no-network view showing.
        client.onReceivedError(wv, -2, "offline", "https://h5.site.example/app/b.html");
        client.onPageFinished(wv, "https://h5.site.example/app/b.html");
        assertEquals(View.VISIBLE, page.findViewById(R.id.llNoNetwork).getVisibility());

        // The register and login links on the broker host start their screen and finish this page,
        // so a fresh page is opened for the login case.
        client.shouldOverrideUrlLoading(wv, "https://h5.brokerweb.example/register");
        assertEquals("OpenPanActivity", next(page));
        assertTrue(page.isFinishing());
        page = open(H5Activity.class, host -> H5Activity.startActivity(host, "活动", "https://h5.site.example/app/a.html"));
        web(page).getWebViewClient().shouldOverrideUrlLoading(wv, "https://h5.brokerweb.example/login");
        assertEquals("LoginActivity", next(page));
        assertTrue(page.isFinishing());
    }

    @Test
    public void sharingFromThePageEarnsPointsOnceADay() throws Exception {
        Phone.login();
        // Read before sharing so that the expected invitation link can contain the user's id.
        UserInfo user = storedUser();
        H5Activity page = open(H5Activity.class, host -> H5Activity.startActivity(host, "积分", SCORE));
        // Sharing waits until an app_token cookie exists for the broker domain.
        Phone.until(() -> String.valueOf(CookieManager.getInstance().getCookie(".brokerweb.example")).contains("app_token="));
        WebView wv = page.findViewById(R.id.wv);
        // The url, title and description of the share all travel inside one encoded share_url
        // value; the sheet text is expected to hold the invitation url followed by ?u= and the
        // user id.
        String share = "https://h5.brokerweb.example/app/score/share?share_url=" + URLEncoder.encode(
                "https://h5.brokerweb.example/app/Invitation&share_title=邀请有礼&share_desc=注册领赠金", "utf-8");
        // The test navigates elsewhere first; after the reward dialog is dismissed, the page is
        // expected to reload SCORE, the page it was opened with.
        web(page).getWebViewClient().shouldOverrideUrlLoading(wv, "https://h5.site.example/app/b.html");
        web(page).getWebViewClient().shouldOverrideUrlLoading(wv, share);
        Intent sheet = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sheet.getStringExtra(Intent.EXTRA_TEXT).contains("Invitation?u=" + user.getUserId()));
        // The first share of the day shows ShareSucDialog with the points earned.
        Phone.until(() -> ShadowDialog.getLatestDialog() instanceof ShareSucDialog);
        ShareSucDialog dialog = (ShareSucDialog) ShadowDialog.getLatestDialog();
        assertEquals("获得10积分", ((TextView) dialog.findViewById(R.id.tv_point)).getText().toString());
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SCORE, web(page).getLastLoadedUrl());

        // Sharing again: after 1.5 seconds the latest dialog is not showing, so no second reward
        // appears.
        web(page).getWebViewClient().shouldOverrideUrlLoading(wv, share);
        long end = System.currentTimeMillis() + 1500;
        Phone.until(() -> System.currentTimeMillis() > end);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theOnlineServiceGetsTheEncryptedCustomerWhenLoggedIn() {
        // Logged in, cinfo and key are appended to the service URL, each as word characters and
        // hyphens with optional = padding; Pattern.quote keeps the ? and & inside SERVICE literal.
        Phone.login();
        H5ForServiceActivity chat = open(H5ForServiceActivity.class, host -> H5ForServiceActivity.startActivity(host, "在线客服", SERVICE));
        Phone.until(() -> web(chat).getLastLoadedUrl() != null);
        assertTrue(web(chat).getLastLoadedUrl().matches(java.util.regex.Pattern.quote(SERVICE) + "&cinfo=[\\w-]+=*&key=[\\w-]+=*"));
        assertEquals("在线客服", ((TextView) chat.findViewById(R.id.topbar_title)).getText().toString());

        // As a guest the same URL loads unchanged.
        PreferenceUtil.setUserToken("");
        H5ForServiceActivity guest = open(H5ForServiceActivity.class, host -> H5ForServiceActivity.startActivity(host, "在线客服", SERVICE));
        Phone.until(() -> web(guest).getLastLoadedUrl() != null);
        assertEquals(SERVICE, web(guest).getLastLoadedUrl());
    }
}
