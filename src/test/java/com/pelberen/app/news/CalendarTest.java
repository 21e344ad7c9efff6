/*
 * Hosts CalendarFragment in MainActivity and drives the economic calendar. The first test opens
 * the month popup, pages forward to a December and picks the 25th. It checks the selected date,
 * the header, a seven-day strip centred on the pick and a holiday row. It then opens a Friday
 * release's interpretation and picks the 30th to see the strip cross into January. The second test
 * switches to the data-centre page and checks its web page and how its links are routed.
 */
package com.pelberen.app.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.base.H5Activity;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.news.activity.AnswerActivity;
import com.pelberen.app.news.fragment.CalendarFragment;
import com.pelberen.app.quotation.activity.QuotationDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.StandInServer;

/**
 * Economic calendar: a day picked in the month pop fills the pages and centres the 7-day strip on
 * it (across the year's end, month and day padded); a release opens its interpretation; the data
 * centre page.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void aPickedDayFillsThePagesAndTheStrip() {
        CalendarFragment calendar = new CalendarFragment();
        MainActivity main = Screens.host(calendar);
        View root = calendar.getView();
        root.findViewById(R.id.tv_month).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View month = pop.getContentView();
        TextView title = month.findViewById(R.id.tv_month);
        // Pages forward until a December title; the year is the first four characters of that
        // title, so a title of Y年12月 gives Y.
        while (!title.getText().toString().endsWith("年12月")) {
            month.findViewById(R.id.iv_next).performClick();
        }
        String year = title.getText().toString().substring(0, 4);
        Screens.tap(month, "25");
        Screens.idle();
        // The picked date is stored as year-month-day with two-digit parts, and picking also
        // closes the popup.
        assertEquals(year + "-12-25", calendar.date);
        assertTrue(!pop.isShowing());
        assertEquals("12月", ((TextView) root.findViewById(R.id.tv_month)).getText().toString());
        // The strip runs from the 22nd to the 28th, the picked day in the middle.
        List<String> strip = Screens.texts(root.findViewById(R.id.rv));
        // The expected strip holds days 22 to 28, which is 25 minus three to 25 plus three. The
        // missing 21 shows the window is exactly seven days, and the list goes into the failure
        // message to show what was there.
        assertTrue(strip.toString(), strip.containsAll(List.of("22", "25", "28")) && !strip.contains("21"));
        Screens.until(() -> Screens.texts(root).contains("主要交易所  圣诞节"));

        // That week's Friday has the payrolls; a release opens its interpretation.
        Screens.tap(root.findViewById(R.id.rv), strip.get(strip.indexOf("周五") + 1));
        Screens.until(() -> Screens.texts(root).contains("美国非农就业人数（万人）"));
        Screens.tap(root, "美国非农就业人数（万人）");
        Intent answer = shadowOf(main).getNextStartedActivity();
        assertEquals(AnswerActivity.class.getName(), answer.getComponent().getClassName());
        // The release opens its interpretation with the indicator id as an int extra.
        assertEquals(107, answer.getIntExtra("id", 0));

        // Across the year's end: the 30th gives 27 … 31, 1, 2, and the 1st of January is padded.
        root.findViewById(R.id.tv_month).performClick();
        Screens.tap(month, "30");
        Screens.idle();
        strip = Screens.texts(root.findViewById(R.id.rv));
        // Picking the 30th centres it in 27 to 2: 27, 28, 29, 30 and 31, then the 1st and 2nd of
        // January.
        assertTrue(strip.toString(), strip.containsAll(List.of("27", "31", "1", "2")));
        Screens.tap(root.findViewById(R.id.rv), "1");
        Screens.idle();
        // Tapping 1 in the strip selects January 1st of the next year, padded: for year Y the date
        // is Y+1 followed by -01-01.
        assertEquals((Integer.parseInt(year) + 1) + "-01-01", calendar.date);
        Screens.until(() -> Screens.texts(root).contains("主要交易所  元旦"));
    }

    @Test
    public void theDataCentrePage() {
        CalendarFragment calendar = new CalendarFragment();
        MainActivity main = Screens.host(calendar);
        // Position 3 is the data-centre page; the idle lets the switch and the page load run
        // before the checks.
        calendar.switchWithPosition(3);
        Screens.idle();
        View root = calendar.getView();
        // The day strip is hidden on this page, which shows only the web view.
        assertEquals(View.GONE, root.findViewById(R.id.rv).getVisibility());
        WebView page = root.findViewById(R.id.wv);
        assertEquals("https://h5.app.example/app/ctfc.html", shadowOf(page).getLastLoadedUrl());
        // The page is requested with the identity token header.
        assertTrue(shadowOf(page).getLastAdditionalHttpHeaders().containsKey("X-IDENTIFY-TOKEN"));
        // Order links open the symbol, other links a web page.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://h5.app.example/app/make_order?code=XAUUSD");
        Intent quote = shadowOf(main).getNextStartedActivity();
        assertEquals(QuotationDetailActivity.class.getName(), quote.getComponent().getClassName());
        assertEquals("XAUUSD", quote.getStringExtra("code"));
        // Any other link opens a web activity with the link as its url extra.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://h5.app.example/app/cpi.html");
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://h5.app.example/app/cpi.html", web.getStringExtra("url"));
    }
}
