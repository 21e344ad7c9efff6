package com.pelberen.entity.event;

/**
 * EventBus: the identity check failed screen asks the identification screen to close.
 */
public class CloseIdentifyEvent {
}
