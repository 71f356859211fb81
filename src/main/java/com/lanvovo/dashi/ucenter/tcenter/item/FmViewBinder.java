/*
 * Binds the FM row using the evaluation layout. The station name goes into the title view, and a
 * tap on the row asks the FM service to open the album with the station's id.
 */
package com.lanvovo.dashi.ucenter.tcenter.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.service.fm.FMService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.ucenter.R;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;

/**
 * The master's FM station on his page: its name; a tap opens the station's album.
 */
public class FmViewBinder extends ItemViewBinder<User.FMModel, RViewHolder> {

    private final Activity activity;
    private final FMService fmService;

    public FmViewBinder(Activity activity, FMService fmService) {
        this.activity = activity;
        this.fmService = fmService;
    }

    public FmViewBinder(Activity activity, LifecycleOwner lifecycleOwner) {
        // The service is looked up through the router path; if the lookup yields null, taps do
        // nothing because of the null check in the click listener.
        this(activity, (FMService) NavigationHelper.navigate("/fms/main"));
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.ucenter_evaluation_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull User.FMModel item) {
        holder.setText(R.id.evaluation_title, item.getName());
        // The listener captures the item from this bind, and a rebind of the holder replaces it,
        // so a tap uses the station most recently bound to that row.
        holder.itemView.setOnClickListener(v -> {
            if (fmService != null) {
                fmService.enterAlbum(item.getId());
            }
        });
    }
}
