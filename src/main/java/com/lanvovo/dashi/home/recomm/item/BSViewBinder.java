package com.lanvovo.dashi.home.recomm.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.databinding.HomeRecommBsChildItemBinding;
import com.lanvovo.dashi.home.databinding.HomeRecommBsItemBinding;
import com.lanvovo.dashi.service.fm.FMService;
import com.lanvovo.dashi.service.fm.model.RecommendBsModelWraper;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;

import me.drakeet.multitype.Items;
import mmc.image.ImageLoader2;

/**
 * The recommended radio stations (albums) of the recommend feed as a horizontal row; a tapped
 * album opens through the FM provider (/fms/main).
 */
public class BSViewBinder extends ItemViewBinder<RecommendBsModelWraper, BSViewBinder.ViewHolder> {
    private final Activity activity;

    public BSViewBinder(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        HomeRecommBsItemBinding binding = HomeRecommBsItemBinding.inflate(inflater, parent, false);
        RAdapter adapter = new RAdapter();
        adapter.register(RecommendBsModelWraper.RecommendBsModel.class, new AlbumBinder());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), RecyclerView.HORIZONTAL, false));
        binding.recyclerView.setAdapter(adapter);
        return new ViewHolder(binding, adapter);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RecommendBsModelWraper item) {
        holder.adapter.setItems(new Items(item.getAlbum()));
        holder.adapter.notifyDataSetChanged();
    }

    private class AlbumBinder extends ItemViewBinder<RecommendBsModelWraper.RecommendBsModel, AlbumHolder> {
        @NonNull
        @Override
        protected AlbumHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new AlbumHolder(HomeRecommBsChildItemBinding.inflate(inflater, parent, false));
        }

        @Override
        protected void onBindViewHolder(@NonNull AlbumHolder holder, @NonNull RecommendBsModelWraper.RecommendBsModel album) {
            ImageLoader2.getInstance().display(activity, album.getCover(), holder.binding.imgLeft, R.drawable.base_def_img_rect);
            holder.binding.textLeft.setText(album.getName());
            holder.binding.countLeft.setText(album.getNickname());
            holder.itemView.setOnClickListener(v -> {
                FMService fmService = (FMService) NavigationHelper.navigate("/fms/main");
                if (fmService != null) {
                    fmService.enterAlbum(album.getId());
                }
            });
        }
    }

    static class AlbumHolder extends RViewHolder {
        final HomeRecommBsChildItemBinding binding;

        AlbumHolder(HomeRecommBsChildItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class ViewHolder extends RViewHolder {
        final RAdapter adapter;

        ViewHolder(HomeRecommBsItemBinding binding, RAdapter adapter) {
            super(binding.getRoot());
            this.adapter = adapter;
        }
    }
}
