/*
 * Room persists each instance as a row, one column per private field; catId ties a banner to its
 * category and ordering ranks banners within it.
 */
package com.pelberen.entity;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

/**
 * A banner of a CMS category (table banner), highest ordering first.
 */
@Entity(tableName = "banner")
public class Banner {
    @PrimaryKey
    @NonNull
    private String id;
    private String catId;
    /**
     * Plain int, so ranking is numeric: 12 comes before 3 when the highest goes first.
     */
    private int ordering;
    private String name;
    private String imgurl;
    private String clickurl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public int getOrdering() {
        return ordering;
    }

    public void setOrdering(int ordering) {
        this.ordering = ordering;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getClickurl() {
        return clickurl;
    }

    public void setClickurl(String clickurl) {
        this.clickurl = clickurl;
    }
}
