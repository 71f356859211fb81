/*
 * Binds a received goods-recommendation message: picture, title, category tag, stock and like
 * counts, the sender's avatar, and a row of avatars of users who liked the goods. A tap on the
 * whole row or on the official layout passes the goods' detail URL to the listener's onAudioPlay.
 * The liker avatars are loaded as bitmaps through an Rx chain tied to the Activity's lifecycle,
 * and the holder's boundGoods field lets that async result check whether the holder still shows
 * the same goods. The sender binder reuses this whole flow with its own layout.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;
import com.lanvovo.dashi.websocket.model.response.msg.RecommendGoodsMsg;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ViewDrawableUtils;
import com.talvavan.lingjidashi.base.lib.view.BaseMultiUserView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

public class RecommendGoodsReceiverViewBinder extends BaseMsgItem<MsgListModel.MsgItem, RecommendGoodsReceiverViewBinder.ViewHolder> {
    /**
     * Protected so the sender subclass can pass it to loadFrame.
     */
    protected FragmentActivity activity;

    public RecommendGoodsReceiverViewBinder(FragmentActivity activity, ChatEventListener listener) {
        super(listener);
        this.activity = activity;
    }

    @NonNull
    @Override
    protected RecommendGoodsReceiverViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.answer_chat_recommend_goods_msg_receiver_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MsgListModel.MsgItem item) {
        // Stored on the holder before any async work starts, so the subscriber below can compare
        // against the goods it was started for.
        RecommendGoodsMsg goods = item.getGoods();
        holder.boundGoods = goods;
        // One handler serves both the item view and the official layout, so either tap gives the
        // same call; the listener is fetched at click time and a null listener is skipped.
        LoginGuardClickListener officialClickListener = new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                ChatEventListener listener = getListener();
                if (listener != null) {
                    listener.onAudioPlay(goods.getDetailUrl());
                }
            }
        };
        holder.itemView.setOnClickListener(officialClickListener);
        holder.officalLayout.setOnClickListener(officialClickListener);
        getImageLoader().load(activity, goods.getImageUrl(), holder.pic, -1);
        holder.goodsTitle.setText(goods.getTitle());
        holder.tag.setText(goods.getCategoryName());
        // The quantity fills the format placeholder of the string resource; a quantity of 3 yields
        // that resource's text with 3 in its slot. The like count below works the same way.
        holder.leftCount.setText(activity.getString(R.string.answer_ask_chat_recommend_goods_msg_leftcount, goods.getQuantity()));
        holder.likeUserCount.setText(activity.getString(R.string.answer_ask_chat_recommend_goods_msg_like_user_count, goods.getLikeNum()));
        // Load the avatars of the users who liked the goods and show them as bitmaps
        Observable.fromIterable(goods.getLikeUser())
                .map(new Function<RecommendGoodsMsg.LikeUser, String>() {
                    @Override
                    public String apply(RecommendGoodsMsg.LikeUser likeUser) throws Exception {
                        return likeUser.getAvatar();
                    }
                })
                .flatMap(new Function<String, Observable<Bitmap>>() {
                    @Override
                    public Observable<Bitmap> apply(String avatar) throws Exception {
                        // flatMap does not keep source order, so the bitmaps may arrive in a
                        // different order from the likers; if any single load fails, the error
                        // consumer gets it and no list is delivered.
                        return ViewDrawableUtils.loadBitmap(activity, avatar);
                    }
                })
                .toList()
                .as(LifecycleTransformers.bindLifecycle(activity))
                .subscribe(new Consumer<List<Bitmap>>() {
                    @Override
                    public void accept(List<Bitmap> bitmaps) throws Exception {
                        // The holder may have been rebound to another message by the time the
                        // bitmaps arrive, so only apply them if it still shows these goods.
                        if (holder.boundGoods != goods) {
                            return;
                        }
                        holder.likeUser.setBorderEnabled(false)
                                .setUsers(bitmaps, 0);
                    }
                }, RxClickUtils.errorConsumer());
        // Runs right after the avatar chain is started, so the sender avatar does not wait for the
        // liker bitmaps.
        bindAvatar(activity, holder.avatar, item);
    }


    /**
     * Non-static inner class, so each holder keeps a reference to its binder; every view is looked
     * up once, in the constructor.
     */
    public class ViewHolder extends RViewHolder {
        LinearLayout officalLayout;
        ImageView avatar;
        ImageView pic;
        TextView goodsTitle;
        TextView tag;
        TextView leftCount;
        BaseMultiUserView likeUser;
        TextView likeUserCount;
        LinearLayout likeUserLayout;
        /**
         * Goods from the latest bind; overwritten on each bind and read by the avatar subscriber
         * to drop stale results.
         */
        RecommendGoodsMsg boundGoods;

        public ViewHolder(View itemView) {
            super(itemView);
            officalLayout = (LinearLayout) findView(R.id.offical_layout);
            avatar = (ImageView) findView(R.id.avatar);
            pic = (ImageView) findView(R.id.pic);
            goodsTitle = (TextView) findView(R.id.goods_title);
            tag = (TextView) findView(R.id.tag);
            leftCount = (TextView) findView(R.id.left_count);
            likeUser = (BaseMultiUserView) findView(R.id.like_user);
            likeUserCount = (TextView) findView(R.id.like_user_count);
            likeUserLayout = (LinearLayout) findView(R.id.like_user_layout);
        }
    }
}
