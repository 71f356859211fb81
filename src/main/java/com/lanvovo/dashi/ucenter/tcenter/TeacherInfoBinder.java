/*
 * Adapts the old master home page's calls to TeacherCenterHeader. The constructor passes all eight
 * dependencies through in the same order. Each of the three methods forwards its arguments to an
 * inherited method with another name, adding no state or logic of its own, so their behaviour is
 * TeacherCenterHeader's.
 */
package com.lanvovo.dashi.ucenter.tcenter;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.mediaplayer.PlayerController;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.ucenter.tcenter.client.TeacherCenterClient.RankCallback;

/**
 * The master page's top bar (share, follow) under the names the old master home page uses; it is
 * {@link TeacherCenterHeader}.
 */
public class TeacherInfoBinder extends TeacherCenterHeader {

    public TeacherInfoBinder(FragmentActivity activity, PlayerController playerController, String source,
                             AnswerService answerService, UCenterService uCenterService, HomeService homeService,
                             RankCallback rankCallback, LifecycleOwner lifecycleOwner) {
        super(activity, playerController, source, answerService, uCenterService, homeService, rankCallback, lifecycleOwner);
    }

    public void bindTopView(View topView) {
        bindViews(topView);
    }

    public void bindUser(RecyclerView recyclerView, View topView, User user) {
        bindTeacher(recyclerView, topView, user);
    }

    /**
     * The arguments keep their order: the follow flag first, then the text view that shows it.
     */
    public void updateFollow(boolean follow, TextView followText) {
        setFollowState(follow, followText);
    }
}
