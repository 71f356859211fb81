/*
 * Wraps the inflated base_top_tab_bar_layout_with_divider view tree in a binding that exposes its
 * LinearLayout root, a ControllerTab and a ControllerViewPager as fields. Both inflate overloads
 * end in bind, which looks the two children up by ID once so callers can reuse the fields.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerViewPager;

/**
 * A view binding class for the layout base_top_tab_bar_layout_with_divider.xml
 */
public final class BaseTopTabBarLayoutWithDividerBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind passes the same object for container too, so both fields point at
     * one view.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * The container
     */
    @NonNull
    public final LinearLayout container;

    /**
     * The tab
     */
    @NonNull
    public final ControllerTab tab;

    /**
     * The viewPager
     */
    @NonNull
    public final ControllerViewPager viewPager;

    private BaseTopTabBarLayoutWithDividerBinding(@NonNull LinearLayout rootLayout,
                                                  @NonNull LinearLayout container,
                                                  @NonNull ControllerTab tab,
                                                  @NonNull ControllerViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.tab = tab;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates a new instance of BaseTopTabBarLayoutWithDividerBinding from the given LayoutInflater.
     *
     * @param inflater LayoutInflater
     * @return BaseTopTabBarLayoutWithDividerBinding
     */
    @NonNull
    public static BaseTopTabBarLayoutWithDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of BaseTopTabBarLayoutWithDividerBinding from the given LayoutInflater.
     *
     * @param inflater LayoutInflater
     * @param parent   ViewGroup
     * @return BaseTopTabBarLayoutWithDividerBinding
     */
    @NonNull
    public static BaseTopTabBarLayoutWithDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false still lets it supply layout params, so the
        // root keeps its XML sizes whether it is added below or left detached.
        View root = inflater.inflate(R.layout.base_top_tab_bar_layout_with_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given View to a new instance of BaseTopTabBarLayoutWithDividerBinding.
     *
     * @param rootView View
     * @return BaseTopTabBarLayoutWithDividerBinding
     */
    @NonNull
    public static BaseTopTabBarLayoutWithDividerBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException rather than the missing-ID error.
        LinearLayout root = (LinearLayout) rootView;
        int id;
        // id always holds the ID of the latest lookup, so a break leaves it naming the first view
        // not found; tab_layout is checked before view_pager.
        missingId:
        {
            id = R.id.tab_layout;
            ControllerTab tab = rootView.findViewById(id);
            if (tab == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ControllerViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded.
            return new BaseTopTabBarLayoutWithDividerBinding(root, root, tab, viewPager);
        }
        // getResourceName turns the numeric ID into its readable package:type/name form for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
