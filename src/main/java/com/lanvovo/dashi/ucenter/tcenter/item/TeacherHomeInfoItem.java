/*
 * Binds the header of a teacher's home page from a User. It fills three parts: the profile banner
 * through TeacherProfileHeader, a rotating strip of fan-tracking texts, and a status panel that
 * shows either an active live room or the teacher's FM station. The seniority model and fan tracks
 * are set through setters and read only at bind time. The services and callbacks passed to the
 * constructor handle taps for voice calls, entering a live room, following and opening FM. When
 * neither status panel applies, the banner height is derived from 305dp, less 18dp if there is no
 * personal signature.
 */
package com.lanvovo.dashi.ucenter.tcenter.item;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.mediaplayer.PlayerController;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.fm.FMService;
import com.lanvovo.dashi.service.fm.FMTypeEnum;
import com.lanvovo.dashi.service.fm.TeacherFMView;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.ucenter.PageEventTracker;
import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.service.model.TeacherFansTrackModel;
import com.lanvovo.dashi.ucenter.service.model.TeacherSeniorityModel;
import com.lanvovo.dashi.ucenter.tcenter.TeacherProfileHeader;
import com.lanvovo.dashi.ucenter.tcenter.client.TeacherCenterClient;
import com.talvavan.lingjidashi.base.lib.list.BaseItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.view.CustomViewFlipper;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.AppHelper;
import oms.mmc.util.OnDebouncedClickListener;

/**
 * Desc: 论师主页父级信息
 */
public class TeacherHomeInfoItem extends BaseItemViewBinder<User, RViewHolder> {

    /**
     * Receives follow requests from the header; calls are skipped when it is null.
     */
    private MineService mineService;

    private UCenterService uCenterService;

    /**
     * Handles voice-call taps in the header and taps on the live-room panel.
     */
    private TeacherCenterClient.RankCallback rankCallback;

    /**
     * Serves as the context for dp conversion, FM view loading and click tracking.
     */
    private Activity activity;

    /**
     * 播放器
     */
    private PlayerController player;

    // 论师等级
    private TeacherSeniorityModel seniorityModel;

    // 用户跟踪
    private List<TeacherFansTrackModel> fansTracks = new ArrayList<>();

    // 头部信息
    private TeacherProfileHeader infoHelper;

    // 生命周期
    private LifecycleOwner lifecycleOwner;

    // 答案接口
    private AnswerService answerService;

    /**
     * Passed to each new profile header on bind.
     */
    private HomeService homeService;

    /**
     * Opens the teacher's FM station when the FM panel is tapped.
     */
    private FMService fmService;

    public TeacherHomeInfoItem(Activity activity, PlayerController player,
                               UCenterService uCenterService, HomeService homeService, FMService fmService,
                               MineService mineService, AnswerService answerService, TeacherCenterClient.RankCallback rankCallback,
                               LifecycleOwner lifecycleOwner) {
        this.activity = activity;
        this.player = player;
        this.uCenterService = uCenterService;
        this.homeService = homeService;
        this.fmService = fmService;
        this.mineService = mineService;
        this.answerService = answerService;
        this.rankCallback = rankCallback;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * 设置论师等级
     *
     * @param seniorityModel 论师阶级模型
     */
    public void setSeniorityModel(TeacherSeniorityModel seniorityModel) {
        // Read only inside bindData, so a value set after a bind takes effect on the next bind.
        this.seniorityModel = seniorityModel;
    }

    /**
     * 设置论师身份跟踪信息
     *
     * @param fansTracks 跟踪
     */
    public void setFansTracks(List<TeacherFansTrackModel> fansTracks) {
        // The list is stored as given and read on the next bind to build the flipper texts.
        this.fansTracks = fansTracks;
    }

    @Override
    protected void onViewDetached(@NonNull RViewHolder holder) {
        // Stops the flipper while the row is off screen.
        super.onViewDetached(holder);
        ((CustomViewFlipper) holder.getView(R.id.viewFlipper)).stopFlipping();
    }

    @Override
    protected void onViewAttached(@NonNull RViewHolder holder) {
        // Restarts the flipper when the row comes back on screen.
        super.onViewDetached(holder);
        ((CustomViewFlipper) holder.getView(R.id.viewFlipper)).startFlipping();
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.ucenter_teacher_home_page_info_item, parent, false);
        return new RViewHolder(itemView);
    }

