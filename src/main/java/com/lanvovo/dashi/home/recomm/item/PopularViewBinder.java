/*
 * Renders one leaderboard card: the model's sortType selects the title, its colour, its icon and
 * which user list to show. The chosen users then fill a nested horizontal RecyclerView through a
 * fresh adapter whose User rows are drawn by PopularItemViewBinder for the same sortType. Follow
 * clicks from those inner rows are passed on to the ItemClickListener given at construction, so
 * the host handles follows from every board through one callback.
 */
package com.lanvovo.dashi.home.recomm.item;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.recomm.model.PopularModel;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class PopularViewBinder extends ItemViewBinder<PopularModel, PopularViewBinder.ViewHolder> {
    private FragmentActivity activity;
    private ItemClickListener listener;

    public PopularViewBinder(FragmentActivity activity, ItemClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    @NonNull
    protected PopularViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new PopularViewBinder.ViewHolder(inflater.inflate(R.layout.home_popular_view_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull PopularModel bean) {
        // The list starts empty; an unrecognised sortType leaves it empty, leaves the icon null
        // and leaves the title text as it was.
        ArrayList<Object> itemList = new Items();
        Drawable drawable = null;
        String sortType = bean.getSortType();
        if ("evaluation".equals(sortType)) { //好评榜
            holder.title.setText(activity.getResources().getString(R.string.base_evaluation_txt));
            itemList.addAll(bean.getEvaluation());
            drawable = activity.getResources().getDrawable(R.drawable.home_follow_evaluation_icon);
        } else if ("popularity".equals(sortType)) { //人气榜
            holder.title.setText(activity.getResources().getString(R.string.base_popularity_txt));
            itemList.addAll(bean.getPopularity());
            drawable = activity.getResources().getDrawable(R.drawable.home_follow_popularity_icon);
        } else if ("speediness".equals(sortType)) { //快速回复榜
            holder.title.setText(activity.getResources().getString(R.string.base_speediness_txt));
            itemList.addAll(bean.getSpeediness());
            drawable = activity.getResources().getDrawable(R.drawable.home_follow_speediness_icon);
        }
        // Only the evaluation board gets a black title; every other value, including unknown ones,
        // gets orange #fe7740.
        holder.title.setTextColor(Color.parseColor("evaluation".equals(sortType) ? "#000000" : "#fe7740"));
        holder.title.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);

        // Rows are laid out side by side, but user scrolling is turned off by returning false from
        // canScrollHorizontally.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false; // 禁止横向滑动
            }
        };
        holder.popularList.setLayoutManager(mLayoutManager);
        // A new adapter and inner binder are built on every bind, so the inner rows always use
        // this card's sortType for their metric text and analytics, and their own adapter
        // positions 0 to 2 get the rank badges.
        MultiTypeAdapter popularAdapter = new RAdapter(itemList);
        popularAdapter.register(User.class, new PopularItemViewBinder(activity, sortType, new PopularItemViewBinder.FollowListener() {
            @Override
            public void onFollow(String id, TextView followView) {
                // The relay drops follow clicks when no listener was supplied.
                if(null != listener) {
                    listener.onFollow(id, followView);
                }
            }
        }));
        holder.popularList.setAdapter(popularAdapter);
    }

     public class ViewHolder extends RViewHolder {
        private RecyclerView popularList;
        private TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            popularList = findViewById(R.id.rvPopular);
            title = findViewById(R.id.tvTitle);
        }
    }

    /**
     * Carries follow clicks out of the nested rows to the host, with the user id and the clicked
     * follow button.
     */
    public interface ItemClickListener {
        void onFollow(String id, TextView followView);
    }

}
