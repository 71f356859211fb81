/*
 * Binds home_fragment_talking_out, a LinearLayout root with a ControllerTab and a
 * ControllerViewPager found by the camelCase ids tabLayout and viewPager. Both inflate overloads
 * end in bind, which returns a binding only when both views are present.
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

public final class HomeFragmentTalkingOutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ControllerTab tabLayout;

    @NonNull
    public final ControllerViewPager viewPager;

    private HomeFragmentTalkingOutBinding(@NonNull LinearLayout rootView,
            @NonNull ControllerTab tabLayout, @NonNull ControllerViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeFragmentTalkingOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFragmentTalkingOutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent set the layout params without adding
        // the view twice. Passing attachToParent true requires a non-null parent, or addView
        // throws.
        View root = inflater.inflate(R.layout.home_fragment_talking_out, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeFragmentTalkingOutBinding bind(@NonNull View rootView) {
        // id holds the view id that was looked up last, so a missing view can be reported by name
        int id;
        // The tab is looked up first, then the pager. If both were missing, only tabLayout would
        // be named, since the first break skips the second lookup.
        missingId: {
            id = R.id.tabLayout;
            ControllerTab tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ControllerViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The root must be a LinearLayout. Any other root type makes this cast throw
            // ClassCastException even though both children were found.
            return new HomeFragmentTalkingOutBinding((LinearLayout) rootView, tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
