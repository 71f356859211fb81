/*
 * Shows one picture in a list row and opens a preview when it is tapped. Each item is a string
 * that is handed to the image loader. The preview receives every string in the adapter this binder
 * is registered with, plus the tapped row's position, so the viewer starts at the tapped picture
 * within the whole set.
 */
package com.lanvovo.dashi.ucenter.service.item.teacherseniorty;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.ucenter.R;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.utils.ImagePreviewUtils;

import java.util.List;

import mmc.image.ImageLoader2;

import oms.mmc.util.OnDebouncedClickListener;

public class ExperiencePicItemViewBinder extends ItemViewBinder<String, ExperiencePicItemViewBinder.ViewHolder> {

    /**
     * Used both for loading images and for opening the preview.
     */
    Activity activity;


    public ExperiencePicItemViewBinder(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.ucenter_service_seniority_experience_pic_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void bindViewHolder(@NonNull final ViewHolder holder, @NonNull String item) {
        ImageLoader2.getInstance().display(activity, item, holder.picView, -1);
        // The listener is attached again on each bind and reads the holder's position only when
        // the picture is tapped.
        holder.picView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                // The raw List cast lets the adapter's items reach the preview helper. For
                // example, with three pictures, tapping the second passes the full list of three
                // and index 1.
                ImagePreviewUtils.preview(activity, (List) getAdapter().getItems(), holder.getAdapterPosition());
            }
        });
    }

    public class ViewHolder extends RViewHolder {

        ImageView picView;

        public ViewHolder(View itemView) {
            super(itemView);
            picView = findViewById(R.id.pic);
        }
    }
}
