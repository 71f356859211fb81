/*
 * Wraps the master-card binder UCenterInfoAdapter, forwarding every service to it unchanged, and
 * remembers the last User so the page can read it back with getUser. updateUser swaps in a changed
 * user and asks the parent to redraw the card already shown through refreshUser, without a rebind
 * by the list.
 */
package com.lanvovo.dashi.ucenter.tcenter.item;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.mediaplayer.PlayerController;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.fm.FMService;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.ucenter.tcenter.client.TeacherCenterClient.RankCallback;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * The master's card under the name the master's centre registers it ({@link UCenterInfoAdapter});
 * it keeps the master it last showed.
 */
public class TeacherInfoViewBinder extends UCenterInfoAdapter {

    /**
     * Null until the first bind or updateUser call; only one user is held, whichever was set last.
     */
    private User user;

    public TeacherInfoViewBinder(Activity activity, PlayerController mediaHelper, UCenterService uCenterService,
                                 HomeService homeService, FMService fmService, MineService mineService,
                                 AnswerService answerService, RankCallback callback, LifecycleOwner lifecycleOwner) {
        super(activity, mediaHelper, uCenterService, homeService, fmService, mineService, answerService, callback,
                lifecycleOwner);
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull User user) {
        // Stored before the parent binds, so getUser already returns this user while the parent's
        // bind runs.
        this.user = user;
        super.onBindViewHolder(holder, user);
    }

    public User getUser() {
        return user;
    }

    /** A changed master (a follow) on the card already shown. */
    public void updateUser(User user) {
        this.user = user;
        // Sets the field first, so getUser matches what refreshUser draws.
        refreshUser(user);
    }
}
