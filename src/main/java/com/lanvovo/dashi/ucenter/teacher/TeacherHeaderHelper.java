package com.lanvovo.dashi.ucenter.teacher;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.mediaplayer.PlayerController;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.ucenter.tcenter.TeacherCenterHeader;
import com.lanvovo.dashi.ucenter.tcenter.client.TeacherCenterClient.RankCallback;

/**
 * The master page's top bar (share, follow) under the names the new master home page uses; it is
 * {@link TeacherCenterHeader}.
 */
public class TeacherHeaderHelper extends TeacherCenterHeader {

    public TeacherHeaderHelper(FragmentActivity activity, PlayerController playerController, String source,
                               AnswerService answerService, UCenterService uCenterService, HomeService homeService,
                               RankCallback rankCallback, LifecycleOwner lifecycleOwner) {
        super(activity, playerController, source, answerService, uCenterService, homeService, rankCallback, lifecycleOwner);
    }

    /** The top bar's views (share, follow, back). */
    public void setFooterListener(View topBar) {
        bindViews(topBar);
    }

    public void bind(RecyclerView recyclerView, View topBar, User user) {
        bindTeacher(recyclerView, topBar, user);
    }

    /** The follow icon shows the state as selected. */
    public void setFollowState(boolean follow, android.widget.ImageView followView) {
        followView.setSelected(follow);
    }
}
