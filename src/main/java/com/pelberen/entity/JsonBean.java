package com.pelberen.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * A province of the asset province.json (cities with their districts) for the bank branch picker.
 */
public class JsonBean implements IPickerViewData {
    private String name;
    private List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
