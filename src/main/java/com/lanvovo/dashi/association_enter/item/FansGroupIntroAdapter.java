/*
 * Binds one introduction entry into a list row. The row is inflated once. Each bind then loads the
 * icon through the image loader with the constructor's activity, sets the title and description
 * text, and picks the background from the logged-in user's stored level.
 */
package com.lanvovo.dashi.association_enter.item;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.association_enter.R;
import com.lanvovo.dashi.association_enter.model.FansGroupRightModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;

/**
 * 粉丝团右侧-介绍部分
 */
public class FansGroupIntroAdapter extends ItemViewBinder<FansGroupRightModel.IntroductionModel, RViewHolder> {
    /**
     * Kept only for the image loader call in each bind.
     */
    private FragmentActivity activity;

    public FansGroupIntroAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    @NonNull
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false, so the list attaches the row itself while the parent still
        // supplies layout params.
        return new RViewHolder(inflater.inflate(R.layout.live_fans_group_right_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull FansGroupRightModel.IntroductionModel item) {
        ImageView rightIcon = ((ImageView) holder.getView(R.id.live_fans_group_right_icon));
        mmc.image.ImageLoader2.getInstance().display(activity, item.getIcon(), rightIcon, 0);
        holder.setText(R.id.live_fans_group_right_title, item.getTitle());
        holder.setText(R.id.live_fans_group_right_desc, item.getDescription());

        // Both branches set a background, so a recycled row never keeps its previous look; only a
        // level of exactly 9 gets the drawable.
        if (LoginStore.getUserLevel() == 9) {
            holder.setBackgroundResource(R.id.live_fans_group_right_layout, R.drawable.live_fans_group_high_level_item);
        } else {
            holder.setBackgroundColor(R.id.live_fans_group_right_layout, holder.getColor(R.color.ysf_line_color_E9E9E9));
        }
    }
}
