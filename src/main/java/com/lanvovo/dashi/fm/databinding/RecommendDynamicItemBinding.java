/*
 * Wraps the views of the recommend_dynamic_item layout so callers reach them through typed fields
 * instead of repeated lookups. Both inflate methods end in bind, and a caller that already has the
 * inflated view can call bind directly. bind finds each required view by id in a fixed order and
 * builds the binding only when all thirteen are present. The first missing view aborts with an
 * exception naming its resource id. Once built, the binding holds final references and never looks
 * views up again.
 */
package com.lanvovo.dashi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.fm.R;
import com.talvavan.lingjidashi.base.lib.view.LImageView;
import com.talvavan.lingjidashi.base.lib.view.SmartTextView;

/**
 * A view Binding class for the layout: recommend_dynamic_item.
 * <p>
 * Contains direct references to the views that have an ID within the corresponding layout.
 */
public final class RecommendDynamicItemBinding implements ViewBinding {
    /**
     * The layout's top-level view, reached only through getRoot; bind casts the given root to
     * ConstraintLayout, so a root of another type fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group draws nothing itself and applies visibility and elevation changes
     * to the views it references.
     */
    @NonNull
    public final Group imagesGroup;

    @NonNull
    public final LImageView ivAvatar;

    @NonNull
    public final LImageView ivImage1;

    @NonNull
    public final LImageView ivImage2;

    @NonNull
    public final LImageView ivImage3;

    @NonNull
    public final ConstraintLayout llImages;

    @NonNull
    public final LinearLayout llTagContainer;

    @NonNull
    public final TextView tag1;

    @NonNull
    public final TextView tag2;

    @NonNull
    public final TextView tag3;

    @NonNull
    public final SmartTextView tvDesc;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvViewTotal;

    /**
     * Private so instances come only from bind, which passes views it has already checked to be
     * non-null.
     */
    private RecommendDynamicItemBinding(@NonNull ConstraintLayout rootView, @NonNull Group imagesGroup,
            @NonNull LImageView ivAvatar, @NonNull LImageView ivImage1, @NonNull LImageView ivImage2,
            @NonNull LImageView ivImage3, @NonNull ConstraintLayout llImages,
            @NonNull LinearLayout llTagContainer, @NonNull TextView tag1, @NonNull TextView tag2,
            @NonNull TextView tag3, @NonNull SmartTextView tvDesc, @NonNull TextView tvName,
            @NonNull TextView tvViewTotal) {
        this.rootView = rootView;
        this.imagesGroup = imagesGroup;
        this.ivAvatar = ivAvatar;
        this.ivImage1 = ivImage1;
        this.ivImage2 = ivImage2;
        this.ivImage3 = ivImage3;
        this.llImages = llImages;
        this.llTagContainer = llTagContainer;
        this.tag1 = tag1;
        this.tag2 = tag2;
        this.tag3 = tag3;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
        this.tvViewTotal = tvViewTotal;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent, so the root gets no layout params from a
     * container until something adds it.
     */
    @NonNull
    public static RecommendDynamicItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecommendDynamicItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so a non-null parent only supplies layout params;
        // attaching it would make the inflater return the parent, and bind would then run on the
        // wrong view.
        View root = inflater.inflate(R.layout.recommend_dynamic_item, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, since parent is dereferenced here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecommendDynamicItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by resource name.
        int id;
        // The labeled block gives every lookup one exit: a break jumps past the return to the
        // error path, with id still holding the id that was not found.
        missingId: {
            id = R.id.images_group;
            // Each cast assumes the view under this id has the expected type; a view of another
            // type throws ClassCastException instead of the missing-view error.
            Group imagesGroup = (Group) rootView.findViewById(id);
            if (imagesGroup == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            LImageView ivAvatar = (LImageView) rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_image1;
            LImageView ivImage1 = (LImageView) rootView.findViewById(id);
            if (ivImage1 == null) {
                break missingId;
            }

            id = R.id.iv_image2;
            LImageView ivImage2 = (LImageView) rootView.findViewById(id);
            if (ivImage2 == null) {
                break missingId;
            }

            id = R.id.iv_image3;
            LImageView ivImage3 = (LImageView) rootView.findViewById(id);
            if (ivImage3 == null) {
                break missingId;
            }

            id = R.id.ll_images;
            ConstraintLayout llImages = (ConstraintLayout) rootView.findViewById(id);
            if (llImages == null) {
                break missingId;
            }

            id = R.id.ll_tag_container;
            LinearLayout llTagContainer = (LinearLayout) rootView.findViewById(id);
            if (llTagContainer == null) {
                break missingId;
            }

            id = R.id.tag1;
            TextView tag1 = (TextView) rootView.findViewById(id);
            if (tag1 == null) {
                break missingId;
            }

            id = R.id.tag2;
            TextView tag2 = (TextView) rootView.findViewById(id);
            if (tag2 == null) {
                break missingId;
            }

            id = R.id.tag3;
            TextView tag3 = (TextView) rootView.findViewById(id);
            if (tag3 == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            SmartTextView tvDesc = (SmartTextView) rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_view_total;
            TextView tvViewTotal = (TextView) rootView.findViewById(id);
            if (tvViewTotal == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups found a view.
            return new RecommendDynamicItemBinding((ConstraintLayout) rootView, imagesGroup,
                    ivAvatar, ivImage1, ivImage2, ivImage3, llImages, llTagContainer, tag1, tag2,
                    tag3, tvDesc, tvName, tvViewTotal);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
