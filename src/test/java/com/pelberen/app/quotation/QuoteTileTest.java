/*
 * Builds an HqView tile directly in a plain activity, fills it with the EURUSD quote from
 * QuotationDataTabViewModel, and checks both the texts it shows and the detail screen that tapping
 * it starts. Specifications are loaded into QuotationManager first when EURUSD is still unknown,
 * since the manager's state is static and may already hold them.
 */
package com.pelberen.app.quotation;

import static com.pelberen.app.quotation.QuoteScreens.first;
import static com.pelberen.app.quotation.QuoteScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pelberen.app.quotation.fragment.QuotationDataTabViewModel;
import com.pelberen.app.view.HqView;
import com.pelberen.datasource.QuotationRepository;
import com.pelberen.datasource.http.ApiClient;
import com.pelberen.datasource.http.HomeHttpService;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.manager.QuotationManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class QuoteTileTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @After
    public void close() {
        QuoteScreens.closeAll();
    }

    @Test
    public void aQuoteTileShowsBidAskSpreadAndRangeAndOpensTheDetail() {
        if (QuotationManager.getCategoryByCode("EURUSD") == null) {
            QuotationManager.setCategoryInfo(first(new QuotationRepository(ApiClient.create(HomeHttpService.class))
                    .getCategory()).getValue());
        }
        // first waits for the first emission; the first quote in its list is the one shown.
        QuotationInfo quote = first(new QuotationDataTabViewModel().getQuotationByCode("EURUSD")).getValue().get(0);
        Activity host = QuoteScreens.start(Activity.class, null).get();
        // Created in code with no attributes, outside any list.
        HqView tile = new HqView(host, null);
        tile.setHQ(quote);
        // Prices move, so only the format is checked: name, code, a spread of 2.0, then bid, ask,
        // low and high each with five decimals; the assertion message shows the actual texts.
        assertTrue(texts(tile), texts(tile).matches("欧元美元\\|EURUSD\\|点差：2\\.0\\|1\\.\\d{5}\\|1\\.\\d{5}\\|最低：1\\.\\d{5}\\|最高：1\\.\\d{5}\\|"));

        tile.performClick();
        // The tap starts the detail screen with the tile's code as the code extra.
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals("com.pelberen.app.quotation.activity.QuotationDetailActivity", detail.getComponent().getClassName());
        assertEquals("EURUSD", detail.getStringExtra("code"));
    }
}
