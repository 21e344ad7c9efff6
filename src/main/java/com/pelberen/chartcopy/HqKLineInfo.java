package com.pelberen.chartcopy;

/**
 * One K-line bar from the quote host.
 */
public class HqKLineInfo {

    /** Bar start, epoch ms. */
    public long time;
    public float open;
    public float high;
    public float low;
    public float close;
}
