package com.galrelio.app.com.bean;

/**
 * A goods category of the category strip (port=goodscat).
 */
public class Category {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
