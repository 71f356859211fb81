/*
 * Binds each SingleSelectOptionModel to a row that shows its title and shows the check image only
 * when the model is selected. A tap reports the row's adapter position to an OnSelectListener. The
 * binder never changes isSelect itself, so whoever handles onSelect must update the models and
 * rebind the rows to move the check mark.
 */
package com.lanvovo.dashi.login.info.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.login.R;
import com.lanvovo.dashi.login.info.model.SingleSelectOptionModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * 单选选项
 */
public class SingleSelectOptionViewBinder extends ItemViewBinder<SingleSelectOptionModel, SingleSelectOptionViewBinder.ViewHolder> {
    /**
     * Owner whose lifecycle limits how long the row click subscriptions stay active.
     */
    private LifecycleOwner lifecycleOwner;
    /**
     * Listener that receives tapped positions; it may be null, and then taps are ignored.
     */
    private OnSelectListener listener;

    public SingleSelectOptionViewBinder(LifecycleOwner lifecycleOwner, OnSelectListener listener) {
        this.lifecycleOwner = lifecycleOwner;
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.getContext(), inflater.inflate(R.layout.login_user_single_option_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull SingleSelectOptionModel item) {
        holder.titleView.setText(item.getTitle());
        if (item.isSelect()) {
            holder.selectView.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so an unselected row takes no space for the check image.
            holder.selectView.setVisibility(View.GONE);
        }
        // Each bind subscribes to clicks on the row again. The position is read at click time, so
        // it reflects where the holder sits then and not where it was bound.
        RxClickUtils.clicks(holder.itemView).map(new Function<Object, Integer>() {
            @Override
            public Integer apply(Object o) throws Exception {
                return getPosition(holder);
            }
        }).as(LifecycleTransformers.<Integer>bindToLifecycle(lifecycleOwner))
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer pos) throws Exception {
                        if (listener != null) {
                            listener.onSelect(pos);
                        }
                    }
                });
    }

    /**
     * Callback that receives the adapter position of a tapped row.
     */
    public interface OnSelectListener {
        void onSelect(int pos);
    }

    protected static class ViewHolder extends RViewHolder {
        /**
         * Field initializers run after the RViewHolder constructor, so findView is called once the
         * item view has been set.
         */
        private final TextView titleView = (TextView) findView(R.id.title);
        private final ImageView selectView = (ImageView) findView(R.id.select);

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }
}
