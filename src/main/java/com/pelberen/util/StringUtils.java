package com.pelberen.util;

import java.util.regex.Pattern;

/**
 * String checks used by the forms.
 */
public class StringUtils {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /**
     * Trading-account (MT4) password: 6 to 15 characters with both letters and digits.
     */
    private static final Pattern MT4_PWD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,15}$");

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * 0 for an empty or non-numeric value.
     */
    public static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isMobile(String s) {
        return s != null && MOBILE.matcher(s).matches();
    }

    public static boolean isEmail(String s) {
        return s != null && EMAIL.matcher(s).matches();
    }

    public static boolean isMT4Pwd(String s) {
        return s != null && MT4_PWD.matcher(s).matches();
    }
}
