/*
 * Binds country rows for a selection list: each row shows the name, the dialling code with a
 * leading plus, and a check mark when its code equals the stored selected code. A row click stores
 * that country's code as the new selection, then hands the model to the listener if one was given.
 */
package com.lanvovo.dashi.login.gmlogin.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.login.R;
import com.lanvovo.dashi.login.gmlogin.model.CountryModel;
import com.talvavan.lingjidashi.base.lib.list.BaseItemBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import oms.mmc.listener.BaseClickListener;

/**
 * <p>Description  : 选择国家适配器。</p>
 */
public class CountryAdapter  extends BaseItemBinder<CountryModel, RViewHolder> {
    /**
     * Current choice, compared with each model's code only at bind time, so the mark reflects this
     * value as of when a row was last bound.
     */
    private int selectedCode;
    private OnCountrySelectListener listener;

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.login_country_select_item, parent, false);
        return new RViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder rViewHolder, @NonNull final CountryModel countryModel) {
        rViewHolder.setText(R.id.login_country_name, countryModel.getName());
        // A code of 86 is shown as "+86".
        rViewHolder.setText(R.id.login_country_code, "+" + countryModel.getCode());
        ImageView selectImageView = (ImageView) rViewHolder.getView(R.id.login_country_select);
        if (selectedCode == countryModel.getCode()) {
            selectImageView.setVisibility(View.VISIBLE);
        } else {
            selectImageView.setVisibility(View.GONE);
        }
        rViewHolder.itemView.setOnClickListener(new BaseClickListener() {
            @Override
            protected void onViewClick(View view) {
                // Stored before the callback, so anything the listener triggers already sees the
                // new selection.
                selectedCode = countryModel.getCode();
                // With no listener, a click only updates the stored code.
                if (listener != null) {
                    listener.onCountrySelected(countryModel);
                }
            }
        });
    }

    public CountryAdapter(int selectedCode, OnCountrySelectListener listener) {
        this.selectedCode = selectedCode;
        this.listener = listener;
    }

    public interface OnCountrySelectListener {
        void onCountrySelected(CountryModel countryModel);
    }
}
