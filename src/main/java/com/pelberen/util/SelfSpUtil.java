package com.pelberen.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The watch list: symbol codes in the order they were added, stored comma-joined.
 */
public class SelfSpUtil {
    private static final String SELF = "selfCodes";

    public static List<String> getSelf() {
        String codes = PreferenceUtil.sp().getString(SELF, "");
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(codes)) {
            list.addAll(Arrays.asList(codes.split(",")));
        }
        return list;
    }

    /**
     * A code already in the list is not added twice.
     */
    public static void addSelf(String code) {
        List<String> list = getSelf();
        if (!TextUtils.isEmpty(code) && !list.contains(code)) {
            list.add(code);
            save(list);
        }
    }

    public static void deleteSelf(String code) {
        List<String> list = getSelf();
        if (list.remove(code)) {
            save(list);
        }
    }

    private static void save(List<String> list) {
        PreferenceUtil.sp().edit().putString(SELF, TextUtils.join(",", list)).apply();
    }
}
