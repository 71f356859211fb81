package com.lanvovo.dashi.home.recomm.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.databinding.HomeAlloyPlateItemBinding;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.lanvovo.dashi.service.home.HomeRecommModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import mmc.image.ImageLoader2;

/**
 * The synastry entry of the follow feed; a tap runs its action through the home provider.
 */
public class AlloyPlateViewBinder extends ItemViewBinder<HomeRecommModel, AlloyPlateViewBinder.ViewHolder> {

    public AlloyPlateViewBinder() {

    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(HomeAlloyPlateItemBinding.inflate(inflater, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HomeRecommModel item) {
        HomeAlloyPlateItemBinding b = holder.binding;
        ImageLoader2.getInstance().display(b.ivCover.getContext(), item.getImage(), b.ivCover, R.drawable.base_def_img_rect);
        b.getRoot().setOnClickListener(v -> {
            HomeService homeService = (HomeService) NavigationHelper.navigate("/homes/main");
            if (homeService != null && item.getActioncontent() != null) {
                homeService.routerHomeHandle(item.getAction(), item.getActioncontent().toString());
            }
        });
    }

    public static class ViewHolder extends RViewHolder {
        final HomeAlloyPlateItemBinding binding;

        ViewHolder(HomeAlloyPlateItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
