package com.lanvovo.dashi.live.datapicker;

/**
 * Callback fired by LunarDatePickerDialog on confirm; for type 2 the date fields arrive already
 * converted to the solar date.
 */
public interface DateSelectListener {
    
    /**
     * 日期选中回调
     *
     * @param view   picker
     * @param type   1 = 公历， 2 = 农历
     * @param year   年
     * @param month  月 1~12
     * @param day    日
     * @param hour   时
     * @param minute 分
     * @param lunar  选中日期的文字
     */
    void onDateSelected(DatePickerView view, int type, int year, int month , int day , int hour , int minute  , String lunar);

}
