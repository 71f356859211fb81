/*
 * Binds a service-introduction list item to the shared intro layout, filling four name slots from
 * the model's list and opening a dialog with that list when the intro area is tapped. It reuses
 * the ViewHolder and its view fields from ServiceIntroViewBinder and only replaces how the layout
 * is inflated and bound. The activity given to the constructor is held for the life of the binder
 * and is used to host the dialog.
 */
package com.lanvovo.dashi.ucenter.service.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.consultservice.model.ServiceIntroModel;
import com.lanvovo.dashi.consultservice.viewbinder.ServiceIntroViewBinder;
import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.service.AdvancedServerDialog;
import com.talvavan.lingjidashi.base.lib.click.SafeClickListener;

public class AdvisoryServiceIntroViewBinder extends ServiceIntroViewBinder {

    private FragmentActivity activity;

    public AdvisoryServiceIntroViewBinder(FragmentActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.ucenter_service_intro_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ServiceIntroModel model) {
        holder.introView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // The click handler captures this bind's model, so the dialog receives the list as
                // it was when the row was last bound. The activity is passed twice, once for each
                // of the dialog's first two parameters.
                new AdvancedServerDialog(activity, activity, model.getList()).show();
            }
        });

        // Only a list of exactly four entries is written. A null list, or one of any other size,
        // leaves the four text views with whatever they last showed.
        if (model.getList() != null && model.getList().size() == 4) {
            holder.content1View.setText(model.getList().get(0).getName());
            holder.content2View.setText(model.getList().get(1).getName());
            holder.content3View.setText(model.getList().get(2).getName());
            holder.content4View.setText(model.getList().get(3).getName());
        }

        holder.itemView.post(() -> {
            String s = "咨询服务：" + holder.itemView.getHeight();
        });
    }
}
