/*
 * Wraps one home_list_item_lives row and exposes its count and subscribe-status texts, question
 * ViewFlipper and background, images, BaseLiveRoomAnim audio animation view, title and divider.
 * inflate inflates the layout without attaching it, adds it to the parent only when asked, then
 * calls bind. bind looks up the ten required children one after another and creates the instance
 * only when all are present. A missing child ends binding with a NullPointerException carrying its
 * resource name, and a root other than an RCRelativeLayout fails on the cast.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gcssloop.widget.RCRelativeLayout;
import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.view.BaseLiveRoomAnim;

public final class HomeListItemLivesBinding implements ViewBinding {

    /**
     * The private root is returned by getRoot with its concrete RCRelativeLayout type, so callers
     * can use that class without casting.
     */
    @NonNull
    private final RCRelativeLayout rootView;

    @NonNull
    public final TextView count;

    @NonNull
    public final ViewFlipper liveQues;

    @NonNull
    public final TextView liveSubscribeStatus;

    @NonNull
    public final ImageView pic;

    @NonNull
    public final ImageView picBottom;

    @NonNull
    public final BaseLiveRoomAnim playAudioAnim;

    @NonNull
    public final View quesBg;

    @NonNull
    public final ImageView tag;

    @NonNull
    public final TextView title;

    @NonNull
    public final View vDivider;

    /**
     * Private; bind is the only path that constructs it, after checking all ten views.
     */
    private HomeListItemLivesBinding(@NonNull RCRelativeLayout rootView,
            @NonNull TextView count,
            @NonNull ViewFlipper liveQues,
            @NonNull TextView liveSubscribeStatus,
            @NonNull ImageView pic,
            @NonNull ImageView picBottom,
            @NonNull BaseLiveRoomAnim playAudioAnim,
            @NonNull View quesBg,
            @NonNull ImageView tag,
            @NonNull TextView title,
            @NonNull View vDivider) {
        this.rootView = rootView;
        this.count = count;
        this.liveQues = liveQues;
        this.liveSubscribeStatus = liveSubscribeStatus;
        this.pic = pic;
        this.picBottom = picBottom;
        this.playAudioAnim = playAudioAnim;
        this.quesBg = quesBg;
        this.tag = tag;
        this.title = title;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public RCRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeListItemLivesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the row root that bind
        // searches; the parent, if non-null, only provides layout params here.
        View root = inflater.inflate(R.layout.home_list_item_lives, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeListItemLivesBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent at all, so the root is returned detached for the caller to add later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeListItemLivesBinding bind(@NonNull View rootView) {
        // i tracks the ID of the current lookup; if every view through play_audio_anim is found
        // but quesBg is null, the chain exits with i set to R.id.quesBg.
        int i = R.id.count;
        TextView count = rootView.findViewById(R.id.count);
        if (count != null) {
            i = R.id.live_ques;
            ViewFlipper liveQues = rootView.findViewById(R.id.live_ques);
            if (liveQues != null) {
                i = R.id.live_subscribe_status;
                TextView liveSubscribeStatus = rootView.findViewById(R.id.live_subscribe_status);
                if (liveSubscribeStatus != null) {
                    i = R.id.pic;
                    ImageView pic = rootView.findViewById(R.id.pic);
                    if (pic != null) {
                        i = R.id.pic_bottom;
                        ImageView picBottom = rootView.findViewById(R.id.pic_bottom);
                        if (picBottom != null) {
                            i = R.id.play_audio_anim;
                            // findViewById casts the result to the assigned type, so this view in
                            // the layout must be a BaseLiveRoomAnim or one of its subclasses;
                            // otherwise the assignment throws ClassCastException.
                            BaseLiveRoomAnim playAudioAnim = rootView.findViewById(R.id.play_audio_anim);
                            if (playAudioAnim != null) {
                                i = R.id.quesBg;
                                View quesBg = rootView.findViewById(R.id.quesBg);
                                if (quesBg != null) {
                                    i = R.id.tag;
                                    ImageView tag = rootView.findViewById(R.id.tag);
                                    if (tag != null) {
                                        i = R.id.title;
                                        TextView title = rootView.findViewById(R.id.title);
                                        if (title != null) {
                                            i = R.id.vDivider;
                                            View vDivider = rootView.findViewById(R.id.vDivider);
                                            if (vDivider != null) {
                                                // Reached only after all ten children were found;
                                                // the root cast needs the layout root to be an
                                                // RCRelativeLayout.
                                                return new HomeListItemLivesBinding((RCRelativeLayout) rootView, count, liveQues, liveSubscribeStatus, pic, picBottom, playAudioAnim, quesBg, tag, title, vDivider);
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
        // Only the first missing child in lookup order is named; once one is absent, the children
        // after it are not checked.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
