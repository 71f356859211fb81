/*
 * Binds a service-group row: its title, one tappable line per service built at bind time by
 * bindCards, and a more/fold text. The binder holds one fold position shared by every row it
 * binds. After a "more" tap, reported through OnMoreClickListener, the page can set that position
 * with setFoldPosition or setExpandedPosition and rebind, so only the row at that adapter position
 * reads as unfolded. Service taps go straight to OnCardClickListener with the tapped card.
 * CustomServicesViewBinder reuses bindCards.
 */
package com.lanvovo.dashi.ucenter.tcenter.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.tcenter.model.AdvancedServicesModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import java.util.List;

/**
 * A group of the master's top services: its title, one line per service (name and price; the
 * selected one marked), and "more" when the group is folded. A tap on a service selects it, a tap
 * on "more" unfolds or folds the groups.
 */
public class AdvancedServicesViewBinder extends ItemViewBinder<AdvancedServicesModel, RViewHolder> {

    private final String teacherId;
    private final OnCardClickListener cardListener;
    private final OnMoreClickListener moreListener;
    /**
     * -1 matches no adapter position, so until it is set every row binds as folded.
     */
    private int foldPosition = -1;

    public AdvancedServicesViewBinder(String teacherId, OnCardClickListener cardListener, OnMoreClickListener moreListener) {
        this.teacherId = teacherId;
        this.cardListener = cardListener;
        this.moreListener = moreListener;
    }

    /** The row that shows "fold" once the groups are unfolded. */
    public void setFoldPosition(int position) {
        this.foldPosition = position;
    }

    public void setExpandedPosition(int position) {
        setFoldPosition(position);
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.ucenter_service_cards_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull AdvancedServicesModel item) {
        holder.setText(R.id.service_group_title, item.getServicesTitle());
        bindCards((LinearLayout) holder.getView(R.id.service_cards), item.getAdvancedServiceList(), cardListener);
        TextView more = holder.getView(R.id.service_more);
        // A row is unfolded only when its adapter position equals foldPosition; e.g. with
        // foldPosition 3 the row at position 3 shows the close text and every other row shows the
        // expand text.
        boolean folded = holder.getAdapterPosition() != foldPosition;
        // The more text shows when the model asks for it, and also on the unfolded row so that row
        // can be folded again.
        more.setVisibility(item.isShowMoreView() || !folded ? View.VISIBLE : View.GONE);
        more.setText(folded ? R.string.ucenter_expand : R.string.ucenter_close);
        more.setOnClickListener(v -> {
            if (moreListener != null) {
                // The position is read when the tap happens, not at bind time, so it is current
                // even if rows moved after binding.
                moreListener.onMoreClick(holder.getAdapterPosition());
            }
        });
    }

    /** One line per service, its name and price; the selected one is marked. */
    static void bindCards(LinearLayout container, List<IMServerCardModel> cards, OnCardClickListener listener) {
        // The container is cleared first because a recycled holder still carries the lines of the
        // item it showed before.
        container.removeAllViews();
        // A null list leaves the container empty; the loop below never sees null.
        if (cards == null) {
            return;
        }
        for (IMServerCardModel card : cards) {
            TextView line = new TextView(container.getContext());
            // Name and the string form of the final price are joined by two spaces, e.g. a card
            // named A with final price 99 shows "A  99".
            line.setText(card.getName() + "  " + card.getFinalPrice());
            line.setSelected(card.isSelect());
            line.setTextColor(card.isSelect() ? 0xFFFF6A00 : 0xFF333333);
            line.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onCardClick(card);
                }
            });
            container.addView(line);
        }
    }

    public String getTeacherId() {
        return teacherId;
    }

    public interface OnCardClickListener {
        void onCardClick(IMServerCardModel card);
    }

    public interface OnMoreClickListener {
        void onMoreClick(int position);
    }
}
