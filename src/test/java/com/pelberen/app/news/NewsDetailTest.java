/*
 * Reads announcements and strategies in NewsDetailActivity. The first test waits for the eight-row
 * announcement list, taps one and builds the detail screen from the intent the list started. It
 * checks the loaded page, its token header and the title that arrives afterwards. The second test
 * opens a strategy the way a push does, from the application context. It then sends links through
 * the page's WebViewClient and a long press on an image, checking what each loads or starts.
 */
package com.pelberen.app.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.pelberen.app.R;
import com.pelberen.app.base.PhotoPreviewActivity;
import com.pelberen.app.mine.activity.AnnouncementActivity;
import com.pelberen.app.quotation.activity.QuotationDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import standin.StandInServer;

/** Announcements list, then reading an announcement and a strategy with their links. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void anAnnouncementFromTheList() {
        AnnouncementActivity list = Robolectric.setupActivity(AnnouncementActivity.class);
        View root = list.getWindow().getDecorView();
        Screens.until(() -> Screens.rows(root, R.id.rv) == 8);
        Screens.tap(root, "系统升级维护公告");
        Intent open = shadowOf(list).getNextStartedActivity();
        // The list passes type 1 for an announcement, and its id extra becomes the end of the page
        // address checked below.
        assertEquals(1, open.getIntExtra("type", 0));

        // Its page and, from the API, its title.
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
        WebView page = detail.findViewById(R.id.wv);
        assertEquals("https://h5.newsapp.example/app/notice_details/" + open.getStringExtra("id"), shadowOf(page).getLastLoadedUrl());
        assertTrue(shadowOf(page).getLastAdditionalHttpHeaders().containsKey("X-IDENTIFY-TOKEN"));
        View bar = detail.findViewById(R.id.topbar);
        // The page loads at once, but the title comes from a separate API call, so the test waits
        // for it.
        Screens.until(() -> Screens.texts(bar).contains("系统升级维护公告"));
    }

    @Test
    public void aStrategyWithItsLinks() {
        // As a push opens it: a new task from the application.
        NewsDetailActivity.startActivityForStrategyPush(RuntimeEnvironment.getApplication(), "89020");
        // Started from the application context, the intent is recorded on the application's
        // shadow, not on an activity's.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
        WebView page = detail.findViewById(R.id.wv);
        assertEquals("https://h5.newsapp.example/app/clfx/89020", shadowOf(page).getLastLoadedUrl());

        // Another strategy loads in place; a symbol opens its quote; a long press on a picture
        // previews it.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://h5.newsapp.example/app/clfx/89021.html");
        assertEquals("https://h5.newsapp.example/app/clfx/89021", shadowOf(page).getLastLoadedUrl());
        // A product link starts the quote screen instead of loading in the page.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://h5.newsapp.example/app/product/XAGUSD");
        assertEquals(QuotationDetailActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // The hit test result is set before the long press, since the listener reads it to see
        // that an image was pressed.
        shadowOf(page).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, "https://img.newsapp.example/a.png"));
        shadowOf(page).getOnLongClickListener().onLongClick(page);
        Intent preview = shadowOf(detail).getNextStartedActivity();
        assertEquals(PhotoPreviewActivity.class.getName(), preview.getComponent().getClassName());
    }
}
