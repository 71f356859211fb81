package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.view.StatusView;

/**
 * A view binding class for the layout base_status_container_with_topbar.xml
 */
public final class BaseStatusContainerWithTopbarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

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
     * Unlike the plain container binding, the root here is a LinearLayout and container is a
     * separate child found by ID.
     */
    private BaseStatusContainerWithTopbarBinding(@NonNull LinearLayout rootLayout,
                                                 @NonNull FrameLayout container,
                                                 @NonNull StatusView statusView) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.statusView = statusView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates a new instance of BaseStatusContainerWithTopbarBinding from the given LayoutInflater.
     *
     * @param inflater LayoutInflater
     * @return BaseStatusContainerWithTopbarBinding
     */
    @NonNull
    public static BaseStatusContainerWithTopbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of BaseStatusContainerWithTopbarBinding from the given LayoutInflater.
     *
     * @param inflater LayoutInflater
     * @param parent   ViewGroup
     * @return BaseStatusContainerWithTopbarBinding
     */
    @NonNull
    public static BaseStatusContainerWithTopbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and only added to parent below, so the layout params come
        // from parent even when not attached.
        View root = inflater.inflate(R.layout.base_status_container_with_topbar, parent, false);
        // Passing true with a null parent throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given View to a new instance of BaseStatusContainerWithTopbarBinding.
     *
     * @param rootView View
     * @return BaseStatusContainerWithTopbarBinding
     */
    @NonNull
    public static BaseStatusContainerWithTopbarBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // IDs are checked in order: base_container first, then base_state; the first missing
            // one names the exception.
            id = R.id.base_container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.base_state;
            StatusView statusView = rootView.findViewById(id);
            if (statusView == null) {
                break missingId;
            }

            // The root cast happens only after both views are found, so a wrong root type fails
            // here with ClassCastException.
            return new BaseStatusContainerWithTopbarBinding((LinearLayout) rootView, container, statusView);
        }
        // id holds whichever lookup failed last, since every break leaves it set to that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
