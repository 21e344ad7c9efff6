/*
 * Robolectric tests of the video screens: VideoPlayActivityForPush started by an id, and
 * VideoPlayActivity started from its related list. They check the player URL, title, related list
 * and author line, that the register link follows whether a user token is stored, that pausing the
 * activity stops playback, and that picking a related video finishes the screen and passes a
 * serialized Video to the next. Each test begins with no stored token and sets one when it needs a
 * logged-in user. idle() is the looper drain also used by LearningCenterTest.
 */
package com.pelberen.app.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.learning.activity.VideoPlayActivity;
import com.pelberen.app.learning.activity.VideoPlayActivityForPush;
import com.pelberen.app.login.RegisterActivity;
import com.pelberen.entity.Video;
import com.pelberen.util.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import standin.StandInServer;

/**
 * Playing a video, opened from a push by its id and then from its related list, against the
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Clears the stored token so each test starts without a logged-in user, which the register
        // link check in the first test expects.
        PreferenceUtil.setUserToken("");
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
    }

    @Test
    public void aPushedVideoPlaysWithItsCategoryAndARelatedOnePlaysInItsPlace() {
        VideoPlayActivityForPush.startActivity(RuntimeEnvironment.getApplication(), "5009");
        Intent push = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The push path starts from the application context, and Android requires
        // FLAG_ACTIVITY_NEW_TASK when starting an activity outside an activity.
        assertTrue((push.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        ActivityController<VideoPlayActivityForPush> controller = Robolectric.buildActivity(VideoPlayActivityForPush.class, push).setup();
        Activity screen = controller.get();
        idle();
        JZVideoPlayerStandard player = screen.findViewById(R.id.jz_video);
        assertEquals("https://video.app-host.example/learning/5009.mp4", player.url);
        assertEquals("K线基础形态", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(screen.findViewById(R.id.tv_reg).isShown());
        RecyclerView related = screen.findViewById(R.id.rv);
        // Written as 1 + 3; the unknown id test expects 1, so that one item is present even when
        // no related videos load.
        assertEquals(1 + 3, related.getAdapter().getItemCount());

        player.performClick();
        assertEquals(JZVideoPlayer.CURRENT_STATE_PLAYING, player.currentState);
        screen.findViewById(R.id.tv_reg).performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Pausing the activity must drop the player back to the normal state; resume restores the
        // lifecycle for the clicks that follow.
        controller.pause();
        assertEquals(JZVideoPlayer.CURRENT_STATE_NORMAL, player.currentState);
        controller.resume();

        // Scrolling first makes the list bind position 3, since findViewHolderForAdapterPosition
        // returns null for an unbound position.
        related.scrollToPosition(3);
        idle();
        related.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        // The old screen finishes, so the related video replaces it rather than stacking on it.
        assertTrue(screen.isFinishing());
        Activity play = Robolectric.buildActivity(VideoPlayActivity.class, next).setup().get();
        idle();
        // The chosen video travels as a serializable extra, not as an id.
        assertEquals("MACD指标详解", ((Video) next.getSerializableExtra("video")).getTitle());
        assertEquals("https://video.app-host.example/learning/5011.mp4", ((JZVideoPlayerStandard) play.findViewById(R.id.jz_video)).url);
        assertEquals(View.GONE, play.findViewById(R.id.tv_author).getVisibility());
        assertEquals(1 + 3, ((RecyclerView) play.findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    @Test
    public void anUnknownPushedVideoLeavesThePlayerEmptyAndALoggedInUserSeesNoRegisterLink() {
        // A non-empty token stands for a logged-in user, so the register link is expected hidden.
        PreferenceUtil.setUserToken("token");
        // The intent is built directly, with an id the server has no video for.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivityForPush.class).putExtra("id", "1");
        Activity screen = Robolectric.buildActivity(VideoPlayActivityForPush.class, push).setup().get();
        idle();
        assertEquals(null, ((JZVideoPlayerStandard) screen.findViewById(R.id.jz_video)).url);
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertFalse(screen.findViewById(R.id.tv_reg).isShown());
    }

    /**
     * Five passes of 20 ms advance the looper clock by 100 ms in total, running posted work and
     * any delayed posts that fall due within that time.
     */
    static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
