/*
 * Shows one picture URL per list cell and, on tapping any cell, opens a preview of the whole
 * picture list that was given to the constructor. createViewHolder inflates the cell.
 * bindViewHolder loads the image and sets up a click stream that is filtered, mapped to the shared
 * list, tied to the given lifecycle owner, and finally sent to ImagePreviewUtils. The picture list
 * and the activity are shared by every cell this binder creates.
 */
package com.lanvovo.dashi.live.room.ui.dialog.item;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.ImagePreviewUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import mmc.image.ImageLoader2;

import java.util.List;

public class QuestionPicViewBinder extends ItemViewBinder<String, QuestionPicViewBinder.ViewHolder> {

    private Activity                activity;
    private LifecycleOwner          lifecycleOwner;
    /**
     * The constructor stores this reference as given, so the preview sees the list's contents at
     * the moment of the click, not at bind time.
     */
    private List<String>            pictures;

    public QuestionPicViewBinder(Activity activity, LifecycleOwner lifecycleOwner, List<String> pictures) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.pictures = pictures;
    }

    @NonNull
    @Override
    protected ViewHolder createViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {

        // attachToRoot is false because the list attaches the returned view itself; the parent is
        // passed only so the layout params are taken from it.
        return new ViewHolder(layoutInflater.getContext(), layoutInflater.inflate(R.layout.live_room_question_pic_item, parent, false));
    }

    @Override
    protected void bindViewHolder(@NonNull ViewHolder holder, @NonNull final String pic) {

        // The bound string is used directly as the image source; the drawable is handed to the
        // loader as its default for this view.
        ImageLoader2.getInstance().load(activity, pic, holder.imageView, R.drawable.base_def_img_rect);
        // 点击图片时打开所有图片的预览
        RxClickUtils.clicks(holder.itemView)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object v) throws Exception {

                        // Clicks are dropped while the list is null or empty, so preview is never
                        // called without pictures.
                        return pictures != null && pictures.size() > 0;
                    }
                })
                .map(new Function<Object, List<String>>() {
                    @Override
                    public List<String> apply(Object v) throws Exception {
                        // The clicked item's own string is not used here; every cell hands over
                        // the full list, and the position chosen below picks the starting picture.
                        return pictures;
                    }
                })
                .compose(LifecycleTransformers.<List<String>>bindToLifecycle(lifecycleOwner))
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> strings) throws Exception {

                        // The position is read when the click happens, not when the cell is bound,
                        // so it matches wherever the holder sits at that moment.
                        int position = getPosition(holder);
                        ImagePreviewUtils.preview(activity, strings, position);
                    }
                });
    }

    protected static class ViewHolder extends RViewHolder {

        /**
         * This field initializer runs after the super constructor returns, so findViewById already
         * works on the itemView set there.
         */
        private final ImageView imageView = (ImageView) findViewById(R.id.image);

        public ViewHolder(Context context, View itemView) {

            super(context, itemView);
        }
    }
}
