/*
 * Holds the list of goods returned for one category; CategoryFragment reads it through getGoods.
 */
package com.galrelio.app.com;

import com.galrelio.app.com.bean.HotGood;

import java.util.List;

public class CategoryGood {
    private List<HotGood> goods;

    public List<HotGood> getGoods() {
        return goods;
    }

    public void setGoods(List<HotGood> goods) {
        this.goods = goods;
    }
}
