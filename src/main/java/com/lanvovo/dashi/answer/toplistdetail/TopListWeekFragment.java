/*
 * Shows the top list's week window by returning "week" as the range.
 */
package com.lanvovo.dashi.answer.toplistdetail;

public class TopListWeekFragment extends TopListDayFragment {

    /**
     * @return 排行榜显示模式
     */
    @Override
    protected String getRangeType() {
        return "week";
    }
}
