/*
 * Wraps the fm_main_broadcast_station_fragment layout: a LinearLayout root holding a refresh
 * layout with its RecyclerView, a StatusView, and a top title area with three text views. bind
 * resolves every child by ID in a fixed order and returns a binding only when all are found;
 * otherwise it throws NullPointerException naming the first missing ID. The inflate methods
 * inflate the layout without attaching and then hand the root to bind, so each path yields a
 * binding over the same tree.
 */
package com.lanvovo.dashi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.fm.R;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * fm_main_broadcast_station_fragment.xml 的 ViewBinding
 */
public final class FmMainBroadcastStationFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * baseContainer is not looked up as a child: bind sets it to the root LinearLayout, so it and
     * getRoot return the same view.
     */
    @NonNull
    public final LinearLayout baseContainer;

    @NonNull
    public final SmartRefreshLayout baseRefreshLayout;

    @NonNull
    public final RecyclerView baseRefreshList;

    @NonNull
    public final StatusView baseStateContainer;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final TextView myBusinessView;

    @NonNull
    public final FrameLayout topTitleLayout;

    private FmMainBroadcastStationFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout baseContainer, @NonNull SmartRefreshLayout baseRefreshLayout, @NonNull RecyclerView baseRefreshList, @NonNull StatusView baseStateContainer, @NonNull TextView titleView, @NonNull TextView messageView, @NonNull TextView myBusinessView, @NonNull FrameLayout topTitleLayout) {
        this.root = rootView;
        this.baseContainer = baseContainer;
        this.baseRefreshLayout = baseRefreshLayout;
        this.baseRefreshList = baseRefreshList;
        this.baseStateContainer = baseStateContainer;
        this.titleView = titleView;
        this.messageView = messageView;
        this.myBusinessView = myBusinessView;
        this.topTitleLayout = topTitleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FmMainBroadcastStationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FmMainBroadcastStationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater create matching layout params, while attachToRoot
        // false keeps the returned view the layout root; a true attachToParent then adds it by
        // hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.fm_main_broadcast_station_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FmMainBroadcastStationFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id before searching, so a break leaves id holding the view that
        // failed; findViewById searches the root and all of its descendants, so a matching ID
        // anywhere in the tree counts.
        missingId: {
            LinearLayout baseContainer = (LinearLayout) rootView;

            // Lookups stop at the first miss: if base_refresh_layout and title were both absent,
            // only base_refresh_layout would be reported.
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

            id = R.id.base_state_container;
            StatusView baseStateContainer = rootView.findViewById(id);
            if (baseStateContainer == null) {
                break missingId;
            }

            id = R.id.title;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.vMsg;
            TextView messageView = rootView.findViewById(id);
            if (messageView == null) {
                break missingId;
            }

            id = R.id.vMyBs;
            TextView myBusinessView = rootView.findViewById(id);
            if (myBusinessView == null) {
                break missingId;
            }

            id = R.id.vTopTitle;
            FrameLayout topTitleLayout = rootView.findViewById(id);
            if (topTitleLayout == null) {
                break missingId;
            }

            return new FmMainBroadcastStationFragmentBinding((LinearLayout) rootView, baseContainer,
                    baseRefreshLayout, baseRefreshList, baseStateContainer, titleView, messageView,
                    myBusinessView, topTitleLayout);
        }
        // Reached only through a break, with id set to the missing view; its resource name is
        // looked up so the message names the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
