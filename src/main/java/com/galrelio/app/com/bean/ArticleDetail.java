package com.galrelio.app.com.bean;

/**
 * An article opened from the shop home (port=articledetail); content is HTML.
 */
public class ArticleDetail {
    private String title;
    private String add_time;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getContent() {
        return content;
    }
}
