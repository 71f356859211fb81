/*
 * Renders a reservation message as a danmu row that has only one view type. createView inflates
 * the row layout. bindView reuses or creates a ViewHolder stored in the view's tag. The holder
 * fills the user and teacher text views from formatted string resources.
 */
package com.lanvovo.dashi.live.room.widget.danmu.reservate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.LiveTextStyle.NicknameFormatter;
import com.lanvovo.dashi.live.room.widget.danmu.DanMuAdapter;
import com.lanvovo.dashi.livestream.model.IMServiceReservationModel;

public class ReservateDanMuAdapter extends DanMuAdapter<IMServiceReservationModel.ReservationModel> {

    @Override
    public void bindView(View view, int type, IMServiceReservationModel.ReservationModel model) {
        // The tag caches the holder, so the findViewById lookups run once per inflated view. This
        // assumes the tag is either unset or a ViewHolder set here.
        Object tag = view.getTag();
        ViewHolder holder;

        if (tag == null) {
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) tag;
        }
        holder.bind(model);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent, int type) {
        return inflater.inflate(R.layout.live_room_dynamic_reservate_service, parent, false);
    }

    @Override
    public int getType(IMServiceReservationModel.ReservationModel model) {
        // Every model maps to type 0, so a cache keyed by type holds one view for all
        // reservations.
        return 0;
    }


    private static class ViewHolder {
        private final Context context;
        private TextView userView;
        private TextView teacherView;

        ViewHolder(View view) {
            context = view.getContext();
            userView = view.findViewById(R.id.reservate_user);
            teacherView = view.findViewById(R.id.reservate_teacher);
        }

        public void bind(IMServiceReservationModel.ReservationModel model) {
            // Only the user's nickname goes through NicknameFormatter. The teacher's nickname is
            // passed to the format string as it is.
            String nickname = NicknameFormatter.format(model.getNickname());
            userView.setText(context.getString(R.string.live_room_reservate_service_user, nickname));
            teacherView.setText(context.getString(R.string.live_room_reservate_service_teacher, model.getTeacherNickname()));
        }
    }
}
