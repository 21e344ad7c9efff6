package com.pelberen.chartcopy;

import java.util.ArrayList;

/**
 * The time-share line of one trading period from the quote host.
 */
public class HqFenShiXianInfo {

    /** Length of the trading period, e.g. "PT4H" or "PT3H30M". */
    public String duration;
    public String lastclose;
    /** Period start, epoch ms. */
    public long openTime;
    /** Points in time order. */
    public ArrayList<TimeLineItemListBean> timeLineItemList;

    public static class TimeLineItemListBean {
        public float current;
        /** Epoch ms. */
        public long time;
    }
}
