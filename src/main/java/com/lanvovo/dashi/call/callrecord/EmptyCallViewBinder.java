/*
 * Builds the placeholder row of the call-record list: it inflates the empty-item layout and makes
 * the whole row a tap target that calls the reload function passed in by the list's owner.
 */
package com.lanvovo.dashi.call.callrecord;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.call.R;
import com.lanvovo.dashi.call.model.EmptyCallModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The empty row of the call records: a tap on it runs the given reload.
 */
public class EmptyCallViewBinder extends ItemViewBinder<EmptyCallModel, RViewHolder> {
    /**
     * Given by whoever builds the list and called on every tap of the row, so the list's owner
     * decides what a reload does.
     */
    private final Function0<Unit> reload;

    public EmptyCallViewBinder(Function0<Unit> reload) {
        this.reload = reload;
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.call_record_empty_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull EmptyCallModel item) {
        // The listener is set again on each bind and replaces any earlier one, so a reused holder
        // still calls this binder's reload.
        holder.itemView.setOnClickListener(v -> reload.invoke());
    }
}
