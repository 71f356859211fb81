/*
 * Variant of the goods-recommendation binder for messages the user sent: it inflates the sender
 * layout and, after the shared binding, loads the avatar frame into the avatar_wear view.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;

public class RecommendGoodsSenderViewBinder extends RecommendGoodsReceiverViewBinder {

    public RecommendGoodsSenderViewBinder(FragmentActivity activity, ChatEventListener listener) {
        super(activity, listener);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The holder class is shared with the receiver, so this layout must hold every view id
        // that the inherited bind writes to.
        return new ViewHolder(inflater.inflate(R.layout.answer_chat_recommend_goods_msg_sender_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MsgListModel.MsgItem item) {
        super.onBindViewHolder(holder, item);
        // avatar_wear is looked up on each bind instead of being cached in the holder.
        loadFrame(activity, (ImageView) holder.findView(R.id.avatar_wear));
    }
}
