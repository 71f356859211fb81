/*
 * Binds the live_room_current_user_fragment layout, whose root is a SmartRefreshLayout containing
 * a RecyclerView and a RoomUserSearchBar. inflate creates the tree and passes its root to bind.
 * bind treats the root itself as the refresh layout and looks up the other two views by ID. It
 * fails with a NullPointerException naming the first one that is missing.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.user.widget.RoomUserSearchBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class LiveRoomCurrentUserFragmentBinding implements ViewBinding {

    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final SmartRefreshLayout baseRefreshLayout;

    @NonNull
    public final RecyclerView baseRefreshList;

    @NonNull
    public final RoomUserSearchBar searchBar;

    private LiveRoomCurrentUserFragmentBinding(@NonNull SmartRefreshLayout rootView,
                                               @NonNull SmartRefreshLayout baseRefreshLayout, @NonNull RecyclerView baseRefreshList,
                                               @NonNull RoomUserSearchBar searchBar) {
        this.rootView = rootView;
        this.baseRefreshLayout = baseRefreshLayout;
        this.baseRefreshList = baseRefreshList;
        this.searchBar = searchBar;
    }

    @NonNull
    public static LiveRoomCurrentUserFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so layout params can be resolved. The addView below performs
        // the attachment and throws if parent is null.
        View root = inflater.inflate(R.layout.live_room_current_user_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveRoomCurrentUserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveRoomCurrentUserFragmentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            // No lookup is made for the refresh layout, because it is the root view itself. The
            // rootView field and baseRefreshLayout therefore refer to the same object, and a root
            // of another type fails this cast with a ClassCastException.
            SmartRefreshLayout baseRefreshLayout = (SmartRefreshLayout) rootView;

            // base_refresh_list is checked before search_bar, so if both are missing, the error
            // names base_refresh_list.
            id = R.id.base_refresh_list;
            RecyclerView baseRefreshList = rootView.findViewById(id);
            if (baseRefreshList == null) {
                break missingId;
            }

            id = R.id.search_bar;
            RoomUserSearchBar searchBar = rootView.findViewById(id);
            if (searchBar == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded. The root is cast again for the private
            // rootView field that getRoot returns.
            return new LiveRoomCurrentUserFragmentBinding((SmartRefreshLayout) rootView, baseRefreshLayout,
                    baseRefreshList, searchBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }
}
