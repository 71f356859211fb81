/*
 * A RecyclerView row holder that looks up the row's child views by id once and keeps them, so
 * repeated binds skip the view-tree search. It also reaches the row's Context for strings,
 * colours, dimensions and drawables. Its setters return the holder, so one bind can chain several
 * updates on the same row.
 */
package com.talvavan.lingjidashi.base.lib.list;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 注明：RecyclerView 列表 item 的 ViewHolder，缓存按 id 查找的控件
 */
public class RViewHolder extends RecyclerView.ViewHolder {
    /**
     * Found child views keyed by view id; entries stay for the holder's lifetime, since rows are
     * reused.
     */
    private final SparseArray<View> views = new SparseArray<>();
    /**
     * Supplied by the caller; the one-argument constructor takes it from the item view.
     */
    private final Context context;

    public RViewHolder(@NonNull View itemView) {
        this(itemView.getContext(), itemView);
    }

    public RViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public Resources getResources() {
        return context.getResources();
    }

    public View getItemView() {
        return itemView;
    }

    /**
     * The cast is unchecked: asking for the wrong widget type fails with ClassCastException where
     * the caller assigns the result, e.g. setText on an id that belongs to an ImageView.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        // A stored null reads back like a miss, so an id the row lacks is searched again on each
        // call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * Same lookup and cache as findView.
     */
    public <T extends View> T findViewById(int viewId) {
        return findView(viewId);
    }

    /**
     * Same lookup and cache as findView.
     */
    public <T extends View> T getView(int viewId) {
        return findView(viewId);
    }

    public String getString(int resId) {
        return context.getString(resId);
    }

    /**
     * formatArgs fill the string's format placeholders.
     */
    public String getString(int resId, Object... formatArgs) {
        return context.getString(resId, formatArgs);
    }

    /**
     * ContextCompat gives the colour with the context's theme on every API level.
     */
    public int getColor(int resId) {
        return ContextCompat.getColor(context, resId);
    }

    /**
     * The dimension rounded to whole pixels, at least 1 for a nonzero value.
     */
    public int getDimenPixels(int resId) {
        return getResources().getDimensionPixelSize(resId);
    }

    public Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    /**
     * The id must belong to a ProgressBar, or the cast inside findView fails.
     */
    public RViewHolder setProgress(int viewId, int progress) {
        ProgressBar view = findView(viewId);
        view.setProgress(progress);
        return this;
    }

    public RViewHolder setText(int viewId, CharSequence value) {
        TextView view = findView(viewId);
        view.setText(value);
        return this;
    }

    public RViewHolder setText(int viewId, int resId) {
        TextView view = findView(viewId);
        view.setText(resId);
        return this;
    }

    /**
     * textColor is a colour value such as one from getColor, not a resource id.
     */
    public RViewHolder setTextColor(int viewId, int textColor) {
        TextView view = findView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    /**
     * Hiding uses INVISIBLE, so the view still takes its space; setGone removes it from layout.
     */
    public RViewHolder setVisible(int viewId, boolean visible) {
        findView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /**
     * True means GONE, false means VISIBLE, the reverse sense of setVisible.
     */
    public RViewHolder setGone(int viewId, boolean gone) {
        findView(viewId).setVisibility(gone ? View.GONE : View.VISIBLE);
        return this;
    }

    public RViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        findView(viewId).setOnClickListener(listener);
        return this;
    }

    public RViewHolder setBackgroundResource(int viewId, int resId) {
        findView(viewId).setBackgroundResource(resId);
        return this;
    }

    public RViewHolder setBackgroundColor(int viewId, int color) {
        findView(viewId).setBackgroundColor(color);
        return this;
    }

    /**
     * Same as getString with arguments.
     */
    public String formatString(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    public RViewHolder setBackgroundRes(int viewId, int resId) {
        return setBackgroundResource(viewId, resId);
    }

    public RViewHolder setSpanText(int viewId, CharSequence text) {
        return setText(viewId, text);
    }

    /** Checks or unchecks the compound button (radio, check box) with this id. */
    public RViewHolder setChecked(int viewId, boolean checked) {
        android.widget.CompoundButton view = findView(viewId);
        view.setChecked(checked);
        return this;
    }

    /** Hides (GONE) each of these views. */
    public RViewHolder setGone(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
        return this;
    }

    /** Shows each of these views. */
    public RViewHolder setVisible(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /** Binds the row's views; holders that fill their views on binding override it. */
    public void bindView() {
    }
}
