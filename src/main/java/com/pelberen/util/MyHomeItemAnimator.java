package com.pelberen.util;

/**
 * The home quote tiles flash like the quote rows.
 */
public class MyHomeItemAnimator extends MyItemAnimator {
}
