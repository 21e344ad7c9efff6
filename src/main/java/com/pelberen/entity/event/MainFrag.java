package com.pelberen.entity.event;

/**
 * EventBus: select a tab of the main screen (2 = trade).
 */
public class MainFrag {
    public int index;

    public MainFrag(int index) {
        this.index = index;
    }
}
