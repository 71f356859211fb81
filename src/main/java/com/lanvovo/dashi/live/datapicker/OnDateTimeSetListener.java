package com.lanvovo.dashi.live.datapicker;

/**
 * Callback for the date pickers; year, month and day are always solar, dateText follows the chosen
 * calendar type.
 */
public interface OnDateTimeSetListener {

    /**
     * 日期时间完成时
     *
     * @param view      the picker associated with the dialog
     * @param dateType  日期类型{@link DatePickerView#getDateType()}，1 为公历
     * @param year      形参 dateType == 1 时，代表选中的公历时间年份;其他情况
     *                  下，代表选中的农历时间年份对应公历时间年份
     * @param monthOfYear 同 year;形参 dateType == 1 时，代表选
     *                  中的公历时间月份;其他情况下，代表选中的农历时间月份所对应的公历时间月份
     * @param dayOfMonth 同 year;形参 dateType == 1 时，代表选中
     *                  的公历时间日期;其他情况下，代表选中的农历时间日期所对应的公历时间日期
     * @param hourOfDay 时
     * @param minute    分
     * @param dateText  形参 dateType == 1 时，重新生成的公历时间描述;
     *                  其他情况下，代表选中的农历时间描述
     */
    void onDateTimeSet(DatePickerView view, int dateType, int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute, String dateText);
}
