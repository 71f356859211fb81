/*
 * Renders a feed section's title row from a TitleModel and reports taps on its "more" text to the
 * callback given at construction, passing the model's section type. The view holder keeps the
 * layout's own "more" text from inflation, so a bind can fall back to it when the model has none.
 * Each bind replaces the click listener, so the listener always refers to the row's current item.
 */
package com.lanvovo.dashi.home.recomm.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.home.databinding.HomeRecommTitleItemBinding;
import com.lanvovo.dashi.home.recomm.ItemTypeEnum;
import com.lanvovo.dashi.home.recomm.model.TitleModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Title row of a feed section; its "more" text hands the section type to the listener.
 */
public class TitleViewBinder extends ItemViewBinder<TitleModel, TitleViewBinder.ViewHolder> {
    /**
     * May be null; the click handler then does nothing.
     */
    private final Function1<ItemTypeEnum, Unit> onMore;

    public TitleViewBinder(Function1<ItemTypeEnum, Unit> onMore) {
        this.onMore = onMore;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(HomeRecommTitleItemBinding.inflate(inflater, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TitleModel item) {
        holder.binding.title.setText(item.getTitle());
        holder.binding.more.setVisibility(item.isShowMore() ? View.VISIBLE : View.GONE);
        // The text is set on every bind, not only when a custom text exists, so a recycled row
        // never keeps the previous item's text.
        if (item.getMoreText() != null) {
            holder.binding.more.setText(item.getMoreText());
        } else {
            holder.binding.more.setText(holder.defaultMoreText);
        }
        holder.binding.more.setOnClickListener(v -> {
            if (onMore != null) {
                onMore.invoke(item.getType());
            }
        });
    }

    public static class ViewHolder extends RViewHolder {
        final HomeRecommTitleItemBinding binding;
        final CharSequence defaultMoreText;

        ViewHolder(HomeRecommTitleItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Read at creation, before any bind has changed it, so it holds the text the layout
            // declares.
            this.defaultMoreText = binding.more.getText();
        }
    }
}
