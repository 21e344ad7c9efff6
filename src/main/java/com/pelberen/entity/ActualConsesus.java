package com.pelberen.entity;

/**
 * Reply of an HTTP interface whose members no screen reads yet; fields come with their screens.
 */
public class ActualConsesus {
}
