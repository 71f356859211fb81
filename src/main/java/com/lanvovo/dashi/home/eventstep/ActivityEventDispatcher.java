/*
 * Links a NewComerEventStep to a BannerEventStep and runs the pair in that order for the given
 * activity.
 */
package com.lanvovo.dashi.home.eventstep;

import androidx.fragment.app.FragmentActivity;

/**
 * 描述： 引导弹窗总控制器
 *
 */
public class ActivityEventDispatcher {

    private AbstractEventStep chain = new NewComerEventStep();
    private AbstractEventStep secondChain = new BannerEventStep();

    public ActivityEventDispatcher() {

    }

    public void dispatch(FragmentActivity activity, AbstractEventStep.EventCallback activityEvent) {
        if (chain != null) {
            // The link is set again on every dispatch call, so the newcomer step always has the
            // banner step as its successor.
            chain.setNextCheck(secondChain);
            chain.execute(activity, activityEvent);
        }
    }


}
