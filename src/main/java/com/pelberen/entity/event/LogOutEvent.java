package com.pelberen.entity.event;

/**
 * EventBus: the user logged out.
 */
public class LogOutEvent {
}
