/*
 * Holds the three views of home_recomm_bs_item, which are two TextViews and a RecyclerView under a
 * ConstraintLayout root, so callers reach them as fields instead of repeating lookups. The inflate
 * overloads inflate the layout and hand its root to bind. bind checks the ids in the order
 * bs_classified, change, rv and throws on the first one that is missing.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;

public final class HomeRecommBsItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView bsClassified;

    @NonNull
    public final TextView change;

    @NonNull
    public final RecyclerView recyclerView;

    private HomeRecommBsItemBinding(@NonNull ConstraintLayout root, @NonNull TextView bsClassified, @NonNull TextView change, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.bsClassified = bsClassified;
        this.change = change;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HomeRecommBsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeRecommBsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes inflate return the item itself, so bind receives the
        // ConstraintLayout and not the parent. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.home_recomm_bs_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeRecommBsItemBinding bind(@NonNull View rootView) {
        // When a view is missing, id still holds the id that was looked up last.
        int id;
        // Each lookup stores its id before calling findViewById. A break therefore leaves id
        // pointing at the view that was not found.
        missingId: {
            id = R.id.bs_classified;
            TextView bsClassified = rootView.findViewById(id);
            if (bsClassified == null) {
                break missingId;
            }

            id = R.id.change;
            TextView change = rootView.findViewById(id);
            if (change == null) {
                break missingId;
            }

            // The field is named recyclerView, but the layout id it depends on is rv. A rename in
            // the XML has to keep rv.
            id = R.id.rv;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            return new HomeRecommBsItemBinding((ConstraintLayout) rootView, bsClassified, change,
                    recyclerView);
        }
        // getResourceName turns the numeric id into its full resource name, for example one ending
        // in id/change when only change was absent. The message therefore reads by name rather
        // than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
