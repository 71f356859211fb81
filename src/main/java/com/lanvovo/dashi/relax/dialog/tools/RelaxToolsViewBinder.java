/*
 * Binds a relax tool to its row layout: the icon and title come from resource ids on the item, and
 * a tap passes the item's type string to a Kotlin function supplied at construction.
 */
package com.lanvovo.dashi.relax.dialog.tools;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.relax.R;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A relax tool (icon over its name); a tap gives the tool's type.
 */
public class RelaxToolsViewBinder extends ItemViewBinder<RelaxToolsItem, RViewHolder> {
    /**
     * A Kotlin (String) -> Unit, typed as Function1 so Kotlin callers can pass a lambda; its
     * return value is ignored.
     */
    private final Function1<String, Unit> onToolClick;

    public RelaxToolsViewBinder(Function1<String, Unit> onToolClick) {
        this.onToolClick = onToolClick;
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.relax_tools_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull RelaxToolsItem item) {
        ((ImageView) holder.findView(R.id.iv_tools)).setImageResource(item.getIconRes());
        // The title is resolved from its string resource using the row's own context.
        holder.setText(R.id.tv_tools, holder.itemView.getContext().getString(item.getTitleRes()));
        holder.itemView.setOnClickListener(v -> onToolClick.invoke(item.getType()));
    }
}
