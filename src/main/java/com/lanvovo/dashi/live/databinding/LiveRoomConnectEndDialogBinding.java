/*
 * Binds the live_room_connect_end_dialog layout, whose root is a LinearLayout, to five required
 * children: one nested LinearLayout and four TextViews. inflate creates the tree and delegates to
 * bind. bind finds each child by ID in order and builds the binding only if all are present.
 * Otherwise it throws a NullPointerException that names the first missing ID.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

public final class LiveRoomConnectEndDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llConsume;

    @NonNull
    public final TextView returnMoney;

    @NonNull
    public final TextView tvBottom;

    @NonNull
    public final TextView vConsume;

    @NonNull
    public final TextView vTime;

    private LiveRoomConnectEndDialogBinding(@NonNull LinearLayout rootView,
                                            @NonNull LinearLayout llConsume, @NonNull TextView returnMoney, @NonNull TextView tvBottom,
                                            @NonNull TextView vConsume, @NonNull TextView vTime) {
        this.rootView = rootView;
        this.llConsume = llConsume;
        this.returnMoney = returnMoney;
        this.tvBottom = tvBottom;
        this.vConsume = vConsume;
        this.vTime = vTime;
    }

    @NonNull
    public static LiveRoomConnectEndDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false while still passing parent gives the root the parent's
        // layout params. Attachment, if requested, follows as a separate step that needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.live_room_connect_end_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveRoomConnectEndDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveRoomConnectEndDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each break leaves this block with id still set to the view that could not be found. That
        // value feeds the error message after the block.
        missingId:
        {
            // Order matters for error reporting. If both llConsume and vTime were absent, only
            // llConsume would be named, because it is checked first.
            id = R.id.llConsume;
            LinearLayout llConsume = rootView.findViewById(id);
            if (llConsume == null) {
                break missingId;
            }

            id = R.id.returnMoney;
            TextView returnMoney = rootView.findViewById(id);
            if (returnMoney == null) {
                break missingId;
            }

            id = R.id.tvBottom;
            TextView tvBottom = rootView.findViewById(id);
            if (tvBottom == null) {
                break missingId;
            }

            id = R.id.vConsume;
            TextView vConsume = rootView.findViewById(id);
            if (vConsume == null) {
                break missingId;
            }

            id = R.id.vTime;
            TextView vTime = rootView.findViewById(id);
            if (vTime == null) {
                break missingId;
            }

            // All five children were found at this point. The root must be a LinearLayout for this
            // cast to succeed.
            return new LiveRoomConnectEndDialogBinding((LinearLayout) rootView, llConsume, returnMoney,
                    tvBottom, vConsume, vTime);
        }
        // Reached only by a break. The resource name for id makes the exception say which required
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
