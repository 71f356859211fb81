/*
 * Throttled click handler for the follow button on one user row in search results. It asks the
 * follow service for the opposite of the model's current follow state. It hands over a callback
 * that updates this same model and holder when the reply arrives.
 */
package com.lanvovo.dashi.recommend.search.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lanvovo.dashi.recommend.search.model.UserResultModel;
import com.talvavan.lingjidashi.base.lib.click.ThrottledClickListener;

import java.util.Collections;

import oms.mmc.util.AppHelper;

class UserResultViewBinder$FollowClickListener extends ThrottledClickListener {

    final UserResultViewBinder binder;

    final UserResultViewBinder.ViewHolder holder;

    final UserResultModel model;

    final Context context;

    UserResultViewBinder$FollowClickListener(UserResultViewBinder userResultViewBinder, UserResultModel userResultModel, Context context, UserResultViewBinder.ViewHolder holder) {
        this.binder = userResultViewBinder;
        this.model = userResultModel;
        this.context = context;
        this.holder = holder;
    }

    @Override
    public void doClick(View v) {
        // Captured before the request so the callback can derive the new state from it, whatever
        // the model holds by then.
        boolean followed = this.model.isFollow();
        // Skips the click silently when the follow service was not found, the user id is empty, or
        // the activity is gone.
        if ((binder.mineService != null) && (!TextUtils.isEmpty(this.model.getId())) && !AppHelper.isActivityGone(binder.activity)) {
            this.binder.mineService.reqFollow(this.binder.activity, UserResultViewBinder.className, Collections.singletonList(this.model.getId()), !followed, new UserResultViewBinder$FollowClickListener$FollowResultCallback(this, followed));
        }
    }
}
