/*
 * Base class for one step in a singly linked chain of startup event checks. Each step holds a
 * reference to the step after it; a subclass continues the chain by calling dispatch, which runs
 * the next step's execute with the same activity and callback. The EventCallback lets the caller
 * decide whether a newcomer model or a banner may be shown.
 */
package com.lanvovo.dashi.home.eventstep;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.dailyactivity.model.NewComerActivityModel;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;

import oms.mmc.util.ActivityUtil;

/**
 * 描述： 抽象事件步骤
 * 下一步步骤
 *
 */
public abstract class AbstractEventStep {


    /**
     * Null marks the end of the chain.
     */
    private AbstractEventStep nextCheck;

    private AbstractEventStep getNextCheck() {
        return nextCheck;
    }

    public void setNextCheck(AbstractEventStep nextCheck) {
        this.nextCheck = nextCheck;
    }

    /**
     * Forwards to the following step; at the last step, where nextCheck is null, the chain simply
     * stops.
     */
    protected void dispatch(FragmentActivity activity, EventCallback activityEvent) {
        AbstractEventStep nextCheck = getNextCheck();
        if (nextCheck != null) {
            nextCheck.execute(activity, activityEvent);
        }
    }

    protected boolean isActivityInvalid(FragmentActivity activity) {
        //activity为空，或者 activity不可用，返回true
        return activity == null || ActivityUtil.isInvalid(activity);
    }

    public abstract void execute(FragmentActivity activity, EventCallback activityEvent);

    public interface EventCallback {
        boolean shouldShowNewComer(NewComerActivityModel newUserPacket);

        boolean shouldShowBanner(BannerModel.Banner banner);
    }

}
