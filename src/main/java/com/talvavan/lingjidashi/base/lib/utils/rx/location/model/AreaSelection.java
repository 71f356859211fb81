/*
 * Holds a province, city and county choice together with the WheelDataView it belongs to. It is a
 * plain mutable value with getters and setters and no logic.
 */
package com.talvavan.lingjidashi.base.lib.utils.rx.location.model;

import com.talvavan.lingjidashi.base.lib.utils.rx.location.WheelDataView;

public class AreaSelection {
    private WheelDataView picker;

    private String province;
    private String city;
    private String county;

    /**
     * All four values are stored as passed, including null; nothing checks that city or county
     * belong to the province.
     */
    public AreaSelection(WheelDataView picker, String province, String city, String county) {
        this.picker = picker;
        this.province = province;
        this.city = city;
        this.county = county;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setPicker(WheelDataView picker) {
        this.picker = picker;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public WheelDataView getPicker() {
        return picker;
    }

    public String getCounty() {
        return county;
    }

    public String getCity() {
        return city;
    }
}