    @Override
    protected void bindData(@NonNull RViewHolder holder, @NonNull User user) {
        User.LiveRoominfoModel liveRoominfo = user.getLiveRoominfo();
        User.FMModel fm = user.getFm();
        // Routes header actions to other parts: voice goes to rankCallback, live entry goes to
        // answerService with this item's lifecycle owner, and follow goes to mineService. The
        // answer and mine calls are skipped when their service is null.
        TeacherProfileHeader.ProfileActionListener actionListener = new TeacherProfileHeader.ProfileActionListener() {
            @Override
            public void onVoiceClick() {
                rankCallback.startVoiceCall(user);
            }

            @Override
            public void onEnterLive(String liveRoomNo) {
                if (null != answerService) {
                    answerService.routerFreeConsultingRoomAutoCreate(lifecycleOwner, liveRoomNo, null);
                }
            }

            @Override
            public void onMoreClick() {

            }

            @Override
            public void routerUserFollow(boolean isFollow, String nickname, String id) {
                if (null != mineService) {
                    // Forwards the flag and user data passed in by the header.
                    mineService.routerUserFollow(isFollow, nickname, id);
                }
            }
        };

        // 头部信息设置
        infoHelper = new TeacherProfileHeader(lifecycleOwner, activity, actionListener, player, homeService);
        // A new header helper replaces the field on every bind. It then fills the banner inside
        // this row's view, using the seniority model set earlier.
        infoHelper.bindBanner(user, seniorityModel, holder.getItemView());

        // 轮播 用户追踪
        FrameLayout flTrack = (FrameLayout) holder.getView(R.id.flTrack);
        CustomViewFlipper viewFlipper = (CustomViewFlipper) holder.getView(R.id.viewFlipper);
        // 设置论师跟踪信息
        if (!ListUtils.isEmpty(fansTracks)) {
            // Copies each track's text in order, so for example three tracks give three flipper
            // lines.
            flTrack.setVisibility(View.VISIBLE);
            final List<String> tracks = new ArrayList<>();
            for (TeacherFansTrackModel value : fansTracks) {
                tracks.add(value.getText());
            }
            // 设置跟踪
            viewFlipper.setData(tracks);
        } else {
            // INVISIBLE keeps the strip's space in the layout, so nearby views do not move when
            // there are no tracks.
            flTrack.setVisibility(View.INVISIBLE);
        }

        // 直播 / 电台状态
        int nSignH = 0;
        View viewLiveStatus = holder.getView(R.id.uc_tea_center_live_status_layout);
        TeacherFMView teacherFMView = (TeacherFMView) holder.getView(R.id.uc_tea_center_live_status_teacher_view);
        // Set to true only by the final branch, when neither the live nor the FM panel is shown.
        boolean hasRoomInfo = false;

        // A live room with a non-zero status wins over FM. For example, status 1 with an FM
        // teacher uid still shows the live panel, with its title and online count, and hides the
        // FM view.
        if (null != liveRoominfo && liveRoominfo.getStatus() != 0) {
            viewLiveStatus.setBackgroundResource(R.drawable.base_live_bg);
            viewLiveStatus.setVisibility(View.VISIBLE);
            holder.setText(R.id.uc_tea_center_live_status_title, liveRoominfo.getTitle());
            holder.getView(R.id.uc_tea_center_live_status_title).setVisibility(View.VISIBLE);
            holder.getView(R.id.uc_tea_center_live_status_person_txt).setVisibility(View.VISIBLE);
            teacherFMView.setVisibility(View.GONE);
            holder.setText(R.id.uc_tea_center_live_status_person, String.valueOf(liveRoominfo.getOnlineNum()));
            // The debounced listener filters out rapid repeat taps before asking the callback to
            // open the live room.
            holder.setOnClickListener(R.id.uc_tea_center_live_status_layout, new OnDebouncedClickListener() {
                @Override
                protected void onDebouncedClick(View v) {
                    rankCallback.enterLiveRoom();
                }
            });
        } else if (null != fm && !TextUtils.isEmpty(fm.getTeacherUid())) {
            // Reached only when there is no active live room and the FM teacher uid is not empty.
            // The panel switches to the FM background and loads the FM view for that uid.
            viewLiveStatus.setBackgroundResource(R.drawable.base_fm_bg);
            viewLiveStatus.setVisibility(View.VISIBLE);
            // The views hidden here are made visible again in the live branch.
            TextView textView = (TextView) holder.getView(R.id.uc_tea_center_live_status_title);
            textView.setVisibility(View.GONE);
            teacherFMView.setVisibility(View.VISIBLE);
            teacherFMView.loadData(activity, lifecycleOwner, fm.getTeacherUid());
            TextView person = (TextView) holder.getView(R.id.uc_tea_center_live_status_person_txt);
            person.setVisibility(View.GONE);
            holder.setOnClickListener(R.id.uc_tea_center_live_status_layout, new OnDebouncedClickListener() {
                @Override
                protected void onDebouncedClick(View v) {
                    // Records the click with the FM name and user id, then opens the station by
                    // teacher type, teacher uid and FM id.
                    PageEventTracker.trackClick(activity, fm.getName(),
                            user.getId(), fm.getName());
                    fmService.goFMLive(
                            FMTypeEnum.TEACHER.getType(),
                            fm.getTeacherUid(),
                            fm.getId()
                    );
                }
            });
        } else {
            hasRoomInfo = true;
            // With no live room and no FM, the whole status panel is removed from the layout.
            viewLiveStatus.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(user.getPersonalitySign())) {
            // The 18dp reduction applies only when there is no personal signature; otherwise
            // nSignH stays 0.
            nSignH = AppHelper.dp2px(activity, 18.0F);
        }
        ConstraintLayout bannerLayout = (ConstraintLayout) holder.getView(R.id.uc_tea_center_info_banner);
        if (hasRoomInfo) {
            // Applies only when the status panel is gone. The height is 305dp minus nSignH, so
            // with no signature it is 305 minus 18, which gives 287dp, converted to pixels.
            bannerLayout.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppHelper.dp2px(activity, 305.0F) - nSignH));
        }
    }

}
