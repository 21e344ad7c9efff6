/*
 * Serializable data holder for one learning video: an id, title, picture URL, a text field and the
 * id of the menu it sits under, exposed only through getters.
 */
package com.pelberen.entity;

import java.io.Serializable;

/**
 * A learning video; introtext is the video URL.
 */
public class Video implements Serializable {
    private String id;
    private String title;
    private String imgurl;
    private String introtext;
    private String menu_id;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getIntrotext() {
        return introtext;
    }

    public String getMenu_id() {
        return menu_id;
    }
}
