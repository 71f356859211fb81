/*
 * Supplies the consult-service card layout for list items and leaves everything else to
 * ServerCardViewBinder, which receives both constructor arguments unchanged; each created holder
 * wraps a freshly inflated view.
 */
package com.lanvovo.dashi.consultservice.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zenvarel.server.helper.ServerCardClickListener;
import com.lanvovo.consultservice.R;

public class ServiceCardViewBinder extends ServerCardViewBinder {
    public ServiceCardViewBinder(ServerCardClickListener clickListener, boolean mShowRecommend) {
        super(clickListener, mShowRecommend);
    }

    @NonNull
    @Override
    protected ServerCardViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false so the list, not the inflater, adds the view; parent is passed
        // only so the layout's params resolve.
        View view = inflater.inflate(R.layout.consultservice_service_card_item, parent, false);

        return new ServerCardViewHolder(view);
    }
}
