/*
 * View binding for layout home_compositiom_funny_quest_left_item, a ConstraintLayout holding an
 * avatar LImageView, a BLLinearLayout content area, name, title and bottom TextViews, and a
 * RecyclerView named rvQuest. The inflate overloads load the layout and give its root to bind.
 * bind checks the six children one by one and returns a binding that keeps each view in a final
 * field for the caller to fill.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.view.LImageView;
import com.noober.background.view.BLLinearLayout;

public final class HomeCompositiomFunnyQuestLeftItemBinding implements ViewBinding {
    @NonNull
    public final LImageView avatar;
    @NonNull
    public final BLLinearLayout flContent;
    @NonNull
    public final TextView name;
    @NonNull
    public final RecyclerView rvQuest;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tvBottom;

    private HomeCompositiomFunnyQuestLeftItemBinding(@NonNull ConstraintLayout rootView, @NonNull LImageView avatar, @NonNull BLLinearLayout flContent, @NonNull TextView name, @NonNull RecyclerView rvQuest, @NonNull TextView title, @NonNull TextView tvBottom) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.flContent = flContent;
        this.name = name;
        this.rvQuest = rvQuest;
        this.title = title;
        this.tvBottom = tvBottom;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HomeCompositiomFunnyQuestLeftItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static HomeCompositiomFunnyQuestLeftItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates detached so bind works on the layout root. When attachToParent is true the view
        // is added by hand, which throws NullPointerException if the parent is null.
        View inflate = layoutInflater.inflate(R.layout.home_compositiom_funny_quest_left_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static HomeCompositiomFunnyQuestLeftItemBinding bind(@NonNull View view) {
        // Each step stores the next id before calling findViewById, so the id variable always
        // names the view being checked. The order is avatar, fl_content, name, rv_quest, title,
        // tv_bottom. If only tv_bottom is missing, every earlier check passes and the exception
        // reports tv_bottom.
        int id = R.id.avatar;
        LImageView avatar = (LImageView) view.findViewById(id);
        if (avatar != null) {
            id = R.id.fl_content;
            BLLinearLayout flContent = (BLLinearLayout) view.findViewById(id);
            if (flContent != null) {
                id = R.id.name;
                TextView name = (TextView) view.findViewById(id);
                if (name != null) {
                    id = R.id.rv_quest;
                    RecyclerView rvQuest = (RecyclerView) view.findViewById(id);
                    if (rvQuest != null) {
                        id = R.id.title;
                        TextView title = (TextView) view.findViewById(id);
                        if (title != null) {
                            id = R.id.tv_bottom;
                            TextView tvBottom = (TextView) view.findViewById(id);
                            if (tvBottom != null) {
                                // All six children were found. The root is then cast to
                                // ConstraintLayout, which throws ClassCastException if the layout
                                // root has another type.
                                return new HomeCompositiomFunnyQuestLeftItemBinding((ConstraintLayout) view, avatar, flContent, name, rvQuest, title, tvBottom);
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup falls through the nested ifs to here. The message ends with the
        // resource name of the first missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
