/*
 * Binds the views of the home_recomm_bs_child_item layout into one holder with final fields: a
 * ConstraintLayout root, two TextViews and three RCImageViews. Both inflate overloads end in bind,
 * and callers may also pass an already inflated view to bind directly. bind looks up each child by
 * id under the root and only builds the holder once all five are found, so every public field is
 * non-null after construction.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.home.R;

public final class HomeRecommBsChildItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView countLeft;

    @NonNull
    public final RCImageView imgLeft;

    @NonNull
    public final RCImageView ivCircle;

    @NonNull
    public final RCImageView picBottom;

    @NonNull
    public final TextView textLeft;

    /**
     * Only bind calls this constructor, so the non-null contract on the fields depends on the
     * checks done there.
     */
    private HomeRecommBsChildItemBinding(@NonNull ConstraintLayout root, @NonNull TextView countLeft, @NonNull RCImageView imgLeft, @NonNull RCImageView ivCircle, @NonNull RCImageView picBottom, @NonNull TextView textLeft) {
        this.root = root;
        this.countLeft = countLeft;
        this.imgLeft = imgLeft;
        this.ivCircle = ivCircle;
        this.picBottom = picBottom;
        this.textLeft = textLeft;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HomeRecommBsChildItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeRecommBsChildItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the parent supply layout params for the
        // XML attributes, while inflate still returns the item view rather than the parent. The
        // view is then added by hand. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.home_recomm_bs_child_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeRecommBsChildItemBinding bind(@NonNull View rootView) {
        // When a view is missing, id still holds the id that was looked up last.
        int id;
        // The labeled block lets each failed lookup jump straight to the error path, so reaching
        // the return means all five views exist. For example, if count_left is found but img_left
        // is not, id still equals R.id.img_left and the exception names that resource.
        missingId: {
            id = R.id.count_left;
            TextView countLeft = rootView.findViewById(id);
            if (countLeft == null) {
                break missingId;
            }

            id = R.id.img_left;
            RCImageView imgLeft = rootView.findViewById(id);
            if (imgLeft == null) {
                break missingId;
            }

            id = R.id.iv_circle;
            RCImageView ivCircle = rootView.findViewById(id);
            if (ivCircle == null) {
                break missingId;
            }

            id = R.id.pic_bottom;
            RCImageView picBottom = rootView.findViewById(id);
            if (picBottom == null) {
                break missingId;
            }

            id = R.id.text_left;
            TextView textLeft = rootView.findViewById(id);
            if (textLeft == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new HomeRecommBsChildItemBinding((ConstraintLayout) rootView, countLeft,
                    imgLeft, ivCircle, picBottom, textLeft);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
