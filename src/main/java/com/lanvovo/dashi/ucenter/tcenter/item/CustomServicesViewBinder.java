/*
 * Binds the custom-service row with the same layout as the service-group row, but hides the title
 * and more text and keeps only the service lines. AdvancedServicesViewBinder.bindCards builds
 * those lines from the model's expensive-service list. Each line's tap passes its card to the card
 * listener; the teacher id is only kept and returned.
 */
package com.lanvovo.dashi.ucenter.tcenter.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.tcenter.model.CustomServicesModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * The master's custom (higher-priced) services, one line each; a tap selects one.
 */
public class CustomServicesViewBinder extends ItemViewBinder<CustomServicesModel, RViewHolder> {

    private final String teacherId;
    private final AdvancedServicesViewBinder.OnCardClickListener cardListener;

    public CustomServicesViewBinder(String teacherId, AdvancedServicesViewBinder.OnCardClickListener cardListener) {
        this.teacherId = teacherId;
        this.cardListener = cardListener;
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.ucenter_service_cards_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull CustomServicesModel item) {
        // These views are hidden on every bind because the layout is shared with the group row,
        // which uses them.
        holder.getView(R.id.service_group_title).setVisibility(View.GONE);
        holder.getView(R.id.service_more).setVisibility(View.GONE);
        // A null expensive-service list leaves the line container empty.
        AdvancedServicesViewBinder.bindCards((LinearLayout) holder.getView(R.id.service_cards),
                item.getExpensiveServiceList(), cardListener);
    }

    public String getTeacherId() {
        return teacherId;
    }
}
