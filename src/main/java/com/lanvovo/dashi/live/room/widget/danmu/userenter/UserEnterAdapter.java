/*
 * Renders the notice shown when a user enters the live room, as a single danmu view type.
 * createView inflates the item layout. bindView finds or builds a ViewHolder kept in the view's
 * tag, then fills it from a UserEnterModel. The holder resets colour, background and padding
 * before each bind, because a view can be rebound to a different model. Svip users get the second
 * tip, second avatar and extra background, while other users get the plain tip with level 7 to 9
 * art or a level image.
 */
package com.lanvovo.dashi.live.room.widget.danmu.userenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.widget.danmu.BaseDanMuAdapter;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.utils.LevelImageLoader;
import com.talvavan.lingjidashi.base.lib.utils.TextViewUtils;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;

import mmc.image.ImageLoader;

/**
 * UserEnterAdapter 用户进入直播间Adapter
 *
 * @desc 用户进入直播间Adapter
 */
public class UserEnterAdapter extends BaseDanMuAdapter<UserEnterModel> {

    /**
     * Passed to every ViewHolder, which needs it for strings, resources and image loading.
     */
    private BaseLingJiActivity activity;

    public UserEnterAdapter(BaseLingJiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bindView(View itemView, int viewType, UserEnterModel model) {
        // The holder is cached in the view's tag, so child views are looked up only once per
        // inflated view; the tag must hold only a ViewHolder or the cast fails.
        ViewHolder holder = (ViewHolder) itemView.getTag();
        if (holder == null) {
            holder = new ViewHolder(itemView, activity);
            itemView.setTag(holder);
        }
        holder.bind(model);
    }

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup container, int viewType) {
        return layoutInflater.inflate(R.layout.live_room_dynamic_user_enter_room_dan_mu_view, container, false);
    }

    @Override
    public int getItemViewType(UserEnterModel model) {
        // Only one layout exists, so every model maps to view type 0.
        return 0;
    }

    /**
     * ViewHolder
     */
    private static class ViewHolder {

        /**
         * tip, avatar and bg form the normal layout, and tip2, avatar2 and vipBg form the svip
         * layout; bind shows one set and hides the other.
         */
        private TextView tip;
        private ImageView avatar;
        private FrameLayout bg;
        private TextView tip2;
        private ImageView avatar2;
        private ImageView vipBg;

        /**
         * ViewHolder
         *
         * @param itemView 渲染的itemView
         */
        ViewHolder(View itemView, BaseLingJiActivity activity) {
            this.activity = activity;
            tip = itemView.findViewById(R.id.tip);
            avatar = itemView.findViewById(R.id.avatar);
            bg = itemView.findViewById(R.id.bg);
            tip2 = itemView.findViewById(R.id.tip2);
            avatar2 = itemView.findViewById(R.id.avatar2);
            vipBg = itemView.findViewById(R.id.vip_bg);
        }

        private Activity activity;

        /**
         * Restores what bind may change: text colour, background, and padding of 12dp top and 30dp
         * right. Without it, a rebound view would keep the previous user's look.
         */
        private void resetViews() {
            tip.setTextColor(tip.getResources().getColor(R.color.live_e6c184_color));
            bg.setBackgroundResource(R.drawable.live_room_dynamic_user_enter_room);
            tip.setPadding(0, DensityUtils.dp2px(tip.getContext(), 12), DensityUtils.dp2px(tip.getContext(), 30), 0);
        }

        public void bind(UserEnterModel model) {
            resetViews();
            String userName = model.getUserName();
            // Names longer than 8 characters are cut to their first 5 and put into the omit
            // string, so a 10-character name keeps only its first 5; userName must not be null.
            if (userName.length() > 8) {
                String subUserName = userName.substring(0, 5);
                userName = activity.getResources().getString(R.string.live_user_enter_user_name_omit, subUserName);
            }

            boolean firstConsume = model.isFirstConsume();

            // First-consume users get one tip string and others the new variant, each formatted
            // with the possibly shortened name.
            String tipText = activity.getResources().getString(firstConsume ? R.string.live_room_user_enter_room_tip : R.string.live_room_user_enter_room_tip_new, userName);
            // Both tips get the same text and span arguments, since svip below decides which one
            // is visible.
            TextViewUtils.setSpanText(activity, tip, tipText, activity.getString(R.string.live_room_user_enter_room_tip_info), R.color.oms_mmc_white);
            TextViewUtils.setSpanText(activity, tip2, tipText, activity.getString(R.string.live_room_user_enter_room_tip_info), R.color.oms_mmc_white);

            boolean isSenior=model.isSvip();
            // 贵族用户
            avatar2.setVisibility(isSenior?View.VISIBLE:View.GONE);
            tip2.setVisibility(isSenior?View.VISIBLE:View.GONE);
            vipBg.setVisibility(isSenior?View.VISIBLE:View.GONE);
            bg.setVisibility(isSenior?View.GONE:View.VISIBLE);
            tip.setVisibility(isSenior?View.GONE:View.VISIBLE);

            // && binds tighter than ||, so this reads as (level 7 to 9 and not secret) or
            // svip. An svip user takes this branch even when secret.
            if (model.getLevel() >= 7 && model.getLevel() <= 9 && !model.isSecret()||isSenior) {
                // Clears any level image an earlier bind left on tip and drops the 12dp top
                // padding set by resetViews.
                tip.setCompoundDrawables(null, null, null, null);
                tip.setPadding(0, 0, DensityUtils.dp2px(tip.getContext(), 30), 0);
                // The level avatar is hidden for svip users, whose picture goes to avatar2
                // instead.
                avatar.setVisibility(isSenior?View.GONE:View.VISIBLE);
                tip.setTextColor(tip.getResources().getColor(R.color.oms_mmc_white));
                // These level 7 to 9 checks set the background and avatar image for the level.
                if (model.getLevel() == 7) {
                    bg.setBackgroundResource(R.drawable.live_room_user_enter_seven_bg);
                    avatar.setImageResource(R.drawable.live_room_level_seven_icon);
                }
                if (model.getLevel() == 8) {
                    bg.setBackgroundResource(R.drawable.live_room_user_enter_eight_bg);
                    avatar.setImageResource(R.drawable.live_room_level_eight_icon);
                }
                if (model.getLevel() == 9) {
                    bg.setBackgroundResource(R.drawable.live_room_user_enter_nine_bg);
                    avatar.setImageResource(R.drawable.live_room_level_nine_icon);
                }

                if(isSenior){
                    // Svip users get their own avatar in avatar2 and a fixed remote image loaded
                    // into vipBg.
                    ImageLoader.getInstance().load(activity, model.getAvatar(), avatar2,-1);
                    ImageLoader.getInstance().load(activity, "https://cdn.example/image/ecf3277e7fbb52-680x121.gif", vipBg,-1);
                }
            } else {
                // Outside levels 7 to 9, or for a secret user who is not svip, no avatar is
                // shown.
                avatar.setVisibility(View.GONE);

                // Non-secret users get their level image on tip, while secret users get none, so a
                // drawable left from an earlier bind is cleared.
                if (!model.isSecret()) {
                    LevelImageLoader.loadLevelImage(activity, tip, model.getLevelImage());
                } else {
                    tip.setCompoundDrawables(null, null, null, null);
                }


            }

        }

    }

}
