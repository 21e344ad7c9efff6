/*
 * Describes one selectable chart option by its string key, from either the adjust group (MA, BOLL)
 * or the index group (MACD, KDJ, RSI, ADX, ATR); IndexView sets reset to true for the adjust
 * group.
 */
package com.pelberen.chartcopy;

/**
 * 指标模型
 */
public class IndexModel {

    //复权
    public static final String MAJUST = "MA";
    public static final String BOLLJUST = "BOLL";

    //指标
    public static final String IX_MACD = "MACD";
    public static final String IX_KDJ = "KDJ";
    public static final String IX_RSI = "RSI";
    public static final String IX_ADX = "ADX";
    public static final String IX_ATR = "ATR";

    public static final String[] ADJUSTTYPES = {MAJUST, BOLLJUST};
    public static final String[] INDEXTYPES = {IX_MACD, IX_KDJ, IX_RSI, IX_ADX, IX_ATR};

    public String type;
    public final String name;
    /**
     * IndexView routes a selection to onAdjustSelected when this is true and to onIndexSelected
     * when it is false.
     */
    public final boolean reset;

    public IndexModel(String name, boolean reset) {
        this.name = name;
        this.reset = reset;
        type = getType(name);
    }

    /**
     * Every input maps to itself, so type always equals name; a null name throws
     * NullPointerException from the string switch.
     */
    private String getType(String name) {
        switch (name) {
            case MAJUST:
                return MAJUST;
            case BOLLJUST:
                return BOLLJUST;
        }
        return name;
    }
}
