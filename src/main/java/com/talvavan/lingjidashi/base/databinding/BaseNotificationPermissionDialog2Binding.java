/*
 * Binds the second notification-permission dialog layout, a LinearLayout root with a go-setting
 * TextView, a title, a tip, three icon ImageViews and three type TextViews, all exposed as typed
 * public fields. inflate creates the view tree under an optional parent and hands the root to
 * bind, which is the only path to the private constructor. bind resolves the nine children in
 * declaration order. It either returns a complete wrapper or throws a NullPointerException naming
 * the first id it could not find, so a caller never receives a partly filled binding.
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

public final class BaseNotificationPermissionDialog2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView goSetting;

    @NonNull
    public final ImageView icon1;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final ImageView icon3;

    @NonNull
    public final TextView tip;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView type1;

    @NonNull
    public final TextView type2;

    @NonNull
    public final TextView type3;

    /**
     * Stores the nine children that bind has already checked, so none of these fields holds null.
     */
    private BaseNotificationPermissionDialog2Binding(@NonNull LinearLayout rootView,
            @NonNull TextView goSetting, @NonNull ImageView icon1, @NonNull ImageView icon2,
            @NonNull ImageView icon3, @NonNull TextView tip, @NonNull TextView title,
            @NonNull TextView type1, @NonNull TextView type2, @NonNull TextView type3) {
        this.rootView = rootView;
        this.goSetting = goSetting;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.tip = tip;
        this.title = title;
        this.type1 = type1;
        this.type2 = type2;
        this.type3 = type3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseNotificationPermissionDialog2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but with attach set to false gives the dialog root layout
        // params suited to that parent, while the call still returns the root itself. When
        // attaching is requested, addView does it.
        View root = inflater.inflate(R.layout.base_notification_permission_dialog2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseNotificationPermissionDialog2Binding inflate(
            @NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no parent-derived layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseNotificationPermissionDialog2Binding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before the lookup, so after a break, id identifies the failing
        // view. For example, if icon1 and icon2 resolve but icon3 does not, the message names
        // icon3, and type1 through type3 are never searched.
        missingId: {
            id = R.id.go_setting;
            TextView goSetting = (TextView) rootView.findViewById(id);
            if (goSetting == null) {
                break missingId;
            }

            id = R.id.icon1;
            ImageView icon1 = (ImageView) rootView.findViewById(id);
            if (icon1 == null) {
                break missingId;
            }

            id = R.id.icon2;
            ImageView icon2 = (ImageView) rootView.findViewById(id);
            if (icon2 == null) {
                break missingId;
            }

            id = R.id.icon3;
            ImageView icon3 = (ImageView) rootView.findViewById(id);
            if (icon3 == null) {
                break missingId;
            }

            id = R.id.tip;
            TextView tip = (TextView) rootView.findViewById(id);
            if (tip == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.type1;
            TextView type1 = (TextView) rootView.findViewById(id);
            if (type1 == null) {
                break missingId;
            }

            id = R.id.type2;
            TextView type2 = (TextView) rootView.findViewById(id);
            if (type2 == null) {
                break missingId;
            }

            id = R.id.type3;
            TextView type3 = (TextView) rootView.findViewById(id);
            if (type3 == null) {
                break missingId;
            }

            return new BaseNotificationPermissionDialog2Binding((LinearLayout) rootView, goSetting,
                    icon1, icon2, icon3, tip, title, type1, type2, type3);
        }
        // getResourceName returns the full package:type/entry form, so the exception text shows
        // exactly which layout id is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
