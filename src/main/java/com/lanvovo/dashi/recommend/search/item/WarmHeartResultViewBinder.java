/*
 * Binds "warm heart" search results to rows showing an icon, a name and a description. Every row,
 * whatever its model, opens the same relax route when tapped. The tap goes through a login-guarded
 * click listener.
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
import com.lanvovo.dashi.recommend.search.model.WarmHeartResultModel;
import com.lanvovo.dashi.service.fm.FMService;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import mmc.image.ImageLoader2;

public class WarmHeartResultViewBinder extends ItemViewBinder<WarmHeartResultModel, WarmHeartResultViewBinder.ViewHolder> {

    /**
     * Passed to the image loader as the context for each icon load.
     */
    private Activity imageDialog;
    private ImageLoader2 imageLoader;
    private FMService fmService;

    public WarmHeartResultViewBinder(Activity dialog) {
        this.imageDialog = dialog;
        imageLoader = ImageLoader2.getInstance();
        fmService = (FMService) NavigationHelper.navigation("/fms/main");
    }

    @Override
    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.recommend_search_warm_heart_item, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull WarmHeartResultModel model) {
        imageLoader.display(imageDialog, model.getIcon(), holder.imageView, -1);
        holder.nameView.setText(model.getName());
        holder.textView.setText(model.getDescription());
        // A new listener on each bind replaces the previous one; it ignores the model, so every
        // row opens the same page.
        holder.itemView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                NavigationHelper.navigation("/relax/index");
            }
        });

    }

    static class ViewHolder extends RViewHolder {

        private ImageView imageView;
        private TextView nameView;
        private TextView textView;

        ViewHolder(View root) {
            super(root.getContext(), root);
            // Views are looked up once per holder and reused on every rebind.
            bindViews(root);
        }

        private void bindViews(View root) {
            imageView = root.findViewById(R.id.image);
            nameView = root.findViewById(R.id.name);
            textView = root.findViewById(R.id.text);

        }
    }
}
