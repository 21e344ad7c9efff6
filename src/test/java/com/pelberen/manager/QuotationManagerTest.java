/*
 * Plain JUnit tests of QuotationManager's static helpers: the category list, merging pushed ticks
 * into quote rows, floating profit, margin per lot, and the ordering and filtering of quote lists.
 * Categories are registered once for the class and stay shared. The logged-in user in
 * TheApplication.user and the loaded quote list both change profit results, so both are reset
 * after each test. The helpers build ticks whose buy and sell are equal, and categories whose
 * spread is doubled for the mini level and halved for the senior one.
 */
package com.pelberen.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.brilerix.adt.hq.model.nano.Quotation;
import com.pelberen.app.TheApplication;
import com.pelberen.entity.CategoryInfo;
import com.pelberen.entity.CategoryInfos;
import com.pelberen.entity.OrderDataBean;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.entity.UserInfo;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QuotationManagerTest {

    @BeforeClass
    public static void categories() {
        QuotationManager.setCategoryInfo(List.of(
                group("FX", category("EURUSD", "100000", 0), category("USDJPY", "100000", 0),
                        category("EURJPY", "100000", 0), category("USDHKD", "100000", 0)),
                group("METAL", category("XAUUSD", "100", 0.5f), category("DJ30", "1", 0))));
    }

    @After
    public void logout() {
        TheApplication.user = null;
        QuotationManager.quotationInfoList = null;
    }

    // --- categories -----------------------------------------------------------------------

    @Test
    public void categoriesTakeTheirGroupsExcodeSkipUsdhkdAndAreAppendedOnEveryCall() {
        assertEquals("METAL", QuotationManager.getCategoryByCode("XAUUSD").excode);
        assertNull(QuotationManager.getCategoryByCode("USDHKD"));
        int before = QuotationManager.getTotalCategoryList().size();
        QuotationManager.setCategoryInfo(List.of(group("METAL", category("XAUUSD", "100", 0.5f))));
        // Appending, not replacing: the list grows by one, and the extra XAUUSD entry stays for
        // tests that run after this one.
        assertEquals(before + 1, QuotationManager.getTotalCategoryList().size());
        assertEquals("XAUUSD", QuotationManager.getCode("ui://1/45/47/70"));
        assertEquals(30, QuotationManager.getQuoActions().size());
    }

    // --- quote merging --------------------------------------------------------------------

    @Test
    public void aPushedTickOverwritesTheFirstRowWithItsCode() {
        List<QuotationInfo> rows = rows("EURUSD", "USDJPY");
        // A row with no code sits at index 0, shifting USDJPY to index 2, which is the index
        // returned.
        rows.add(0, new QuotationInfo());
        Quotation.QuotationData tick = tick("USDJPY", 150.25f, 150.5f);
        assertEquals(2, QuotationManager.changeQuotationByMars(rows, tick));
        assertEquals("150.25", rows.get(2).buy);
        assertEquals("150.5", rows.get(2).sell);
        // -1 when no row has the tick's code, and likewise for a null list.
        assertEquals(-1, QuotationManager.changeQuotationByMars(rows, tick("GBPUSD", 1, 1)));
        assertEquals(-1, QuotationManager.changeQuotationByMars((List<QuotationInfo>) null, tick));
    }

    // --- floating profit ------------------------------------------------------------------

    @Test
    public void metalProfitUsesTheContractUnitAndTheSpreadOfTheAccountLevel() {
        // No user logged in means no spread: (1910.5 - 1900) × 100 = 1050.
        assertEquals(1050, profit("XAUUSD", 0, 1900, 1910.5f, 100), 1e-9);
        // The standard level takes the normal spread of 0.5: (1910.5 - 0.5 - 1900) × 100 = 1000;
        // the mini level's 1.0 gives 950.
        TheApplication.user = user("标准账户");
        assertEquals(1000, profit("XAUUSD", 0, 1900, 1910.5f, 100), 1e-9);
        TheApplication.user = user("迷你账户");
        assertEquals(950, profit("XAUUSD", 0, 1900, 1910.5f, 100), 1e-9);
        // a sell closes at the sell price minus the spread, and its sign is flipped
        TheApplication.user = user("标准账户");
        assertEquals(1000, profit("XAUUSD", 1, 1900, 1890.5f, 100), 1e-9);
    }

    @Test
    public void otherFamiliesHaveTheirOwnFormulas() {
        // (150.25 - 150) × 100000 / 150.25 ≈ 166.389, which is expected rounded to 166.39.
        assertEquals(166.39, profit("USDJPY", 0, 150, 150.25f, 100), 1e-9);
        // DJ30 expects 500 for a rise of 100 with a contract unit of 1, where the metal formula
        // would give 100.
        assertEquals(500, profit("DJ30", 0, 34000, 34100, 100), 1e-9);
        // cross pairs convert through the XXXUSD quote, 1 while no quote list is loaded
        assertEquals(625, profit("EURJPY", 0, 159, 160, 100), 1e-9);
        // Without a quote list the factor is 1: (160 - 159) × 100000 / 160 = 625. With EURUSD
        // bought at 1.1 this becomes 625 × 1.1 = 687.5.
        QuotationManager.quotationInfoList = rows("EURUSD");
        QuotationManager.quotationInfoList.get(0).buy = "1.1";
        assertEquals(687.5, profit("EURJPY", 0, 159, 160, 100), 1e-9);
        // no category: the order is left as it was
        assertEquals(7, profit("GBPCHF", 0, 1, 2, 100), 1e-9);
    }

    // --- margin ---------------------------------------------------------------------------

    @Test
    public void marginPerLotIs1000ForMetalsOilAndIndices400ForUsdPairsAnd600Otherwise() {
        // Margin is the per-lot rate times lots, formatted with thousands separators and two
        // decimals: 1000 × 2 = 2,000.00, 400 × 0.5 = 200.00, 600 × 2.5 = 1,500.00.
        assertEquals("2,000.00", QuotationManager.calculateUsedPromiseMoney("XAUUSD", 2));
        // HK50 is not among the registered categories, so the rate is chosen from the code itself.
        assertEquals("1,000.00", QuotationManager.calculateUsedPromiseMoney("HK50", 1));
        assertEquals("200.00", QuotationManager.calculateUsedPromiseMoney("EURUSD", 0.5));
        assertEquals("1,500.00", QuotationManager.calculateUsedPromiseMoney("EURJPY", 2.5));
        assertEquals("", QuotationManager.calculateUsedPromiseMoney("", 1));
    }

    // --- list ordering and filtering ------------------------------------------------------

    @Test
    public void filteringKeepsServerOrderWhileTheInputListIsReordered() {
        List<QuotationInfo> hq = rows("USDJPY", "XAUUSD", "EURUSD", "USOil", "HK50", "XAGUSD");
        // The returned rows keep their input order, while the call reorders hq itself, putting
        // EURUSD ahead of USDJPY.
        assertEquals(List.of("USDJPY", "EURUSD"), codes(QuotationManager.filterHq(0, hq)));
        assertEquals(List.of("EURUSD", "USDJPY"), codes(hq).subList(0, 2));
        // The later calls run on the reordered hq: group 1 is metals, 2 oil, 3 indices, and 4
        // matches nothing.
        assertEquals(List.of("XAUUSD", "XAGUSD"), codes(QuotationManager.filterHq(1, hq)));
        assertEquals(List.of("USOil"), codes(QuotationManager.filterHq(2, hq)));
        assertEquals(List.of("HK50"), codes(QuotationManager.filterHq(3, hq)));
        assertEquals(List.of(), codes(QuotationManager.filterHq(4, hq)));

        List<QuotationInfo> home = rows("USDJPY", "XAGUSD", "EURUSD", "XAUUSD", "USOil");
        // XAGUSD is dropped from the home list, and the input is reordered with XAUUSD and USOil
        // first and XAGUSD last.
        assertEquals(List.of("USDJPY", "EURUSD", "XAUUSD", "USOil"), codes(QuotationManager.filterHqForHome(home)));
        assertEquals(List.of("XAUUSD", "USOil", "EURUSD", "USDJPY", "XAGUSD"), codes(home));
    }

    private static double profit(String symbol, int cmd, double open, float quote, int volume) {
        OrderDataBean order = new OrderDataBean("", symbol, open, 0, 0, 1, volume, cmd, 0);
        // Preset so an order the update leaves alone still shows 7.
        order.profit = 7;
        QuotationManager.changeOrder(tick(symbol, quote, quote), order);
        return order.profit;
    }

    private static Quotation.QuotationData tick(String code, float buy, float sell) {
        Quotation.QuotationData data = new Quotation.QuotationData();
        data.code = code;
        data.buy = buy;
        data.sell = sell;
        return data;
    }

    private static UserInfo user(String level) {
        UserInfo user = new UserInfo();
        user.setAccountLevel(level);
        return user;
    }

    private static CategoryInfos group(String excode, CategoryInfo... infos) {
        CategoryInfos group = new CategoryInfos();
        group.excode = excode;
        group.tradeInfoList = Arrays.asList(infos);
        return group;
    }

    private static CategoryInfo category(String code, String contractUnit, float spread) {
        CategoryInfo info = new CategoryInfo();
        info.code = code;
        info.contractUnit = contractUnit;
        // Mini takes twice the spread and senior half, so 0.5 gives 1.0, 0.5 and 0.25.
        info.mininBuy = info.mininSell = spread * 2;
        info.normalBuy = info.normalSell = spread;
        info.seniorBuy = info.seniorSell = spread / 2;
        return info;
    }

    private static List<QuotationInfo> rows(String... codes) {
        List<QuotationInfo> rows = new ArrayList<>();
        for (String code : codes) {
            QuotationInfo info = new QuotationInfo();
            info.code = code;
            rows.add(info);
        }
        return rows;
    }

    private static List<String> codes(List<QuotationInfo> rows) {
        List<String> codes = new ArrayList<>();
        for (QuotationInfo row : rows) {
            codes.add(row.code);
        }
        return codes;
    }
}
