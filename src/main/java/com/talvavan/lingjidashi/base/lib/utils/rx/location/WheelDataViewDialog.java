/*
 * Bottom-sheet dialog hosting a WheelDataView and relaying its confirm events to one registered
 * address listener. Binding the views sets default indexes and wraps any listener already stored.
 * setDataSetListener stores a new listener and wraps it again. Each wrapper forwards only while
 * its listener is still the stored one, and closes the dialog first unless keepOpen is set.
 */
package com.talvavan.lingjidashi.base.lib.utils.rx.location;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.utils.dialog.sheet.SlideBottomSheetDialog;

public class WheelDataViewDialog extends SlideBottomSheetDialog {

    private WheelDataView.DataSetListener dataSetListener;
    private WheelDataView wheelDataView;
    /**
     * False by default, so each confirmed selection dismisses the dialog before the listener is
     * called.
     */
    private boolean keepOpen = false;

    public WheelDataViewDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        bindViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_wheel_view_dialog;
    }

    private void bindViews() {
        wheelDataView = findViewById(R.id.wheel_data_view);
        initWheelView();
        wheelDataView.setSelectedIndexes(18,0,4);
    }


    @Override
    protected void onContentClick(View contentView) {

    }

    @Override
    public void onDismiss() {
    }


    /**
     * 选择之后如果不主动关闭，则keepOpen=true
     * @param keepOpen  true or false
     */
    public void setKeepOpen(boolean keepOpen){
        this.keepOpen = keepOpen;
    }


    /**
     * 注册滚轮数据选中监听器
     */
    public void setDataSetListener(WheelDataView.DataSetListener dataSetListener) {
        this.dataSetListener = dataSetListener;
        // initWheelView reads wheelDataView, so a non-null listener must only be set after the
        // views are bound.
        initWheelView();
    }



    public void initWheelView() {
        // Null or other DataSetListener types leave the wheel's current listener untouched.
        if (dataSetListener != null) {
            if (dataSetListener instanceof WheelDataView.OnAddressSelectedListener) {
                final WheelDataView.OnAddressSelectedListener addressListener = (WheelDataView.OnAddressSelectedListener) dataSetListener;
                wheelDataView.setOnDataSetListener(new WheelDataView.OnAddressSelectedListener() {
                    @Override
                    public void onAddressSelected(WheelDataView wheelView, String province, String city, String county) {
                        // A wrapper made for an earlier or cleared listener drops the event, so
                        // only the latest registration is notified.
                        if (dataSetListener != addressListener) {
                            return;
                        }
                        if(!keepOpen){
                            dismiss();
                        }
                        addressListener.onAddressSelected(wheelView, province, city,county);
                    }
                });
            }
        }
    }

    public WheelDataView getWheelDataView(){
        return wheelDataView;
    }


    /**
     * Clears the stored listener first; initWheelView then does nothing for null, so the wheel
     * keeps its last wrapper, which then ignores selections.
     */
    public void reset(){
        setDataSetListener(null);
        wheelDataView.reset();
    }

}
