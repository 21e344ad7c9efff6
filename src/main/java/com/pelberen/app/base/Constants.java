package com.pelberen.app.base;

/**
 * CMS category ids of the news, strategy and learning lists (the stand-in server's data uses the
 * same ids).
 */
public class Constants {
    /**
     * The four tabs of the hot news list.
     */
    public static String[] HOT_NEW_IDS = {"71", "72", "73", "74"};
    /**
     * 市场动态, 机构观点 (the strategy list, "87"), 国际财经, 媒体报道, 非农热点, 专题热点.
     */
    public static String[] NEW_IDS = {"82", "87", "83", "84", "85", "86"};
    /**
     * The four tabs of the trading strategy screen.
     */
    public static String[] STRATEGY_TYPE_IDS = {"88", "89", "90", "91"};
    /**
     * Article categories of the five learning tabs (push actions ui://93/94…97 select tabs 1–4).
     */
    public static String[] VIDEO_NEW_IDS = {"93", "94", "95", "96", "97"};
    /**
     * Video categories shown at the top of the five learning tabs (index-aligned with VIDEO_NEW_IDS).
     */
    public static String[] VIDEO_TOP_VIDEO_IDS = {"98", "99", "100", "101", "102"};
}
