package com.pelberen.chartcopy;

/** One tab of TabScrollButton; itemType 1 shows an "add" badge. */
public class TabButtonItem {

    public String title;
    public int itemType;
}
