/*
 * Binds the home_search_bar layout: a LinearLayout root with two TextViews and a FrameLayout, all
 * looked up by ID. Both inflate overloads end in bind. bind checks ask_question, search_lay and
 * search_text in that order and throws a NullPointerException naming the first one that is
 * missing, so a returned binding never holds a null field. getRoot returns the cast root, which is
 * kept only as a private field.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;

public final class HomeSearchBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView askQuestionText;

    @NonNull
    public final FrameLayout searchLayout;

    @NonNull
    public final TextView searchText;

    private HomeSearchBarBinding(@NonNull LinearLayout rootLayout,
            @NonNull TextView askQuestionText, @NonNull FrameLayout searchLayout,
            @NonNull TextView searchText) {
        this.rootLayout = rootLayout;
        this.askQuestionText = askQuestionText;
        this.searchLayout = searchLayout;
        this.searchText = searchText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HomeSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and with no parent, so the root has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeSearchBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout params here; addView attaches afterwards, and
        // it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.home_search_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeSearchBarBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it names the view that was not found. For
        // example, a missing search_lay leaves id at R.id.search_lay, and search_text is never
        // looked up.
        missingId: {
            id = R.id.ask_question;
            TextView askQuestionText = rootView.findViewById(id);
            if (askQuestionText == null) {
                break missingId;
            }

            id = R.id.search_lay;
            FrameLayout searchLayout = rootView.findViewById(id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.search_text;
            TextView searchText = rootView.findViewById(id);
            if (searchText == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new HomeSearchBarBinding((LinearLayout) rootView, askQuestionText, searchLayout,
                    searchText);
        }
        // Turns the saved integer ID into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
