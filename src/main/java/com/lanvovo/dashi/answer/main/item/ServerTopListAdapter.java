/*
 * Binds a row that shows three ranking lists side by side. Each bind splits ServerTopListAllModel
 * into three ServerTopListModel entries, tagged evaluation, repurchase and popularity in that
 * order. These entries are shown in a horizontal RecyclerView where ServerTopListVerticalAdapter
 * draws each one.
 */
package com.lanvovo.dashi.answer.main.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.main.model.ServerTopListAllModel;
import com.lanvovo.dashi.answer.main.model.ServerTopListModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ServerTopListAdapter extends ItemViewBinder<ServerTopListAllModel, ServerTopListAdapter.ServerTopListHolder> {
    /**
     * Passed to ServerTopListVerticalAdapter on every bind.
     */
    private FragmentActivity fragmentActivity;

    public ServerTopListAdapter(FragmentActivity fragmentActivity) {
        this.fragmentActivity = fragmentActivity;
    }

    @NonNull
    @Override
    protected ServerTopListHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.answer_server_toplist_horizontal_item, parent, false);
        return new ServerTopListHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ServerTopListHolder holder, @NonNull ServerTopListAllModel topListAllModel) {
        // A new item list is built on each bind, so the row shows only the model being bound. The
        // order of the adds sets the order of the three columns in the horizontal list.
        Items allitems = new Items();
        ServerTopListModel itemEvaluation = new ServerTopListModel();
        itemEvaluation.setSortType("evaluation");
        itemEvaluation.setList(topListAllModel.getEvaluation());
        allitems.add(itemEvaluation);

        ServerTopListModel itemRepurchase = new ServerTopListModel();
        itemRepurchase.setSortType("repurchase");
        itemRepurchase.setList(topListAllModel.getRepurchase());
        allitems.add(itemRepurchase);

        ServerTopListModel itemPopularity = new ServerTopListModel();
        itemPopularity.setSortType("popularity");
        itemPopularity.setList(topListAllModel.getPopularity());
        allitems.add(itemPopularity);

        // The layout manager and adapter are both created anew on each bind and replace whatever
        // the recycled holder had. HORIZONTAL with reverse set to false puts the evaluation entry
        // first.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(holder.getContext(), RecyclerView.HORIZONTAL, false));
        MultiTypeAdapter listAdapter = new RAdapter(allitems);
        listAdapter.register(ServerTopListModel.class, new ServerTopListVerticalAdapter(fragmentActivity));
        holder.recyclerView.setAdapter(listAdapter);
    }

    static class ServerTopListHolder extends RViewHolder {
        private RecyclerView recyclerView;

        public ServerTopListHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.server_top_list_horizontal_rv);
        }
    }
}
