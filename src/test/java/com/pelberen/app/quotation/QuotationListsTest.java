/*
 * Tests the quotes tab with its watch list and category pages, and the screen for adding symbols
 * to the watch list, against the server that StandInServer.start brings up once for the class.
 * Fragments are hosted in bare activities through QuoteScreens.host, and after each test every
 * started screen is destroyed and MainActivity.showWh reset to true, since one test turns that
 * static flag off. Watch-list codes are kept by SelfSpUtil; texts returns the shown strings joined
 * with bars. page reads a pager page's RecyclerView and returns an empty new one while the page
 * has no view, so waits on its child count can poll safely before it is built.
 */
package com.pelberen.app.quotation;

import static com.pelberen.app.quotation.QuoteScreens.host;
import static com.pelberen.app.quotation.QuoteScreens.texts;
import static com.pelberen.app.quotation.QuoteScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brilerix.adt.hq.model.nano.Quotation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrelio.app.com.R;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.quotation.activity.AddSelfChooseActivity;
import com.pelberen.app.quotation.fragment.MySelfChooseFragment;
import com.pelberen.app.quotation.fragment.QuotationDataTabFragment;
import com.pelberen.app.quotation.fragment.QuotationFragment;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.util.SelfSpUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.Prices;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class QuotationListsTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @After
    public void close() {
        // Reset before closing the screens, since the last test leaves this static flag false.
        MainActivity.showWh = true;
        QuoteScreens.closeAll();
    }

    @Test
    public void theQuotesTabOpensOnTheWatchListAndItsSecondTitleShowsAllQuotes() {
        // One stored code gives the watch list a row rather than its empty prompt.
        SelfSpUtil.addSelf("XAUUSD");
        MainActivity main = QuoteScreens.start(MainActivity.class, null).get();
        main.findViewById(R.id.tv_tab_quotation).performClick();
        // Idling runs the tab switch so the quotes fragment and its child fragments exist.
        shadowOf(Looper.getMainLooper()).idle();
        QuotationFragment tab = (QuotationFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof QuotationFragment).findFirst().get();
        Fragment watch = tab.getChildFragmentManager().findFragmentByTag("MySelfChooseFragment");
        waitFor(() -> texts(watch.getView()).contains("现货黄金|XAUUSD|"));
        assertTrue(texts(tab.getView().findViewById(R.id.tb)).equals("自选|行情|"));

        // The second title swaps in the all-quotes fragment and hides the watch list rather than
        // removing it.
        tab.getView().findViewById(R.id.tv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment all = tab.getChildFragmentManager().findFragmentByTag("QuotationDataTabFragment");
        // The fragment is found by tag before it may have a view, hence the null check inside the
        // wait.
        waitFor(() -> all.getView() != null && texts(all.getView()).contains("欧元美元|EURUSD|"));
        assertTrue(watch.isHidden());
        assertEquals("外汇|贵金属|原油|股指|", texts(all.getView().findViewById(R.id.tab)));
    }

    @Test
    public void aCategoryListShowsItsSymbolsAndATickChangesItsRow() {
        QuotationDataTabFragment tab = new QuotationDataTabFragment();
        FragmentActivity host = host(tab).get();
        ViewPager vp = tab.getView().findViewById(R.id.vp);
        waitFor(() -> vp.getAdapter() != null && page(vp, 0).getChildCount() > 0);
        assertTrue(texts(page(vp, 0)).contains("美元日元|USDJPY|"));
        // contains on a String is a substring test, so no text on the first page may mention
        // XAUUSD.
        assertFalse(texts(page(vp, 0)).contains("XAUUSD"));

        vp.setCurrentItem(1);
        // Exactly two rows on the second page: gold first, silver second.
        waitFor(() -> page(vp, 1).getChildCount() == 2);
        assertTrue(texts(page(vp, 1)).matches("现货黄金\\|XAUUSD\\|.*现货白银\\|XAGUSD\\|.*"));
        // A tick as the long link delivers it: silver 1.5 above its last close.
        Prices.Quote silver = Prices.get().quote("XAGUSD");
        Quotation.QuotationData tick = new Quotation.QuotationData();
        tick.code = "XAGUSD";
        tick.lastclose = (float) silver.lastclose;
        // Example: with a last close of 30.0, bid, last and high become 31.5 and ask 31.53.
        tick.buy = tick.last = tick.high = tick.lastclose + 1.5f;
        tick.sell = tick.buy + 0.03f;
        // Posted again on each pass: the stand-in's own pushes for silver may overwrite it.
        int rise = vp.getResources().getColor(R.color.common_red);
        // The row is read before posting, so every pass re-posts the tick and the next pass can
        // see it even if another push overwrote it.
        waitFor(() -> {
            TextView bid = page(vp, 1).getChildAt(1).findViewById(R.id.tv_buy);
            // The row must print the float exactly as String.valueOf prints it.
            boolean shown = bid.getText().toString().equals(String.valueOf(tick.buy)) && bid.getCurrentTextColor() == rise;
            EventBus.getDefault().post(tick);
            return shown;
        });

        page(vp, 1).getChildAt(1).performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals("com.pelberen.app.quotation.activity.QuotationDetailActivity", detail.getComponent().getClassName());
        assertEquals("XAGUSD", detail.getStringExtra("code"));
    }

    @Test
    public void anUnreachableServerShowsTheErrorPanel() {
        String server = System.getProperty("app.server");
        // Points the app at a local address it cannot reach; the saved value is put back in
        // finally.
        System.setProperty("app.server", "http://127.0.0.1:1");
        try {
            QuotationDataTabFragment tab = new QuotationDataTabFragment();
            host(tab);
            View error = tab.getView().findViewById(R.id.llNoNetwork);
            waitFor(() -> error.getVisibility() == View.VISIBLE);
            assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
        } finally {
            System.setProperty("app.server", server);
        }
    }

    @Test
    public void anEmptyWatchListLeadsToTheAddScreenWhereATapAddsOrRemovesASymbol() {
        MySelfChooseFragment watch = new MySelfChooseFragment();
        ActivityController<FragmentActivity> host = host(watch);
        View prompt = watch.getView().findViewById(R.id.ll_add);
        // A fresh watch list with no stored codes shows the add prompt.
        waitFor(() -> prompt.getVisibility() == View.VISIBLE);

        watch.getView().findViewById(R.id.tv_add).performClick();
        Intent next = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(AddSelfChooseActivity.class.getName(), next.getComponent().getClassName());
        // Started through QuoteScreens so closeAll also destroys the add screen.
        ActivityController<AddSelfChooseActivity> addScreen = QuoteScreens.start(AddSelfChooseActivity.class, next);
        // a turn of the phone keeps the lists
        addScreen.recreate();
        AddSelfChooseActivity add = addScreen.get();
        assertEquals("外汇|贵金属|原油|股指|", texts(add.findViewById(R.id.tab)));
        ViewPager vp = add.findViewById(R.id.vp);
        vp.setCurrentItem(1);
        waitFor(() -> page(vp, 1).getChildCount() == 2);
        // Tapping gold adds it; tapping silver twice adds then removes it, leaving only gold.
        page(vp, 1).getChildAt(0).performClick();
        assertEquals(List.of("XAUUSD"), SelfSpUtil.getSelf());
        page(vp, 1).getChildAt(1).performClick();
        page(vp, 1).getChildAt(1).performClick();
        assertEquals(List.of("XAUUSD"), SelfSpUtil.getSelf());

        // Pause and resume make the watch list read the stored codes again and drop the prompt.
        host.pause().resume();
        waitFor(() -> prompt.getVisibility() == View.GONE);
        assertTrue(texts(rows(watch).getChildAt(0)).startsWith("现货黄金|XAUUSD|"));
        // The last row is the add row, which opens the add screen again.
        assertEquals("添加自选|", texts(rows(watch).getChildAt(1)));
        rows(watch).getChildAt(1).performClick();
        assertEquals(AddSelfChooseActivity.class.getName(),
                shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSeededMajorsGoLastAndForexLeavesTheWatchListWhenTradingIsHidden() {
        for (String code : "EURUSD,USDJPY,GBPUSD,USDCHF,AUDUSD,NZDUSD,USDCAD,XAUUSD,USDX".split(",")) {
            SelfSpUtil.addSelf(code);
        }
        // USDX and XAUUSD come first, the seeded pairs follow in seeding order, and a final item
        // has no code, matching the trailing add row.
        assertEquals("[USDX, XAUUSD, EURUSD, USDJPY, GBPUSD, USDCHF, AUDUSD, NZDUSD, USDCAD, null]",
                codes(new MySelfChooseFragment()));
        MainActivity.showWh = false;
        // With showWh false only the forex pairs drop out.
        assertEquals("[USDX, XAUUSD, null]", codes(new MySelfChooseFragment()));
    }

    private static String codes(MySelfChooseFragment watch) {
        // Each call hosts a new fragment and waits until its adapter holds items.
        host(watch);
        waitFor(() -> rows(watch).getAdapter().getItemCount() > 0);
        List<String> codes = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter) rows(watch).getAdapter()).getData()) {
            codes.add(((QuotationInfo) item).code);
        }
        return codes.toString();
    }

    private static RecyclerView rows(Fragment fragment) {
        return fragment.getView().findViewById(R.id.rv);
    }

    private static RecyclerView page(ViewPager vp, int position) {
        Fragment page = ((FragmentPagerAdapter) vp.getAdapter()).getItem(position);
        // The throwaway RecyclerView has no children, so waits on child count simply keep polling.
        return page.getView() == null ? new RecyclerView(vp.getContext()) : rows(page);
    }
}
