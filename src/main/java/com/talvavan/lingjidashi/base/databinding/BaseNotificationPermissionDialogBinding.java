/*
 * Binds the first notification-permission dialog layout, a FrameLayout root with content,
 * go-setting and title TextViews, as typed fields. inflate passes the created root to bind. bind
 * finds each child by id in that order and builds the wrapper, or throws a NullPointerException
 * naming the first id it did not find.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;

public final class BaseNotificationPermissionDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView goSetting;

    @NonNull
    public final TextView title;

    private BaseNotificationPermissionDialogBinding(@NonNull FrameLayout rootView,
            @NonNull TextView content, @NonNull TextView goSetting, @NonNull TextView title) {
        this.rootView = rootView;
        this.content = content;
        this.goSetting = goSetting;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseNotificationPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the new root, but attach stays false so the
        // returned view is the root itself. The optional addView below attaches it.
        View root = inflater.inflate(R.layout.base_notification_permission_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseNotificationPermissionDialogBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseNotificationPermissionDialogBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id set to that view's id. For example, if content
        // resolves but go_setting does not, title is never looked up and the message names
        // go_setting.
        missingId: {
            id = R.id.content;
            TextView content = (TextView) rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.go_setting;
            TextView goSetting = (TextView) rootView.findViewById(id);
            if (goSetting == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
            return new BaseNotificationPermissionDialogBinding((FrameLayout) rootView, content,
                    goSetting, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
