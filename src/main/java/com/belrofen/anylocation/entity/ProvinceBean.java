/*
 * Holds a province with its cities and each city's list of area names, in the shape a picker-view
 * widget needs for cascading selection. Provinces and cities show their name through
 * getPickerViewText; areas are plain strings, so the third level needs no wrapper type.
 */
package com.belrofen.anylocation.entity;

import java.util.List;

import com.contrarywind.interfaces.IPickerViewData;

public class ProvinceBean implements IPickerViewData {
    private String name;
    /**
     * Read and written through getCityList and setCityList, even though the field itself is named
     * city.
     */
    private List<CityBean> city;

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean implements IPickerViewData {
        private String name;
        private List<String> area;

        @Override
        public String getPickerViewText() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public List<CityBean> getCityList() {
        return city;
    }

    public void setCityList(List<CityBean> city) {
        this.city = city;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
