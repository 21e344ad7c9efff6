package com.pelberen.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and times to text (device time zone).
 */
public class DateUtil {
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * millis by pattern; the third argument is not used.
     */
    public static String converTime(long millis, String pattern, int unused) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * Order open/close time (epoch seconds) as yyyy-MM-dd HH:mm:ss.
     */
    public static String format2yyMMddHHmmss(long seconds) {
        return converTime(seconds * 1000L, "yyyy-MM-dd HH:mm:ss", 0);
    }

    /**
     * "yyyy-M-d" to epoch seconds at the start of that day; "" when it cannot be read.
     */
    public static String dateToStamp(String date) {
        try {
            Date d = new SimpleDateFormat("yyyy-M-d", Locale.CHINA).parse(date);
            return String.valueOf(d.getTime() / 1000L);
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * Epoch seconds as HH:mm:ss.
     */
    public static String getTimeByTimestamp(String seconds) {
        return converTime(Long.parseLong(seconds) * 1000L, "HH:mm:ss", 0);
    }

    /**
     * Epoch seconds as MM-dd HH:mm:ss.
     */
    public static String getTimeByTimestamp2(String seconds) {
        try {
            return converTime(Long.parseLong(seconds) * 1000L, "MM-dd HH:mm:ss", 0);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    public static String getDayOfWeek(Calendar calendar) {
        return WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * e.g. "Jan 05, 2024".
     */
    public static String getTimeYYYYMMDDEN(Date date) {
        return new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH).format(date);
    }
}
