/*
 * Binds a popup-menu operation row, a LinearLayout root with an icon ImageView and a name
 * TextView. inflate creates the root and bind resolves the icon and then the name by id, throwing
 * a NullPointerException that names the first one missing. The root is also exposed as the public
 * field rootView1.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;

public final class BasePopupMenuOperationItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView popupMenuItemIcon;

    @NonNull
    public final TextView popupMenuItemName;

    /**
     * Holds the same object as the private root, giving direct field access to it as a
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView1;

    private BasePopupMenuOperationItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView popupMenuItemIcon, @NonNull TextView popupMenuItemName,
            @NonNull LinearLayout rootView1) {
        this.rootView = rootView;
        this.popupMenuItemIcon = popupMenuItemIcon;
        this.popupMenuItemName = popupMenuItemName;
        this.rootView1 = rootView1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BasePopupMenuOperationItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attach stays false, so the root comes back for
        // bind. addView attaches it only when requested.
        View root = inflater.inflate(R.layout.base_popup_menu_operation_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BasePopupMenuOperationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BasePopupMenuOperationItemBinding bind(@NonNull View rootView) {
        int id;
        // If popup_menu_item_icon is missing, the name is never looked up and the message names
        // the icon's id.
        missingId: {
            id = R.id.popup_menu_item_icon;
            ImageView popupMenuItemIcon = (ImageView) rootView.findViewById(id);
            if (popupMenuItemIcon == null) {
                break missingId;
            }

            id = R.id.popup_menu_item_name;
            TextView popupMenuItemName = (TextView) rootView.findViewById(id);
            if (popupMenuItemName == null) {
                break missingId;
            }

            // rootView1 needs no lookup or null check because it is just the root cast. This cast,
            // like the one below, throws ClassCastException if the root is not a LinearLayout.
            LinearLayout rootView1 = (LinearLayout) rootView;

            return new BasePopupMenuOperationItemBinding((LinearLayout) rootView,
                    popupMenuItemIcon, popupMenuItemName, rootView1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
