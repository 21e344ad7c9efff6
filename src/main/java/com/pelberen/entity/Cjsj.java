package com.pelberen.entity;

/**
 * A financial event of the calendar (speech, meeting, auction); publictime "yyyy-MM-dd HH:mm".
 */
public class Cjsj {
    private String publictime;
    private String country;
    private String title;
    private float star;

    public String getPublictime() {
        return publictime;
    }

    public String getCountry() {
        return country;
    }

    public String getTitle() {
        return title;
    }

    public float getStar() {
        return star;
    }
}
