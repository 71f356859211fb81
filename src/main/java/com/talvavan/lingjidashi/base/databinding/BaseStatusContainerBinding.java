package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.view.StatusView;

/**
 * A view binding class for the layout base_status_container.xml
 */
public final class BaseStatusContainerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * The container
     */
    @NonNull
    public final FrameLayout container;

    /**
     * The statusView
     */
    @NonNull
    public final StatusView statusView;

    /**
     * The same root FrameLayout is passed as both rootLayout and container, so both fields refer
     * to one view.
     */
    private BaseStatusContainerBinding(@NonNull FrameLayout rootLayout,
                                       @NonNull FrameLayout container,
                                       @NonNull StatusView statusView) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.statusView = statusView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates a new instance of BaseStatusContainerBinding from the given LayoutInflater.
     *
     * @param inflater LayoutInflater
     * @return BaseStatusContainerBinding
     */
    @NonNull
    public static BaseStatusContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of BaseStatusContainerBinding from the given LayoutInflater.
     *
     * @param inflater LayoutInflater
     * @param parent   ViewGroup
     * @return BaseStatusContainerBinding
     */
    @NonNull
    public static BaseStatusContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the root is returned, not the parent; parent is
        // still used for layout params.
        View root = inflater.inflate(R.layout.base_status_container, parent, false);
        // attachToParent true with a null parent throws a NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given View to a new instance of BaseStatusContainerBinding.
     *
     * @param rootView View
     * @return BaseStatusContainerBinding
     */
    @NonNull
    public static BaseStatusContainerBinding bind(@NonNull View rootView) {
        // The cast happens before any lookup, so a root that is not a FrameLayout fails with
        // ClassCastException rather than the missing-ID error.
        FrameLayout root = (FrameLayout) rootView;
        int id;
        // The labeled block lets each failed lookup jump out with id still holding the ID that was
        // not found.
        missingId:
        {
            id = R.id.base_state;
            StatusView statusView = rootView.findViewById(id);
            if (statusView == null) {
                break missingId;
            }

            return new BaseStatusContainerBinding(root, root, statusView);
        }
        // getResourceName throws if the ID is not in the resources, so the error message depends
        // on id being valid.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
