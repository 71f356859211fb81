/*
 * Supplies the question item in a list. Each holder inflates the question layout, and binding
 * delegates to the holder's bindView without passing the RoomQuestionModel, so nothing in the
 * shown views depends on the item's data.
 */
package com.lanvovo.dashi.live.room.item;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.model.RoomQuestionModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class RoomQuestionViewBinder extends ItemViewBinder<RoomQuestionModel, RoomQuestionViewBinder.ViewHolder> {

    private Activity activity;

    public RoomQuestionViewBinder(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated with attachToRoot set to false, so the list, not the inflater, adds the view to
        // the parent.
        return new ViewHolder(inflater.getContext(), inflater.inflate(R.layout.live_room_question_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RoomQuestionModel item) {
        // bindView comes from RViewHolder, because this holder declares no such method, and the
        // item itself is not passed to it.
        holder.bindView();
    }

    /**
     * Declares no views of its own.
     */
    protected static class ViewHolder extends RViewHolder {

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

    }
}
