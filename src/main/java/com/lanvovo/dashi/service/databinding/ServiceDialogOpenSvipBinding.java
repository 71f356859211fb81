/*
 * Holds typed references to the views of the service_dialog_open_svip layout: a background image,
 * a TagFlowLayout, and five texts for the discount price, the no-longer-remind option, the
 * open-now action, the svip price and a tip. inflate builds the view tree and passes its root to
 * bind. bind can also be called directly on an existing root. bind checks the seven IDs one by
 * one, and the holder exists only if every lookup succeeds. Otherwise it throws with the resource
 * name of the first absent ID.
 */
package com.lanvovo.dashi.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.service.R;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

public final class ServiceDialogOpenSvipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView ivSvipBg;

    /**
     * Typed as the base library's TagFlowLayout, so the view at tag_layout must be that class or a
     * subclass, or the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final TagFlowLayout tagLayout;

    @NonNull
    public final TextView tvDiscountPrice;

    @NonNull
    public final TextView tvNoLongerRemind;

    @NonNull
    public final TextView tvOpenNow;

    @NonNull
    public final TextView tvSvipPrice;

    @NonNull
    public final TextView tvTip1;

    private ServiceDialogOpenSvipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSvipBg,
                                         @NonNull TagFlowLayout tagLayout, @NonNull TextView tvDiscountPrice, @NonNull TextView tvNoLongerRemind,
                                         @NonNull TextView tvOpenNow, @NonNull TextView tvSvipPrice, @NonNull TextView tvTip1) {
        this.root = rootView;
        this.ivSvipBg = ivSvipBg;
        this.tagLayout = tagLayout;
        this.tvDiscountPrice = tvDiscountPrice;
        this.tvNoLongerRemind = tvNoLongerRemind;
        this.tvOpenNow = tvOpenNow;
        this.tvSvipPrice = tvSvipPrice;
        this.tvTip1 = tvTip1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ServiceDialogOpenSvipBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached tree: no parent supplies layout params and nothing is attached.
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ServiceDialogOpenSvipBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated root as the return value; the inflater would otherwise
        // return the parent. When attachToParent is true, the manual addView below runs, so parent
        // must then be non-null.
        View root = inflater.inflate(R.layout.service_dialog_open_svip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ServiceDialogOpenSvipBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return, so control reaches the throw only when some
        // lookup came back null. The id variable is assigned just before each lookup, so it names
        // the view that failed.
        missingId: {
            id = R.id.iv_svip_bg;
            ImageView ivSvipBg = rootView.findViewById(id);
            if (ivSvipBg == null) {
                break missingId;
            }

            id = R.id.tag_layout;
            TagFlowLayout tagLayout = rootView.findViewById(id);
            if (tagLayout == null) {
                break missingId;
            }

            id = R.id.tv_discount_price;
            TextView tvDiscountPrice = rootView.findViewById(id);
            if (tvDiscountPrice == null) {
                break missingId;
            }

            id = R.id.tv_no_longer_remind;
            TextView tvNoLongerRemind = rootView.findViewById(id);
            if (tvNoLongerRemind == null) {
                break missingId;
            }

            id = R.id.tv_open_now;
            TextView tvOpenNow = rootView.findViewById(id);
            if (tvOpenNow == null) {
                break missingId;
            }

            id = R.id.tv_svip_price;
            TextView tvSvipPrice = rootView.findViewById(id);
            if (tvSvipPrice == null) {
                break missingId;
            }

            id = R.id.tv_tip1;
            TextView tvTip1 = rootView.findViewById(id);
            if (tvTip1 == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout for this cast to succeed. The seven
            // children may sit anywhere below it, since findViewById searches the whole subtree.
            return new ServiceDialogOpenSvipBinding((ConstraintLayout) rootView, ivSvipBg, tagLayout,
                    tvDiscountPrice, tvNoLongerRemind, tvOpenNow, tvSvipPrice, tvTip1);
        }
        // For example, if only tv_svip_price is missing, the first five lookups succeed, id is
        // left at R.id.tv_svip_price, and the text reports that name in package:id/tv_svip_price
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
