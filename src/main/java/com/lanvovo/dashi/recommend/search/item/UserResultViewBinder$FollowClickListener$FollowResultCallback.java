/*
 * Handles the server reply to a follow or unfollow request sent from a user row in search results.
 * On a successful reply it flips the row model's follow flag and refreshes the follow button. Only
 * when the new state is "followed" does it also report the follow and show a success toast. Any
 * other reply shows a network error toast and leaves the model untouched.
 */
package com.lanvovo.dashi.recommend.search.item;

import com.lanvovo.dashi.recommend.R;
import com.lanvovo.dashi.service.login.LoginStatistics;
import com.lanvovo.dashi.service.login.UserFollowSourceEnum;
import com.lanvovo.dashi.service.mine.FollowTeaRrequestModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpSuccessCallback;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.HttpErrorUtils;

import java.util.List;

class UserResultViewBinder$FollowClickListener$FollowResultCallback implements HttpSuccessCallback<HttpModel<List<FollowTeaRrequestModel>>> {
    /**
     * Supplies the model, context, binder and holder of the row that was tapped.
     */
    final UserResultViewBinder$FollowClickListener clickListener;

    /**
     * Follow state of the model as it was at click time, before the request was sent.
     */
    final boolean follow;

    UserResultViewBinder$FollowClickListener$FollowResultCallback(UserResultViewBinder$FollowClickListener followClickListener, boolean z) {
        this.clickListener = followClickListener;
        this.follow = z;
    }

    @Override
    public void onSuccess(HttpModel<List<FollowTeaRrequestModel>> data) {
        if (HttpErrorUtils.checkSuccess(data)) {
            // The new state comes from the captured click-time value, not from the model's current
            // value, so a captured false always becomes true here.
            this.clickListener.model.setFollow(!this.follow);
            if (clickListener.model.isFollow()) {
                LoginStatistics.reportFollowUser(UserFollowSourceEnum.SEARCH_RESULT, clickListener.model.getId());
                ToastUtils2.showLongToast(clickListener.context, R.string.recommend_search_follow_success);
            }
            // Once the flag is true, the button turns invisible and the user cannot tap follow
            // again from this row.
            clickListener.binder.setFollowHidden(clickListener.holder, clickListener.model.isFollow());
            return;
        }
        ToastUtils2.showLongToast(clickListener.context, R.string.base_net_error);
    }
}
