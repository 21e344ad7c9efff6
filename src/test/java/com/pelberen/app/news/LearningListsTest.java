/*
 * Hosts an article list and then a video list in MainActivity and follows a row from each. The
 * article list, for the category ids given, shows two articles beneath a strip of videos in
 * reverse order. An article opens the detail screen with type 2. The video list shows three
 * videos, and a tap starts the player.
 */
package com.pelberen.app.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.pelberen.app.R;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.learning.activity.VideoPlayActivity;
import com.pelberen.app.news.fragment.NewsDataFragment;
import com.pelberen.app.news.fragment.VideoCenterDataFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The article list with its video strip and the video list that the learning screens show. */
@RunWith(RobolectricTestRunner.class)
public class LearningListsTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void articlesUnderTheirVideosThenAVideoList() {
        NewsDataFragment articles = NewsDataFragment.newInstance("94", "99");
        MainActivity main = Screens.host(articles);
        View root = articles.getView();
        Screens.until(() -> Screens.rows(root, R.id.rv) == 2);
        // The strip shows the category's videos in reverse order.
        Screens.until(() -> Screens.texts(root).contains("开户到首笔交易"));
        // The strip's reverse order puts 认识交易界面 before 开户到首笔交易 in the visible texts.
        assertTrue(Screens.texts(root).indexOf("认识交易界面") < Screens.texts(root).indexOf("开户到首笔交易"));
        Screens.tap(root, "MACD背离实战详解");
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), open.getComponent().getClassName());
        // The detail screen is told the item's kind through the type extra, 2 for an article from
        // this list.
        assertEquals(2, open.getIntExtra("type", 0));

        VideoCenterDataFragment videos = VideoCenterDataFragment.newInstance("82");
        // main is replaced by the new host, so the last start is read from the activity that shows
        // the video list.
        main = Screens.host(videos);
        View list = videos.getView();
        Screens.until(() -> Screens.rows(list, R.id.rv) == 3);
        assertTrue(Screens.texts(list).contains("如何下单与平仓"));
        Screens.tap(list, "如何下单与平仓");
        assertEquals(VideoPlayActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
