/*
 * Binds a LiveTypeListModel row by loading its live types into a shared tab navigator and
 * attaching that navigator to the row's tab view. Each tab tap reports its position through the
 * onSelect function given to the constructor.
 */
package com.lanvovo.dashi.home.dashi.home.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.databinding.HomeDashiHomeLiveTypeItemBinding;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import android.app.Activity;
import com.lanvovo.dashi.home.dashi.tab.LiveTabNavigator;
import com.lanvovo.dashi.service.live.LiveTypeListModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import mmc.image.ImageLoader2;

/**
 * The live types as a tab strip; a tapped tab position goes to the listener.
 */
public class DaShiHomeLiveTypeViewBinder extends ItemViewBinder<LiveTypeListModel, DaShiHomeLiveTypeViewBinder.ViewHolder> {
    /**
     * One navigator instance serves every bound row. Each bind replaces its tabs and attaches it
     * again.
     */
    private final LiveTabNavigator navigator;
    private final Function1<Integer, Unit> onSelect;

    public DaShiHomeLiveTypeViewBinder(LiveTabNavigator navigator, Activity activity, Function1<Integer, Unit> onSelect) {
        this.navigator = navigator;
        this.onSelect = onSelect;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(HomeDashiHomeLiveTypeItemBinding.inflate(inflater, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull LiveTypeListModel item) {
        HomeDashiHomeLiveTypeItemBinding b = holder.binding;
        // The position is passed to onSelect unchanged, as an index into getLiveTypeModelList().
        navigator.setTabs(item.getLiveTypeModelList(), position -> onSelect.invoke(position));
        // The navigator already holds this row's tabs by the time the strip receives it.
        b.tab.setNavigator(navigator);
    }

    public static class ViewHolder extends RViewHolder {
        /**
         * Kept so that onBindViewHolder can reach the tab view without looking it up.
         */
        final HomeDashiHomeLiveTypeItemBinding binding;

        ViewHolder(HomeDashiHomeLiveTypeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
