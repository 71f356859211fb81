/*
 * Binds one UserResultModel row of the search results, showing avatar, nickname, job title and an
 * optional tag icon, plus a service block with name, intro and tags when the user has a service.
 * The UCenterService is fetched once through NavigationHelper in the constructor and used by every
 * row's click handler to open that user's center. Rows may be recycled, so each bind sets the
 * visibility of every optional view, not only the ones it shows.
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
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;
import mmc.image.ImageLoader2;

public class SearchUserAdapter extends ItemViewBinder<UserResultModel, SearchUserAdapter.UserViewHolder> {
    private Activity activity;
    private ImageLoader2 imageLoader;
    private UCenterService uCenterService;

    public SearchUserAdapter(Activity activity) {
        this.activity = activity;
        imageLoader = ImageLoader2.getInstance();
        // The navigation result is cast directly; if the route yields no service, the field is
        // null and row clicks do nothing.
        uCenterService = (UCenterService) NavigationHelper.navigate("/ucenters/main");
    }

    @NonNull
    @Override
    protected UserViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View root = inflater.inflate(R.layout.recommend_search_user_item, container, false);
        return new UserViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull UserViewHolder holder, @NonNull final UserResultModel model) {
        Context context = holder.itemView.getContext();
        imageLoader.displayAvatar(activity, model.getAvatar(), holder.avatarView, -1);
        holder.nameView.setText(model.getNickname());
        // The tag icon view is set to GONE when the URL is empty, so a recycled row never keeps
        // the icon of the user it showed before.
        if (!TextUtils.isEmpty(model.getTagIcon())) {
            holder.tagIconView.setVisibility(View.VISIBLE);
            imageLoader.display(activity, model.getTagIcon(), holder.tagIconView, -1);
        } else {
            holder.tagIconView.setVisibility(View.GONE);
        }
        String title = model.getJobTitle();

        holder.titleView.setText(title);
        // A new listener is attached on every bind, capturing this model, so a recycled row opens
        // the user it currently shows, passing the LJDS_SS_TX order source.
        holder.itemView.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                if (null != uCenterService) {
                    uCenterService.goUCenter(model.getId(), OrderSourceEnum.LJDS_SS_TX.getSource(), null);
                }
            }
        });
        // Without a service, the service title, intro and tags are hidden and binding stops here.
        if (model.getService() == null) {
            holder.serviceTitleView.setVisibility(View.GONE);
            holder.serviceTextView.setVisibility(View.GONE);
            holder.serviceTagLayout.setVisibility(View.GONE);
            return;
        }
        // These views are set visible again here because a recycled holder may have had them
        // hidden by an earlier bind of a user without a service.
        holder.serviceTitleView.setVisibility(View.VISIBLE);
        holder.serviceTextView.setVisibility(View.VISIBLE);
        holder.serviceTagLayout.setVisibility(View.VISIBLE);
        holder.serviceTitleView.setText(model.getService().getName());
        holder.serviceTextView.setText(model.getService().getIntro());
        // The service tags are handed to ServerCardBinder, which fills the TagFlowLayout from the
        // holder's context.
        ServerCardBinder.bindTeacherTags(holder.getContext(), holder.serviceTagLayout, model.getService().getTags());
    }


    /**
     * Looks up all views once at creation. The three service views are found through RViewHolder's
     * findViewById using ids from the consultservice R class, so the row layout must contain views
     * with those ids.
     */
    static class UserViewHolder extends RViewHolder {
        private ImageView avatarView;
        private TextView nameView;
        private TextView titleView;
        private ImageView tagIconView;
        private TextView serviceTitleView;
        private TextView serviceTextView;
        private TagFlowLayout serviceTagLayout;

        UserViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            initViews(itemView);
        }

        private void initViews(View itemView) {
            avatarView = itemView.findViewById(R.id.re_user_avatar);
            nameView = itemView.findViewById(R.id.re_user_name);
            titleView = itemView.findViewById(R.id.re_user_title);
            tagIconView = itemView.findViewById(R.id.iv_teacher_tag_icon);
            serviceTitleView = findViewById(com.lanvovo.consultservice.R.id.server_title);
            serviceTextView = findViewById(com.lanvovo.consultservice.R.id.server_text);
            serviceTagLayout = findViewById(com.lanvovo.consultservice.R.id.server_tag);
        }
    }
}
