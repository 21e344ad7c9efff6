package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Umeng share SDK's entry point (com.umeng.socialize, not served by the
 * registry). The app shares through the system share sheet (util.ShareUtil), so no share platform
 * activity ever returns a result here: onActivityResult has nothing to hand on.
 */
public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
