/*
 * Binds a Bazi chart card message. The base class draws the sender header, and this class adds a
 * click on the card image. That click passes the holder's adapter position and the card model to
 * an optional OnCardClickListener.
 */
package com.lanvovo.dashi.live.room.ui.component.impl.im;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.livestream.model.IMBaziCardModel;
import com.talvavan.lingjidashi.base.lib.SafeClick;

/**
 * 八字排盘卡片
 */
public class BaziCardViewBinder extends BaseViewBinder<IMBaziCardModel, BaziCardViewBinder.ViewHolder> {

    private OnCardClickListener cardClickListener;

    public BaziCardViewBinder(Activity activity, UserActionListener listener, OnCardClickListener cardListener) {
        super(activity, listener);
        this.cardClickListener = cardListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated with attachToRoot false, so the list adds the row itself.
        return new ViewHolder(inflater.inflate(R.layout.live_room_im_item_bazicard, parent, false));
    }

    @Override
    protected void onBindItem(@NonNull ViewHolder holder, @NonNull IMBaziCardModel model) {
        // The header must be bound first; the card click is set afterwards on its own view.
        super.onBindItem(holder, model);
        holder.userImage.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                if (null != cardClickListener) {
                    // The position is read at click time, not at bind time, so it reflects moves
                    // since binding; RecyclerView gives -1 if the row is no longer in the adapter.
                    cardClickListener.onCardClick(holder.getAdapterPosition(), model);
                }
            }
        });
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its binder instance.
     */
    public class ViewHolder extends BaseViewBinder.ViewHolder {
        ImageView userImage;

        public ViewHolder(View view) {
            super(view);

            userImage = (ImageView) view.findViewById(R.id.user_image);
        }
    }

    public interface OnCardClickListener {
        /**
         * 八字排盘点击事件
         *
         * @param position
         * @param cardModel
         */
        void onCardClick(int position, IMBaziCardModel cardModel);
    }
}
