package com.pelberen.app.base;

import android.app.Activity;

/**
 * Build placeholder, not the screen: the given HelpCenterActivity (area 16) is still excluded from
 * the build, and entity.Result only needs its type for an instanceof check. Compiled before the
 * main sources (pom execution "placeholders"); delete this file when the given one compiles.
 */
public class HelpCenterActivity extends Activity {
}
