/*
 * Bundles the province, city and county arrays shown in the picker with the selected index in
 * each. Indices come from the constructor and can be changed later with void setters. The arrays
 * are attached afterwards through setters that return this, so they chain after construction, e.g.
 * new CityPickerData(0, 0, 0).setProvinces(p).setCities(c).setCounties(k).
 */
package com.talvavan.lingjidashi.base.lib.utils.rx.location.model;

/**
 * 封装的数据
 */
public class CityPickerData {
    private Province[] provinces;

    /**
     * Index into provinces; nothing here checks it against the array length, so callers must keep
     * it in range.
     */
    private int provinceIndex;

    private int cityIndex;

    private int countyIndex;

    private City[] cities;

    private County[] counties;

    public CityPickerData(int provinceIndex, int cityIndex, int countyIndex) {
        this.provinceIndex = provinceIndex;
        this.cityIndex = cityIndex;
        this.countyIndex = countyIndex;
    }

    public CityPickerData setProvinces(Province[] provinces) {
        this.provinces = provinces;
        return this;
    }

    public void setProvinceIndex(int provinceIndex) {
        this.provinceIndex = provinceIndex;
    }

    public void setCountyIndex(int countyIndex) {
        this.countyIndex = countyIndex;
    }

    public CityPickerData setCounties(County[] counties) {
        this.counties = counties;
        return this;
    }

    public void setCityIndex(int cityIndex) {
        this.cityIndex = cityIndex;
    }

    public CityPickerData setCities(City[] cities) {
        this.cities = cities;
        return this;
    }

    public Province[] getProvinces() {
        return provinces;
    }

    public int getProvinceIndex() {
        return provinceIndex;
    }

    public int getCountyIndex() {
        return countyIndex;
    }

    public County[] getCounties() {
        return counties;
    }

    public int getCityIndex() {
        return cityIndex;
    }

    public City[] getCities() {
        return cities;
    }
}
