/*
 * Binds a hot consult model to a row that shows its entries in a two-column grid and has a
 * right-hand text link. Each holder builds its own Items list and RAdapter once in the
 * constructor, and each bind refills that list in place and refreshes the adapter. The adapter
 * sends each HomeRecommModel to a live or chat binder, chosen from the model's show type through
 * RecomTypeEnum. The link opens the hot consult detail route only while the model has at least one
 * entry.
 */
package com.lanvovo.dashi.answer.main.baidu.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.main.baidu.RecomTypeEnum;
import com.lanvovo.dashi.answer.main.baidu.model.HotConsultModel;
import com.lanvovo.dashi.service.home.HomeRecommModel;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;

import me.drakeet.multitype.Items;

/**
 * <pre>
 *     desc   : 热门专栏
 * </pre>
 */
public class HotConsultItem extends ItemViewBinder<HotConsultModel, HotConsultItem.HotConsultViewHolder> {


    @Override
    @NonNull
    protected HotConsultViewHolder createViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new HotConsultViewHolder(layoutInflater.inflate(R.layout.answer_ask_home_hot_consult_item, viewGroup, false));
    }

    @Override
    protected void bindViewHolder(@NonNull HotConsultViewHolder holder, @NonNull HotConsultModel hotConsultModel) {
        // With an empty list the rows are cleared and the click listener is removed, so a
        // recycled holder does not keep the previous model's rows and listener.
        if (hotConsultModel.getLists().size() > 0) {
            holder.refreshList(hotConsultModel);
            holder.rightText.setOnClickListener(new LoginGuardClickListener() {
                @Override
                public void doClick(View v) {
                    // Navigates by route path alone; no data from the model is passed to the
                    // detail screen.
                    NavigationHelper.navigate("/answer/hotconsult_detail");
                }
            });
        } else {
            holder.refreshList(hotConsultModel);
            holder.rightText.setOnClickListener(null);
        }
    }

    static class HotConsultViewHolder extends RViewHolder {

        private TextView rightText;

        /**
         * Owned by this holder and shared with its adapter, so it must be changed in place rather
         * than replaced.
         */
        private Items items;
        private RAdapter adapter;

        public HotConsultViewHolder(View itemView) {
            super(itemView);
            rightText = findViewById(R.id.right);
            RecyclerView recyclerView = findViewById(R.id.rv_hot_consult);
            // Assumes the RecyclerView's context is a FragmentActivity; any other context makes
            // this cast throw when the holder is built.
            FragmentActivity activity = (FragmentActivity) recyclerView.getContext();
            items = new Items();
            adapter = new RAdapter(items);
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
            // Registers one model class for two binders; the linker's result picks a binder by its
            // place in the to(...) list, so reordering the live and chat binders changes which one
            // each show type gets.
            adapter.register(HomeRecommModel.class)
                    .to(new LiveTypeViewBinder(activity, ConsultAnalytics::trackHomeRecommendLiveItemClick),
                            new ChatTypeViewBinder(activity, activity))
                    .withLinker((i, homeRecentRecommModel) -> {
                        return RecomTypeEnum.getType(homeRecentRecommModel.getShowType());
                    });
            recyclerView.setAdapter(adapter);
        }

        /**
         * Clearing before addAll keeps entries from an earlier bind out of the grid, and
         * notifyDataSetChanged redraws everything because no finer change is reported.
         */
        private void refreshList(HotConsultModel hotConsultModel) {
            items.clear();
            items.addAll(hotConsultModel.getLists());
            adapter.notifyDataSetChanged();
        }
    }
}
