/*
 * Shows each CountryModel as a list row with its name and its code prefixed by "+", and a check
 * image only on the row whose code equals the stored selected code. A debounced tap on a row
 * stores that row's code as the selected one and passes the model to the listener, if one was
 * given. Selection is matched by numeric code only.
 */
package com.lanvovo.dashi.login.gmlogin.country;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.login.R;
import com.lanvovo.dashi.login.gmlogin.model.CountryModel;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import oms.mmc.util.OnDebouncedClickListener;

public class CountryAdapter extends RItemViewBinder<CountryModel, RViewHolder> {
    /**
     * Code of the country whose check image is shown; it is compared against each row's code when
     * the row is bound.
     */
    private int selectedCode;
    private OnCountryClickListener listener;

    public CountryAdapter(int selectedCode, OnCountryClickListener listener) {
        this.selectedCode = selectedCode;
        this.listener = listener;
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.login_country_select_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull CountryModel model) {
        holder.setText(R.id.login_country_name, model.getName());
        holder.setText(R.id.login_country_code, "+" + model.getCode());

        ImageView select = (ImageView) holder.findView(R.id.login_country_select);
        // Rows are matched by code alone, so every country sharing the selected code shows the
        // check image.
        if (selectedCode == model.getCode()) {
            select.setVisibility(View.VISIBLE);
        } else {
            select.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                // Only the field is updated here, so check images on other rows change only when
                // those rows are bound again.
                selectedCode = model.getCode();
                if (listener != null) {
                    listener.onCountryClick(model);
                }
            }
        });
    }

    public interface OnCountryClickListener {
        void onCountryClick(CountryModel model);
    }
}
