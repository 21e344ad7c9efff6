package com.pelberen.entity;

import java.util.List;

/**
 * One exchange's group of the category list.
 */
public class CategoryInfos {
    public String excode;
    public List<CategoryInfo> tradeInfoList;
}
