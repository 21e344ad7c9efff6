package com.pelberen.app.trade.fragment;

import android.app.Activity;

/**
 * Build placeholder, not the screen: the given MoneyFlowActivity (area 13) is still excluded from
 * the build; the Mine tab opens it. Compiled before the main sources (pom execution
 * "placeholders"); delete this file when the given one compiles.
 * the build; the assets tab (AssetsFragment, tv_trade_flow) opens it by class. Compiled before the
 * main sources (pom execution "placeholders"); delete this file when the given one compiles.
 */
public class MoneyFlowActivity extends Activity {
}
