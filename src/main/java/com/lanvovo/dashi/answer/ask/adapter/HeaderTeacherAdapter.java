/*
 * Shows a teacher's header row. Each bind loads the model's avatar URL into the avatar view
 * through ImageLoader2, using the Activity given at construction, and sets the name text.
 */
package com.lanvovo.dashi.answer.ask.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.reward.model.HeaderTeacherModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import mmc.image.ImageLoader2;

public class HeaderTeacherAdapter extends ItemViewBinder<HeaderTeacherModel, HeaderTeacherAdapter.HeaderHolder> {

    /**
     * Held only to be passed as the first argument of ImageLoader2.loadImage on every bind.
     */
    private Activity activity;
    public HeaderTeacherAdapter(Activity activity) {
        this.activity = activity;
    }
    @NonNull
    @Override
    protected HeaderHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The header layout is inflated without attaching it to parent, because the list attaches
        // the row itself.
        return new HeaderHolder(inflater.inflate(R.layout.answer_ask_reward_teacher_header_info, parent, false));
    }

    @Override
    protected void bindViewHolder(@NonNull HeaderHolder holder, @NonNull HeaderTeacherModel model) {
        ImageLoader2.getInstance().loadImage(activity, model.getAvatar(),holder.avatar, -1);
        holder.name.setText(model.getName());
    }

    static class HeaderHolder extends RViewHolder {

        /**
         * Field initializers run after super(itemView) returns, so these lookups happen once the
         * base holder has received the inflated view.
         */
        ImageView avatar = (ImageView) findViewById(R.id.teacher_avatar);
        TextView name = (TextView) findViewById(R.id.teacher_name);
        TextView desc = (TextView) findViewById(R.id.desc);

        public HeaderHolder(View itemView) {
            super(itemView);
        }
    }
}
