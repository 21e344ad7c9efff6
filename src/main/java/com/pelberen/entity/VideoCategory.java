/*
 * Video category with an id, a title and an integer rank; compareTo lets a sorted list of
 * categories follow that rank.
 */
package com.pelberen.entity;

/**
 * A learning video category; sorted by ordering.
 */
public class VideoCategory implements Comparable<VideoCategory> {
    private String id;
    private String title;
    private int ordering;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getOrdering() {
        return ordering;
    }

    @Override
    public int compareTo(VideoCategory o) {
        // Lower ordering sorts first, and equal ranks compare as 0. For example 1 against 3 gives
        // -1. Integer.compare cannot overflow the way ordering - o.ordering could.
        return Integer.compare(ordering, o.ordering);
    }
}
