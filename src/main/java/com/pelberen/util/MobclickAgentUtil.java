package com.pelberen.util;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

/**
 * Analytics events. The analytics SDK is not available, so events are written to the log.
 */
public class MobclickAgentUtil {
    private static final String TAG = "Analytics";

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, eventId);
    }

    public static void onEvent(Context context, String eventId, HashMap<String, String> params) {
        Log.d(TAG, eventId + " " + params);
    }
}
