package com.pelberen.entity;

/**
 * A flash news item; title_content is HTML, created_at "date time".
 */
public class InstantInfo {
    private String id;
    private String title_content;
    private String created_at;

    public String getId() {
        return id;
    }

    public String getTitle_content() {
        return title_content;
    }

    public String getCreated_at() {
        return created_at;
    }
}
