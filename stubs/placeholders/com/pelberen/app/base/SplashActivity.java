package com.pelberen.app.base;

import android.app.Activity;

/**
 * Build placeholder, not the screen: the given SplashActivity (area 04) is still excluded from the
 * build; the push receiver names it to open the app. Compiled before the main sources (pom
 * execution "placeholders"); delete this file when the given one compiles.
 */
public class SplashActivity extends Activity {
}
