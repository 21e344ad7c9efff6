package com.pelberen.entity;

/**
 * An economic calendar entry.
 */
public class Cjrl {
    private String publictime;
    private String title;
    private String actual;
    private String previous;
    private String consensus;
    private float star;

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
