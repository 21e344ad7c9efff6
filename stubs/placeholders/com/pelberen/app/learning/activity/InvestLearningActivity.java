package com.pelberen.app.learning.activity;

import android.app.Activity;

/**
 * Build placeholder, not the screen: the given InvestLearningActivity (area 15) is still excluded
 * from the build; the home shortcut opens it by class. Compiled before the main sources (pom
 * execution "placeholders"); delete this file when the given one compiles.
 */
public class InvestLearningActivity extends Activity {
}
