package com.galrelio.app.com.bean;

/**
 * A goods row of the home's hot goods (port=hotgoods) and of a category (port=catdetail).
 */
public class HotGood {
    private String id;
    private String thumb;
    private String name;
    private String short_name;
    private String market_price;
    private String shop_price;

    public String getId() {
        return id;
    }

    public String getThumb() {
        return thumb;
    }

    public String getName() {
        return name;
    }

    public String getShort_name() {
        return short_name;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getShop_price() {
        return shop_price;
    }
}
