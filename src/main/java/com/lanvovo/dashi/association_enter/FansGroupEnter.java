/*
 * Connects a fans-group entry point to the join dialog, the reward drawer and the IM message
 * stream. Each call to enter picks the cached GroupInfo for the group id, which becomes the shared
 * currentGroup, then either routes to the chat room or shows the join dialog. The IM listener
 * registered in the constructor updates currentGroup's join flag when join-success or quit
 * messages arrive and reports them through EnterCallback. The owner must call unregisterImListener
 * when done, because the listener stays registered with IMManager and keeps a reference to this
 * object.
 */
package com.lanvovo.dashi.association_enter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lanvovo.dashi.livestream.im.IMManager;
import com.lanvovo.dashi.livestream.im.listener.ImMessageListener;
import com.lanvovo.dashi.livestream.model.GroupInfo;
import com.lanvovo.dashi.livestream.model.IIMBaseModel;
import com.lanvovo.dashi.livestream.model.IMGroupJoinSuccessModel;
import com.lanvovo.dashi.livestream.model.IMMessageInfoModel;
import com.lanvovo.dashi.livestream.model.IMQuitTipModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.reward.ConfigOption;
import com.lanvovo.dashi.reward.drawer.RewardDrawerPresenter;
import com.lanvovo.dashi.reward.loading.LoadingPresenter;
import com.lanvovo.dashi.service.association.AssociationService;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.datacollect.StatisticsourceModel;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.view.banner.model.ActionModel;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 粉丝群入口：处理加群弹窗、打赏以及 IM 的加群/退群消息
 */
public class FansGroupEnter {

    private View rootView;

    private Fragment fragment;

    private AssociationService associationService;

    private final EnterCallback callback;

    /**
     * Written into GroupInfo.setIsJoin as the joined value (1) when a join-success message
     * arrives; lastSequence (0) is written on quit.
     */
    private static int sequence = 1;
    private static int lastSequence = 0;
    private ImMessageListener imListener;

    /**
     * The group from the latest enter call; the IM listener only matches join messages against
     * this group.
     */
    private GroupInfo currentGroup;
    /**
     * Created lazily on the first reward from the join dialog and reused afterwards.
     */
    private RewardDrawerPresenter rewardDrawer;
    private final LoadingPresenter loadingPresenter;
    //缓存群ID与群信息
    private Map<String, GroupInfo> groupCache = new ConcurrentHashMap<>();


    public FansGroupEnter(@NonNull View rootView, @NonNull Fragment fragment,
                          @Nullable EnterCallback callback, @NonNull AssociationService associationService) {
        this.rootView = rootView;
        this.fragment = fragment;
        this.associationService = associationService;
        this.callback = callback;
        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // must be built while attached.
        loadingPresenter = new LoadingPresenter(fragment.requireActivity(), fragment);
        registerImListener();
    }


    /**
     * 展示加群弹窗
     */
    private void showFansGroupDialog(@NonNull String shareUserId, @NonNull GroupInfo groupInfo, @Nullable String teacherId) {
        FansGroupFragment fragment = new FansGroupFragment();

        // Only onRewardJoin acts; the action and dismiss callbacks are empty.
        fragment.setData(new FansGroupFragment.FansGroupCallback() {
            @Override
            public void onActionSelected(@NonNull ActionModel action) {
            }

            @Override
            public void onDismissRequest() {
            }

            @Override
            public void onRewardJoin(IMUserRewardCoinModel rewardCoinModel) {
                fragment.dismiss();
                // The drawer must exist before reportReward below, which dereferences
                // rewardDrawer.
                initRewardDrawer(shareUserId);
                if (rewardCoinModel != null) {
                    StatisticsourceModel statisticsourceModel = new StatisticsourceModel("V140_live_room_bottom_bar_reward_succ", "直播间-底部打赏按钮-打赏成功");
                    rewardDrawer.reportReward(statisticsourceModel, rewardCoinModel);
                }
            }
        }, groupInfo, shareUserId, null, teacherId);

        fragment.showDialog(this.fragment.getFragmentManager());
    }

