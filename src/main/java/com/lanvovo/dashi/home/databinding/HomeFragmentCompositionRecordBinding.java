/*
 * Holds typed references to the views of the home_fragment_composition_record layout: a
 * ConstraintLayout root with a ControllerTab and a ControllerViewPager. Both inflate overloads end
 * in bind. bind looks each child up by id and either builds the binding or throws with the name of
 * the first id it could not find. Callers read controllerTab and viewPager directly and use
 * getRoot as the view to show.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerViewPager;

public final class HomeFragmentCompositionRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ControllerTab controllerTab;

    @NonNull
    public final ControllerViewPager viewPager;

    private HomeFragmentCompositionRecordBinding(@NonNull ConstraintLayout rootView,
            @NonNull ControllerTab controllerTab, @NonNull ControllerViewPager viewPager) {
        this.rootView = rootView;
        this.controllerTab = controllerTab;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeFragmentCompositionRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFragmentCompositionRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that suit it;
        // attaching is done separately below. So calling this with attachToParent true and a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.home_fragment_composition_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeFragmentCompositionRecordBinding bind(@NonNull View rootView) {
        // id holds the view id that was looked up last, so a missing view can be reported by name
        int id;
        // A failed lookup breaks out of this labeled block to the throw below, with id still
        // naming the view that was missing. Reaching the return means both views were found.
        missingId: {
            id = R.id.controller_tab;
            ControllerTab controllerTab = rootView.findViewById(id);
            if (controllerTab == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ControllerViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException
            // even though both children were found.
            return new HomeFragmentCompositionRecordBinding((ConstraintLayout) rootView,
                    controllerTab, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
