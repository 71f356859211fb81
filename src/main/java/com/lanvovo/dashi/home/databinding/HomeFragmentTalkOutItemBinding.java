/*
 * Binds home_fragment_talk_out_item, whose root is itself a StatusView wrapping a
 * SmartRefreshLayout and a RecyclerView. bind finds the two children by id and exposes the root
 * twice, once through getRoot and once as baseStateContainer. Both inflate overloads go through
 * bind, which throws naming the first child it could not find.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class HomeFragmentTalkOutItemBinding implements ViewBinding {
    @NonNull
    private final StatusView rootView;

    @NonNull
    public final SmartRefreshLayout baseRefreshLayout;

    @NonNull
    public final RecyclerView baseRefreshList;

    /**
     * This is the same object as rootView: bind gets it by casting the root, not by searching for
     * an id.
     */
    @NonNull
    public final StatusView baseStateContainer;

    private HomeFragmentTalkOutItemBinding(@NonNull StatusView rootView,
            @NonNull SmartRefreshLayout baseRefreshLayout, @NonNull RecyclerView baseRefreshList,
            @NonNull StatusView baseStateContainer) {
        this.rootView = rootView;
        this.baseRefreshLayout = baseRefreshLayout;
        this.baseRefreshList = baseRefreshList;
        this.baseStateContainer = baseStateContainer;
    }

    @Override
    @NonNull
    public StatusView getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeFragmentTalkOutItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFragmentTalkOutItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params here. With attachToParent true, a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.home_fragment_talk_out_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeFragmentTalkOutItemBinding bind(@NonNull View rootView) {
        // id holds the view id that was looked up last, so a missing view can be reported by name
        int id;
        // A missing child breaks out of this labeled block to the throw, with id still naming that
        // child. The refresh layout is checked first, so it is reported even when both children
        // are absent.
        missingId: {
            id = R.id.base_refresh_layout;
            SmartRefreshLayout baseRefreshLayout = rootView.findViewById(id);
            if (baseRefreshLayout == null) {
                break missingId;
            }

            id = R.id.base_refresh_list;
            RecyclerView baseRefreshList = rootView.findViewById(id);
            if (baseRefreshList == null) {
                break missingId;
            }

            // No null check is needed because the container is the root itself. If the layout's
            // root were not a StatusView, this cast would throw ClassCastException rather than the
            // missing-view error.
            StatusView baseStateContainer = (StatusView) rootView;

            return new HomeFragmentTalkOutItemBinding((StatusView) rootView, baseRefreshLayout,
                    baseRefreshList, baseStateContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
