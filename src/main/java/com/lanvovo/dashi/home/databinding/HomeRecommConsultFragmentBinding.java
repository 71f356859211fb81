/*
 * Binds home_recomm_consult_fragment, a LinearLayout root holding a ControllerTab and a
 * ControllerViewPager. Callers get both as non-null fields. The inflate overloads inflate the
 * layout and route its root to bind, which finds tab_layout and then view_pager by id. bind
 * returns the holder only when both are present and otherwise throws naming the missing one.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerViewPager;

public final class HomeRecommConsultFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ControllerTab tabLayout;

    @NonNull
    public final ControllerViewPager viewPager;

    private HomeRecommConsultFragmentBinding(@NonNull LinearLayout root,
            @NonNull ControllerTab tabLayout, @NonNull ControllerViewPager viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static HomeRecommConsultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeRecommConsultFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the LinearLayout root rather than the parent, which
        // is the view bind expects. With attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.home_recomm_consult_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeRecommConsultFragmentBinding bind(@NonNull View rootView) {
        // When a view is missing, id still holds the id that was looked up last.
        int id;
        // tab_layout is checked before view_pager. If both were absent, only tab_layout is named,
        // because the first break leaves id at R.id.tab_layout.
        missingId: {
            id = R.id.tab_layout;
            ControllerTab tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ControllerViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new HomeRecommConsultFragmentBinding((LinearLayout) rootView, tabLayout,
                    viewPager);
        }
        // The message uses the resource name instead of the raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
