/*
 * Binds the home_fragment_matching_alloy_plate layout. Its ConstraintLayout root holds two plain
 * background Views, three Groups, six LImageView avatars, a LottieAnimationView, three TextViews
 * and two included layouts. bind resolves the views in a fixed order and stops at the first
 * missing one, so the exception names only that id even if several are absent. The status_bar and
 * top_bar includes are wrapped in their own binding classes, so their inner views are reached
 * through statusBar and topBar rather than through fields here. The inflate overloads only create
 * the view tree and hand it to bind.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.databinding.BaseFakeStatusBarViewBinding;
import com.talvavan.lingjidashi.base.databinding.BaseTopBarBinding;
import com.talvavan.lingjidashi.base.lib.view.LImageView;

public final class HomeFragmentMatchingAlloyPlateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View avatarBg;

    /**
     * The three Group fields are ConstraintLayout helpers that apply visibility to the views they
     * reference. Which views those are is set in the layout, not here.
     */
    @NonNull
    public final Group groupAvatar;

    @NonNull
    public final Group groupAvatar1;

    @NonNull
    public final Group groupAvatar2;

    @NonNull
    public final LImageView ivAvatar;

    @NonNull
    public final LImageView ivAvatar1;

    @NonNull
    public final LImageView ivAvatar2;

    @NonNull
    public final LImageView ivAvatar3;

    @NonNull
    public final LImageView ivAvatar4;

    @NonNull
    public final LImageView ivAvatar5;

    @NonNull
    public final LottieAnimationView ivMatching;

    /**
     * Wraps the included status_bar view. The views inside the include are resolved by
     * BaseFakeStatusBarViewBinding.bind, not by this class.
     */
    @NonNull
    public final BaseFakeStatusBarViewBinding statusBar;

    @NonNull
    public final BaseTopBarBinding topBar;

    @NonNull
    public final TextView tvMatchingAgain;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTip1;

    @NonNull
    public final View viewBg;

    private HomeFragmentMatchingAlloyPlateBinding(@NonNull ConstraintLayout rootView,
            @NonNull View avatarBg, @NonNull Group groupAvatar, @NonNull Group groupAvatar1,
            @NonNull Group groupAvatar2, @NonNull LImageView ivAvatar,
            @NonNull LImageView ivAvatar1, @NonNull LImageView ivAvatar2,
            @NonNull LImageView ivAvatar3, @NonNull LImageView ivAvatar4,
            @NonNull LImageView ivAvatar5, @NonNull LottieAnimationView ivMatching,
            @NonNull BaseFakeStatusBarViewBinding statusBar, @NonNull BaseTopBarBinding topBar,
            @NonNull TextView tvMatchingAgain, @NonNull TextView tvName, @NonNull TextView tvTip1,
            @NonNull View viewBg) {
        this.rootView = rootView;
        this.avatarBg = avatarBg;
        this.groupAvatar = groupAvatar;
        this.groupAvatar1 = groupAvatar1;
        this.groupAvatar2 = groupAvatar2;
        this.ivAvatar = ivAvatar;
        this.ivAvatar1 = ivAvatar1;
        this.ivAvatar2 = ivAvatar2;
        this.ivAvatar3 = ivAvatar3;
        this.ivAvatar4 = ivAvatar4;
        this.ivAvatar5 = ivAvatar5;
        this.ivMatching = ivMatching;
        this.statusBar = statusBar;
        this.topBar = topBar;
        this.tvMatchingAgain = tvMatchingAgain;
        this.tvName = tvName;
        this.tvTip1 = tvTip1;
        this.viewBg = viewBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeFragmentMatchingAlloyPlateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFragmentMatchingAlloyPlateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching and then added afterwards, so one path serves
        // both cases; the parent still supplies layout params. If attachToParent is true, parent
        // must be non-null or addView throws.
        View root = inflater.inflate(R.layout.home_fragment_matching_alloy_plate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeFragmentMatchingAlloyPlateBinding bind(@NonNull View rootView) {
        // id holds the view id that was looked up last, so a missing view can be reported by name
        int id;
        // Each failed lookup breaks out of this labeled block with id set to the view just
        // searched for. Only the first missing view is ever reported, because the break skips
        // every later lookup.
        missingId: {
            id = R.id.avatar_bg;
            View avatarBg = rootView.findViewById(id);
            if (avatarBg == null) {
                break missingId;
            }

            id = R.id.group_avatar;
            Group groupAvatar = rootView.findViewById(id);
            if (groupAvatar == null) {
                break missingId;
            }

            id = R.id.group_avatar1;
            Group groupAvatar1 = rootView.findViewById(id);
            if (groupAvatar1 == null) {
                break missingId;
            }

            id = R.id.group_avatar2;
            Group groupAvatar2 = rootView.findViewById(id);
            if (groupAvatar2 == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            LImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_avatar1;
            LImageView ivAvatar1 = rootView.findViewById(id);
            if (ivAvatar1 == null) {
                break missingId;
            }

            id = R.id.iv_avatar2;
            LImageView ivAvatar2 = rootView.findViewById(id);
            if (ivAvatar2 == null) {
                break missingId;
            }

            id = R.id.iv_avatar3;
            LImageView ivAvatar3 = rootView.findViewById(id);
            if (ivAvatar3 == null) {
                break missingId;
            }

            id = R.id.iv_avatar4;
            LImageView ivAvatar4 = rootView.findViewById(id);
            if (ivAvatar4 == null) {
                break missingId;
            }

            id = R.id.iv_avatar5;
            LImageView ivAvatar5 = rootView.findViewById(id);
            if (ivAvatar5 == null) {
                break missingId;
            }

            id = R.id.iv_matching;
            LottieAnimationView ivMatching = rootView.findViewById(id);
            if (ivMatching == null) {
                break missingId;
            }

            id = R.id.status_bar;
            // The view is fetched as a plain View and handed to the included layout's binding. The
            // null check comes first, so a missing include is reported under status_bar before
            // that binding sees it.
            View statusBar = rootView.findViewById(id);
            if (statusBar == null) {
                break missingId;
            }
            BaseFakeStatusBarViewBinding binding_statusBar = BaseFakeStatusBarViewBinding.bind(statusBar);

            id = R.id.top_bar;
            // This follows the same two steps as status_bar: the include's root must exist before
            // BaseTopBarBinding.bind is given it.
            View topBar = rootView.findViewById(id);
            if (topBar == null) {
                break missingId;
            }
            BaseTopBarBinding binding_topBar = BaseTopBarBinding.bind(topBar);

            id = R.id.tv_matching_again;
            TextView tvMatchingAgain = rootView.findViewById(id);
            if (tvMatchingAgain == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_tip1;
            TextView tvTip1 = rootView.findViewById(id);
            if (tvTip1 == null) {
                break missingId;
            }

            id = R.id.view_bg;
            View viewBg = rootView.findViewById(id);
            if (viewBg == null) {
                break missingId;
            }

            // The arguments must follow the private constructor's parameter order. Several
            // parameters share a type (six LImageView, three TextView, two View), so a swapped
            // pair would still compile but put the wrong views in the fields.
            return new HomeFragmentMatchingAlloyPlateBinding((ConstraintLayout) rootView, avatarBg,
                    groupAvatar, groupAvatar1, groupAvatar2, ivAvatar, ivAvatar1, ivAvatar2,
                    ivAvatar3, ivAvatar4, ivAvatar5, ivMatching, binding_statusBar, binding_topBar,
                    tvMatchingAgain, tvName, tvTip1, viewBg);
        }
        // getResourceName turns the numeric id into its package:type/entry name. For example, if
        // tv_name is the first absent view, id is R.id.tv_name here and the message ends in
        // id/tv_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
