/*
 * Wraps one home_list_item_fm row with references to its ViewFlipper, two images, play total text,
 * tag image and title. inflate inflates the layout detached, adds it to the parent only on
 * request, and hands the root to bind. bind finds the six required children in order and builds
 * the instance only if none is missing. The first missing child raises a NullPointerException
 * naming its resource, and the root must be an RCRelativeLayout for the final cast.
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

public final class HomeListItemFmBinding implements ViewBinding {

    @NonNull
    private final RCRelativeLayout rootView;

    @NonNull
    public final ViewFlipper liveQues;

    @NonNull
    public final ImageView pic;

    @NonNull
    public final ImageView picBottom;

    @NonNull
    public final TextView playTotal;

    @NonNull
    public final ImageView tag;

    @NonNull
    public final TextView title;

    /**
     * Private, so every instance comes from bind with views it has already checked.
     */
    private HomeListItemFmBinding(@NonNull RCRelativeLayout rootView,
            @NonNull ViewFlipper liveQues,
            @NonNull ImageView pic,
            @NonNull ImageView picBottom,
            @NonNull TextView playTotal,
            @NonNull ImageView tag,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.liveQues = liveQues;
        this.pic = pic;
        this.picBottom = picBottom;
        this.playTotal = playTotal;
        this.tag = tag;
        this.title = title;
    }

    @Override
    @NonNull
    public RCRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeListItemFmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is not forwarded to the inflater, so the returned view is always the row
        // root that bind searches; the parent, when given, only supplies layout params at this
        // step.
        View root = inflater.inflate(R.layout.home_list_item_fm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeListItemFmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeListItemFmBinding bind(@NonNull View rootView) {
        // i is updated before each lookup so that it names the child that came back null; for
        // example, with live_ques, pic and pic_bottom present but play_total absent, control
        // leaves the nested ifs with i equal to R.id.play_total.
        int i = R.id.live_ques;
        ViewFlipper liveQues = rootView.findViewById(R.id.live_ques);
        if (liveQues != null) {
            i = R.id.pic;
            ImageView pic = rootView.findViewById(R.id.pic);
            if (pic != null) {
                i = R.id.pic_bottom;
                ImageView picBottom = rootView.findViewById(R.id.pic_bottom);
                if (picBottom != null) {
                    i = R.id.play_total;
                    TextView playTotal = rootView.findViewById(R.id.play_total);
                    if (playTotal != null) {
                        i = R.id.tag;
                        ImageView tag = rootView.findViewById(R.id.tag);
                        if (tag != null) {
                            i = R.id.title;
                            TextView title = rootView.findViewById(R.id.title);
                            if (title != null) {
                                // Reached only after all six lookups succeed; the cast throws
                                // ClassCastException if the layout root is not an
                                // RCRelativeLayout.
                                return new HomeListItemFmBinding((RCRelativeLayout) rootView, liveQues, pic, picBottom, playTotal, tag, title);
                            }
                        }
                    }
                }
            }
        }
        // Converts the ID of the first missing child into its full resource name for the message;
        // children after it in lookup order are never checked.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
