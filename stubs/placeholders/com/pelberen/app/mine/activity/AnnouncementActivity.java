package com.pelberen.app.mine.activity;

import android.app.Activity;

/**
 * Build placeholder, not the screen: the given AnnouncementActivity (area 14) is still excluded
 * from the build; the Mine tab opens it. Compiled before the main sources (pom execution
 * "placeholders"); delete this file when the given one compiles.
 */
public class AnnouncementActivity extends Activity {
}
