/*
 * Read-only holder of an article's id, title, add time and URL, all strings; nothing here assigns
 * them, so a getter returns null for an unfilled field.
 */
package com.galrelio.app.com.bean;

/**
 * An article of the shop home list (port=articles).
 */
public class Article {
    private String id;
    private String title;
    private String add_time;
    private String url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getUrl() {
        return url;
    }
}
