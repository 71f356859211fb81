/*
 * Binds each teacher model to a list row showing avatar, name, job title and an invite button.
 * Tapping the row opens that user's center through a UCenterService looked up by route path in the
 * constructor. Tapping invite sets the model's invite flag and passes the model and its adapter
 * position to the IndexedCallback given at construction. Button text, text style and background
 * all follow that flag through updateButton, which runs only from onBindViewHolder, so the click
 * itself does not restyle the button. Both listeners extend LoginGuardClickListener and put their
 * work in doClick.
 */
package com.lanvovo.dashi.topic.inviteteacher.viewbinder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.inviteteacher.model.InviteTeacherModel;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.click.listener.IndexedCallback;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import mmc.image.ImageLoader2;

public class InviteTeacherItemVieBinder extends ItemViewBinder<InviteTeacherModel, InviteTeacherItemVieBinder.ViewHolder> {

    private Activity activity;
    private IndexedCallback<InviteTeacherModel> listener;
    private UCenterService uCenterService;

    public InviteTeacherItemVieBinder(Activity activity, IndexedCallback<InviteTeacherModel> listener) {
        this.activity = activity;
        this.listener = listener;
        // Looked up once per binder and cast, so whatever is registered under this path must
        // implement UCenterService.
        uCenterService = (UCenterService) NavigationHelper.getService("/ucenters/main");
    }

    /**
     * Sets text, style and background together from one flag. For example, true gives the answered
     * label, pressed style and pressed background, and false gives the answer2 label, solid style
     * and bg6 background. All three are set on every bind because holders are recycled and would
     * otherwise keep the previous row's look.
     */
    private void updateButton(boolean isInvite, ViewHolder viewHolder) {
        viewHolder.inviteView.setText(activity.getString(isInvite ? R.string.topic_publish_success_label_invitation_answered : R.string.topic_publish_success_label_invitation_answer2));
        int resource = isInvite ? R.style.base_button_solid_press : R.style.base_button_solid;
        viewHolder.inviteView.setTextAppearance(viewHolder.getContext(), resource);
        int resId = isInvite ? R.drawable.base_common_btn_press : R.drawable.base_common_btn_bg6;
        viewHolder.inviteView.setBackgroundResource(resId);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.topic_answer_detail_invite_teacher, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull InviteTeacherModel inviteTeacherModel) {
        // Loads the avatar URL into a rounded image, using the activity as the loading context.
        ImageLoader2.getInstance().getImageLoader().loadUrlImageToRound(activity, viewHolder.avatarView, inviteTeacherModel.getAvatar(), 0);
        viewHolder.nameView.setText(inviteTeacherModel.getNickname());
        viewHolder.titleView.setText(inviteTeacherModel.getJobTitle());
        // Read at bind time for the button state; the click handler tests the model itself, so a
        // second tap on the same bound row does nothing even before rebinding.
        boolean isInvite = inviteTeacherModel.isIsInvite();
        updateButton(isInvite, viewHolder);
        // A tap anywhere on the row opens the teacher's user center by uid.
        viewHolder.itemView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                uCenterService.goUCenter(inviteTeacherModel.getUid());
            }
        });
        viewHolder.inviteView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                if (!inviteTeacherModel.isIsInvite()) {
                    // The flag is set before the callback, so the listener already sees
                    // isIsInvite() as true.
                    inviteTeacherModel.setIsInvite(true);
                    // The position is read when the click happens, not captured at bind time.
                    listener.onItem(inviteTeacherModel, getPosition(viewHolder));
                }
            }
        });

    }

    /**
     * Looks up the four child views once, at construction, so each bind only sets their content.
     */
    public class ViewHolder extends RViewHolder {

        private ImageView avatarView;
        private TextView nameView;
        private TextView titleView;
        private TextView inviteView;

        public ViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            avatarView = (ImageView) findViewById(R.id.topic_user_avatar);
            nameView = (TextView) findViewById(R.id.topic_user_name);
            titleView = (TextView) findViewById(R.id.topic_user_title);
            inviteView = (TextView) findViewById(R.id.topic_user_invite);
        }

    }
}
