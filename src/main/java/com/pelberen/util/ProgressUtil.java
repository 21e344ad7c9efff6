/*
 * Busy indicator bound to one screen's Context. It creates a single ProgressDialog on first show
 * and reuses it, so later calls only change the message. It keeps the cancelable choice for a
 * dialog that does not exist yet.
 */
package com.pelberen.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * The busy indicator of a screen (base classes' progressUtil).
 */
public class ProgressUtil {
    private final Context context;
    private ProgressDialog dialog;
    /**
     * Kept here so that a dialog created after setCancelable still gets the chosen value.
     */
    private boolean cancelable = true;

    public ProgressUtil(Context context) {
        this.context = context;
    }

    public void showProgress() {
        showProgress("加载中...");
    }

    public void showProgress(String msg) {
        // Showing a dialog for a finishing activity can fail with a window token error, so the
        // call is dropped.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = new ProgressDialog(context);
        }
        dialog.setMessage(msg);
        dialog.setCancelable(cancelable);
        // Guarded so that a second showProgress while the dialog is visible only updates its text.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void closeProgress() {
        // Safe to call before any show or twice in a row: the null and isShowing checks make it a
        // no-op then.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }
}
