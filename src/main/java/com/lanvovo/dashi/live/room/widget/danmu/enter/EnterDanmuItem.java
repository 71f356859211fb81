/*
 * Renders user-entry bullet rows for DanMuAdapter. createView inflates the row layout, and
 * bindView hands the row and its data to a ViewHolder kept in the view's tag. getType always
 * returns 0, so every row shares one layout. Each bind first resets the row to the base style,
 * then overrides it for visible users of level 7 or higher, because a recycled row may still carry
 * an earlier user's style.
 */
package com.lanvovo.dashi.live.room.widget.danmu.enter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.widget.danmu.DanMuAdapter;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.TextViewUtils;
import com.talvavan.lingjidashi.base.lib.utils.ViewDrawableUtils;

public class EnterDanmuItem extends DanMuAdapter<EnterDanmuData> {

    private BaseLingJiActivity activity;

    public EnterDanmuItem(BaseLingJiActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return inflater.inflate(R.layout.live_room_dynamic_user_enter_room_dan_mu_view, parent, false);
    }

    @Override
    public void bindView(View convertView, int position, EnterDanmuData item) {
        // The holder is stored as the view's tag, so each inflated row looks up its child views
        // only once.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ViewHolder(convertView, activity);
            convertView.setTag(holder);
        }

        holder.bind(item);
    }

    @Override
    public int getType(EnterDanmuData enterDanmuData) {
        return 0;
    }

    private static class ViewHolder {
        private TextView tipView;
        private ImageView avatarView;

        private FrameLayout bgView;

        private Activity activity;

        ViewHolder(View itemView, BaseLingJiActivity activity) {
            this.activity = activity;
            tipView = itemView.findViewById(R.id.tip);
            avatarView = itemView.findViewById(R.id.avatar);
            bgView = itemView.findViewById(R.id.bg);
        }

        /**
         * This resets colour, background and padding before every bind, because a recycled row may
         * still hold a high-level style. Compound drawables are not reset here; the branches in
         * bind clear them where needed.
         */
        private void applyBaseStyle() {
            tipView.setTextColor(tipView.getResources().getColor(R.color.live_e6c184_color));
            bgView.setBackgroundResource(R.drawable.live_room_dynamic_user_enter_room);
            tipView.setPadding(0, DensityUtils.dp(tipView.getContext(), 12), DensityUtils.dp(tipView.getContext(), 30), 0);
        }

        public void bind(EnterDanmuData data) {
            applyBaseStyle();
            String userName = data.getUserName();
            // Names longer than 8 characters are cut to their first 5 characters and put into the
            // omit template. For example, an 11-character name keeps characters 0 to 4.
            if (userName.length() > 8) {
                String omitName = userName.substring(0, 5);
                userName = activity.getResources().getString(R.string.live_user_enter_user_name_omit, omitName);
            }

            // New users get a different tip template, which is filled with the possibly shortened
            // name.
            boolean isNewTip = data.isNewTip();
            String tip = activity.getResources().
                    getString(isNewTip ? R.string.live_room_user_enter_room_tip_new : R.string.live_room_user_enter_room_tip,
                    userName);
            TextViewUtils.setSpanText(activity, tipView, tip, activity.getString(R.string.live_room_user_enter_room_tip_info),
                    R.color.oms_mmc_white);
            // Visible users of level 7 or higher lose the top padding and any tip icon, and get
            // white text and a shown avatar. Levels above 9 match none of the three branches
            // below, so they keep the base background from applyBaseStyle.
            if (data.getLevel() >= 7 && !data.isHidden()) {
                tipView.setPadding(0, 0, DensityUtils.dp(tipView.getContext(), 30), 0);
                avatarView.setVisibility(View.VISIBLE);
                tipView.setCompoundDrawables(null, null, null, null);
                tipView.setTextColor(tipView.getResources().getColor(R.color.oms_mmc_white));

                if (data.getLevel() == 7) {
                    bgView.setBackgroundResource(R.drawable.live_room_user_enter_seven_bg);
                    avatarView.setImageResource(R.drawable.live_room_level_seven_icon);
                }
                if (data.getLevel() == 8) {
                    bgView.setBackgroundResource(R.drawable.live_room_user_enter_eight_bg);
                    avatarView.setImageResource(R.drawable.live_room_level_eight_icon);
                }
                if (data.getLevel() == 9) {
                    bgView.setBackgroundResource(R.drawable.live_room_user_enter_nine_bg);
                    avatarView.setImageResource(R.drawable.live_room_level_nine_icon);
                }
            } else {
                // Users below level 7, and hidden users of any level, get no avatar.
                avatarView.setVisibility(View.GONE);
                if (!data.isHidden()) {
                    // Here tipText is passed as the source of the small icon drawn beside the tip
                    // text.
                    ViewDrawableUtils.loadSmallIconInto(activity, tipView, data.getTipText());
                } else {
                    // Clearing is needed because a reused row may still show an icon from an
                    // earlier bind.
                    tipView.setCompoundDrawables(null, null, null, null);
                }
            }
        }
    }
}
