/*
 * Read-only holder of one goods item's name, two prices, description and image, all kept as
 * strings, including the prices; nothing here assigns them, so an unfilled field reads as null.
 */
package com.galrelio.app.com.bean;

/**
 * The goods detail (port=goodsdetail); goods_desc is HTML.
 */
public class GoodDetail {
    private String goods_name;
    private String shop_price_formated;
    private String market_price;
    private String goods_desc;
    private String goods_img;

    public String getGoods_name() {
        return goods_name;
    }

    public String getShop_price_formated() {
        return shop_price_formated;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getGoods_desc() {
        return goods_desc;
    }

    public String getGoods_img() {
        return goods_img;
    }
}
