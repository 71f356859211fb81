/*
 * Binds one section of a profile page from a MineDataModel. It fills in a title, an optional
 * "more" link driven by the model's show-all entry, and a nested four-column grid of the section's
 * list entries, each drawn by MineItemViewBinder. Every bind builds a fresh Items list and
 * RAdapter for the grid, so a recycled holder keeps nothing from an earlier model. The
 * constructor's callback goes to each nested binder, and a "more" click forwards the show-all
 * action to the home service.
 */
package com.lanvovo.dashi.me.main.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.me.R;
import com.lanvovo.dashi.me.main.model.MineDataModel;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.click.listener.ValueCallback2;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import java.util.List;

import me.drakeet.multitype.Items;

public class MineDataAdapter extends ItemViewBinder<MineDataModel, MineDataAdapter.MineDataViewHolder> {

    /**
     * Handed unchanged to every nested MineItemViewBinder; this class never invokes it itself.
     */
    private ValueCallback2<MineDataModel.ListBean> callback;
    private AnswerService answerService;
    private HomeService homeService;

    public MineDataAdapter(ValueCallback2<MineDataModel.ListBean> callback) {
        this.callback = callback;
        // Services are looked up by route path at construction and cast, so a route that yields a
        // different non-null type throws ClassCastException here.
        answerService = (AnswerService) NavigationHelper.navigate("/answers/main");
        homeService = (HomeService) NavigationHelper.navigate("/homes/main");
    }

    @NonNull
    @Override
    protected MineDataViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.me_main_item_services, parent, false);
        return new MineDataViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull MineDataViewHolder holder, @NonNull MineDataModel model) {

        MineDataModel.ShowAllBean showAll = model.getShowAll();
        if (showAll != null) {
            holder.more.setVisibility(View.VISIBLE);
            holder.more.setText(showAll.getTitle());
        } else {
            holder.more.setVisibility(View.GONE);
        }


        String name = model.getName();
        holder.title.setText(name);

        // A listener is installed on every bind, even when the link is hidden, so a recycled
        // holder never keeps a previous model's click target.
        holder.more.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // showAll is the value captured during this bind; null means there is nothing to
                // route.
                if (showAll == null) {
                    return;
                }
                // getActionContent() is converted with toString(), so a show-all entry with null
                // content throws when clicked.
                homeService.msgHandle(showAll.getAction(), showAll.getActionContent().toString());
            }
        });

        Items items = new Items();
        items.addAll(model.getList());
        RAdapter adapter = new RAdapter(items);
        // With four columns, seven entries lay out as a row of four followed by a row of three.
        GridLayoutManager manager = new GridLayoutManager(holder.getContext(), 4);
        holder.serviceList.setLayoutManager(manager);
        // Each item binder receives the section name along with the shared callback.
        adapter.register(MineDataModel.ListBean.class, new MineItemViewBinder(holder.getContext(), name, callback));
        holder.serviceList.setAdapter(adapter);

        // Show the expiry hint when the prize entry of the services section has pending messages
        holder.willExpire.setVisibility(View.GONE);
        // The hint was hidden first so a recycled holder drops any hint from a previous bind. It
        // is shown again only inside the section whose name equals the me_services string.
        if (holder.getContext().getResources().getString(R.string.me_services).equals(name)) {
            List<MineDataModel.ListBean> list = model.getList();
            for (MineDataModel.ListBean bean : list) {
                if (holder.getContext().getResources().getString(R.string.me_prize).equals(bean.getName())) {
                    // Both the type code 3 and a positive message count are required. The loop
                    // does not stop at a match, so if several prize entries qualify, the last
                    // one's description is shown.
                    if (bean.getType() == 3 && bean.getMsgCount() > 0) {
                        holder.willExpire.setVisibility(View.VISIBLE);
                        holder.willExpire.setText(bean.getDesc());
                    }
                }
            }
        }
    }

    /**
     * Field initializers run after the RViewHolder constructor returns, so each view lookup
     * happens once per holder against the view passed to super.
     */
    static class MineDataViewHolder extends RViewHolder {
        private TextView title = (TextView) findViewById(R.id.title);
        private TextView more = (TextView) findViewById(R.id.more);
        private RecyclerView serviceList = (RecyclerView) findViewById(R.id.service_list);
        private TextView willExpire = (TextView) findViewById(R.id.tv_will_expire);

        MineDataViewHolder(View itemView) {
            super(itemView);
        }
    }
}
