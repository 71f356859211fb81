/*
 * Binds a category row by having the shared CategoryTitleNavigator build its tabs from the model,
 * then attaching that navigator to the row's tab view. The same navigator and callback serve every
 * row this binder binds, so each bind reloads the navigator with the newest model.
 */
package com.lanvovo.dashi.home.recomm.item;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.home.databinding.HomeRecommCategoryItemBinding;
import com.lanvovo.dashi.home.recomm.model.CategoryTitleTagModel;
import com.lanvovo.dashi.home.recomm.tab.CategoryTitleNavigator;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpSuccessCallback;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * The consult categories as a tab strip; a tapped tab's position goes to the callback.
 */
public class CategoryViewBinder extends ItemViewBinder<CategoryTitleTagModel, CategoryViewBinder.ViewHolder> {
    /**
     * One navigator for all rows; its state follows whichever model was bound last.
     */
    private final CategoryTitleNavigator navigator;
    /**
     * Receives the position of a tapped tab, forwarded through the navigator.
     */
    private final HttpSuccessCallback<Integer> callback;

    public CategoryViewBinder(CategoryTitleNavigator navigator, HttpSuccessCallback<Integer> callback) {
        this.navigator = navigator;
        this.callback = callback;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(HomeRecommCategoryItemBinding.inflate(inflater, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CategoryTitleTagModel item) {
        // Tags and callback are loaded before the navigator is set on the tab view, so the view
        // gets a navigator that already holds this model's categories.
        navigator.bindCategoryTags(item, callback);
        holder.binding.tab.setNavigator(navigator);
    }

    public static class ViewHolder extends RViewHolder {
        final HomeRecommCategoryItemBinding binding;

        ViewHolder(HomeRecommCategoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
