/*
 * Renders service-reservation danmu messages into one row layout that names the reserving user and
 * the teacher. createView inflates the row, and bindView fills it. On the first bind of a given
 * view, bindView builds a ViewHolder2 and caches it in the view's tag, so later binds of that
 * recycled view skip the findViewById lookups. ViewHolder2.bindData then fills two string
 * resources, one with the formatted user nickname and one with the teacher nickname.
 */
package com.lanvovo.dashi.live.room.widget.danmu.reservate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.widget.danmu.BaseDanMuAdapter;
import com.lanvovo.dashi.live.util.ReservationTextFormatter;
import com.lanvovo.dashi.livestream.model.IMServiceReservationModel;

public class ReservateServiceViewBinder extends BaseDanMuAdapter<IMServiceReservationModel.ReservationModel> {

    @Override
    public int getItemViewType(IMServiceReservationModel.ReservationModel reservationModel) {
        // Every reservation returns the same view type, 0, so any inflated row can be reused for
        // any model.
        return 0;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup viewGroup, int viewType) {
        // Passing false returns the inflated row without attaching it to viewGroup, leaving
        // attachment to the caller.
        return inflater.inflate(R.layout.live_room_dynamic_reservate_service, viewGroup, false);
    }

    @Override
    public void bindView(View convertView, int viewType, IMServiceReservationModel.ReservationModel reservationModel) {
        ViewHolder2 holder2;
        Object tag = convertView.getTag();
        // A null tag means this view has never been bound, so the holder is created once and
        // stored. Any other tag is cast to ViewHolder2, so a tag of another type set elsewhere
        // would throw ClassCastException.
        if (tag == null) {
            holder2 = new ViewHolder2(convertView);
            convertView.setTag(holder2);
        } else {
            holder2 = (ViewHolder2) tag;
        }
        holder2.bindData(reservationModel);
    }

    private static class ViewHolder2 {

        private final Context context;
        private TextView userText;
        private TextView teacherText;

        ViewHolder2(View convertView) {
            context = convertView.getContext();
            userText = convertView.findViewById(R.id.reservate_user);
            teacherText = convertView.findViewById(R.id.reservate_teacher);
        }

        public void bindData(IMServiceReservationModel.ReservationModel model) {
            // Only the user nickname goes through the formatter; the teacher nickname is inserted
            // unchanged.
            String nickname = ReservationTextFormatter.formatNickname(model.getNickname());
            userText.setText(context.getString(R.string.live_room_reservate_service_user, nickname));
            teacherText.setText(context.getString(R.string.live_room_reservate_service_teacher, model.getTeacherNickname()));
        }
    }
}
