/*
 * Binds a HomeRecommModel to a home list card that shows the author's name and avatar, up to two
 * tags, the content text, like and comment counts, a top icon and a background image loaded in the
 * background. onCreateViewHolder inflates the card and ViewHolder looks up its child views.
 * onBindViewHolder then fills them, using the nested User when there is one and otherwise the
 * model's own nickname and avatar. Tapping the card logs two analytics events and asks the
 * user-center service to open the item's detail page by its id.
 */
package com.lanvovo.dashi.home.recomm.item;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.dormenex.service.helper.ServerCardBinder;
import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.service.fm.FMService;
import com.lanvovo.dashi.service.home.HomeRecommModel;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import mmc.image.ImageCallback;
import mmc.image.ImageLoader2;
import oms.mmc.util.OnDebouncedClickListener;

public class DynamicViewBinder extends ItemViewBinder<HomeRecommModel, DynamicViewBinder.ViewHolder> {
    /**
     * Used as the context for every image load in this binder.
     */
    private FragmentActivity activity;
    private FMService fmService;

    public DynamicViewBinder(FragmentActivity activity) {
        this.activity = activity;
        this.fmService = (FMService) NavigationHelper.navigate("/fms/main");
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.home_list_item_dynamic, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder viewHolder, @NonNull final HomeRecommModel model) {
        User user = model.getUser();
        // Holders are reused across items, so tags from the previous item must go on every bind,
        // even when this item has no user or no tags.
        viewHolder.flagLayout.removeAllViews();
        if (null != user) {
            // Forced back to visible because a reused holder may have been hidden by the no-user
            // branch below.
            viewHolder.nameView.setVisibility(View.VISIBLE);
            viewHolder.nameView.setText(user.getNickname());
            List<String> tags = user.getTags();
            // Tags are rendered only for a non-empty list; the flag layout is emptied beforehand.
            if (!ListUtils.isEmpty(tags)) {
                // Only the first two tags are shown; for example, five tags become a two-element
                // view of the original list.
                if (tags.size() > 2) {
                    tags = tags.subList(0, 2);
                }
                ServerCardBinder.bindTags(viewHolder.getContext(),
                        viewHolder.flagLayout,
                        tags,
                        R.drawable.base_bg_12corner_4d0076ff,
                        Color.parseColor("#ffffff")
                );
            }
            ImageLoader2.getInstance().load(activity, user.getAvatar(), viewHolder.avatarView, 0);
        } else {
            String nickname = model.getNickname();
            // Without a user, the name row is hidden when the nickname is null or empty and shown
            // otherwise.
            viewHolder.nameView.setVisibility(TextUtils.isEmpty(nickname) ? View.GONE : View.VISIBLE);
            viewHolder.nameView.setText(nickname);
            ImageLoader2.getInstance().load(activity, model.getAvatar(), viewHolder.avatarView, 0);
        }
        viewHolder.titleView.setText(model.getContent());
        // Like and comment counts are both turned into text by TimeFormatter.formatCountWan.
        viewHolder.praiseCountView.setText(TimeFormatter.formatCountWan(model.getLike()));
        viewHolder.discussCountView.setText(TimeFormatter.formatCountWan(model.getComment()));
        //设置白色
        viewHolder.praiseIconView.setColorFilter(Color.parseColor("#ffffff"));
        viewHolder.discussIconView.setColorFilter(Color.parseColor("#ffffff"));
        ImageLoader2.getInstance().load(activity, model.getTopIcon(), viewHolder.tagView, 0);
        // The listener is replaced on every bind so it uses the model now bound to this holder,
        // not an earlier one.
        viewHolder.itemView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                //首页关注点击事件通用
                StatisticsHelper.onEvent("homepage_focus_dynamic",
                        "\u9996\u9875_\u5173\u6ce8_\u52a8\u6001");
                StatisticsHelper.onEvent("homepage_focus_like_dynamic",
                        "\u9996\u9875_\u5173\u6ce8_\u731c\u4f60\u559c\u6b22_\u52a8\u6001");
                // The service is looked up at click time. If it is null, the two events are still
                // logged but no page opens.
                UCenterService service = (UCenterService) NavigationHelper.navigate("/ucenters/main");
                if (null != service) {
                    service.routerDynamicDetail(model.getId());
                }
            }
        });
        // The background loads asynchronously into the captured holder. A failed load shows the
        // bundled home_danamic_bg drawable instead.
        ImageLoader2.getInstance().loadBitmap(activity, model.getBackgroundBlock(), new ImageCallback() {
            @Override
            public void onBitmapLoaded(Bitmap resource) {
                viewHolder.topicLayout.setBackground(new BitmapDrawable(resource));
            }

            @Override
            public void onLoadFailed() {
                viewHolder.topicLayout.setBackgroundResource(R.drawable.home_danamic_bg);
            }
        });
    }

    /**
     * The fields are filled by findViewById in their initializers, which run after the super call.
     * Each lookup therefore works against the item view passed up there.
     */
    public static class ViewHolder extends RViewHolder {

        private TextView nameView = findViewById(R.id.name);
        private TextView titleView = findViewById(R.id.title);
        private TextView praiseCountView = findViewById(R.id.praise_count);
        private TextView discussCountView = findViewById(R.id.discuss_count);
        private ConstraintLayout topicLayout = findViewById(R.id.topic_layout);
        private ImageView tagView = findViewById(R.id.tag);
        private TagFlowLayout flagLayout = findViewById(R.id.flag);
        private CircleImageView avatarView = findViewById(R.id.avatar);
        private ImageView praiseIconView = findViewById(R.id.ivPraiseIcon);
        private ImageView discussIconView = findViewById(R.id.ivDiscussIcon);

        public ViewHolder(@NonNull View itemView) {
            super(itemView.getContext(), itemView);
        }
    }
}
