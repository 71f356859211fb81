/*
 * Gives typed access to a ConstraintLayout dialog layout: an inner cl_content container, an img
 * ImageView and content, left, right and title TextViews. bind resolves all six children and
 * builds the holder only when each is present, otherwise reporting the missing ID; both inflate
 * overloads inflate the layout and defer to bind. Each field is final, so a binding stays tied to
 * the views found when it was created.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;

public final class BaseDialogComfirm5Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final TextView content;
    @NonNull
    public final ImageView img;
    @NonNull
    public final TextView left;
    @NonNull
    public final TextView right;
    @NonNull
    public final TextView title;

    private BaseDialogComfirm5Binding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = constraintLayout;
        this.clContent = constraintLayout2;
        this.content = textView;
        this.img = imageView;
        this.left = textView2;
        this.right = textView3;
        this.title = textView4;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BaseDialogComfirm5Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.base_dialog_comfirm5, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static BaseDialogComfirm5Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BaseDialogComfirm5Binding bind(@NonNull View view) {
        // i tracks the ID being searched; when img is absent after cl_content and content
        // succeeded, the chain stops with i equal to R.id.img, and getResourceName gives the full
        // resource name for the message.
        int i = R.id.cl_content;
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(i);
        if (constraintLayout != null) {
            i = R.id.content;
            TextView textView = (TextView) view.findViewById(i);
            if (textView != null) {
                i = R.id.img;
                ImageView imageView = (ImageView) view.findViewById(i);
                if (imageView != null) {
                    i = R.id.left;
                    TextView textView2 = (TextView) view.findViewById(i);
                    if (textView2 != null) {
                        i = R.id.right;
                        TextView textView3 = (TextView) view.findViewById(i);
                        if (textView3 != null) {
                            i = R.id.title;
                            TextView textView4 = (TextView) view.findViewById(i);
                            if (textView4 != null) {
                                // Argument order follows the constructor, with img between content
                                // and left; the root view itself is cast to ConstraintLayout.
                                return new BaseDialogComfirm5Binding((ConstraintLayout) view, constraintLayout, textView, imageView, textView2, textView3, textView4);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
