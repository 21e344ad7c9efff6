package com.pelberen.entity.event;

/**
 * EventBus: take profit / stop loss of an order were set.
 */
public class SetStopSuccess {
    public String tp;
    public String sl;

    public SetStopSuccess(String tp, String sl) {
        this.tp = tp;
        this.sl = sl;
    }
}
