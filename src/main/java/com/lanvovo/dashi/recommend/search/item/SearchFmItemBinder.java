/*
 * Shows one search result as a list row: onCreateViewHolder inflates the row layout and the holder
 * caches its child views, then onBindViewHolder fills in the cover, name, teacher nickname and
 * avatar, and the play count from the FmResultModel. A tap passes through a login-guarded listener
 * to the FMService looked up in the constructor, which gets the album type, album id and item id.
 * Side padding is set on every bind, so a recycled row never keeps the padding of its previous
 * mode.
 */
package com.lanvovo.dashi.recommend.search.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.recommend.R;
import com.lanvovo.dashi.recommend.search.model.FmResultModel;
import com.lanvovo.dashi.service.fm.FMService;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;
import mmc.image.ImageLoader2;

public class SearchFmItemBinder extends ItemViewBinder<FmResultModel, SearchFmItemBinder.SearchFmViewHolder> {

    private ImageLoader2 imageLoader;
    private Activity activity;
    /**
     * May be null if the router finds no service for the path; the click handler checks for null
     * before calling it.
     */
    private FMService fmService;
    /**
     * Stays false when the one-argument constructor is used, which gives rows with no side
     * padding.
     */
    private boolean hasPadding;

    public SearchFmItemBinder(Activity activity) {
        this.activity = activity;
        imageLoader = ImageLoader2.getInstance();
        fmService = (FMService) NavigationHelper.getService("/fms/main");
    }

    public SearchFmItemBinder(Activity activity,boolean hasPadding) {
        this.activity = activity;
        imageLoader = ImageLoader2.getInstance();
        fmService = (FMService) NavigationHelper.getService("/fms/main");
        this.hasPadding = hasPadding;
    }

    @NonNull
    @Override
    protected SearchFmViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.recommend_search_fm_item, viewGroup, false);
        return new SearchFmViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull SearchFmViewHolder searchFmViewHolder, @NonNull final FmResultModel fmResultModel) {
        imageLoader.display(activity, fmResultModel.getCover(), searchFmViewHolder.imageView, -1);
        searchFmViewHolder.fmName.setText(fmResultModel.getName());
        // The teacher must be non-null, because it is dereferenced here and again for the avatar
        // below.
        searchFmViewHolder.teacherName.setText(fmResultModel.getTeacher().getNickname());
        searchFmViewHolder.playCount.setText(TimeFormatter.formatCountWan(fmResultModel.getPlayTotal()));
        ImageLoader2.getInstance().displayAvatar(activity, fmResultModel.getTeacher().getAvatar(), searchFmViewHolder.subImage, -1);
        // A fresh listener replaces the previous one on each bind, so a recycled row always opens
        // the model it currently shows.
        searchFmViewHolder.itemView.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (null!=fmService){
                    fmService.goFMLive(fmResultModel.getAlbumType(),fmResultModel.getAlbumId(),fmResultModel.getId());
                }

            }
        });
        // Both branches set left and right padding while keeping the top and bottom padding from
        // the layout, so a reused row keeps no stale side padding.
        if(hasPadding){
            searchFmViewHolder.itemView.setPadding(searchFmViewHolder.getDimenPixels(R.dimen.base_dimen_15),
                    searchFmViewHolder.itemView.getPaddingTop(),
                    searchFmViewHolder.getDimenPixels(R.dimen.base_dimen_15),
                    searchFmViewHolder.itemView.getPaddingBottom());
        } else {
            searchFmViewHolder.itemView.setPadding(0,
                    searchFmViewHolder.itemView.getPaddingTop(),
                    0,
                    searchFmViewHolder.itemView.getPaddingBottom());
        }
    }

    static class SearchFmViewHolder extends RViewHolder {

        private ImageView imageView;
        private TextView fmName;
        private ImageView subImage;
        private TextView teacherName;
        private TextView playCount;

        SearchFmViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            bindViews(itemView);
        }

        private void bindViews(View itemView) {
            imageView = itemView.findViewById(R.id.image);
            fmName = itemView.findViewById(R.id.fm_name);
            subImage = itemView.findViewById(R.id.sub_image);
            // The teacher nickname goes into the view with id time, found through RViewHolder's
            // getView rather than findViewById.
            teacherName = getView(R.id.time);
            playCount = getView( R.id.play_count);
        }

    }
}
