/*
 * Shows a short toast on the application context. It does nothing for a null or empty message or
 * while the application instance is unset.
 */
package com.pelberen.util;

import android.text.TextUtils;
import android.widget.Toast;

import com.pelberen.app.TheApplication;

/**
 * Short toasts through the application context.
 */
public class ToastUtil {

    public static void show(String msg) {
        if (TextUtils.isEmpty(msg) || TheApplication.instance == null) {
            return;
        }
        Toast.makeText(TheApplication.instance, msg, Toast.LENGTH_SHORT).show();
    }
}
