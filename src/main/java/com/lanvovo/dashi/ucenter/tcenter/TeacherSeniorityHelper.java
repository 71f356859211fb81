/*
 * Adapts TeacherProfileHeader to the old page's Callback. The public constructor wraps the
 * callback in a private Listener, hands it to the header and keeps a reference to it. bind stores
 * the current master's id in that Listener before binding the banner. The header's actions then
 * reach the Callback through the Listener: the voice tap gains the stored id, the live tap drops
 * its live id, and the follow call passes its arguments straight through.
 */
package com.lanvovo.dashi.ucenter.tcenter;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.mediaplayer.PlayerController;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.ucenter.service.model.TeacherSeniorityModel;

/**
 * The master's profile header (voice greeting, seniority, live and follow entries) under the
 * names the old master home page uses; it is {@link TeacherProfileHeader}.
 */
public class TeacherSeniorityHelper extends TeacherProfileHeader {

    private final Listener listener;

    public TeacherSeniorityHelper(LifecycleOwner lifecycleOwner, Activity activity, Callback callback,
                                  PlayerController player, HomeService homeService) {
        // The private constructor lets one Listener instance be passed to super and also kept in
        // the field, which a single this(...) call could not do otherwise.
        this(lifecycleOwner, activity, new Listener(callback), player, homeService);
    }

    private TeacherSeniorityHelper(LifecycleOwner lifecycleOwner, Activity activity, Listener listener,
                                   PlayerController player, HomeService homeService) {
        super(lifecycleOwner, activity, listener, player, homeService);
        this.listener = listener;
    }

    public void bind(User user, TeacherSeniorityModel model, View view) {
        // The id is set before bindBanner so a voice tap reports this master. A null user leaves
        // the id null, and the id stays until the next bind.
        listener.teacherId = user == null ? null : user.getId();
        bindBanner(user, model, view);
    }

    public void setSeniority(TeacherSeniorityModel model) {
        bindSeniorityData(model);
    }

    /** The header's actions as the old master home page handles them. */
    public interface Callback {
        void onVoiceClick(String teacherId);

        void routerUserFollow(boolean isFollow, String id, String requestId);

        void onEnterLive();

        void onMoreClick();
    }

    private static final class Listener implements ProfileActionListener {
        private final Callback callback;
        /**
         * This is written by bind and read on each voice tap.
         */
        private String teacherId;

        Listener(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onVoiceClick() {
            callback.onVoiceClick(teacherId);
        }

        @Override
        public void onMoreClick() {
            callback.onMoreClick();
        }

        @Override
        public void routerUserFollow(boolean isFollow, String nickName, String teacherId) {
            callback.routerUserFollow(isFollow, nickName, teacherId);
        }

        @Override
        public void onEnterLive(String liveId) {
            // liveId is not forwarded, because Callback.onEnterLive takes no argument.
            callback.onEnterLive();
        }
    }
}
