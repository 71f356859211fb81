/*
 * Binds a radio model to a row with a cover, a corner tag icon, a title and a play total, and
 * wires the row tap. A tap first reports the item's id and uid to the optional FmClickListener. It
 * then asks the router for the home service and passes it the item's action, with the content as
 * text. Both images load with the activity as context.
 */
package com.lanvovo.dashi.home.recomm.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.databinding.HomeListItemFmBinding;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import android.app.Activity;
import com.lanvovo.dashi.service.home.HomeRecommModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import mmc.image.ImageLoader2;

/**
 * A radio of the home feeds; a tap reports it and runs its action through the home provider.
 */
public class FMViewBinder extends ItemViewBinder<HomeRecommModel, FMViewBinder.ViewHolder> {
    private final Activity activity;
    /**
     * May be null; the tap then skips the report and only dispatches the action.
     */
    private final FmClickListener listener;

    public FMViewBinder(Activity activity, FmClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(HomeListItemFmBinding.inflate(inflater, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HomeRecommModel item) {
        HomeListItemFmBinding b = holder.binding;
        ImageLoader2.getInstance().display(activity, item.getImage(), b.pic, R.drawable.base_def_img_rect);
        // The tag icon gets 0 as its default image, unlike the cover's rectangle drawable.
        ImageLoader2.getInstance().display(activity, item.getTopIcon(), b.tag, 0);
        b.title.setText(item.getTitle());
        b.playTotal.setText(item.getPlayTotal());
        // The listener is replaced on each bind, so a recycled row reports and dispatches the item
        // it now shows.
        b.getRoot().setOnClickListener(v -> {
            if (listener != null) {
                listener.onFmClick(item.getId(), item.getUid());
            }
            HomeService homeService = (HomeService) NavigationHelper.navigate("/homes/main");
            // The action is dispatched only when the service is found and the action content is
            // non-null; toString turns the content into the string the service takes.
            if (homeService != null && item.getActioncontent() != null) {
                homeService.routerHomeHandle(item.getAction(), item.getActioncontent().toString());
            }
        });
    }

    public static class ViewHolder extends RViewHolder {
        final HomeListItemFmBinding binding;

        ViewHolder(HomeListItemFmBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Callback for a radio tap, given the item's id and uid before the action is dispatched.
     */
    public interface FmClickListener {
        void onFmClick(String id, String uid);
    }
}
