/*
 * Binds the views of the home_recommend_layout resource to typed final fields, so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree and passes it to
 * bind. bind looks up six descendant views by ID, one after another, and throws if any is absent,
 * so a returned binding has every field set. The root is cast to LinearLayout and stored twice:
 * once as the private root returned by getRoot and once as the public contentLayout, so both refer
 * to the same view object.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.recomm.view.MyTwoLevelHeader;
import com.talvavan.lingjidashi.base.lib.list.refresh.LRefreshFooter;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public final class HomeRecommendLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StatusView stateContainer;

    @NonNull
    public final ClassicsHeader classicsHeader;

    @NonNull
    public final MyTwoLevelHeader twoLevelHeader;

    @NonNull
    public final LRefreshFooter refreshFooter;

    /**
     * Same object as the root that getRoot returns; bind passes the cast rootView for both.
     */
    @NonNull
    public final LinearLayout contentLayout;

    private HomeRecommendLayoutBinding(@NonNull LinearLayout rootLayout,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
            @NonNull StatusView stateContainer, @NonNull ClassicsHeader classicsHeader,
            @NonNull MyTwoLevelHeader twoLevelHeader, @NonNull LRefreshFooter refreshFooter,
            @NonNull LinearLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.stateContainer = stateContainer;
        this.classicsHeader = classicsHeader;
        this.twoLevelHeader = twoLevelHeader;
        this.refreshFooter = refreshFooter;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HomeRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed to the inflater, with attaching turned off, so it can supply layout
        // params; attaching is then done here by hand. When attachToParent is true the parent must
        // be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.home_recommend_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeRecommendLayoutBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block and reassigned before every lookup, so after a break
        // it still holds the ID whose lookup returned null.
        int id;
        // Lookups run in a fixed order and the first null result breaks out; views after it are
        // never looked up. For example, if base_state_container is absent, id holds
        // R.id.base_state_container and the exception names that resource, not classics or header.
        missingId: {
            id = R.id.base_refresh_layout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.base_refresh_list;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.base_state_container;
            StatusView stateContainer = rootView.findViewById(id);
            if (stateContainer == null) {
                break missingId;
            }

            id = R.id.classics;
            ClassicsHeader classicsHeader = rootView.findViewById(id);
            if (classicsHeader == null) {
                break missingId;
            }

            id = R.id.header;
            MyTwoLevelHeader twoLevelHeader = rootView.findViewById(id);
            if (twoLevelHeader == null) {
                break missingId;
            }

            id = R.id.refresh_tooter;
            LRefreshFooter refreshFooter = rootView.findViewById(id);
            if (refreshFooter == null) {
                break missingId;
            }

            // This cast, and the one passed to the constructor, throw ClassCastException if the
            // inflated root is not a LinearLayout.
            LinearLayout contentLayout = (LinearLayout) rootView;

            return new HomeRecommendLayoutBinding((LinearLayout) rootView, refreshLayout,
                    recyclerView, stateContainer, classicsHeader, twoLevelHeader, refreshFooter,
                    contentLayout);
        }
        // Reached only through a break. getResourceName turns the integer ID into its full
        // package:type/entry name for the message, and the exception stops a partial binding from
        // being returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
