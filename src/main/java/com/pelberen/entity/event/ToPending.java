package com.pelberen.entity.event;

/**
 * EventBus: show the pending orders of the trade tab.
 */
public class ToPending {
}
