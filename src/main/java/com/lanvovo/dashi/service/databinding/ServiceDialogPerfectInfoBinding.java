/*
 * Holds typed references to the views of the service_dialog_perfect_info layout: an avatar
 * LImageView, a close image, description and receive-now texts, and a BLView background, all under
 * a ConstraintLayout root. Both inflate overloads end in bind, which searches the root for the
 * five required IDs in order. It returns a holder whose fields are final, or throws an exception
 * naming the first ID it could not find.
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
import com.talvavan.lingjidashi.base.lib.view.LImageView;
import com.noober.background.view.BLView;

public final class ServiceDialogPerfectInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Declared with the library type LImageView, so the view found at iv_avatar has to be an
     * instance of it.
     */
    @NonNull
    public final LImageView ivAvatar;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvReceiveNow;

    /**
     * Declared as BLView rather than a plain View, so the layout must use that class at view_bg.
     */
    @NonNull
    public final BLView viewBg;

    private ServiceDialogPerfectInfoBinding(@NonNull ConstraintLayout rootView, @NonNull LImageView ivAvatar,
                                            @NonNull ImageView ivClose,@NonNull TextView tvDesc, @NonNull TextView tvReceiveNow,
                                            @NonNull BLView viewBg) {
        this.root = rootView;
        this.ivAvatar = ivAvatar;
        this.ivClose = ivClose;
        this.tvDesc = tvDesc;
        this.tvReceiveNow = tvReceiveNow;
        this.viewBg = viewBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ServiceDialogPerfectInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, leaving placement of the root to the
        // caller.
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ServiceDialogPerfectInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag makes the inflater return the inflated root instead of the parent. The
        // parent only shapes layout params, and attaching is done separately below; that addView
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.service_dialog_perfect_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ServiceDialogPerfectInfoBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order. The first null result breaks out, leaving id set to that
        // view's ID for the error message.
        missingId: {
            id = R.id.iv_avatar;
            LImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_receive_now;
            TextView tvReceiveNow = rootView.findViewById(id);
            if (tvReceiveNow == null) {
                break missingId;
            }

            id = R.id.view_bg;
            BLView viewBg = rootView.findViewById(id);
            if (viewBg == null) {
                break missingId;
            }

            // The root view is cast to ConstraintLayout; if the layout's top element is another
            // type, this throws ClassCastException instead of the missing-ID exception.
            return new ServiceDialogPerfectInfoBinding((ConstraintLayout) rootView, ivAvatar, ivClose, tvDesc, tvReceiveNow, viewBg);
        }
        // For example, when iv_avatar and iv_close exist but tv_desc does not, id is R.id.tv_desc
        // here and the message ends with package:id/tv_desc.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
