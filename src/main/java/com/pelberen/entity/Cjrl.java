package com.pelberen.entity;

/**
 * An economic calendar entry; id is the indicator's id for its interpretation, actual is empty
 * before the release.
 */
public class Cjrl {
    private int id;
    private String publictime;
    private String title;
    private String actual;
    private String previous;
    private String consensus;
    private float star;

    public int getId() {
        return id;
    }

    public String getPublictime() {
        return publictime;
    }

    public String getTitle() {
        return title;
    }

    public String getActual() {
        return actual;
    }

    public String getPrevious() {
        return previous;
    }

    public String getConsensus() {
        return consensus;
    }

    public float getStar() {
        return star;
    }
}
