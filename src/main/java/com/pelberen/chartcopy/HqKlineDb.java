package com.pelberen.chartcopy;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Saved chart settings: indicator periods, the MA/BOLL and lower indicator choice and the last
 * chart tab of each screen. Creating one loads the saved periods into {@link HqDefaultValue}, and
 * every change of a period goes there too, so the charts compute with the user's settings.
 */
public class HqKlineDb {

    private static final String[] PERIODS = {"MA1", "MA2", "MA3", "BOLL1", "BOLL2", "MACD1", "MACD2", "MACD3",
            "K", "D", "J", "RSI1", "RSI2", "RSI3"};
    /** ChartActivity's tab for each tab of the quote screen (分时, 1小时, 4小时, 日K, 周K, 1分, 5分, 15分, 30分). */
    private static final int[] CHART_TABS = {0, 5, 6, 7, 8, 1, 2, 3, 4};
    private static int sTabIndex;
    private final SharedPreferences mPrefs;
    /** The two screens number their tabs differently, so each keeps its own. */
    private final String mTabKey;

    public HqKlineDb(Context context) {
        mPrefs = context.getSharedPreferences("hq_kline", Context.MODE_PRIVATE);
        mTabKey = context instanceof ChartActivity ? "chartTab" : "tab";
        sTabIndex = mPrefs.getInt("tab", 0);
        load();
    }

    private void load() {
        HqDefaultValue.MA1 = mPrefs.getInt("MA1", 5);
        HqDefaultValue.MA2 = mPrefs.getInt("MA2", 10);
        HqDefaultValue.MA3 = mPrefs.getInt("MA3", 20);
        HqDefaultValue.BOLL1 = mPrefs.getInt("BOLL1", 20);
        HqDefaultValue.BOLL2 = mPrefs.getInt("BOLL2", 2);
        HqDefaultValue.MACD1 = mPrefs.getInt("MACD1", 12);
        HqDefaultValue.MACD2 = mPrefs.getInt("MACD2", 26);
        HqDefaultValue.MACD3 = mPrefs.getInt("MACD3", 9);
        HqDefaultValue.K = mPrefs.getInt("K", 9);
        HqDefaultValue.D = mPrefs.getInt("D", 3);
        HqDefaultValue.J = mPrefs.getInt("J", 3);
        HqDefaultValue.RSI1 = mPrefs.getInt("RSI1", 6);
        HqDefaultValue.RSI2 = mPrefs.getInt("RSI2", 12);
        HqDefaultValue.RSI3 = mPrefs.getInt("RSI3", 24);
    }

    private void put(String key, int value) {
        mPrefs.edit().putInt(key, value).apply();
        load();
    }

    /** All periods back to their defaults. */
    public void setAllRestore() {
        SharedPreferences.Editor editor = mPrefs.edit();
        for (String key : PERIODS) {
            editor.remove(key);
        }
        editor.apply();
        load();
    }

    public String getTopIndex() {
        return mPrefs.getString("top", IndexModel.MAJUST);
    }

    public void setTopIndex(String type) {
        mPrefs.edit().putString("top", type).apply();
    }

    public String getBottomIndex() {
        return mPrefs.getString("bottom", IndexModel.IX_MACD);
    }

    public void setBottomIndex(String type) {
        mPrefs.edit().putString("bottom", type).apply();
    }

    /** Price the averages use: 0 close (no screen changes it). */
    public int getSelectDataIndex() {
        return mPrefs.getInt("selectData", 0);
    }

    /** Kind of average: 0 simple (no screen changes it). */
    public int getSelectAverageIndex() {
        return mPrefs.getInt("selectAverage", 0);
    }

    public int getTabIndex() {
        return mPrefs.getInt(mTabKey, 0);
    }

    public void setTabIndex(int tabIndex) {
        if (mTabKey.equals("tab")) {
            sTabIndex = tabIndex;
        }
        mPrefs.edit().putInt(mTabKey, tabIndex).apply();
    }

    /** The quote screen's last tab, as ChartActivity numbers its tabs (0 before any). */
    public static int getDefaultTabIndex() {
        return CHART_TABS[sTabIndex];
    }

    /** Marks the indicator settings or chart tab as changed. */
    public void changeIndex(boolean changed) {
        mPrefs.edit().putBoolean("changed", changed).apply();
    }

    public int getMA1() {
        return HqDefaultValue.MA1;
    }

    public void setMA1(int v) {
        put("MA1", v);
    }

    public int getMA2() {
        return HqDefaultValue.MA2;
    }

    public void setMA2(int v) {
        put("MA2", v);
    }

    public int getMA3() {
        return HqDefaultValue.MA3;
    }

    public void setMA3(int v) {
        put("MA3", v);
    }

    public int getBOLL1() {
        return HqDefaultValue.BOLL1;
    }

    public void setBOLL1(int v) {
        put("BOLL1", v);
    }

    public int getBOLL2() {
        return HqDefaultValue.BOLL2;
    }

    public void setBOLL2(int v) {
        put("BOLL2", v);
    }

    public int getMACD1() {
        return HqDefaultValue.MACD1;
    }

    public void setMACD1(int v) {
        put("MACD1", v);
    }

    public int getMACD2() {
        return HqDefaultValue.MACD2;
    }

    public void setMACD2(int v) {
        put("MACD2", v);
    }

    public int getMACD3() {
        return HqDefaultValue.MACD3;
    }

    public void setMACD3(int v) {
        put("MACD3", v);
    }

    public int getK() {
        return HqDefaultValue.K;
    }

    public void setK(int v) {
        put("K", v);
    }

    public int getD() {
        return HqDefaultValue.D;
    }

    public void setD(int v) {
        put("D", v);
    }

    public int getJ() {
        return HqDefaultValue.J;
    }

    public void setJ(int v) {
        put("J", v);
    }

    public int getRSI1() {
        return HqDefaultValue.RSI1;
    }

    public void setRSI1(int v) {
        put("RSI1", v);
    }

    public int getRSI2() {
        return HqDefaultValue.RSI2;
    }

    public void setRSI2(int v) {
        put("RSI2", v);
    }

    public int getRSI3() {
        return HqDefaultValue.RSI3;
    }

    public void setRSI3(int v) {
        put("RSI3", v);
    }
}
