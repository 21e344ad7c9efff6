package com.pelberen.entity.event;

/**
 * EventBus: show the held positions of the trade tab.
 */
public class ToHold {
}
