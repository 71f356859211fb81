/*
 * Wraps one inflated list row so callers can find its child views and set them up through chained
 * calls. get() either inflates a new row and attaches a fresh holder to it as the view's tag, or
 * takes a recycled row and pulls its holder back from that tag, updating the position. Every
 * setter finds its child through findView, which remembers each lookup in a SparseArray, so
 * binding a reused row again skips findViewById. Each setter returns this, so several changes fit
 * in one statement.
 */
package com.talvavan.lingjidashi.base.lib.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * 注明：公共列表item控件辅助工具类
 */

public class ItemViewHolder {
    /**
     * Child views cached by id and filled lazily by findView. SparseArray.get gives null both for
     * a missing key and for a stored null, so an id that is not in the row is looked up again on
     * every call.
     */
    private SparseArray<View> views;
    private View itemView;
    /**
     * Public and overwritten by get each time a recycled row is bound, so it always holds the
     * latest position, not the first one.
     */
    public int position;
    /**
     * Only set when get inflates a new row. A holder built directly through the constructor keeps
     * 0.
     */
    public int layoutId;
    private Context context;

    public ItemViewHolder(Context context, View itemView, ViewGroup parent, int position) {
        this.context = context;
        this.itemView = itemView;
        this.position = position;
        this.views = new SparseArray<View>();
        // This tag is what lets get recover the holder from a convertView. The holder only works
        // if the row views passed to get were created here.
        itemView.setTag(this);
    }

    /**
     * With convertView null, layoutId is inflated into parent without attaching, and a new holder
     * is returned. Otherwise the existing holder is reused and only its position changes, for
     * example from 3 to 7 when a row scrolls back into view.
     */
    public static ItemViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            ItemViewHolder holder = new ItemViewHolder(context, itemView, parent, position);
            holder.layoutId = layoutId;
            return holder;
        } else {
            // Requires the tag set in the constructor. A convertView tagged with anything else
            // fails this cast.
            ItemViewHolder existingHolder = (ItemViewHolder) convertView.getTag();
            existingHolder.position = position;
            return existingHolder;
        }
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public ItemViewHolder setVisible(int viewId, boolean visible) {
        View view = findView(viewId);
        // Hiding uses GONE rather than INVISIBLE, so the child also gives up its layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ItemViewHolder setTypeface(Typeface typeface, int... viewIds) {
        for (int viewId : viewIds) {
            TextView view = findView(viewId);
            view.setTypeface(typeface);
            // The subpixel flag is ORed into the existing paint flags, so flags such as underline
            // stay set.
            view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
        return this;
    }

    public ItemViewHolder setTextColor(int viewId, int textColor) {
        TextView view = findView(viewId);
        // textColor here is a color resource id resolved through Resources. A raw ARGB value
        // belongs in setTextColorValue instead.
        view.setTextColor(context.getResources().getColor(textColor));
        return this;
    }

    public ItemViewHolder setTextColorValue(int viewId, int textColor) {
        TextView view = findView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public ItemViewHolder setText(int viewId, String value) {
        TextView view = findView(viewId);
        view.setText(value);
        return this;
    }

    public ItemViewHolder setTag(int viewId, Object value) {
        View view = findView(viewId);
        view.setTag(value);
        return this;
    }

    public ItemViewHolder setTag(int viewId, int key, Object value) {
        View view = findView(viewId);
        // Android requires key to be an id resource; other ints make View.setTag throw
        // IllegalArgumentException.
        view.setTag(key, value);
        return this;
    }

    public ItemViewHolder setRating(int viewId, float value, int max) {
        RatingBar view = findView(viewId);
        // Max is set before the rating, so the new rating is judged against the new maximum.
        view.setMax(max);
        view.setRating(value);
        return this;
    }

    public ItemViewHolder setRating(int viewId, float value) {
        RatingBar view = findView(viewId);
        view.setRating(value);
        return this;
    }

    public ItemViewHolder setProgress(int viewId, int progress, int max) {
        ProgressBar view = findView(viewId);
        // Setting max first matters: progress 150 with a new max of 200 would otherwise be clamped
        // to an old max of 100.
        view.setMax(max);
        view.setProgress(progress);
        return this;
    }

    public ItemViewHolder setProgress(int viewId, int progress) {
        ProgressBar view = findView(viewId);
        view.setProgress(progress);
        return this;
    }

    public ItemViewHolder setOnTouchListener(int viewId, View.OnTouchListener listener) {
        findView(viewId).setOnTouchListener(listener);
        return this;
    }

    public ItemViewHolder setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
        findView(viewId).setOnLongClickListener(listener);
        return this;
    }

    public ItemViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        findView(viewId).setOnClickListener(listener);
        return this;
    }

    public ItemViewHolder setMax(int viewId, int max) {
        ProgressBar view = findView(viewId);
        view.setMax(max);
        return this;
    }

    public ItemViewHolder setImageResource(int viewId, int imageResId) {
        // The cast throws ClassCastException if viewId does not refer to an ImageView, and the
        // same holds for the two image setters below.
        View view = findView(viewId);
        ((ImageView) view).setImageResource(imageResId);
        return this;
    }

    public ItemViewHolder setImageDrawable(int viewId, Drawable drawable) {
        View view = findView(viewId);
        ((ImageView) view).setImageDrawable(drawable);
        return this;
    }

    public ItemViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        View view = findView(viewId);
        ((ImageView) view).setImageBitmap(bitmap);
        return this;
    }

    public ItemViewHolder setChecked(int viewId, boolean checked) {
        // Any Checkable child works here, such as a CheckBox.
        View view = findView(viewId);
        ((Checkable) view).setChecked(checked);
        return this;
    }

    public ItemViewHolder setBackgroundResource(int viewId, int resId) {
        findView(viewId).setBackgroundResource(resId);
        return this;
    }

    public ItemViewHolder setBackgroundColor(int viewId, int color) {
        findView(viewId).setBackgroundColor(color);
        return this;
    }

    @SuppressLint("NewApi")
    public ItemViewHolder setAlpha(int viewId, float value) {
        // From API 11 the view's own alpha is used. Older devices get a zero-length AlphaAnimation
        // with fillAfter, which holds the given alpha as the view's final look.
        if (Build.VERSION.SDK_INT >= 11) {
            findView(viewId).setAlpha(value);
        } else {
            AlphaAnimation alpha = new AlphaAnimation(value, value);
            alpha.setDuration(0);
            alpha.setFillAfter(true);
            findView(viewId).startAnimation(alpha);
        }
        return this;
    }

    public ItemViewHolder linkify(int viewId) {
        TextView view = findView(viewId);
        // Linkify scans the current text, so it has to run after setText for the same view.
        Linkify.addLinks(view, Linkify.ALL);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        // A cache hit returns at once. A miss searches itemView and stores the result under
        // viewId.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }

        // Unchecked cast: a type that does not match the caller's target shows up as a
        // ClassCastException at the call site.
        return (T) view;
    }

    public int getLayoutId() {
        return this.layoutId;
    }

    public int getPosition() {
        return position;
    }

    public View getItemView() {
        return itemView;
    }

}
