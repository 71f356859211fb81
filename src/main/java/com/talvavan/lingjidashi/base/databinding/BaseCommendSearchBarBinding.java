/*
 * Binds the base_commend_search_bar layout, expecting a LinearLayout root that holds TextViews
 * with ids ask_question and search_text and a FrameLayout with id search_lay. bind checks
 * ask_question, then search_lay, then search_text, and reports only the first one missing. When
 * all three are found it casts the root and builds the binding, which keeps the views in public
 * fields for direct access by callers.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;

public final class BaseCommendSearchBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView askQuestion;

    @NonNull
    public final FrameLayout searchLay;

    @NonNull
    public final TextView searchText;

    private BaseCommendSearchBarBinding(@NonNull LinearLayout rootView,
            @NonNull TextView askQuestion, @NonNull FrameLayout searchLay,
            @NonNull TextView searchText) {
        this.rootView = rootView;
        this.askQuestion = askQuestion;
        this.searchLay = searchLay;
        this.searchText = searchText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseCommendSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseCommendSearchBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; attachment is left to addView,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.base_commend_search_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseCommendSearchBarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ask_question;
            // findViewById searches rootView and all its descendants, so a matching id anywhere in
            // the tree satisfies the lookup, and a view of another type fails the assignment with
            // ClassCastException.
            TextView askQuestion = rootView.findViewById(id);
            if (askQuestion == null) {
                break missingId;
            }

            id = R.id.search_lay;
            FrameLayout searchLay = rootView.findViewById(id);
            if (searchLay == null) {
                break missingId;
            }

            id = R.id.search_text;
            TextView searchText = rootView.findViewById(id);
            if (searchText == null) {
                break missingId;
            }

            return new BaseCommendSearchBarBinding((LinearLayout) rootView, askQuestion, searchLay,
                    searchText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
