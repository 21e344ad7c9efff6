package com.pelberen.app.trade.fragment;

import android.app.Activity;

/**
 * Build placeholder, not the screen: the given MoneyFlowActivity (area 13) is still excluded from
 * the build; the Mine tab and the assets tab (tv_trade_flow) open it. Compiled before the main
 * sources (pom execution "placeholders"); delete this file when the given one compiles.
 */
public class MoneyFlowActivity extends Activity {
}
