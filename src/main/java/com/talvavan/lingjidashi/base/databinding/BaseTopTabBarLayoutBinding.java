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
 * A view binding class for the layout base_top_tab_bar_layout.xml
 */
public final class BaseTopTabBarLayoutBinding implements ViewBinding {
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

    /**
     * rootLayout and container are the same LinearLayout, since bind passes the root for both.
     */
    private BaseTopTabBarLayoutBinding(@NonNull LinearLayout rootLayout,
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
     * Inflates a new instance of BaseTopTabBarLayoutBinding from the given LayoutInflater.
     *
     * @param inflater LayoutInflater
     * @return BaseTopTabBarLayoutBinding
     */
    @NonNull
    public static BaseTopTabBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of BaseTopTabBarLayoutBinding from the given LayoutInflater.
     *
     * @param inflater LayoutInflater
     * @param parent   ViewGroup
     * @return BaseTopTabBarLayoutBinding
     */
    @NonNull
    public static BaseTopTabBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the root is returned; parent supplies layout params even when not
        // attached.
        View root = inflater.inflate(R.layout.base_top_tab_bar_layout, parent, false);
        // attachToParent true with a null parent throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given View to a new instance of BaseTopTabBarLayoutBinding.
     *
     * @param rootView View
     * @return BaseTopTabBarLayoutBinding
     */
    @NonNull
    public static BaseTopTabBarLayoutBinding bind(@NonNull View rootView) {
        // The cast happens before lookups, so a non-LinearLayout root throws ClassCastException
        // before any missing-ID check.
        LinearLayout root = (LinearLayout) rootView;
        int id;
        missingId:
        {
            // tab_layout is checked before view_pager; when both are missing the exception names
            // tab_layout.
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

            return new BaseTopTabBarLayoutBinding(root, root, tab, viewPager);
        }
        // id still holds the ID whose lookup failed, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
