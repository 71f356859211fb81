/*
 * Binds one UserResultModel into a user row: avatar, nickname, optional tag icon, job title and,
 * when the model carries a service, that service's name, intro and tags. Images load through the
 * shared ImageLoaderManager. The UCenterService is looked up once by route in the constructor and
 * reused for every row's click, which records a statistics event and opens the user center for
 * that user's id. Because holders are recycled, each bind sets the optional views' visibility in
 * both branches.
 */
package com.lanvovo.dashi.recommend.search.item;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dormenex.service.helper.ServerCardBinder;
import com.lanvovo.dashi.recommend.R;
import com.lanvovo.dashi.recommend.search.model.UserResultModel;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.listener.LoginClickListener;
import com.talvavan.lingjidashi.base.lib.router.RouterNavigator;
import com.talvavan.lingjidashi.base.lib.statistics.ServiceStatisticsCodeRecorder;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

import mmc.image.ImageLoaderManager;

/**
 * <p>Description  : 用户搜索结果Adapter。</p>
 */
public class UserResultAdapter extends RItemViewBinder<UserResultModel, UserResultAdapter.UserViewHolder> {

    private Activity activity;
    private ImageLoaderManager imageLoader;
    private UCenterService uCenterService;

    /**
     * The route lookup result is cast to UCenterService and may be null, which the click handler
     * checks before using it.
     */
    public UserResultAdapter(Activity activity) {
        this.activity = activity;
        this.imageLoader = ImageLoaderManager.getInstance();
        this.uCenterService = (UCenterService) RouterNavigator.navigateTo("/ucenters/main");
    }

    @NonNull
    @Override
    protected UserViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View itemView = layoutInflater.inflate(R.layout.recommend_search_user_item, viewGroup, false);
        return new UserResultAdapter.UserViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull UserViewHolder holder, @NonNull UserResultModel userResult) {
        Context context = holder.itemView.getContext();
        // The avatar and tag icon are loaded with the Activity, not the item view's context.
        imageLoader.loadAvatarImage(activity, userResult.getAvatar(), holder.avatarView, -1);

        holder.nameView.setText(userResult.getNickname());

        // Both branches set visibility so a recycled holder that showed an icon for an earlier
        // user hides it for a user without one.
        if(!TextUtils.isEmpty(userResult.getTagIcon())){
            holder.tagIconView.setVisibility(View.VISIBLE);
            imageLoader.loadImage(activity, userResult.getTagIcon(), holder.tagIconView, -1);
        }else{
            holder.tagIconView.setVisibility(View.GONE);
        }

        String limitText = userResult.getJobTitle();
        holder.titleView.setText(limitText);
        // A new listener is set on every bind so it captures the userResult currently shown, not
        // one from an earlier bind of this holder.
        holder.itemView.setOnClickListener(new LoginClickListener() {
            @Override
            public void onDelayedClick(View v) {
                // With no UCenterService from the route lookup, the click does nothing and no
                // event is recorded.
                if (null != uCenterService) {
                    ServiceStatisticsCodeRecorder.recordEvent("search_result_teacher", "搜索_搜索结果_老师卡片");
                    // The source passed along marks the navigation as coming from the search
                    // result teacher card.
                    uCenterService.goUCenter(userResult.getId(), OrderSourceEnum.LJDS_SS_TX.getSource(), null);
                }
            }
        });
        // The service block is filled only when a service exists; with no service these views are
        // hidden, while avatar, name, tag icon, title and click are always rebound first.
        if (userResult.getService() == null) {
            holder.serverTitleView.setVisibility(View.GONE);
            holder.serverTextView.setVisibility(View.GONE);
            holder.serverTagLayout.setVisibility(View.GONE);
            return;
        }
        // These views must be made visible again because a recycled holder may have hidden them in
        // the no-service branch.
        holder.serverTitleView.setVisibility(View.VISIBLE);
        holder.serverTextView.setVisibility(View.VISIBLE);
        holder.serverTagLayout.setVisibility(View.VISIBLE);
        holder.serverTitleView.setText(userResult.getService().getName());
        holder.serverTextView.setText(userResult.getService().getIntro());
        // Tags are laid out into the TagFlowLayout by ServerCardBinder using the holder's context.
        ServerCardBinder.bindTeacherTags(holder.getContext(), holder.serverTagLayout, userResult.getService().getTags());
    }

    static class UserViewHolder extends RViewHolder {
        private ImageView avatarView;
        private TextView nameView;
        private TextView titleView;
        private ImageView tagIconView;
        private TextView serverTitleView;
        private TextView serverTextView;
        private TagFlowLayout serverTagLayout;

        UserViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            initViews(itemView);
        }

        private void initViews(View itemView) {
            avatarView = itemView.findViewById(R.id.re_user_avatar);
            nameView = itemView.findViewById(R.id.re_user_name);
            titleView = itemView.findViewById(R.id.re_user_title);
            tagIconView = itemView.findViewById(R.id.iv_teacher_tag_icon);
            // The service views use resource ids from com.lanvovo.consultservice.R, are found
            // through the base holder's findView and cast, unlike the four views above.
            serverTitleView = (TextView) findView(com.lanvovo.consultservice.R.id.server_title);
            serverTextView = (TextView) findView(com.lanvovo.consultservice.R.id.server_text);
            serverTagLayout = (TagFlowLayout) findView(com.lanvovo.consultservice.R.id.server_tag);
        }

    }
}
