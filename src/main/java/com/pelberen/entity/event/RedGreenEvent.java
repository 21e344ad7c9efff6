package com.pelberen.entity.event;

/**
 * EventBus: the up/down colour scheme changed.
 */
public class RedGreenEvent {
}
