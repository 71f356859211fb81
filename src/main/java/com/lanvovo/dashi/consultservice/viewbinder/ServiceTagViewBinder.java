/*
 * Shows service tags as list items: the binder inflates the tag item layout into a holder that
 * looks up its text views once, then on each bind fills the tag label's text and background from
 * the model's resource ids.
 */
package com.lanvovo.dashi.consultservice.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.consultservice.R;
import com.lanvovo.dashi.consultservice.model.ServiceTagModel;
import com.talvavan.lingjidashi.base.lib.list.BaseItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * <pre>
 *     desc   : 服务标签 ViewBinder
 * </pre>
 */
public class ServiceTagViewBinder extends BaseItemViewBinder<ServiceTagModel, ServiceTagViewBinder.ServiceTagViewHolder> {

    @NonNull
    @Override
    protected ServiceTagViewBinder.ServiceTagViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing the parent with attachToRoot false lets the root's layout params resolve against
        // it while leaving attachment to the caller.
        View view = inflater.inflate(R.layout.consultservice_tag_item, parent, false);
        return new ServiceTagViewBinder.ServiceTagViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ServiceTagViewHolder holder, @NonNull ServiceTagModel tagModel) {
        // Both text and background are set on every bind, so a reused holder never keeps the
        // previous tag's look.
        holder.tagText.setText(tagModel.getTagStringRes());
        holder.tagText.setBackgroundResource(tagModel.getBackgroundResource());
    }

    static class ServiceTagViewHolder extends RViewHolder {

        private TextView tagText;
        private TextView oneToOneText;
        private TextView fortyEightText;

        ServiceTagViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            // Views are looked up once per holder here, so binding does no tree search.
            tagText = (TextView) findViewById(R.id.item_tag);
            oneToOneText = (TextView) findViewById(R.id.consult_one2one);
            fortyEightText = (TextView) findViewById(R.id.consult_48);
        }
    }
}
