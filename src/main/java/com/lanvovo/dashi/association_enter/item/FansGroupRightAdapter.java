/*
 * Turns each introduction item into a list row: the row layout is inflated, the item's icon is
 * loaded through the image loader using the held activity, title and description are filled in,
 * and the row background is chosen from the current session role.
 */
package com.lanvovo.dashi.association_enter.item;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.association_enter.R;
import com.lanvovo.dashi.association_enter.model.FansGroupRightModel;
import com.talvavan.lingjidashi.base.lib.event.UserSession;
import com.talvavan.lingjidashi.base.lib.list.BaseListAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import mmc.image.ImageLoader;

public class FansGroupRightAdapter extends BaseListAdapter<FansGroupRightModel.IntroductionModel, RViewHolder> {

    /**
     * Kept for the adapter's whole lifetime and passed to the image loader on every bind.
     */
    private FragmentActivity activity;

    public FansGroupRightAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false, so the list, not the inflater, adds the row to parent.
        return new RViewHolder(inflater.inflate(R.layout.live_fans_group_right_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull FansGroupRightModel.IntroductionModel item) {
        ImageView iconImage = holder.getView(R.id.live_fans_group_right_icon);
        ImageLoader.getInstance().display(activity, item.getIcon(), iconImage, 0);
        holder.setText(R.id.live_fans_group_right_title, item.getTitle());
        holder.setText(R.id.live_fans_group_right_desc, item.getDescription());
        // The role is read at bind time, so a role change shows only on rows bound afterwards.
        if (UserSession.getRole() == 9) {
            holder.setBackgroundResource(R.id.live_fans_group_right_layout, R.drawable.live_fans_group_high_level_item);
        } else {
            // Both branches set a background, so a recycled row never keeps the other branch's
            // look.
            holder.setBackgroundColor(R.id.live_fans_group_right_layout, holder.getColor(R.color.ysf_line_color_E9E9E9));
        }
    }
}