    /**
     * 初始化打赏弹窗
     */
    private void initRewardDrawer(String uid) {

        // Only the first call builds the drawer, so later calls with a different uid keep the
        // drawer selected for the first uid.
        if (rewardDrawer == null) {
            ConfigOption option = new ConfigOption();
            option.setGiftSingleTab(true).setNeedFreeConntect(false).setNeedPb(false);

            rewardDrawer = new RewardDrawerPresenter(rootView, option, fragment);
            rewardDrawer.resetSelectedId(null, null, uid);
        }
    }

    private void registerImListener() {
        imListener = new ImMessageListener() {

            @Override
            public void onNewMessages(@NonNull List<IMMessageInfoModel> messageInfoList) {
                super.onNewMessages(messageInfoList);
                for (IMMessageInfoModel imMessageInfoModel : messageInfoList) {
                    IIMBaseModel model = imMessageInfoModel.getMsgInfo();
                    if (model == null) {
                        continue;
                    }
                    // The join flag and onJoined only fire when a callback is set and the
                    // message's group id equals currentGroup's id; a join for any other group is
                    // ignored.
                    if (model instanceof IMGroupJoinSuccessModel) {
                        IMGroupJoinSuccessModel joinSuccessModel = (IMGroupJoinSuccessModel) model;
                        String groupId = joinSuccessModel.getGroupId();
                        if (callback != null && currentGroup != null && currentGroup.getId().equals(groupId)) {
                            if (currentGroup != null) {
                                currentGroup.setIsJoin(sequence);
                            }
                            callback.onJoined(groupId, currentGroup.getImGroupId());
                        }
                    }

                    // Quit tips are matched by sender uid against the logged-in user, not by group
                    // id.
                    if (model instanceof IMQuitTipModel) {
                        if (imMessageInfoModel.getUserInfo().getUid().equals(AppConfig.LoginStore.getUid())) {
                            if (currentGroup != null) {
                                currentGroup.setIsJoin(lastSequence);
                            }
                            if (callback != null) {
                                callback.onDismiss();
                            }
                        }
                    }
                }
            }
        };
        IMManager.registerMessageListener(imListener);
    }

    public void enter(@NonNull GroupInfo groupInfo, @NonNull String shareUserId, @Nullable String teacherId) {
        String id = groupInfo.getId();
        // The cached instance wins over the passed groupInfo, so a stale join flag from the
        // argument cannot overwrite state set by IM messages.
        currentGroup = groupCache.get(id);
        if (currentGroup == null) {
            currentGroup = groupInfo;
            groupCache.put(id, groupInfo);
        }
        // A logged-in teacher may only enter through their own share link; the group is still
        // cached before this early return.
        if (AppConfig.LoginStore.getTeacher() &&
                !shareUserId.equals(AppConfig.LoginStore.getUid())) {
            ToastUtils2.showLongToast(fragment.getContext(), R.string.live_fans_group_teacher_forbid);
            return;
        }

        // Read from the passed groupInfo rather than currentGroup.
        String imGroupId = groupInfo.getImGroupId();
        // Already joined opens the chat room directly; otherwise the join dialog is shown with the
        // cached instance so the listener updates the same object.
        if (currentGroup.getIsJoin()) {
            if (associationService != null) {
                associationService.routerFansGroupChatRoom(id, imGroupId);
            }
        } else {
            showFansGroupDialog(shareUserId, currentGroup, teacherId);
        }
    }

    public void unregisterImListener() {
        if (imListener != null) {
            IMManager.unregisterMessageListener(imListener);
        }
    }

    /**
     * Does nothing until a reward from the join dialog has created the drawer.
     */
    public void dispatchReward(IMUserRewardCoinModel rewardCoinModel) {
        if (rewardDrawer != null) {
            rewardDrawer.showRewardCoin(rewardCoinModel);
        }
    }

    public interface EnterCallback extends FansGroupBus.CustomEvent {
        void onJoined(String groupId, String imGroupId);

        /**
         * Optional; the listener calls this when the logged-in user quits.
         */
        default void onDismiss() {
        }
    }

}
