package com.pelberen.entity.event;

/**
 * EventBus: an order was closed.
 */
public class CloseSuccess {
}
