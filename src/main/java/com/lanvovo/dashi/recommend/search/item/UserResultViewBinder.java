/*
 * Binds user search results to list rows. Each row shows an avatar, a nickname and job title with
 * the search keyword highlighted, a fan count, and a follow button. The profile and follow
 * services are looked up by route once in the constructor, and either may be null. Avatar taps
 * open the profile of the model stored on the holder. Follow taps go through the follow click
 * listener, whose callback calls setFollowHidden again after the server replies.
 */
package com.lanvovo.dashi.recommend.search.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.recommend.R;
import com.lanvovo.dashi.recommend.search.model.UserResultModel;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.TextViewUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

import mmc.image.ImageLoader2;

public class UserResultViewBinder extends ItemViewBinder<UserResultModel, UserResultViewBinder.ViewHolder> {
    /**
     * Passed to the follow service with every follow request made from these rows.
     */
    static final String className = UserResultViewBinder.class.getName();

    /**
     * Package-private so the follow click listener can pass it to the request and check whether it
     * is gone.
     */
    FragmentActivity activity;
    private LifecycleOwner lifecycleOwner;
    private UCenterService uCenterService;

    /**
     * Read by the follow click listener at click time; a null value turns follow clicks into
     * no-ops.
     */
    MineService mineService;

    public UserResultViewBinder(FragmentActivity activity, LifecycleOwner lifecycleOwner) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        // Lookups happen once per binder, so a service that is absent here stays absent for every
        // row it binds.
        mineService = (MineService) NavigationHelper.navigation("/mines/main");
        uCenterService = (UCenterService) NavigationHelper.navigation("/ucenters/main");
    }

    @Override
    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.recommend_search_user_result_item, parent, false);
        // The holder gets the inflater's context, which may differ from the activity kept on the
        // binder.
        return new ViewHolder(inflater.getContext(), root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull UserResultModel model) {
        Context context = holder.itemView.getContext();
        ImageLoader2.getInstance().displayImage(activity, model.getAvatar(), holder.avatarView, R.drawable.base_avatar_round);
        TextViewUtils.setHighlightText(context, holder.nicknameView, model.getNickname(), model.getKeyword(), R.color.base_color_accent);
        TextViewUtils.setHighlightText(context, holder.titleView, model.getJobTitle(), model.getKeyword(), R.color.base_color_accent);
        // The fan count is filled into a string resource, so its wording and number format come
        // from the resource.
        String fansStr = context.getResources().getString(R.string.recommend_search_user_fans_count, model.getFansCount());
        holder.fansCountView.setText(fansStr);
        // Resets the button for this model, because a recycled holder may still show the previous
        // row's state.
        setFollowHidden(holder, model.isFollow());
        // One click subscription is made per holder, on its first bind, and opens the model last
        // bound to that holder; binding it to the lifecycle owner ends it with that owner, and the
        // filter drops clicks while the profile service is absent.
        holder.clickModel = model;
        if (!holder.avatarClickBound) {
            holder.avatarClickBound = true;
            RxClickUtils.clicks(holder.avatarView)
                    .filter(o -> uCenterService != null)
                    .compose(LifecycleTransformers.bindLifecycle(lifecycleOwner))
                    .subscribe(o -> {
                        if (uCenterService != null) {
                            uCenterService.goUCenter(holder.clickModel.getId(), OrderSourceEnum.LJDS_SS_TX.getSource(), null);
                        }
                    }, RxClickUtils.errorConsumer());
        }
        // A fresh listener is set on every bind and replaces the old one, so follow taps always
        // act on the model and holder of the current bind.
        holder.followView.setOnClickListener(new UserResultViewBinder$FollowClickListener(this, model, context, holder));
    }

    /**
     * INVISIBLE keeps the button's space in the layout, so the row does not shift when a follow
     * succeeds. For example, follow true hides the button and false shows it.
     */
    final void setFollowHidden(ViewHolder holder, boolean follow) {
        if (follow) {
            holder.followView.setVisibility(View.INVISIBLE);
        } else {
            holder.followView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Besides its views, each holder keeps the state for the one-time avatar subscription: the
     * model to open and whether the subscription exists.
     */
    protected static class ViewHolder extends RViewHolder {
        private final ImageView avatarView;
        private final TextView nicknameView;
        private final TextView titleView;
        private final TextView fansCountView;
        private final TextView followView;
        private UserResultModel clickModel;
        private boolean avatarClickBound;

        public ViewHolder(Context context, View root) {
            super(context, root);
            avatarView = findViewById(R.id.avatar);
            nicknameView = findViewById(R.id.nickname);
            titleView = findViewById(R.id.title);
            fansCountView = findViewById(R.id.fans_count);
            followView = findViewById(R.id.follow);
        }
    }
}
