package com.pelberen.util;

/**
 * The home quote row (variant A) flashes like the quote rows.
 */
public class MyHomeItemAnimatorNew extends MyItemAnimator {
}
