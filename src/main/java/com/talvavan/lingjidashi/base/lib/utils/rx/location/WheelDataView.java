/*
 * Compound view that inflates a data picker and a confirm button, and reports the picker's current
 * province, city and county when the button is pressed. Selection state lives in DataPickerView;
 * this class only passes getters, initial indexes and release through to it. A listener registered
 * through setOnDataSetListener is told on each confirm click, but only if it implements
 * OnAddressSelectedListener.
 */
package com.talvavan.lingjidashi.base.lib.utils.rx.location;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.talvavan.lingjidashi.base.R;

/**
 * @desc 滚轮控件，含确定按钮
 */
public class WheelDataView extends FrameLayout implements View.OnClickListener {
    protected DataPickerView dataPickerView;
    protected Button confirmButton;
    protected DataSetListener dataSetListener;

    public WheelDataView(Context context) {
        super(context);
        initView(context);
    }

    public WheelDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.base_wheel_layout, this);
        confirmButton = findViewById(R.id.bt_confirm);
        confirmButton.setOnClickListener(this);

        dataPickerView = findViewById(R.id.data_picker_view);
    }

    protected void notifyListener() {
        // DataSetListener has no methods, so any other implementation is stored but never called.
        if (dataSetListener instanceof OnAddressSelectedListener) {
            ((OnAddressSelectedListener) dataSetListener).onAddressSelected(this, getProvince(), getCity(), getCounty());
        }
    }

    /**
     * 设置省、市、县的选中位置
     */
    public void setSelectedIndexes(int provinceIndex, int cityIndex, int countyIndex) {
        dataPickerView.setSelectedIndexes(provinceIndex, cityIndex, countyIndex);
    }

    public void reset(){
        dataPickerView.release();
    }


    public String getCity() {
        return dataPickerView.getCity();
    }

    public String getCounty() {
        return dataPickerView.getCounty();
    }

    public String getProvince() {
        return dataPickerView.getProvince();
    }


    @Override
    public void onClick(View v) {
        // Only the confirm button triggers a report; with no listener registered the click does
        // nothing.
        if (v == confirmButton && dataSetListener != null) {
            notifyListener();
        }
    }

    /**
     * 注册滚轮数据选中监听器
     */
    public void setOnDataSetListener(DataSetListener dataSetListener) {
        // Replaces any earlier listener; passing null stops reports.
        this.dataSetListener = dataSetListener;
    }

    /**
     * 滚轮数据选中监听器
     */
    public interface DataSetListener {
    }


    /**
     * 地址选中监听器
     */
    public interface OnAddressSelectedListener extends DataSetListener {
        /**
         * Values are read from the picker at click time, in province, city, county order.
         */
        void onAddressSelected(WheelDataView wheelDataView, String province, String city, String county);
    }
}
