package com.pelberen.api;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

/**
 * Build placeholder, not the bridge: the JSApi of area 16 is still excluded from the build; the
 * news pages (area 14) register it on their web views (DWebView, compiled after this). It offers
 * the pages nothing. Compiled
 * before the main sources (pom execution "placeholders"); delete this file when the real one
 * compiles.
 */
public class JSApi {

    public JSApi(Activity activity, WebView webView) {
    }

    public void registerTickListener() {
    }

    public void unregisterTickListener() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
