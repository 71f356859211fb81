/*
 * Binds the home_tag_dialog_item layout, whose root is itself a TextView with no children to look
 * up. bind only null-checks and casts the root, so getRoot and labelText return the same TextView.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;

import java.util.Objects;

public final class HomeTagDialogItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootText;

    /**
     * Same object as rootText, since bind passes the cast root for both.
     */
    @NonNull
    public final TextView labelText;

    private HomeTagDialogItemBinding(@NonNull TextView rootText, @NonNull TextView labelText) {
        this.rootText = rootText;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootText;
    }

    @NonNull
    public static HomeTagDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeTagDialogItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.home_tag_dialog_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeTagDialogItemBinding bind(@NonNull View rootView) {
        // Casting null does not throw, so without this check the binding would be built with null
        // fields. requireNonNull throws a NullPointerException with the message rootView instead.
        Objects.requireNonNull(rootView, "rootView");

        // Throws ClassCastException if the layout root is not a TextView.
        TextView rootView2 = (TextView) rootView;

        return new HomeTagDialogItemBinding((TextView) rootView, rootView2);
    }
}
