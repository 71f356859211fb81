/*
 * Holds typed references to the views of the home_composition_love_found_fragment layout, whose
 * root is a StatusView. Either inflate overload inflates the layout without attaching it during
 * inflation and hands the root to bind. bind finds each required child by id, wraps the
 * founding_page and vTobBar subtrees in their own binding classes, and builds the instance through
 * the private constructor. A missing child stops bind with a NullPointerException naming that id,
 * so callers get either a fully populated binding or none.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.databinding.BaseTopBarBinding;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Every field is final and set only by the constructor, so the references stay tied to the single
 * hierarchy that bind received.
 */
public final class HomeCompositionLoveFoundFragmentBinding implements ViewBinding {
    @NonNull
    private final StatusView root;

    @NonNull
    public final SmartRefreshLayout baseRefreshLayout;

    @NonNull
    public final RecyclerView baseRefreshList;

    /**
     * Refers to the same StatusView object as root, because bind takes it from rootView itself
     * rather than by an id lookup.
     */
    @NonNull
    public final StatusView baseStateContainer;

    @NonNull
    public final ImageView del;

    /**
     * Nested binding over the founding_page subtree; that subtree's own views are checked while
     * this bind runs, so a layout lacking them fails here too.
     */
    @NonNull
    public final HomeCompositionLoveFoundingPageBinding foundingPage;

    @NonNull
    public final ImageView like;

    @NonNull
    public final TextView remainCount;

    @NonNull
    public final ConstraintLayout resultPage;

    @NonNull
    public final TextView title;

    @NonNull
    public final FrameLayout topLayout;

    /**
     * Built by BaseTopBarBinding.bind from the view found under R.id.vTobBar.
     */
    @NonNull
    public final BaseTopBarBinding vTobBar;

    private HomeCompositionLoveFoundFragmentBinding(@NonNull StatusView root,
            @NonNull SmartRefreshLayout baseRefreshLayout, @NonNull RecyclerView baseRefreshList,
            @NonNull StatusView baseStateContainer, @NonNull ImageView del,
            @NonNull HomeCompositionLoveFoundingPageBinding foundingPage, @NonNull ImageView like,
            @NonNull TextView remainCount, @NonNull ConstraintLayout resultPage, @NonNull TextView title,
            @NonNull FrameLayout topLayout, @NonNull BaseTopBarBinding vTobBar) {
        this.root = root;
        this.baseRefreshLayout = baseRefreshLayout;
        this.baseRefreshList = baseRefreshList;
        this.baseStateContainer = baseStateContainer;
        this.del = del;
        this.foundingPage = foundingPage;
        this.like = like;
        this.remainCount = remainCount;
        this.resultPage = resultPage;
        this.title = title;
        this.topLayout = topLayout;
        this.vTobBar = vTobBar;
    }

    @Override
    @NonNull
    public StatusView getRoot() {
        return root;
    }

    @NonNull
    public static HomeCompositionLoveFoundFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the root gets no layout params from a parent and
        // stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeCompositionLoveFoundFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false still lets a non-null parent supply layout params, and attaching is
        // left to the addView below; with attachToParent true the parent must be non-null, or
        // addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.home_composition_love_found_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeCompositionLoveFoundFragmentBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its id.
        int id;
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

            // The root itself serves as the state container, so a root of any other class fails
            // here with ClassCastException instead of the missing-view error.
            StatusView baseStateContainer = (StatusView) rootView;

            id = R.id.del;
            ImageView del = rootView.findViewById(id);
            if (del == null) {
                break missingId;
            }

            id = R.id.founding_page;
            View foundingPage = rootView.findViewById(id);
            if (foundingPage == null) {
                break missingId;
            }
            // Binds the nested page straight away, before the later lookups; if that subtree lacks
            // one of its own views, its bind throws first and names that inner id.
            HomeCompositionLoveFoundingPageBinding binding_foundingPage = HomeCompositionLoveFoundingPageBinding.bind(foundingPage);

            id = R.id.like;
            ImageView like = rootView.findViewById(id);
            if (like == null) {
                break missingId;
            }

            id = R.id.remain_count;
            TextView remainCount = rootView.findViewById(id);
            if (remainCount == null) {
                break missingId;
            }

            id = R.id.result_page;
            ConstraintLayout resultPage = rootView.findViewById(id);
            if (resultPage == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_layout;
            FrameLayout topLayout = rootView.findViewById(id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.vTobBar;
            View vTobBar = rootView.findViewById(id);
            if (vTobBar == null) {
                break missingId;
            }
            BaseTopBarBinding binding_vTobBar = BaseTopBarBinding.bind(vTobBar);

            return new HomeCompositionLoveFoundFragmentBinding((StatusView) rootView, baseRefreshLayout,
                    baseRefreshList, baseStateContainer, del, binding_foundingPage, like, remainCount,
                    resultPage, title, topLayout, binding_vTobBar);
        }
        // id still holds the last value assigned before the break, which is the lookup that
        // returned null; for example, a layout without R.id.del stops with id equal to R.id.del,
        // and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
