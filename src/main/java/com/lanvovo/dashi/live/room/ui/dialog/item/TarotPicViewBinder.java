/*
 * Shows a tarot card row: a bitmap loaded asynchronously from the model's image and a label built
 * from the card name and its face text. Every bind stores a new token object on the image view,
 * and the load callbacks apply their result only when that token is still there. This keeps a late
 * result from a recycled row from overwriting the card the row shows now.
 */
package com.lanvovo.dashi.live.room.ui.dialog.item;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.model.TarotModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import mmc.image.ImageCallback;
import mmc.image.ImageLoader2;

public class TarotPicViewBinder extends ItemViewBinder<TarotModel, TarotPicViewBinder.ViewHolder> {

    private Activity activity;

    public TarotPicViewBinder(Activity activity) {

        this.activity = activity;
    }

    @NonNull
    @Override
    protected ViewHolder createViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {

        return new ViewHolder(layoutInflater.getContext(), layoutInflater.inflate(R.layout.live_room_tarot_card_item, parent, false));
    }

    @Override
    protected void bindViewHolder(@NonNull final ViewHolder holder, @NonNull TarotModel model) {

        final Object loadToken = new Object();
        // The tag is keyed by R.id.image so it uses its own tag slot on the view, apart from any
        // plain tag.
        holder.imageView.setTag(R.id.image, loadToken);
        ImageLoader2.getInstance().loadBitmap(activity, model.getImage(), new ImageCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {

                // A reference comparison is enough: each bind creates its own token. If a row
                // bound to card A is rebound to card B before A's bitmap arrives, the view now
                // holds B's token, so A's bitmap is dropped.
                if (holder.imageView.getTag(R.id.image) != loadToken) {
                    return;
                }
                holder.imageView.setImageBitmap(bitmap);
            }

            @Override
            public void onLoadFailed() {

                // The same check guards the failure path, so a stale failure cannot put the
                // fallback drawable over a newer card.
                if (holder.imageView.getTag(R.id.image) != loadToken) {
                    return;
                }
                // On a failed load the card shows this local drawable instead of an empty view.
                holder.imageView.setImageResource(R.drawable.live_room_tarot_card_holder);
            }
        });
        // An empty name clears the label so a recycled row does not keep the text it showed last.
        if (!TextUtils.isEmpty(model.getName())) {
            // The label is the name immediately followed by the face text, with no separator
            // between them.
            holder.nameView.setText(model.getName().concat(model.getFaceText()));
        } else {
            holder.nameView.setText("");
        }
    }

    protected static class ViewHolder extends RViewHolder {

        private ImageView imageView;
        private TextView  nameView;

        public ViewHolder(Context context, View itemView) {

            super(context, itemView);
            imageView = (ImageView) findViewById(R.id.image);
            nameView = (TextView) findViewById(R.id.name);
        }
    }
}
