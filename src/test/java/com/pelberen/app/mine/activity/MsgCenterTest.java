/*
 * Checks the message centre against server data. MsgActivity shows an unread count and the newest
 * title for each type, and a type row opens MsgListActivity for that type. Clicking an unread item
 * hides its unread mark, records its id in preferences and opens its page by URL. Pausing and
 * resuming the first screen refreshes the counts, so the system count drops from 2 to 1.
 */
package com.pelberen.app.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.mine.Phone;
import com.pelberen.util.PreferenceUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/**
 * The message centre: unread counts and newest titles per type, a type's list, read marks.
 */
@RunWith(RobolectricTestRunner.class)
public class MsgCenterTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /**
     * Returns the text of a visible TextView and an empty string otherwise, so a hidden count
     * badge reads as empty and not as whatever text it still holds.
     */
    private static String text(android.app.Activity a, int id) {
        TextView tv = a.findViewById(id);
        return tv.getVisibility() == View.VISIBLE ? tv.getText().toString() : "";
    }

    @Test
    public void readingAMessageLowersItsTypeCount() {
        Phone.login();
        ActivityController<MsgActivity> controller = Robolectric.buildActivity(MsgActivity.class).setup();
        MsgActivity activity = controller.get();
        // The badges are read only once the system badge shows, so the loaded counts have reached
        // the screen.
        Phone.until(() -> !text(activity, R.id.tv_count_sys).isEmpty());
        assertEquals("3", text(activity, R.id.tv_count_activity));
        assertEquals("点差优惠：本周黄金点差下调", text(activity, R.id.tv_activity_content));
        assertEquals("2", text(activity, R.id.tv_count_strategy));
        assertEquals("1", text(activity, R.id.tv_count_today));
        assertEquals("2", text(activity, R.id.tv_count_sys));
        assertEquals("关于调整部分品种保证金比例的公告", text(activity, R.id.tv_sys_content));

        activity.findViewById(R.id.ll_sys).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        MsgListActivity list = Robolectric.buildActivity(MsgListActivity.class, intent).setup().visible().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        // The list fills after the activity is visible, so the test waits for at least two
        // laid-out rows.
        Phone.until(() -> rv.getChildCount() >= 2);
        assertEquals("系统公告", text(list, R.id.topbar_title));
        View first = rv.getChildAt(0);
        assertEquals("关于调整部分品种保证金比例的公告", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.v_unread).getVisibility());
        first.performClick();
        Phone.until(() -> rv.getChildAt(0).findViewById(R.id.v_unread).getVisibility() != View.VISIBLE);
        // Read ids are kept in one string with commas around each id, so ",152," matches id 152
        // alone and not, for example, 1520.
        assertTrue(PreferenceUtil.getReadMsgIds().contains(",152,"));
        assertEquals("https://h5.app.example/app/message/152", shadowOf(list).getNextStartedActivity().getStringExtra("url"));

        // Pausing and resuming reloads the counts; the message just read takes the system count
        // from 2 to 1.
        controller.pause().resume();
        Phone.until(() -> "1".equals(text(activity, R.id.tv_count_sys)));
        assertEquals("1", text(activity, R.id.tv_count_sys));
    }
}
