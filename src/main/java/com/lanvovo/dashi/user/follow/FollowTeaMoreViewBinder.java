/*
 * Supplies the "more" row of a list of followed teachers for a given User. onCreateViewHolder
 * inflates user_follow_more, and onBindViewHolder wires the row's more text view so that a
 * throttled click asks the MineService found under the router path "/mines/main" to open the
 * follow list, passing the bound user's nickname and id.
 */
package com.lanvovo.dashi.user.follow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.user.R;
import com.talvavan.lingjidashi.base.lib.click.ThrottledClickListener;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;

/**
 * 用户关注的老师 更多
 */
public class FollowTeaMoreViewBinder extends ItemViewBinder<User, FollowTeaMoreViewBinder.ViewHolder> {


    /**
     * Resolved once per binder instance through the router; if the lookup yields null, clicks on
     * the row do nothing.
     */
    private MineService mineService = (MineService) NavigationHelper.navigate("/mines/main");

    @NonNull
    @Override
    protected FollowTeaMoreViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.user_follow_more, parent, false);
        return new FollowTeaMoreViewBinder.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull FollowTeaMoreViewBinder.ViewHolder holder, @NonNull User user) {
        // A new listener is set on each bind and replaces the previous one, so a recycled holder
        // always opens the follow list of the user most recently bound to it.
        holder.moreView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View v) {
                if (mineService!=null) {
                    mineService.routerUserFollow(true, user.getNickname(), user.getId(), true);
                }
            }
        });
    }

    public static class ViewHolder extends RViewHolder {

        /**
         * Field initializers run after super(itemView) returns, so this lookup happens once per
         * holder, at construction.
         */
        private TextView moreView = (TextView) findViewById(R.id.more);

        public ViewHolder(@NonNull View itemView) {
            super(itemView);


        }

    }
}
