/*
 * Binds the search-history section of the search list: a titled row with a flow of stored search
 * tags and a clear icon. Tag taps go straight to the caller's tag listener. Clear taps go through
 * an Rx click stream tied to the lifecycle owner, which opens a confirmation dialog and calls the
 * caller's clear listener only after the user confirms. The holder keeps its click subscription so
 * that a rebind can dispose the old one before subscribing again. The binder does not read the
 * bound item; the title and tags come from binder state.
 */
package com.lanvovo.dashi.recommend.search.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.recommend.R;
import com.lanvovo.dashi.recommend.search.model.HistorySearchModel;
import com.lanvovo.dashi.service.recommend.search.persistence.SearchTagModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmSingleDialog;
import com.talvavan.lingjidashi.base.lib.view.dialog.DialogConfig;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class HistorySearchTagViewBinder extends ItemViewBinder<HistorySearchModel, HistorySearchTagViewBinder.ViewHolder> {

    /**
     * The caller's list object, held by reference; each bind wraps this same list in a new
     * SearchTagAdapter.
     */
    private final List<SearchTagModel> searchTags;


    private TagFlowLayout.OnTagClickListener tagClickListener;
    /**
     * Receives the clear icon view, but only after the user confirms in the dialog. While it is
     * null, the stream's filter drops clear taps, so no dialog opens.
     */
    private View.OnClickListener confirmListener;

    protected static class ViewHolder extends RViewHolder {
        private final TextView titleView = (TextView) findViewById(R.id.title);
        private final ImageView clearView = (ImageView) findViewById(R.id.clear);
        private final TagFlowLayout tagLayout = (TagFlowLayout) findViewById(R.id.tag_layout);
        /**
         * The click subscription for the row this holder currently shows. A recycled holder is
         * bound again, so without disposing this first, one tap would open a dialog for every past
         * bind.
         */
        private Disposable clearDisposable;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }

    private LifecycleOwner lifecycleOwner;

    /**
     * clearListener is stored as confirmListener. The lifecycle owner both bounds the click stream
     * and is handed to each confirmation dialog.
     */
    public HistorySearchTagViewBinder(LifecycleOwner lifecycleOwner, List<SearchTagModel> searchTags, TagFlowLayout.OnTagClickListener tagClickListener, View.OnClickListener clearListener) {
        this.lifecycleOwner = lifecycleOwner;
        this.searchTags = searchTags;
        this.tagClickListener = tagClickListener;
        this.confirmListener = clearListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated with attachToRoot false so the list attaches the row itself; the hot and
        // other-search binders inflate this same layout.
        return new ViewHolder(inflater.getContext(), inflater.inflate(R.layout.recommend_search_item, parent,false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HistorySearchModel item) {
        // The item is unused: every history row shows this fixed title and the binder's shared tag
        // list.
        holder.titleView.setText(R.string.recommend_search_history);
        holder.tagLayout.setOnTagClickListener(tagClickListener);
        holder.tagLayout.setAdapter(new SearchTagAdapter(searchTags));
        // Clearing the history asks for confirmation first
        if (holder.clearDisposable != null) {
            // Drops the stream from an earlier bind of this holder, so only one subscription per
            // holder is ever live.
            holder.clearDisposable.dispose();
        }
        // Each tap is mapped to the clear view so the confirm callback can pass that view on to
        // the listener.
        holder.clearDisposable = RxClickUtils.clicks(holder.clearView)
                .filter(o -> confirmListener != null)
                .map(o -> holder.clearView)
                .compose(LifecycleTransformers.bindLifecycle(lifecycleOwner))
                .subscribe(new io.reactivex.functions.Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // The dialog takes the row's context from the title view; the strings
                        // below come through the holder.
                        ConfirmSingleDialog dialog = new ConfirmSingleDialog(holder.titleView.getContext(), lifecycleOwner);
                        DialogConfig dialogConfig = new DialogConfig();
                        dialogConfig.setAutoCancel(true);
                        dialogConfig.setTitle(holder.getString(R.string.recommend_search_comfirm_title));
                        dialogConfig.setContent(holder.getString(R.string.recommend_search_comfirm));
                        // Only this text-click path reaches confirmListener, so closing the dialog
                        // any other way leaves the history as it was.
                        dialog.setOnTextClickListener(() -> {
                            onConfirmClick(view);
                        });
                        dialog.setOptions(dialogConfig);
                        dialog.show();
                    }

                    private void onConfirmClick(View view) {
                        confirmListener.onClick(view);
                    }
                });
    }
}
