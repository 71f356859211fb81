/*
 * Holds direct references to the eight child views of the
 * live_room_bottom_recomm_goods_dialog_item layout, plus its ConstraintLayout root, so callers
 * read fields instead of calling findViewById again. inflate creates the view tree and passes its
 * root to bind. bind resolves each child by ID in a fixed order and calls the private constructor
 * only when every lookup succeeds. A binding is either complete or not created at all: an absent
 * child aborts with a NullPointerException naming its resource.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.live.R;
import com.noober.background.view.BLTextView;

public final class LiveRoomBottomRecommGoodsDialogItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView buyCount;

    @NonNull
    public final RCImageView cover;

    @NonNull
    public final TextView originPrice;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView recommend;

    @NonNull
    public final TextView title;

    @NonNull
    public final BLTextView tvPresentedMoreVote;

    @NonNull
    public final TextView tvSort;

    private LiveRoomBottomRecommGoodsDialogItemBinding(@NonNull ConstraintLayout rootView,
                                                       @NonNull TextView buyCount,
                                                       @NonNull RCImageView cover, @NonNull TextView originPrice, @NonNull TextView price,
                                                       @NonNull TextView recommend, @NonNull TextView title,
                                                       @NonNull BLTextView tvPresentedMoreVote, @NonNull TextView tvSort) {
        this.rootView = rootView;
        this.buyCount = buyCount;
        this.cover = cover;
        this.originPrice = originPrice;
        this.price = price;
        this.recommend = recommend;
        this.title = title;
        this.tvPresentedMoreVote = tvPresentedMoreVote;
        this.tvSort = tvSort;
    }

    @NonNull
    public static LiveRoomBottomRecommGoodsDialogItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params and attachToRoot is false, so the root is
        // attached at most once, by the addView call below.
        View root = inflater.inflate(R.layout.live_room_bottom_recomm_goods_dialog_item, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws here, before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveRoomBottomRecommGoodsDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveRoomBottomRecommGoodsDialogItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block lets any failed lookup jump past the constructor call. id always holds
        // the ID of the last lookup tried, so the code after the block can report exactly which
        // view was missing.
        missingId:
        {
            // Lookups stop at the first miss. For example, if buy_count is found but cover is not,
            // id is left as R.id.cover and only cover is named, even if later views are also
            // absent.
            id = R.id.buy_count;
            TextView buyCount = rootView.findViewById(id);
            if (buyCount == null) {
                break missingId;
            }

            id = R.id.cover;
            RCImageView cover = rootView.findViewById(id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.origin_price;
            TextView originPrice = rootView.findViewById(id);
            if (originPrice == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = rootView.findViewById(id);
            if (price == null) {
                break missingId;
            }

            id = R.id.recommend;
            TextView recommend = rootView.findViewById(id);
            if (recommend == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_presented_more_vote;
            BLTextView tvPresentedMoreVote = rootView.findViewById(id);
            if (tvPresentedMoreVote == null) {
                break missingId;
            }

            id = R.id.tv_sort;
            TextView tvSort = rootView.findViewById(id);
            if (tvSort == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned non-null. The cast requires the root to
            // be a ConstraintLayout, otherwise a ClassCastException is thrown.
            return new LiveRoomBottomRecommGoodsDialogItemBinding((ConstraintLayout) rootView, buyCount,
                    cover, originPrice, price, recommend, title, tvPresentedMoreVote, tvSort);
        }
        // getResourceName turns the numeric ID into a readable resource name for the message.
        // Throwing here means callers never receive a binding with a null field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
