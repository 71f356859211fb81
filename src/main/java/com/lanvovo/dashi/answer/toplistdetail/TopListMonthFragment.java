/*
 * Shows the top list's month window by returning "month" as the range.
 */
package com.lanvovo.dashi.answer.toplistdetail;

public class TopListMonthFragment extends TopListDayFragment {

    /**
     * @return 排行榜显示模式
     */
    @Override
    protected String getRangeType() {
        return "month";
    }
}
