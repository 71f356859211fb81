/*
 * Binds one followed user's answer row on top of the shared answer binder. Tapping the avatar or
 * name opens that user's center page, and tapping the row opens the answer detail. Tapping
 * userFollow, when it is shown as a chat entry, starts a consulting room with the author. The
 * three services are looked up once in the constructor, and each handler checks its service for
 * null. Rx click subscriptions are kept per view, so a recycled row drops its old subscription
 * before it gets a new one.
 */
package com.lanvovo.dashi.topic.follow.followlist;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.topic.TopicService;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.item.BaseTopicAnswerViewBinder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.utils.SpanTextBuilder;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

public class FollowUserAnswerViewBinder extends BaseTopicAnswerViewBinder {
    private LifecycleOwner lifecycleOwner;
    private AnswerService answerService;
    private UCenterService uCenterService;
    private TopicService topicService;
    /**
     * Defaults to true, so every row hides the chat entry unless setHideChat(false) is called
     * before binding. Rows already on screen keep their state until they are rebound.
     */
    private boolean hideChat = true;
    /**
     * Holds one live click subscription per view. Because holders are recycled, each bind of the
     * same view replaces its entry.
     */
    private final Map<View, Disposable> clickDisposables = new HashMap<>();

    public FollowUserAnswerViewBinder(Activity activity, LifecycleOwner lifecycleOwner) {
        super(activity);
        this.lifecycleOwner = lifecycleOwner;
        // A null service is tolerated here; the click handlers below check for null instead.
        uCenterService = (UCenterService) NavigationHelper.getService("/ucenters/main");
        answerService = (AnswerService) NavigationHelper.getService("/answers/main");
        topicService = (TopicService) NavigationHelper.getService("/topics/main");
    }

    public void setHideChat(boolean hideChat) {
        this.hideChat = hideChat;
    }

    /**
     * Removes and disposes the subscription stored for view; a view with no entry is a no-op.
     * Without this, each rebind would add another subscriber, and one tap would fire the route
     * several times.
     */
    private void disposeClick(View view) {
        Disposable old = clickDisposables.remove(view);
        if (old != null) {
            old.dispose();
        }
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TopicAllItemModel item) {
        super.onBindViewHolder(holder, item);
        final Context context = holder.getContext();
        final User user = item.getUser();
        // user is captured at bind time, so a tap opens the user of the item last bound to this
        // holder.
        holder.userAvatar.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (uCenterService != null) {
                    uCenterService.goUCenter(user.getId());
                }
            }
        });
        holder.userName.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (uCenterService != null) {
                    uCenterService.goUCenter(user.getId());
                }
            }
        });
        // Every hidden path also clears the text, so a recycled view never keeps an earlier row's
        // chat label.
        if (hideChat) {
            holder.userFollow.setVisibility(View.GONE);
            holder.userFollow.setText("");
        } else {
            // Only user type 2 gets the chat entry
            if (user.getUserType() == 1) {
                holder.userFollow.setVisibility(View.GONE);
                holder.userFollow.setText("");
            } else if (user.getUserType() == 2) {
                holder.userFollow.setVisibility(View.VISIBLE);
                // Builds a bold bullet, a space, then the localized topic_chat label.
                SpanTextBuilder builder = new SpanTextBuilder();
                builder.appendSpan("•", new StyleSpan(Typeface.BOLD));
                builder.append(" ");
                builder.append(context.getString(R.string.topic_chat));
                holder.userFollow.setText(builder);
            } else {
                holder.userFollow.setVisibility(View.GONE);
                holder.userFollow.setText("");
            }
        }
        // The subscription is made even when userFollow is GONE; a GONE view gets no touches, so
        // it only acts once the entry is visible.
        disposeClick(holder.userFollow);
        clickDisposables.put(holder.userFollow, RxClickUtils.clicks(holder.userFollow)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object ign) throws Exception {
                        return answerService != null;
                    }
                })
                .compose(LifecycleTransformers.bindLifecycle(lifecycleOwner))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        answerService.routerFreeConsultingRoomAutoCreate(lifecycleOwner, item.getUser().getId(), null);
                    }
                }));
        // Uses the same dispose-then-store step for the whole row, which opens the answer detail
        // by the item's own id.
        disposeClick(holder.itemView);
        clickDisposables.put(holder.itemView, RxClickUtils.clicks(holder.itemView)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object ign) throws Exception {
                        return topicService != null;
                    }
                })
                .compose(LifecycleTransformers.bindLifecycle(lifecycleOwner))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        topicService.routerTopicAnswerDetail(item.getId());
                    }
                }));
    }
}
