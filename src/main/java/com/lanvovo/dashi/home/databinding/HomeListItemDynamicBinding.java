/*
 * Wraps one inflated home_list_item_dynamic row and keeps direct references to its avatar, name,
 * title, tag flow, praise and discuss counters and related views, so callers do not repeat
 * findViewById. The inflate overloads inflate the layout without attaching it, add it to the
 * parent only if asked, then pass the root to bind. bind looks up each required child in a fixed
 * order and builds the instance only when all eleven are found. A missing child stops binding with
 * a NullPointerException naming that child's resource, and a root that is not an RCRelativeLayout
 * fails on the cast.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gcssloop.widget.RCRelativeLayout;
import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class HomeListItemDynamicBinding implements ViewBinding {

    /**
     * The root is kept private and exposed through getRoot, typed as RCRelativeLayout because bind
     * casts the layout root to that class.
     */
    @NonNull
    private final RCRelativeLayout rootView;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final TextView discussCount;

    @NonNull
    public final TagFlowLayout flag;

    @NonNull
    public final ImageView ivDiscussIcon;

    @NonNull
    public final ImageView ivPraiseIcon;

    @NonNull
    public final View line;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView praiseCount;

    @NonNull
    public final ImageView tag;

    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout topicLayout;

    /**
     * Private, so instances come only from bind, which passes views it has already checked are
     * non-null.
     */
    private HomeListItemDynamicBinding(@NonNull RCRelativeLayout rootView,
            @NonNull CircleImageView avatar,
            @NonNull TextView discussCount,
            @NonNull TagFlowLayout flag,
            @NonNull ImageView ivDiscussIcon,
            @NonNull ImageView ivPraiseIcon,
            @NonNull View line,
            @NonNull TextView name,
            @NonNull TextView praiseCount,
            @NonNull ImageView tag,
            @NonNull TextView title,
            @NonNull ConstraintLayout topicLayout) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.discussCount = discussCount;
        this.flag = flag;
        this.ivDiscussIcon = ivDiscussIcon;
        this.ivPraiseIcon = ivPraiseIcon;
        this.line = line;
        this.name = name;
        this.praiseCount = praiseCount;
        this.tag = tag;
        this.title = title;
        this.topicLayout = topicLayout;
    }

    @Override
    @NonNull
    public RCRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeListItemDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view, so the returned view is always the row root and not the
        // parent that bind would otherwise search.
        View root = inflater.inflate(R.layout.home_list_item_dynamic, parent, false);
        if (attachToParent) {
            // Reached only when the caller asks to attach; addView places the row after the
            // parent's existing children.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeListItemDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root comes back detached and without parent-derived
        // layout params until someone adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeListItemDynamicBinding bind(@NonNull View rootView) {
        // i always holds the ID being looked up, so when a lookup returns null control falls out
        // of the nested ifs with i naming that child; for example, if avatar and discuss_count are
        // found but flag is not, i is R.id.flag when the exception is built.
        int i = R.id.avatar;
        CircleImageView avatar = rootView.findViewById(R.id.avatar);
        if (avatar != null) {
            i = R.id.discuss_count;
            TextView discussCount = rootView.findViewById(R.id.discuss_count);
            if (discussCount != null) {
                i = R.id.flag;
                TagFlowLayout flag = rootView.findViewById(R.id.flag);
                if (flag != null) {
                    i = R.id.ivDiscussIcon;
                    ImageView ivDiscussIcon = rootView.findViewById(R.id.ivDiscussIcon);
                    if (ivDiscussIcon != null) {
                        i = R.id.ivPraiseIcon;
                        ImageView ivPraiseIcon = rootView.findViewById(R.id.ivPraiseIcon);
                        if (ivPraiseIcon != null) {
                            i = R.id.line;
                            View line = rootView.findViewById(R.id.line);
                            if (line != null) {
                                i = R.id.name;
                                TextView name = rootView.findViewById(R.id.name);
                                if (name != null) {
                                    i = R.id.praise_count;
                                    TextView praiseCount = rootView.findViewById(R.id.praise_count);
                                    if (praiseCount != null) {
                                        i = R.id.tag;
                                        ImageView tag = rootView.findViewById(R.id.tag);
                                        if (tag != null) {
                                            i = R.id.title;
                                            TextView title = rootView.findViewById(R.id.title);
                                            if (title != null) {
                                                i = R.id.topic_layout;
                                                ConstraintLayout topicLayout = rootView.findViewById(R.id.topic_layout);
                                                if (topicLayout != null) {
                                                    // Reached only when all eleven lookups succeeded;
                                                    // the cast requires the layout root to be an
                                                    // RCRelativeLayout and throws ClassCastException
                                                    // otherwise.
                                                    return new HomeListItemDynamicBinding((RCRelativeLayout) rootView, avatar, discussCount, flag, ivDiscussIcon, ivPraiseIcon, line, name, praiseCount, tag, title, topicLayout);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer ID into its full package:type/entry name, so the
        // message shows a readable id rather than a bare number; only the first missing child in
        // lookup order is reported.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
