package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;

/**
 * A view binding class for the layout base_toast_view.xml
 */
public final class BaseToastViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * The content
     */
    @NonNull
    public final TextView content;

    /**
     * The root and the content view are distinct: content is a child TextView found by ID.
     */
    private BaseToastViewBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView content) {
        this.rootLayout = rootLayout;
        this.content = content;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates a new instance of BaseToastViewBinding from the given LayoutInflater.
     *
     * @param inflater LayoutInflater
     * @return BaseToastViewBinding
     */
    @NonNull
    public static BaseToastViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of BaseToastViewBinding from the given LayoutInflater.
     *
     * @param inflater LayoutInflater
     * @param parent   ViewGroup
     * @return BaseToastViewBinding
     */
    @NonNull
    public static BaseToastViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the root view is returned; parent only supplies layout params
        // unless attached below.
        View root = inflater.inflate(R.layout.base_toast_view, parent, false);
        // A true flag with a null parent throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given View to a new instance of BaseToastViewBinding.
     *
     * @param rootView View
     * @return BaseToastViewBinding
     */
    @NonNull
    public static BaseToastViewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Only one required child; if it is absent the exception names the content ID.
            id = R.id.content;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails here with ClassCastException.
            return new BaseToastViewBinding((RelativeLayout) rootView, content);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
