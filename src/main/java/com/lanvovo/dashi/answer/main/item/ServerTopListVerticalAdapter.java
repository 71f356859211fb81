/*
 * Binds one leaderboard card whose look, header tap and rows depend on the model's sort type
 * string ("evaluation", "popularity" or "repurchase"). On each bind it picks the header background
 * and padding and sets a debounced header tap that logs an event and opens the full teacher list.
 * It then wraps each User in a TopListNormalModel carrying the same sort type, so the nested list,
 * bound by TopListNormalAdapter, can show that type's figure. The activity given to the
 * constructor is passed on to that inner binder.
 */
package com.lanvovo.dashi.answer.main.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.answer.AnswerRouter;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.main.model.ServerTopListModel;
import com.lanvovo.dashi.answer.main.model.TopListNormalModel;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import oms.mmc.util.OnDebouncedClickListener;

public class ServerTopListVerticalAdapter extends ItemViewBinder<ServerTopListModel, ServerTopListVerticalAdapter.VerticalViewHolder> {

    /**
     * Used only to build each inner TopListNormalAdapter during binding.
     */
    private FragmentActivity fragmentActivity;


    public ServerTopListVerticalAdapter(FragmentActivity fragmentActivity) {
        this.fragmentActivity = fragmentActivity;
    }

    @NonNull
    @Override
    protected VerticalViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.answer_server_top_list_vertical_item, parent, false);
        return new VerticalViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull VerticalViewHolder holder, @NonNull ServerTopListModel item) {
        String sortType = item.getSortType();
        // Evaluation puts 10dp of left padding on the list frame, popularity 10dp of right
        // padding, and repurchase none. Any other sort type changes neither background nor
        // padding, so a recycled holder keeps what an earlier bind set.
        if ("evaluation".equals(sortType)) {
            // 好评榜
            holder.topBg.setBackgroundResource(R.drawable.answer_server_top_list_evaluation_bg);
            holder.topListBg.setPadding(DensityUtils.dp2px(holder.getContext(), 10), 0, 0, 0);
        } else if ("popularity".equals(sortType)) {
            // 人气榜
            holder.topBg.setBackgroundResource(R.drawable.answer_server_top_list_popularity_bg);
            holder.topListBg.setPadding(0, 0, DensityUtils.dp2px(holder.getContext(), 10), 0);
        } else if ("repurchase".equals(sortType)) {
            // 复购榜
            holder.topBg.setBackgroundResource(R.drawable.answer_server_top_list_speediness_bg);
            holder.topListBg.setPadding(0, 0, 0, 0);
        }

        // The listener captures this bind's sortType and item. An unknown type logs no event but
        // still opens the list with period "week" and the model's sort type.
        holder.topBg.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View view) {
                if ("evaluation".equals(sortType)) {
                    // 好评榜
                    StatisticsHelper.onEvent("service_evaluation_more", "服务tab_好评榜_更多");
                } else if ("popularity".equals(sortType)) {
                    // 人气榜
                    StatisticsHelper.onEvent("service_popular_more", "服务tab_人气榜_更多");
                } else if ("repurchase".equals(sortType)) {
                    // 复购榜
                    StatisticsHelper.onEvent("service_repurchase_more", "服务tab_复购榜_更多");
                }

                AnswerRouter.openTopTeacherList("week", item.getSortType());
            }
        });

        // Each user becomes one row with an empty first argument and the card's sort type, so the
        // inner binder formats every row the same way; an empty list yields no rows.
        List<User> list = item.getList();
        Items items = new Items();
        for (User user : list) {
            items.add(new TopListNormalModel("", user, sortType));
        }

        // A new layout manager and adapter are built on every bind, so rows from an item
        // previously bound to this recycled holder are replaced, not merged.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(holder.getContext()));
        MultiTypeAdapter adapter = new RAdapter(items);
        adapter.register(TopListNormalModel.class, new TopListNormalAdapter(fragmentActivity));
        holder.recyclerView.setAdapter(adapter);

        // With no users the status view takes the list's place; both visibilities are set in each
        // branch because the holder may be reused from the other state.
        if (ListUtils.isEmpty(list)) {
            holder.statusView.setVisibility(View.VISIBLE);
            holder.recyclerView.setVisibility(View.GONE);
        } else {
            holder.statusView.setVisibility(View.GONE);
            holder.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up the card's four views once per inflated item view.
     */
    static class VerticalViewHolder extends RViewHolder {

        // 榜单背景
        private FrameLayout topListBg;
        private ImageView topBg;
        // 状态图
        private RelativeLayout statusView;
        private RecyclerView recyclerView;

        public VerticalViewHolder(View itemView) {
            super(itemView);
            topListBg = itemView.findViewById(R.id.server_top_list_bg);
            topBg = itemView.findViewById(R.id.server_top_bg);
            statusView = itemView.findViewById(R.id.server_top_list_status_view);
            recyclerView = itemView.findViewById(R.id.server_top_list_rv);
        }
    }

}
