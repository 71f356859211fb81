/*
 * Shows a list row whose tip text comes from a StringValueHolder; tapping the tip opens the
 * "/answers/fast_test_nofound" route. Each bind subscribes a click stream on the tip, composed
 * with a lifecycle transformer built from the owner given at construction.
 */
package com.lanvovo.dashi.answer.fortunetelling.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.fortunetelling.model.StringValueHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.utils.TextViewUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

import io.reactivex.functions.Consumer;

public class FastTestNotFoundTestViewBinder
        extends
        ItemViewBinder<StringValueHolder, FastTestNotFoundTestViewBinder.ViewHolder> {

    /**
     * Owner used to build the lifecycle transformer for every click subscription made in
     * onBindViewHolder.
     */
    private LifecycleOwner lifecycleOwner;

    public FastTestNotFoundTestViewBinder(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                            @NonNull ViewGroup parent) {
        // The row is inflated with attachToRoot false because the list attaches it to parent
        // itself; the inflater's context becomes the holder's context.
        return new ViewHolder(inflater.getContext(),
                inflater.inflate(R.layout.answer_ask_fast_test_not_found_test_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull StringValueHolder item) {
        holder.getContext();
        TextViewUtils.setText(holder.tipView, item.getValue());
        // The route is the same for every item; the item's value only sets the text, so all rows
        // of this type lead to one screen.
        RxClickUtils.clicks(holder.tipView)
                .compose(LifecycleTransformers.bindLifecycle(lifecycleOwner))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        NavigationHelper.navigate("/answers/fast_test_nofound");
                    }
                });
    }

    protected static class ViewHolder extends RViewHolder {

        /**
         * Field initializers run after the super(context, rootView) call returns, so this lookup
         * happens once the base holder has the root view.
         */
        private final TextView tipView = findViewById(R.id.tip);

        public ViewHolder(Context context, View rootView) {
            super(context, rootView);
        }
    }
}
