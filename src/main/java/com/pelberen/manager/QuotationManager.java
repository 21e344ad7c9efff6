/*
 * Keeps a static registry of tradable categories and live quotation rows, and uses it to work out
 * floating profit and margin for open orders as quote updates arrive. setCategoryInfo fills the
 * code map and list, from which the profit formulas read each symbol's contractUnit and
 * per-account spreads. The public quotationInfoList supplies the cross rates for pairs that need
 * conversion. Incoming Quotation.QuotationData is copied into QuotationInfo rows by
 * changeQuotationByMars and applied to orders by the changeOrder overloads, which rewrite
 * closePrice and profit. filterHq and filterHqForHome pick subsets for display and also reorder
 * the source list in place, and the lookup tables turn action strings or display names into codes.
 */
package com.pelberen.manager;

import android.text.TextUtils;

import com.brilerix.adt.hq.model.nano.Quotation;
import com.pelberen.app.TheApplication;
import com.pelberen.app.trade.adapter.HeldAdapter;
import com.pelberen.entity.CategoryInfo;
import com.pelberen.entity.CategoryInfos;
import com.pelberen.entity.OrderDataBean;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.util.Arith;
import com.pelberen.util.FloatUtils;
import com.galvanor.cloud.app.mars.shortlink.model.nano.QueryOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuotationManager {

    /**
     * 外汇品种编号
     */
    public static String WAIHUI_PRODUCT_CODES = "NZDUSD,AUDNZD,GBPCHF,AUDJPY,USDCHF,NZDJPY,AUDUSD,GBPJPY,EURGBP,EURJPY,EURAUD,GBPAUD,CADJPY,USDCNH,USDCAD,GBPUSD,EURUSD,USDJPY,HKDCNH,EURCHF";

    /**
     * Source of cross rates for getIndirectExchangeRate, reached from changeOrder and calProfit.
     * While it is null every cross rate falls back to 1.
     */
    public static List<QuotationInfo> quotationInfoList;

    /**
     * Keyed by category code. A later entry with the same code replaces the earlier one, so the
     * map holds one entry per code.
     */
    private static Map<String, CategoryInfo> totalCategoryMap = new HashMap<>();
    /**
     * Kept in the order categories were added. Because setCategoryInfo only appends, calling it
     * twice with the same data lists each code twice, while the map still holds one entry per
     * code.
     */
    private static List<CategoryInfo> totalCategoryList = new ArrayList<>();

    /**
     * Flattens each group's tradeInfoList into the shared map and list. Nothing is cleared first,
     * so repeated calls add to what is already stored. A null or empty outer list, or a group with
     * a null or empty tradeInfoList, adds nothing. Each item's code must be non-null, or the
     * equals check throws.
     */
    public static void setCategoryInfo(List<CategoryInfos> categoryInfoList) {
        if (categoryInfoList != null && categoryInfoList.size() > 0) {
            for (CategoryInfos categoryInfos : categoryInfoList) {
                if (categoryInfos.tradeInfoList != null && categoryInfos.tradeInfoList.size() > 0) {
                    for (CategoryInfo categoryInfo : categoryInfos.tradeInfoList) {
                        /**
                         * 去除USDHKD
                         */
                        if (!categoryInfo.code.equals("USDHKD")) {
                            // Each item takes its parent group's excode, so that field is set on
                            // every stored category.
                            categoryInfo.excode = categoryInfos.excode;
                            totalCategoryMap.put(categoryInfo.code, categoryInfo);
                            totalCategoryList.add(categoryInfo);
                        }
                    }
                }
            }
        }
    }

    public static Map<String, CategoryInfo> getTotalCategoryMap() {
        return totalCategoryMap;
    }

    public static List<CategoryInfo> getTotalCategoryList() {
        return totalCategoryList;
    }

    public static CategoryInfo getCategoryByCode(String symbol) {
        return totalCategoryMap.get(symbol);
    }

    /**
     * Appends every map key followed by a comma, in HashMap iteration order, so two codes give
     * "A,B," with a trailing comma. An empty map gives "".
     */
    public static String getAllSymbol() {
        String symbol = "";
        if (totalCategoryMap.size() > 0) {
            for (String key : totalCategoryMap.keySet()) {
                symbol += key + ",";
            }
        }
        return symbol;
    }

    /**
     * Reprices one order from a quote and stores closePrice and profit on the order itself. If the
     * order's symbol is not in the category map, the order is left untouched. closePrice is the
     * raw quote minus the spread for the user's account level. profit is (closePrice - openPrice)
     * times a symbol-specific scale, with the sign flipped at the end for cmd 1.
     */
    public static void changeOrder(Quotation.QuotationData quotationData, OrderDataBean orderData) {
        CategoryInfo categoryInfo = QuotationManager.getCategoryByCode(orderData.symbol);
        if (categoryInfo == null){
            return;
        }
        // cmd 0 takes the quote's buy price; every other cmd value takes the sell price and is
        // treated as the opposite side when the sign is flipped below.
        if (orderData.cmd == 0) {
            orderData.closePrice = quotationData.buy;
            // With no user, or an account level matching none of the three strings, closePrice
            // stays the raw quote with no spread taken off.
            if (TheApplication.user != null) {
                if (TheApplication.user.getAccountLevel().equals("迷你账户")) {
                    orderData.closePrice = quotationData.buy
                            - categoryInfo.mininBuy;
                } else if (TheApplication.user.getAccountLevel().equals("标准账户")) {
                    orderData.closePrice = quotationData.buy
                            - categoryInfo.normalBuy;
                } else if (TheApplication.user.getAccountLevel().equals("高端账户")) {
                    orderData.closePrice = quotationData.buy
                            - categoryInfo.seniorBuy;
                }
            }

        } else {
            orderData.closePrice = quotationData.sell;

            if (TheApplication.user != null) {
                if (TheApplication.user.getAccountLevel().equals("迷你账户")) {
                    orderData.closePrice = quotationData.sell
                            - categoryInfo.mininSell;
                } else if (TheApplication.user.getAccountLevel().equals("标准账户")) {
                    orderData.closePrice = quotationData.sell
                            - categoryInfo.normalSell;
                } else if (TheApplication.user.getAccountLevel().equals("高端账户")) {
                    orderData.closePrice = quotationData.sell
                            - categoryInfo.seniorSell;
                }
            }
        }

        /**
         * 石油 白银 黄金
         */
        if (orderData.symbol.equals("USOil") || orderData.symbol.equals("UKOil") || orderData.symbol.equals("XAGUSD")
                || orderData.symbol.equals("XAUUSD")) {
            // The unit is looked up by the quote's code, not the order's symbol, so the quote must
            // belong to this order or the wrong contract size, or a null entry, is used. parseInt
            // throws NumberFormatException if contractUnit is not an integer string.
            int unit = Integer.parseInt(totalCategoryMap.get(quotationData.code).contractUnit);
            orderData.profit = Arith.format((orderData.closePrice - orderData.openPrice) * orderData.volume / 100
                    * unit);

        } else if (orderData.symbol.endsWith("USD")) {  // 外汇
            int unit = Integer.parseInt(totalCategoryMap.get(quotationData.code).contractUnit);
            orderData.profit = Arith.format((orderData.closePrice - orderData.openPrice) * orderData.volume / 100
                    * unit);

        } else if (orderData.symbol.startsWith("USD")) {
            // For USD-based pairs the price difference is divided by closePrice. Example: USDJPY
            // with close 110.50, open 110.00 and volume 100 gives 0.5 * 100 * 100000 * 0.01 /
            // 110.5 ≈ 452.49.
            orderData.profit = Arith.format((orderData.closePrice - orderData.openPrice)
                    * orderData.volume * 100000 * 0.01 / orderData.closePrice);
        } else if (orderData.symbol.equals("SP500")) {
            // The index and energy branches use only a fixed multiplier per symbol, with no
            // contract-unit lookup. SP500 uses 50, DJ30 uses 5, HK50 and JPN225 use 2, UK100 and
            // CHINA300 use 10, and NGAS uses 10000, each after the 0.01 factor.
            orderData.profit = Arith.format((orderData.closePrice - orderData.openPrice)
                    * orderData.volume * 0.01 * 50);

        } else if (orderData.symbol.equals("DJ30")) {
            orderData.profit = Arith.format((orderData.closePrice - orderData.openPrice)
                    * orderData.volume * 0.01 * 5);

        } else if (orderData.symbol.equals("HK50") || orderData.symbol.equals("JPN225")) {
            orderData.profit = Arith.format((orderData.closePrice - orderData.openPrice)
                    * orderData.volume * 0.01 * 2);

        } else if (orderData.symbol.equals("UK100") || orderData.symbol.equals("CHINA300")) {
            orderData.profit = Arith.format((orderData.closePrice - orderData.openPrice)
                    * orderData.volume * 0.01 * 10);
        } else if (orderData.symbol.equals("NGAS")) {
            orderData.profit = Arith.format((orderData.closePrice - orderData.openPrice)
                    * orderData.volume * 0.01 * 10000);
        } else {
            // The fallback covers cross pairs and uses the rate of the base currency against USD.
            // Example: EURJPY with close 130, open 129, volume 100 and an EURUSD rate of 1.1 gives
            // 1 * 100 * 1000 * 1.1 / 130 ≈ 846.15.
            orderData.profit = Arith.format((orderData.closePrice - orderData.openPrice)
                    * orderData.volume * 100000 * 0.01 * getIndirectExchangeRate(orderData.cmd
                    , orderData.symbol, quotationInfoList) / orderData.closePrice);

        }
        // Every formula above measures price rise, so for the cmd 1 side the result is negated. A
        // falling price then yields a positive profit.
        if (orderData.cmd == 1) {
            orderData.profit = -orderData.profit;
        }
    }

    /**
     * Same repricing as the public overload, but it writes into QueryOrder.OrderData. Any change
     * to the spread or profit rules has to be made in both copies to keep them in step.
     */
    private static void changeOrder(Quotation.QuotationData quotationData, QueryOrder.OrderData orderData) {
        CategoryInfo categoryInfo = QuotationManager.getCategoryByCode(orderData.symbol);
        if (categoryInfo == null){
            return;
        }
        if (orderData.cmd == 0) {
            orderData.closePrice = quotationData.buy;
            if (TheApplication.user != null) {
                if (TheApplication.user.getAccountLevel().equals("迷你账户")) {
                    orderData.closePrice = quotationData.buy
                            - categoryInfo.mininBuy;
                } else if (TheApplication.user.getAccountLevel().equals("标准账户")) {
                    orderData.closePrice = quotationData.buy
                            - categoryInfo.normalBuy;
                } else if (TheApplication.user.getAccountLevel().equals("高端账户")) {
                    orderData.closePrice = quotationData.buy
                            - categoryInfo.seniorBuy;
                }
            }

        } else {
            orderData.closePrice = quotationData.sell;

            if (TheApplication.user != null) {
                if (TheApplication.user.getAccountLevel().equals("迷你账户")) {
                    orderData.closePrice = quotationData.sell
                            - categoryInfo.mininSell;
                } else if (TheApplication.user.getAccountLevel().equals("标准账户")) {
                    orderData.closePrice = quotationData.sell
                            - categoryInfo.normalSell;
                } else if (TheApplication.user.getAccountLevel().equals("高端账户")) {
                    orderData.closePrice = quotationData.sell
                            - categoryInfo.seniorSell;
                }
            }
        }

        /**
         * 石油 白银 黄金
         */
        if (orderData.symbol.equals("USOil") || orderData.symbol.equals("UKOil") || orderData.symbol.equals("XAGUSD")
                || orderData.symbol.equals("XAUUSD")) {
            int unit = Integer.parseInt(totalCategoryMap.get(quotationData.code).contractUnit);
            orderData.profit = Arith.format((orderData.closePrice - orderData.openPrice) * orderData.volume / 100
                    * unit);

        } else if (orderData.symbol.endsWith("USD")) {  // 外汇
            int unit = Integer.parseInt(totalCategoryMap.get(quotationData.code).contractUnit);
            orderData.profit = Arith.format((orderData.closePrice - orderData.openPrice) * orderData.volume / 100
                    * unit);

        } else if (orderData.symbol.startsWith("USD")) {
            orderData.profit = Arith.format((orderData.closePrice - orderData.openPrice)
                    * orderData.volume * 100000 * 0.01 / orderData.closePrice);
        } else if (orderData.symbol.equals("SP500")) {
            orderData.profit = Arith.format((orderData.closePrice - orderData.openPrice)
                    * orderData.volume * 0.01 * 50);

        } else if (orderData.symbol.equals("DJ30")) {
            orderData.profit = Arith.format((orderData.closePrice - orderData.openPrice)
                    * orderData.volume * 0.01 * 5);

        } else if (orderData.symbol.equals("HK50") || orderData.symbol.equals("JPN225")) {
            orderData.profit = Arith.format((orderData.closePrice - orderData.openPrice)
                    * orderData.volume * 0.01 * 2);

        } else if (orderData.symbol.equals("UK100") || orderData.symbol.equals("CHINA300")) {
            orderData.profit = Arith.format((orderData.closePrice - orderData.openPrice)
                    * orderData.volume * 0.01 * 10);
        } else if (orderData.symbol.equals("NGAS")) {
            orderData.profit = Arith.format((orderData.closePrice - orderData.openPrice)
                    * orderData.volume * 0.01 * 10000);
        } else {
            orderData.profit = Arith.format((orderData.closePrice - orderData.openPrice)
                    * orderData.volume * 100000 * 0.01 * getIndirectExchangeRate(orderData.cmd
                    , orderData.symbol, quotationInfoList) / orderData.closePrice);

        }
        if (orderData.cmd == 1) {
            orderData.profit = -orderData.profit;
        }
    }

    /**
     * Reprices only the orders whose symbol equals the quote's code, then tells the adapter which
     * row changed. The row number comes from indexOf, so it is the position of the first element
     * equal to that order. A null quote, list or adapter makes the call do nothing.
     */
    public static void changeOrderByMarsForHeld(Quotation.QuotationData quotationData, List<QueryOrder.OrderData> orderDataList, HeldAdapter adapter) {
        if (quotationData == null || orderDataList == null || adapter == null) {
            return;
        } else {
            for (QueryOrder.OrderData orderData : orderDataList) {
                if (orderData.symbol.equals(quotationData.code)) {
                    changeOrder(quotationData, orderData);
                    adapter.notifyItemChanged(orderDataList.indexOf(orderData));
                }
            }
        }
    }

    /**
     * 根据行情数据计算整个订单的盈亏
     *
     * @param quotationData
     * @param orderDataBeanList
     */
    public static double calculateAllProfit(final Quotation.QuotationData quotationData, List<QueryOrder.OrderData> orderDataBeanList) {
        // Returns 0 for a null quote or list. Orders on other symbols are not repriced but still
        // add the profit they last stored, so the sum covers the whole list. Example: orders with
        // profit 500 and swaps -3, and profit -20 and swaps 0, sum to 477.
        double allProfit = 0;
        if (quotationData == null || orderDataBeanList == null) {
            return allProfit;
        }
        for (QueryOrder.OrderData orderData : orderDataBeanList) {
            if (orderData.symbol.equals(quotationData.code)) {
                changeOrder(quotationData, orderData);
            }
            // Each order contributes profit plus swaps. Every order needs a non-null symbol, or
            // the equals check above throws.
            allProfit = Arith.add(orderData.profit + orderData.swaps, allProfit);
        }
        return allProfit;
    }

    /**
     * 间接汇率转换
     * 所有外汇间接汇率
     * HKDXXX
     * CADXXX
     * XXXUSD
     * <p/>
     * 其他外汇直接汇率
     */
    private static double getIndirectExchangeRate(int cmd
            , String symbol, List<QuotationInfo> quotationInfoList) {
        double indirectExchangeRate = 1;
        // An empty symbol, a null list, or no matching row all leave the rate at 1, so the profit
        // formula runs unconverted.
        if (TextUtils.isEmpty(symbol) || quotationInfoList == null) {
            return indirectExchangeRate;
        }
        String h = symbol.substring(0, 3);
        String indirectSymbol;
        if (h.equals("HKD") || h.equals("CAD")) {
            indirectSymbol = "USD" + h;
        } else {
            indirectSymbol = h + "USD";
        }
        for (QuotationInfo quotationInfo : quotationInfoList) {
            if (indirectSymbol.equals(quotationInfo.code)) {
                double price;
                if (cmd == 0) {
                    price = Double.parseDouble(quotationInfo.buy);
                } else {
                    price = Double.parseDouble(quotationInfo.sell);
                }
                // USD-first lookups are inverted, so a USDCAD price of 1.25 gives a rate of 0.8.
                // USDHKD is inverted and then multiplied by 5. Any other match is used as it
                // stands.
                if (indirectSymbol.equals("USDCAD")) {
                    indirectExchangeRate = 1 / price;
                } else if (indirectSymbol.equals("USDHKD")) {
                    indirectExchangeRate = 1 / price * 5;
                } else {
                    indirectExchangeRate = price;
                }
                return indirectExchangeRate;
            }
        }
        return indirectExchangeRate;
    }

    /**
     * 计算所使用的保证金
     *
     * @param code
     * @param volume
     * @return 石油 白银 黄金 股指CFD: 1000保证金; 其他含USD: 400保证金; 其余: 600保证金
     */
    public static String calculateUsedPromiseMoney(String code, double volume) {
        if (TextUtils.isEmpty(code)) {
            return "";
        }
        double m;
        // Metals and oil, and the index and gas codes on the next branch, are matched before the
        // contains("USD") test, so XAUUSD gets 1000 and not 400. Example: EURUSD at volume 2 is 2
        // * 400 = 800, and HKDCNH at volume 2 is 2 * 600 = 1200.
        if (code.equals("USOil") || code.equals("UKOil") || code.equals("XAGUSD")
                || code.equals("XAUUSD")) {
            m = 1000;
        } else if (code.equals("CHINA300") || code.equals("HK50") || code.equals("SP500")
                || code.equals("DJ30") || code.equals("NGAS") || code.equals("JPN225") || code.equals("UK100")) {
            m = 1000;
        } else if (code.contains("USD")) {
            m = 400;
        } else {
            m = 600;
        }

        return FloatUtils.formatWithComma(Arith.mul(volume, m));
    }

    /**
     * Returns a new list holding the rows for one category tab, kept in the input list's order. It
     * also moves that tab's codes to the front of hqList itself, which changes the caller's list.
     * Each setToFirst call puts its code at index 0, so the last call ends up first. A position
     * other than 0 to 3 returns an empty list and leaves hqList unchanged.
     */
    public static List<QuotationInfo> filterHq(int position, List<QuotationInfo> hqList) {
        List<QuotationInfo> templs = new ArrayList<QuotationInfo>();
        if (hqList == null) {
            return templs;
        }
        // Position 0 keeps every row whose code is not one of the eleven metal, oil, index and gas
        // codes. The reordering then leaves EURUSD, USDJPY, GBPUSD and USDCHF at the head of
        // hqList, with USDX last of the moved codes.
        if (position == 0) {
            String[] specialCodes = new String[]{"XAUUSD", "XAGUSD", "USOil", "UKOil", "CHINA300", "HK50"
                    , "SP500", "DJ30", "NGAS", "JPN225", "UK100"};
            for (QuotationInfo quotationInfo : hqList) {
                if (quotationInfo.code.equals(specialCodes[0]) || quotationInfo.code.equals(specialCodes[1])
                        || quotationInfo.code.equals(specialCodes[2]) || quotationInfo.code.equals(specialCodes[3])
                        || quotationInfo.code.equals(specialCodes[4]) || quotationInfo.code.equals(specialCodes[5])
                        || quotationInfo.code.equals(specialCodes[6]) || quotationInfo.code.equals(specialCodes[7])
                        || quotationInfo.code.equals(specialCodes[8]) || quotationInfo.code.equals(specialCodes[9])
                        || quotationInfo.code.equals(specialCodes[10])) {

                } else {
                    templs.add(quotationInfo);
                }
            }
            setToFirst(hqList, "USDX");
            setToFirst(hqList, "USDCNH");
            setToFirst(hqList, "HKDCNH");
            setToFirst(hqList, "CADJPY");
            setToFirst(hqList, "NZDJPY");
            setToFirst(hqList, "AUDNZD");
            setToFirst(hqList, "AUDJPY");
            setToFirst(hqList, "GBPAUD");
            setToFirst(hqList, "GBPCHF");
            setToFirst(hqList, "GBPJPY");
            setToFirst(hqList, "EURAUD");
            setToFirst(hqList, "EURJPY");
            setToFirst(hqList, "EURGBP");
            setToFirst(hqList, "EURCHF");
            setToFirst(hqList, "USDCAD");
            setToFirst(hqList, "NZDUSD");
            setToFirst(hqList, "AUDUSD");
            setToFirst(hqList, "USDCHF");
            setToFirst(hqList, "GBPUSD");
            setToFirst(hqList, "USDJPY");
            setToFirst(hqList, "EURUSD");
        } else if (position == 1) {
            // Position 1 keeps the two metal codes, position 2 the two oil codes and position 3
            // the seven index and gas codes. Each ends by moving the same codes to the front of
            // hqList.
            String[] specialCodes = new String[]{"XAUUSD", "XAGUSD"};
            for (QuotationInfo quotationInfo : hqList) {
                if (quotationInfo.code.equals(specialCodes[0]) || quotationInfo.code.equals(specialCodes[1])) {
                    templs.add(quotationInfo);
                }
            }
            setToFirst(hqList, "XAGUSD");
            setToFirst(hqList, "XAUUSD");

        } else if (position == 2) {  //石油
            String[] shiyou = new String[]{"USOil", "UKOil"};
            for (QuotationInfo quotationInfo : hqList) {
                if (quotationInfo.code.equals(shiyou[0]) || quotationInfo.code.equals(shiyou[1])) {
                    templs.add(quotationInfo);
                }
            }
            setToFirst(hqList, "UKOil");
            setToFirst(hqList, "USOil");
        } else if (position == 3) {  // 股指
            String[] specialCodes = new String[]{"CHINA300", "HK50", "SP500", "DJ30", "NGAS", "JPN225", "UK100"};
            for (QuotationInfo quotationInfo : hqList) {
                if (quotationInfo.code.equals(specialCodes[0]) || quotationInfo.code.equals(specialCodes[1])
                        || quotationInfo.code.equals(specialCodes[2]) || quotationInfo.code.equals(specialCodes[3])
                        || quotationInfo.code.equals(specialCodes[4]) || quotationInfo.code.equals(specialCodes[5])
                        || quotationInfo.code.equals(specialCodes[6])) {
                    templs.add(quotationInfo);
                }
            }
            setToFirst(hqList, "SP500");
            setToFirst(hqList, "DJ30");
            setToFirst(hqList, "UK100");
            setToFirst(hqList, "CHINA300");
            setToFirst(hqList, "HK50");
            setToFirst(hqList, "JPN225");
        }
        return templs;
    }

    /**
     * Picks the nine home-screen codes into a new list in the input's order. It also reorders
     * hqList in place so XAUUSD, USOil, EURUSD, DJ30, USDJPY, GBPUSD, AUDUSD, USDCAD and USDX lead
     * it. Every row must have a non-null code.
     */
    public static List<QuotationInfo> filterHqForHome(List<QuotationInfo> hqList) {
        List<QuotationInfo> templs = new ArrayList<QuotationInfo>();
        if (hqList == null) {
            return templs;
        }

        String[] specialCodes = new String[]{"XAUUSD", "USOil", "EURUSD", "DJ30", "GBPUSD", "USDJPY", "USDCAD", "AUDUSD", "USDX"};

        for (QuotationInfo quotationInfo : hqList) {
            if (quotationInfo.code.equals(specialCodes[0]) || quotationInfo.code.equals(specialCodes[1])
                    || quotationInfo.code.equals(specialCodes[2]) || quotationInfo.code.equals(specialCodes[3])
                    || quotationInfo.code.equals(specialCodes[4]) || quotationInfo.code.equals(specialCodes[5])
                    || quotationInfo.code.equals(specialCodes[6]) || quotationInfo.code.equals(specialCodes[7])
                    || quotationInfo.code.equals(specialCodes[8])) {
                templs.add(quotationInfo);
            }
        }

        setToFirst(hqList, "USDX");
        setToFirst(hqList, "USDCAD");
        setToFirst(hqList, "AUDUSD");
        setToFirst(hqList, "GBPUSD");
        setToFirst(hqList, "USDJPY");
        setToFirst(hqList, "DJ30");
        setToFirst(hqList, "EURUSD");
        setToFirst(hqList, "USOil");
        setToFirst(hqList, "XAUUSD");
        return templs;
    }

    /**
     * 通过mars修改行情
     *
     * @param quotationInfoList
     * @param quotationData
     */
    public static int changeQuotationByMars(List<QuotationInfo> quotationInfoList
            , Quotation.QuotationData quotationData) {
        if (quotationData == null || quotationInfoList == null || quotationInfoList.size() == 0) {
            return -1;
        }

        for (QuotationInfo quotationInfo : quotationInfoList) {
            if (!TextUtils.isEmpty(quotationInfo.code) && quotationInfo.code.equals(quotationData.code)) {
                quotationInfo.buy = String.valueOf(quotationData.buy);
                quotationInfo.sell = String.valueOf(quotationData.sell);
                quotationInfo.code = quotationData.code;
                quotationInfo.last = String.valueOf(quotationData.last);
                quotationInfo.high = String.valueOf(quotationData.high);
                quotationInfo.low = String.valueOf(quotationData.low);
                quotationInfo.open = String.valueOf(quotationData.open);
                quotationInfo.lastclose = String.valueOf(quotationData.lastclose);
                quotationInfo.quoteTime = String.valueOf(quotationData.quoteTime);
                return quotationInfoList.indexOf(quotationInfo);
            }
        }

        return -1;
    }

    /**
     * Single-row form of the update. It does nothing when either argument is null or the codes
     * differ. The row's own code must be non-null, because equals is called on it.
     */
    public static void changeQuotationByMars(QuotationInfo quotationInfo
            , Quotation.QuotationData quotationData) {
        if (quotationData == null || quotationInfo == null) {
            return;
        }
        if(quotationInfo.code.equals(quotationData.code)){
            quotationInfo.buy = String.valueOf(quotationData.buy);
            quotationInfo.sell = String.valueOf(quotationData.sell);
            quotationInfo.code = quotationData.code;
            quotationInfo.last = String.valueOf(quotationData.last);
            quotationInfo.high = String.valueOf(quotationData.high);
            quotationInfo.low = String.valueOf(quotationData.low);
            quotationInfo.open = String.valueOf(quotationData.open);
            quotationInfo.lastclose = String.valueOf(quotationData.lastclose);
            quotationInfo.quoteTime = String.valueOf(quotationData.quoteTime);
        }
    }

    /**
     * Stand-alone version of the profit formulas, with buy in the closePrice role and sell in the
     * openPrice role, and with no sign flip by type. type only picks the buy or sell price used
     * for the cross rate. Any exception, such as a symbol missing from the category map, a null
     * symbol, or a contractUnit that is not an integer, gives a profit of 0.
     */
    public static double calProfit(String symbol, int type, double buy, double sell, int volume) {

        double profit;
        try {
            if (symbol.equals("USOil") || symbol.equals("UKOil") || symbol.equals("XAGUSD")
                    || symbol.equals("XAUUSD")) {
                int unit = Integer.parseInt(totalCategoryMap.get(symbol).contractUnit);
                profit = Arith.format((buy - sell) * volume / 100
                        * unit);

            } else if (symbol.endsWith("USD")) {  // 外汇
                // Unlike changeOrder, the contract unit here is looked up by the symbol argument.
                // Example: EURUSD with buy 1.2, sell 1.1, volume 100 and unit 100000 gives 0.1 *
                // 100 / 100 * 100000 = 10000.
                int unit = Integer.parseInt(totalCategoryMap.get(symbol).contractUnit);
                profit = Arith.format((buy - sell) * volume / 100
                        * unit);

            } else if (symbol.startsWith("USD")) {
                profit = Arith.format((buy - sell)
                        * volume * 100000 * 0.01 / buy);
            } else if (symbol.equals("SP500")) {
                profit = Arith.format((buy - sell)
                        * volume * 0.01 * 50);

            } else if (symbol.equals("DJ30")) {
                profit = Arith.format((buy - sell)
                        * volume * 0.01 * 5);

            } else if (symbol.equals("HK50") || symbol.equals("JPN225")) {
                profit = Arith.format((buy - sell)
                        * volume * 0.01 * 2);

            } else if (symbol.equals("UK100") || symbol.equals("CHINA300")) {
                profit = Arith.format((buy - sell)
                        * volume * 0.01 * 10);
            } else if (symbol.equals("NGAS")) {
                profit = Arith.format((buy - sell)
                        * volume * 0.01 * 10000);
            } else {
                profit = Arith.format((buy - sell)
                        * volume * 100000 * 0.01 * getIndirectExchangeRate(type, symbol, quotationInfoList) / buy);

            }
        } catch (Exception e) {
            profit = 0;
        }


        return profit;
    }


    /**
     * Moves the first row with the given code to index 0 and stops at once. Returning right after
     * the removal means the loop never steps on after the list changes. A code that is not present
     * leaves the list as it was. Every row visited must have a non-null code.
     */
    private static void setToFirst(List<QuotationInfo> hqList, String code) {
        for (QuotationInfo quotationInfo : hqList) {
            if (quotationInfo.code.equals(code)) {
                hqList.remove(quotationInfo);
                hqList.add(0, quotationInfo);
                return;
            }
        }
    }

    /**
     * Returns a new list of thirty action strings each time it is called. Each one is a key of the
     * map in getCode, and they come in the same order that map is built in.
     */
    public static List<String> getQuoActions() {
        List<String> quoActions = new ArrayList<>();
        quoActions.add("ui://1/45/46/50");
        quoActions.add("ui://1/45/46/51");
        quoActions.add("ui://1/45/46/52");
        quoActions.add("ui://1/45/46/53");
        quoActions.add("ui://1/45/46/54");
        quoActions.add("ui://1/45/46/55");
        quoActions.add("ui://1/45/46/56");
        quoActions.add("ui://1/45/46/57");
        quoActions.add("ui://1/45/46/58");
        quoActions.add("ui://1/45/46/59");
        quoActions.add("ui://1/45/46/60");
        quoActions.add("ui://1/45/46/61");
        quoActions.add("ui://1/45/46/62");
        quoActions.add("ui://1/45/46/63");
        quoActions.add("ui://1/45/46/64");
        quoActions.add("ui://1/45/46/65");
        quoActions.add("ui://1/45/46/66");
        quoActions.add("ui://1/45/46/67");
        quoActions.add("ui://1/45/46/68");
        quoActions.add("ui://1/45/46/69");
        quoActions.add("ui://1/45/47/70");
        quoActions.add("ui://1/45/47/71");
        quoActions.add("ui://1/45/48/72");
        quoActions.add("ui://1/45/48/73");
        quoActions.add("ui://1/45/49/74");
        quoActions.add("ui://1/45/49/75");
        quoActions.add("ui://1/45/49/76");
        quoActions.add("ui://1/45/49/77");
        quoActions.add("ui://1/45/49/78");
        quoActions.add("ui://1/45/49/79");
        return quoActions;
    }

    /**
     * Builds the action-to-code map on every call and returns the code for the action. An action
     * not in the table, including null, returns null.
     */
    public static String getCode(String action) {
        HashMap<String, String> codeMap = new HashMap<>();
        codeMap.put("ui://1/45/46/50", "EURUSD");
        codeMap.put("ui://1/45/46/51", "USDJPY");
        codeMap.put("ui://1/45/46/52", "GBPUSD");
        codeMap.put("ui://1/45/46/53", "USDCHF");
        codeMap.put("ui://1/45/46/54", "AUDUSD");
        codeMap.put("ui://1/45/46/55", "NZDUSD");
        codeMap.put("ui://1/45/46/56", "USDCAD");
        codeMap.put("ui://1/45/46/57", "EURCHF");
        codeMap.put("ui://1/45/46/58", "EURGBP");
        codeMap.put("ui://1/45/46/59", "EURJPY");
        codeMap.put("ui://1/45/46/60", "EURAUD");
        codeMap.put("ui://1/45/46/61", "GBPJPY");
        codeMap.put("ui://1/45/46/62", "GBPCHF");
        codeMap.put("ui://1/45/46/63", "GBPAUD");
        codeMap.put("ui://1/45/46/64", "AUDJPY");
        codeMap.put("ui://1/45/46/65", "AUDNZD");
        codeMap.put("ui://1/45/46/66", "NZDJPY");
        codeMap.put("ui://1/45/46/67", "CADJPY");
        codeMap.put("ui://1/45/46/68", "HKDCNH");
        codeMap.put("ui://1/45/46/69", "USDCNH");
        codeMap.put("ui://1/45/47/70", "XAUUSD");
        codeMap.put("ui://1/45/47/71", "XAGUSD");
        codeMap.put("ui://1/45/48/72", "USOil");
        codeMap.put("ui://1/45/48/73", "UKOil");
        codeMap.put("ui://1/45/49/74", "JPN225");
        codeMap.put("ui://1/45/49/75", "HK50");
        codeMap.put("ui://1/45/49/76", "CHINA300");
        codeMap.put("ui://1/45/49/77", "UK100");
        codeMap.put("ui://1/45/49/78", "DJ30");
        codeMap.put("ui://1/45/49/79", "SP500");
        return codeMap.get(action);
    }

    /**
     * Maps a display name to its symbol code, building the map on every call. It covers the same
     * thirty codes as getCode, and any other name returns null.
     */
    public static String getCodeByName(String name) {
        HashMap<String, String> codeMap = new HashMap<>();
        codeMap.put("欧元美元", "EURUSD");
        codeMap.put("美元日元", "USDJPY");
        codeMap.put("英镑美元", "GBPUSD");
        codeMap.put("美元瑞郎", "USDCHF");
        codeMap.put("澳元美元", "AUDUSD");
        codeMap.put("纽元美元", "NZDUSD");
        codeMap.put("美元加元", "USDCAD");
        codeMap.put("欧元瑞郎", "EURCHF");
        codeMap.put("欧元英镑", "EURGBP");
        codeMap.put("欧元日元", "EURJPY");
        codeMap.put("欧元澳元", "EURAUD");
        codeMap.put("英镑日元", "GBPJPY");
        codeMap.put("英镑瑞郎", "GBPCHF");
        codeMap.put("英镑澳元", "GBPAUD");
        codeMap.put("澳元日元", "AUDJPY");
        codeMap.put("澳元纽元", "AUDNZD");
        codeMap.put("纽元日元", "NZDJPY");
        codeMap.put("加元日元", "CADJPY");
        codeMap.put("港币人民币", "HKDCNH");
        codeMap.put("美元人民币", "USDCNH");
        codeMap.put("黄金美元", "XAUUSD");
        codeMap.put("白银美元", "XAGUSD");
        codeMap.put("美国原油", "USOil");
        codeMap.put("英国原油", "UKOil");
        codeMap.put("日经指数", "JPN225");
        codeMap.put("恒生指数", "HK50");
        codeMap.put("沪深300指数", "CHINA300");
        codeMap.put("英国富时100", "UK100");
        codeMap.put("道琼斯指数", "DJ30");
        codeMap.put("标普500", "SP500");
        return codeMap.get(name);
    }
}
