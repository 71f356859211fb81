/*
 * Shows a list of Quality entries as RecyclerView rows and passes a tapped entry to a
 * QualityNavigator. The constructor copies the given entries into the adapter's own list, so
 * adding to or removing from the caller's list later does not change the rows. Each row inflates
 * item_quality, shows the entry's description in qualityDes, and gets a click handler that reports
 * the entry at the position the row was bound to.
 */
package com.lanvovo.dashi.exoplayer.extension;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.exoplayer.R;
import com.lanvovo.dashi.exoplayer.model.MediaInfo.Quality;

import java.util.ArrayList;
import java.util.List;

public class MultiQualitySelectorAdapter extends RecyclerView.Adapter<MultiQualitySelectorAdapter.QualityViewHolder> {

    /**
     * Filled only by the constructor; a null list passed in makes addAll throw
     * NullPointerException.
     */
    private List<Quality> qualities = new ArrayList<>();
    private QualityNavigator navigator;

    public MultiQualitySelectorAdapter(List<Quality> qualities, QualityNavigator navigator) {
        this.qualities.addAll(qualities);
        this.navigator = navigator;
    }

    @NonNull
    @Override
    public QualityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quality, parent, false);
        return new QualityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QualityViewHolder holder, final int position) {
        // The click handler captures the position from this bind. When a recycled row is bound
        // again its listener is replaced, so it reports its current entry. The boolean returned by
        // onQualitySelected is not read here.
        holder.itemRoot.setOnClickListener(view -> navigator.onQualitySelected(qualities.get(position)));
        holder.description.setText(qualities.get(position).getDescription());
    }

    @Override
    public int getItemCount() {
        return qualities.size();
    }

    class QualityViewHolder extends RecyclerView.ViewHolder {
        View itemRoot;
        TextView description;

        QualityViewHolder(View itemView) {
            super(itemView);
            itemRoot = itemView;
            description = itemView.findViewById(R.id.qualityDes);
        }
    }

    public interface QualityNavigator {

        boolean onQualitySelected(Quality quality);
    }

    public interface ItemClickListener {

        void onItemClick(int position);
    }
}
