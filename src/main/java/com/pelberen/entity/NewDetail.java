/*
 * Read-only title and description of one article, set only from outside since no setters exist.
 */
package com.pelberen.entity;

/**
 * A news article's detail.
 */
public class NewDetail {
    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
