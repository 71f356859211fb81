/*
 * A contract for the live-room tool drawer: the caller supplies a click listener, bindView fills
 * the given Items and adapter and sets the panel title, and onDestroy releases listeners.
 */
package com.lanvovo.dashi.live.room.widget.toolbox.drawer;

import android.content.Context;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.room.widget.toolbox.ToolBoxDataModel;
import com.lanvovo.dashi.live.room.widget.toolbox.ToolboxActionListener;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;

import me.drakeet.multitype.Items;

public interface ToolBoxController {
    void setCallback(ToolboxActionListener callback);

    void bindView(Context context, LifecycleOwner owner, Items tools,
                  RAdapter adapter, ToolBoxDataModel toolBoxDataModel, TextView mTvDrawerPanelTitle);

    void onDestroy();
}
