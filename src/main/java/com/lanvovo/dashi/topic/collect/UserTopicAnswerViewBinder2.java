/*
 * Binds one answer row in a list. The base binder fills the row first. This binder then overwrites
 * the user name with the nickname, shown bold in the normal text colour. It hides and clears the
 * user title and attaches login-guarded click handlers. Avatar and name clicks open that user's
 * personal centre. A row click opens a detail page, using the article id for article items. Both
 * services are looked up by route once, in the constructor, and each handler checks for null
 * before using one.
 */
package com.lanvovo.dashi.topic.collect;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.topic.TopicService;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.item.BaseTopicAnswerViewBinder;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.SpanTextBuilder;

/**
 * <p>Description  : 话题回答列表.</p>
 */
public class UserTopicAnswerViewBinder2 extends BaseTopicAnswerViewBinder {

    private UCenterService ucenterService;

    private TopicService topicService;

    public UserTopicAnswerViewBinder2(Activity activity) {
        super(activity);
        // If a route lookup returns null, the related clicks silently do nothing.
        ucenterService = (UCenterService) NavigationHelper.navigate("/ucenters/main");
        topicService = (TopicService) NavigationHelper.navigate("/topics/main");
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TopicAllItemModel item) {
        super.onBindViewHolder(holder, item);
        Context context = holder.itemView.getContext();
        // Declared final so the listeners created below capture this item's user; every bind
        // replaces those listeners.
        final User user = item.getUser();

        SpanTextBuilder spanTextBuilder = new SpanTextBuilder();
        int color = context.getResources().getColor(R.color.base_txt_color_normal);
        spanTextBuilder.append(user.getNickname(), new ForegroundColorSpan(color),
                new StyleSpan(Typeface.BOLD));
        holder.userName.setText(spanTextBuilder);
        holder.userAvatar.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (ucenterService != null) {
                    ucenterService.goUCenter(user.getId());
                }
            }
        });
        // 点击 用户名，跳转到个人中心
        holder.userName.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (ucenterService != null) {
                    ucenterService.goUCenter(user.getId());
                }
            }
        });

        holder.userTitle.setVisibility(View.GONE);

        // Text is cleared as well as hidden, so nothing from the base binding remains if the view
        // is shown again.
        holder.userTitle.setText("");

        holder.itemView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (topicService != null) {
                    // Example: globalType "article" with articleId "a1" routes with "a1". An
                    // article with an empty articleId, or any other type, routes with
                    // item.getId().
                    boolean isArticle = "article".equals(item.getGlobalType());
                    topicService.routerTopicAnswerDetail(isArticle && !TextUtils.isEmpty(item.getArticleId()) ? item
                            .getArticleId() : item.getId());
                }
            }
        });
    }


    /**
     * Plain holder that wraps the given item view and adds no fields.
     */
    static class AnswerViewHolder extends RecyclerView.ViewHolder {

        AnswerViewHolder(View itemView) {
            super(itemView);
        }
    }

}
