/*
 * Converts a period string such as "PT1H30M", after dropping its first two characters, into
 * milliseconds from its hour and minute parts.
 */
package com.pelberen.chartcopy;

public class TimeUtils {


    /**
     * 解析去掉前两个字符后形如 xHyM 的时间周期，返回对应的毫秒数
     *
     * @return 毫秒数，小于0时返回0
     */
    public static long getTimePTHM(String period) {
        long timeStamp;
        String periodTh = period.substring(2, period.length());
        // For example, "PT2H" gives "2H", which is 7,200,000.
        if (periodTh.endsWith("H")) {
            int hour = Integer.parseInt(periodTh.substring(0, periodTh.length() - 1));
            timeStamp = hour * 60 * 60 * 1000;
        } else {
            // For example, "1H30M" splits into "1" and "30M", which gives 3,600,000 + 1,800,000 =
            // 5,400,000.
            String[] ths = periodTh.split("H");
            if (ths.length > 1) {
                int hour = Integer.parseInt(ths[0]);
                int min = Integer.parseInt(ths[1].substring(0, ths[1].length() - 1));
                timeStamp = hour * 60 * 60 * 1000 + min * 60 * 1000;
            } else {
                // With no H, as in "45M", the split returns the whole string, which gives
                // 2,700,000.
                int min = Integer.parseInt(ths[0].substring(0, ths[0].length() - 1));
                timeStamp = min * 60 * 1000;
            }
        }
        if (timeStamp < 0) return 0;
        return timeStamp;
    }
}
