/*
 * Binds a section title row, putting the model's name into the title text view. It inflates the
 * same title layout and reads the same title view id as the evaluation header binder, but shows
 * the name as plain text with no count and no highlighted span. The activity passed to the
 * constructor is stored on the binder, and no other member of the class reads it.
 */
package com.lanvovo.dashi.ucenter.service.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.service.model.ServiceTitleModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class ServiceTitleViewBinder extends ItemViewBinder<ServiceTitleModel, ServiceTitleViewBinder.ServiceTitleViewHolder> {
    private FragmentActivity activity;

    public ServiceTitleViewBinder(FragmentActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected ServiceTitleViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.ucenter_service_card_title_item, parent, false);
        return new ServiceTitleViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ServiceTitleViewHolder holder, @NonNull ServiceTitleModel model) {
        // Plain setText replaces any spans an earlier bind left on the view.
        holder.titleView.setText(model.getName());
    }

    static class ServiceTitleViewHolder extends RViewHolder {
        private TextView titleView;

        ServiceTitleViewHolder(View itemView) {
            super(itemView);
            titleView = findView(R.id.title);
        }
    }
}
