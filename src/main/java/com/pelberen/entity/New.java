/*
 * Read-only news row with every field as a string, hits included, so counts need parsing before
 * any arithmetic.
 */
package com.pelberen.entity;

/**
 * A news list item; created is "yyyy-MM-dd HH:mm:ss", headlineType "公告" marks an announcement.
 */
public class New {
    private String id;
    private String title;
    private String tags;
    /**
     * Fixed-width "yyyy-MM-dd HH:mm:ss" text compares in time order as a plain string, so newest
     * first is a reverse string sort.
     */
    private String created;
    private String headlineType;
    private String description;
    private String imgurl;
    private String hits;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTags() {
        return tags;
    }

    public String getCreated() {
        return created;
    }

    public String getHeadlineType() {
        return headlineType;
    }

    public String getDescription() {
        return description;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getHits() {
        return hits;
    }
}
