/*
 * Drives the push receiver under Robolectric by sending the push library's broadcasts straight to
 * the application and checking what follows. A registration broadcast must lead to a device record
 * on the server, read back through WebPush, with the expected app key and the logged-in user's id.
 * An opened-notification broadcast must start a screen chosen from its JSON extras. open() sends
 * that broadcast and waits for the resulting start, and screen() reduces the start to a class
 * name. Actions stands in for the one route that posts an EventBus event as well as navigating.
 */
package com.pelberen.app.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.TheApplication;
import com.pelberen.app.base.H5ActivityTest;
import com.pelberen.app.learning.activity.VideoPlayActivityForPush;
import com.pelberen.app.mine.Phone;
import com.pelberen.entity.event.ToAction;
import com.pelberen.util.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import standin.StandInServer;
import standin.WebPush;

/**
 * The push service's broadcasts as the receiver gets them: registering the device, and opening a
 * notification, which routes by its extras.
 */
@RunWith(RobolectricTestRunner.class)
public class MJPushMessageReceiverTest {

    /**
     * Started once for the class, before any test; registration and every message lookup by msgId
     * or id go to this server.
     */
    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /**
     * EventBus subscriber that records the action string of each ToAction posted while it is
     * registered; its list starts empty, so the one test that registers it can compare the whole
     * list.
     */
    public static class Actions {
        final List<String> posted = new ArrayList<>();

        @Subscribe
        public void on(ToAction action) {
            posted.add(action.action);
        }
    }

    /** Opens a notification with these extras; returns the screen it started (null: none). */
    private static Intent open(String extras) {
        Application app = RuntimeEnvironment.getApplication();
        // The category is the app's package name and the extras travel as one JSON string under
        // EXTRA_EXTRA, the form in which the receiver is given them here.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .addCategory(app.getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, extras));
        // Waits for a started activity or three seconds, whichever comes first; on a timeout
        // getNextStartedActivity yields null, which the unknown-message and non-JSON cases assert.
        long end = System.currentTimeMillis() + 3000;
        Phone.until(() -> shadowOf(app).peekNextStartedActivity() != null || System.currentTimeMillis() > end);
        // getNextStartedActivity also consumes the start it returns, so the next open() call sees
        // only its own.
        return shadowOf(app).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        // Keeps only the text after the last dot: a component named "x.y.H5Activity" gives
        // "H5Activity".
        String name = intent.getComponent().getClassName();
        return name.substring(name.lastIndexOf('.') + 1);
    }

    @Test
    public void theDeviceIsRegisteredWithTheServer() {
        // The static user is filled from the stored login so the receiver can attach its id to the
        // registration; the finally block sets it back to null for later tests.
        Phone.login();
        TheApplication.user = H5ActivityTest.storedUser();
        String userId = TheApplication.user.getUserId();
        try {
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_REGISTRATION_ID)
                    .putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "1a6ff15180195fae"));
            // Registration reaches the server asynchronously, so the test polls until a device
            // exists under that registration id before it checks the device's fields.
            Phone.until(() -> WebPush.device("1a6ff15180195fae") != null);
            assertEquals("5ad411f5104c4948861e343b", WebPush.device("1a6ff15180195fae").appKey);
            assertEquals(userId, WebPush.device("1a6ff15180195fae").userId);
        } finally {
            TheApplication.user = null;
        }
    }

    @Test
    public void aMessageNotificationOpensTheMessageAndMarksItRead() {
        // A type-7 message is looked up by its msgId; the page URL carries "msgId=m101" and the
        // title comes from the server's record.
        Intent page = open("{\"type\":7,\"msgId\":\"m101\"}");
        assertEquals("H5Activity", screen(page));
        assertEquals("https://h5.app.example/app/messages.html?msgId=m101", page.getStringExtra("url"));
        assertEquals("新用户入金赠金活动开启", page.getStringExtra("title"));
        // The receiver starts the page from a non-activity context, which on Android needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((page.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Read ids are kept comma-delimited without the "m" prefix, so ",101," matches id 101
        // alone and not 1010.
        assertTrue(PreferenceUtil.getReadMsgIds().contains(",101,"));
    }

    @Test
    public void theExtrasNameTheScreen() {
        // Empty extras fall back to the splash screen.
        assertEquals("SplashActivity", screen(open("")));
        Intent quote = open("{\"type\":2,\"action\":\"ui://1/45/46/50\"}");
        assertEquals("QuotationDetailActivity", screen(quote));
        assertEquals("EURUSD", quote.getStringExtra("code"));
        // The action string is passed on to the learning screen unchanged.
        Intent learning = open("{\"type\":2,\"action\":\"ui://81/82\"}");
        assertEquals("InvestLearningActivity", screen(learning));
        assertEquals("ui://81/82", learning.getStringExtra("action"));
        // Registered only around the call that posts; the finally block unregisters it so the
        // default bus holds no subscriber from this test.
        Actions actions = new Actions();
        EventBus.getDefault().register(actions);
        try {
            // This route both starts the main screen and posts the action, which must arrive
            // exactly once.
            assertEquals("MainActivity", screen(open("{\"type\":2,\"action\":\"ui://4\"}")));
            assertEquals(List.of("ui://4"), actions.posted);
        } finally {
            EventBus.getDefault().unregister(actions);
        }
        // Type 79 opens the article detail and carries the id across as a string.
        Intent article = open("{\"type\":79,\"id\":\"5521\"}");
        assertEquals("NewsDetailActivity", screen(article));
        assertEquals("5521", article.getStringExtra("id"));

        // Messages looked up by msgId (type 7) or by id (other types), routed by their own type.
        assertEquals("EURUSD", open("{\"type\":7,\"msgId\":\"m122\"}").getStringExtra("code"));
        Intent video = open("{\"type\":3,\"id\":\"161\"}");
        assertEquals("VideoPlayActivityForPush", screen(video));
        // Building the player from the captured intent shows that the intent holds what the player
        // needs; its title is then loaded and shown asynchronously, hence the poll.
        VideoPlayActivityForPush player = Robolectric.buildActivity(VideoPlayActivityForPush.class, video).setup().get();
        Phone.until(() -> "本周市场回顾".contentEquals(((TextView) player.findViewById(R.id.tv_title)).getText()));
        assertEquals("本周市场回顾", ((TextView) player.findViewById(R.id.tv_title)).getText().toString());
        // Further type-3 messages route by their own stored type: one to a URL outside the app,
        // one to a message URL, one to an action.
        assertEquals("https://h5.broker.example/app/invit2.html", open("{\"type\":3,\"id\":\"102\"}").getStringExtra("url"));
        assertEquals("https://h5.app.example/app/message/151", open("{\"type\":3,\"id\":\"151\"}").getStringExtra("url"));
        assertEquals("ui://81/82", open("{\"type\":3,\"id\":\"162\"}").getStringExtra("action"));
        // Opening id 162 marks it read, in the same ",id," form as above.
        assertTrue(PreferenceUtil.getReadMsgIds().contains(",162,"));

        // An unknown msgId and extras that are not JSON start nothing, so open() times out after
        // three seconds and returns null.
        assertNull(open("{\"type\":7,\"msgId\":\"m999\"}"));
        assertNull(open("not json"));
    }
}
