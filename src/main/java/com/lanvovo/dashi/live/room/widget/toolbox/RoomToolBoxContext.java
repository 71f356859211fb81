/*
 * Runs the tool box list. It binds the title and list views, builds a horizontally paged grid, and
 * hands the shared items, adapter, data model and title view to a RoomToolPresenter through
 * loadTools. setCallback swaps presenters, and refresh reloads the current one. setHolder may run
 * before or after setCallback, because whichever runs later passes the holder on.
 */
package com.lanvovo.dashi.live.room.widget.toolbox;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.gcssloop.widget.PagerGridLayoutManager;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.model.RoomToolModel;
import com.lanvovo.dashi.live.room.widget.toolbox.roomtool.RoomToolPresenter;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.view.rvindicator.ToolBoxRecyclerView;

import me.drakeet.multitype.Items;

/**
 * 工具盒
 */
public class RoomToolBoxContext implements LifecycleObserver {

    private Context context;
    private ToolBoxDataModel dataModel;
    private ToolBoxRecyclerView recyclerView;
    private TextView titleView;

    private Items items;
    private RAdapter adapter;

    private ToolBoxCallback toolModelHolder;
    private LifecycleOwner owner;
    private RoomToolPresenter activeCallback;

    public RoomToolBoxContext(Context context, LifecycleOwner lifecycleOwner, View contentView) {
        this.context = context;
        this.owner = lifecycleOwner;
        this.dataModel = new ToolBoxDataModel();

        // Views must be bound first, because setupRecyclerView configures the list view found
        // here.
        bindViews(contentView);
        setupRecyclerView();

        lifecycleOwner.getLifecycle().addObserver(this);
    }

    private void bindViews(View contentView) {
        titleView = contentView.findViewById(R.id.drawer_title);
        recyclerView = contentView.findViewById(R.id.tool_box_list);
        // Once the live has started, the list height is fixed at 300dp; before that the layout's
        // own height is kept.
        if (LiveRoomManager.getInstance().isLiveStarted()) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)recyclerView.getLayoutParams();
            params.height = DensityUtils.dp2px(context, 300.0F);
        }
    }

    private void setupRecyclerView() {
        // rows depend on the room state, 4 columns, paged horizontally
        recyclerView.setLayoutManager(
                new PagerGridLayoutManager(LiveRoomManager.getInstance().isLiveStarted() ? 3 : 2,
                        4, 1));

        // The same items and adapter are created once and passed to every presenter in loadTools.
        items = new Items();
        adapter = new RAdapter(items);
        recyclerView.setAdapter(adapter);
    }

    /**
     * This only replaces the model and redraws the current items; a presenter gets the new model
     * on the next setCallback or refresh.
     */
    public void setData(ToolBoxDataModel dataModel) {
        this.dataModel = dataModel;
        adapter.notifyDataSetChanged();
    }

    public void setCallback(RoomToolPresenter callback) {
        // The previous presenter is released before the new one binds the holder and loads into
        // the same items and adapter; callback must not be null.
        if (activeCallback != null) {
            activeCallback.release();
        }
        this.activeCallback = callback;
        this.activeCallback.bindCallback(toolModelHolder);
        this.activeCallback.loadTools(context, owner, items, adapter, dataModel, titleView);
    }

    public void setHolder(ToolBoxCallback holder) {
        this.toolModelHolder = holder;
        if (activeCallback != null) {
            activeCallback.bindCallback(holder);
        }
    }

    /**
     * Passes the current presenter to setCallback again, which releases it and then reloads it;
     * with no presenter this does nothing.
     */
    public void refresh() {
        RoomToolPresenter callback = getCallback();
        if (callback != null) {
            setCallback(callback);
        }
    }


    public ToolBoxDataModel getDataModel() {
        return dataModel;
    }

    public RoomToolPresenter getCallback() {
        return activeCallback;
    }

    public RoomToolModel getFirstTool() {
        if (items.size() == 0) {
            return null;
        }
        return (RoomToolModel) items.get(1);
    }

    public RoomToolModel getSecondTool() {
        if (items.size() == 0) {
            return null;
        }
        return (RoomToolModel) items.get(2);
    }
}
