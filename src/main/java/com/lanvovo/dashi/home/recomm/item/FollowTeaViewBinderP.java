/*
 * Binds a FollowItemModel into a row with a fixed title, an empty-state view and a horizontal list
 * of followed teachers taken from the item's home follow data. Each bind builds a new RAdapter
 * over at most five teachers, and appends the item's User after them only when more than five
 * exist. The adapter registers FollowTeaMoreViewBinder for User and FollowTeaViewBinder for
 * FollowTeacherModel. When the row sits at position 0 of a staggered grid, it is stretched across
 * every column.
 */
package com.lanvovo.dashi.home.recomm.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.service.home.FollowItemModel;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.ucenter.FollowTeacherModel;
import com.lanvovo.dashi.user.follow.FollowTeaMoreViewBinder;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

public class FollowTeaViewBinderP extends ItemViewBinder<FollowItemModel, FollowTeaViewBinderP.ViewHolder> {

    /**
     * Handed to every FollowTeaViewBinder created during binding.
     */
    private Activity activity;

    public FollowTeaViewBinderP(Activity activity) {
        this.activity = activity;
    }

    public static class ViewHolder extends RViewHolder {

        private TextView titleView;
        private TextView emptyView;
        private RecyclerView followListView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.title);
            emptyView = itemView.findViewById(R.id.empty_view);
            followListView = itemView.findViewById(R.id.follow_list);
            // The horizontal layout manager is set once per holder, so a recycled holder keeps it
            // and binding only swaps the adapter.
            followListView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
    }

    /**
     * 获取关注老师列表
     */
    private List<FollowTeacherModel> getFollowTeacherList(@NonNull FollowItemModel item) {
        // Walks response, then data, then list; any missing link yields null instead of throwing.
        HttpModel<? extends HttpListModel> followTea = item.getHomeFollowTeaData();
        if (followTea != null &&
                followTea.getData() != null &&
                followTea.getData().getList() != null) {
            return followTea.getData().getList();
        }
        return null;
    }

    @Override
    protected void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Only StaggeredGridLayoutManager params carry a full-span flag; under any other layout
        // manager, or at any other position, the params are left untouched.
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams && holder.getLayoutPosition() == 0) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) lp;
            layoutParams.setFullSpan(true);
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.home_follow_item_parent, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull FollowItemModel item) {

        holder.titleView.setText(R.string.user_my_follow);

        List<FollowTeacherModel> followTeacherList = getFollowTeacherList(item);
        User user = item.getUser();
        Items items = new Items();

        // With 8 teachers the list gets the first 5 plus the user (6 entries); with exactly 5 it
        // gets all 5 and no user; with none the empty view shows and the adapter stays empty.
        if (!ListUtils.isEmpty(followTeacherList)) {
            // Visibility is set in both branches because a recycled holder may still show the
            // previous row's state.
            holder.emptyView.setVisibility(View.GONE);
            if (followTeacherList.size() > 5) {
                items.addAll(followTeacherList.subList(0, 5));
                items.add(user);
            } else {
                items.addAll(followTeacherList);
            }
        } else {
            holder.emptyView.setVisibility(View.VISIBLE);
        }

        // A new adapter is built on every bind and replaces whatever the nested list held before.
        RAdapter listAdapter = new RAdapter(items);
        FollowTeaViewBinder followTeaViewBinder = new FollowTeaViewBinder(activity);
        listAdapter.register(User.class, new FollowTeaMoreViewBinder());
        listAdapter.register(FollowTeacherModel.class, followTeaViewBinder);

        holder.followListView.setNestedScrollingEnabled(true);
        holder.followListView.setAdapter(listAdapter);
        listAdapter.setItems(items);
        listAdapter.notifyDataSetChanged();
    }
}
