package com.pelberen.app.login;

import android.app.Activity;

/**
 * Build placeholder, not the screen: the given OpenPanActivity (area 11) is still excluded from the
 * build; the home tab's login bar and sign-in open it by class. Compiled before the main sources
 * (pom execution "placeholders"); delete this file when the given one compiles.
 */
public class OpenPanActivity extends Activity {
}
