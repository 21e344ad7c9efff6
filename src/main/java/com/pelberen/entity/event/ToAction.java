package com.pelberen.entity.event;

/**
 * EventBus: open the screen of a push action ("ui://…").
 */
public class ToAction {
    public String action;

    public ToAction(String action) {
        this.action = action;
    }
}
