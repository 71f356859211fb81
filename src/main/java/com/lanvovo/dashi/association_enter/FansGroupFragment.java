/*
 * Shows a fans group in a list dialog: a header with the group cover, the teacher's name, the
 * member count and a strip of member avatars, then rows that depend on the viewer. The owner and
 * non-members get benefit intro rows and a join footer, while members get their level row and task
 * rows with the footer hidden. setData must run before bindAdapter and loadData, since both read
 * its fields. bindAdapter also registers an IM listener that closes the dialog when the current
 * user's quit tip arrives, and onDestroyView removes it. The footer button routes a click to a
 * URL, a protocol action, a reward confirmation dialog or a direct join request.
 */
package com.lanvovo.dashi.association_enter;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lanvovo.dashi.association_enter.item.FansGroupIntroAdapter;
import com.lanvovo.dashi.association_enter.item.FansGroupUserAdapter;
import com.lanvovo.dashi.association_enter.item.FansTaskViewBinder;
import com.lanvovo.dashi.association_enter.model.FansGroupItemModel;
import com.lanvovo.dashi.association_enter.model.FansGroupRightModel;
import com.lanvovo.dashi.association_enter.model.FansGroupRightTitleModel;
import com.lanvovo.dashi.association_enter.model.FansGroupTaskModel;
import com.lanvovo.dashi.association_enter.model.FansGroupTeacherModel;
import com.lanvovo.dashi.association_enter.model.FansGroupUserListModel;
import com.lanvovo.dashi.association_enter.model.FansGroupUserModel;
import com.lanvovo.dashi.livestream.im.IMManager;
import com.lanvovo.dashi.livestream.im.listener.ImMessageListener;
import com.lanvovo.dashi.livestream.model.GroupInfo;
import com.lanvovo.dashi.livestream.model.IMMessageInfoModel;
import com.lanvovo.dashi.livestream.model.IMQuitTipModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.ClickableLayoutBinder;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvDialogFragment;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.http.rx.ToastErrorObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.empty.SmallSpace;
import com.talvavan.lingjidashi.base.lib.list.empty.SmallSpaceViewBinder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.HttpErrorUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.TextViewUtils;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils;
import com.talvavan.lingjidashi.base.lib.utils.ViewDrawableUtils;
import com.talvavan.lingjidashi.base.lib.view.BaseMultiUserView;
import com.talvavan.lingjidashi.base.lib.view.banner.model.ActionModel;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmSingleDialog;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.List;

import mmc.image.ImageLoader2;
import oms.mmc.util.OnDebouncedClickListener;

public class FansGroupFragment extends BaseRvDialogFragment {
    /**
     * Passed as the request tag to each FansGroupApi call in this class.
     */
    private static final String TAG = FansGroupFragment.class.getName();
    /**
     * Compared with the type of the rights response to pick the protocol-action path on a footer
     * click.
     */
    private static final String ADD_GROUP_TYPE = "protocol";
    private static final String REWARD_TYPE = "reward";
    private static final String ADD_GROUP_ACTION = "add_group";
    /**
     * Footer views, filled by bindFooter; they only get content in the owner or non-member branch
     * of loadData.
     */
    TextView joinButton;
    TextView ingotPrice;
    TextView footerTitle;
    ImageView boardImage;
    //---header---
    BaseMultiUserView fansList;
    TextView fansCount;
    TextView groupTitle;
    ImageView avatarWear;
    ImageView avatar;
    private LinearLayout topContainer;
    private ImMessageListener messageListener;
    private FansGroupCallback callback;
    /**
     * Copied from groupInfo in setData and read only by loadData to pick which request to make.
     */
    private boolean joined = false;
    private GroupInfo groupInfo;
    private String groupName;
    private String fromPage;
    private String type;
    /**
     * Set only when the rights response succeeds; bindFooter and the join click both read it, so
     * the footer works only after that response.
     */
    private FansGroupRightModel rightModel;
    /**
     * A new animator is made by each startPulseAnimation call; onDestroy cancels the latest one.
     */
    private ValueAnimator pulseAnimator;
    private ConstraintLayout footerLayout;

    /**
     * groupInfo must not be null because getIsJoin is called on it at once. Returns this so the
     * call can be chained after construction.
     */
    public FansGroupFragment setData(FansGroupCallback callback, GroupInfo groupInfo, String groupName, String fromPage, String groupType) {
        this.callback = callback;
        this.groupInfo = groupInfo;
        this.groupName = groupName;
        this.fromPage = fromPage;
        this.type = groupType;
        this.joined = groupInfo.getIsJoin();
        return this;
    }

    /**
     * Records the intro view in statistics, then stacks the intro screen inside this dialog; the
     * header title click calls it.
     */
    public void openIntro() {
        StatisticsHelper.trackIntro(fromPage, this.groupName, this.type);
        FansGroupIntroFragment fragment = FansGroupIntroFragment.newInstance();
        showChildFragment(fragment, FansGroupIntroFragment.class.getName());
    }

    public void openFansList() {
        StatisticsHelper.trackFansList(getContext(), this.groupName);
        // The join flag is read from groupInfo at click time rather than from the cached joined
        // field.
        FansListFragment fragment = FansListFragment.newInstance(groupInfo.getId(), groupInfo.getIsJoin());
        showChildFragment(fragment, FansListFragment.class.getName());
    }

    @Override
    public void onBindView(final View contentView) {
        super.onBindView(contentView);
        topContainer = contentView.findViewById(R.id.top_container2);
        // Pull-to-refresh and load-more are both off because loadData fetches the whole content in
        // one request.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        //--header
        avatar = contentView.findViewById(R.id.avatar);
        avatarWear = contentView.findViewById(R.id.avatar_wear);
        groupTitle = contentView.findViewById(R.id.header_fans_group_right_title);
        fansCount = contentView.findViewById(R.id.fans_count);
        fansList = contentView.findViewById(R.id.fans_list);
        //---footer

        boardImage = contentView.findViewById(R.id.board);
        footerTitle = contentView.findViewById(R.id.footer_fans_group_right_title);
        ingotPrice = contentView.findViewById(R.id.ingot_price);
        joinButton = contentView.findViewById(R.id.reward);
        footerLayout = contentView.findViewById(R.id.live_fans_group_right_footer);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; onBindView then finds the header and footer
        // views inside it.
        return inflater.inflate(R.layout.live_fans_group_right_container, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pulse repeats forever, so it is cancelled here; otherwise it would keep rescaling
        // joinButton after the fragment is gone.
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in bindAdapter, so quit tips that arrive after the view is
        // gone no longer reach dismiss().
        if (messageListener != null) {
            IMManager.unregisterMessageListener(messageListener);
        }
        super.onDestroyView();
    }

    @Override
    protected void loadData() {
        // Cleared first so that a second load replaces the rows instead of appending a duplicate
        // set.
        items.clear();
        // The owner check wins over the join state. For example, if the logged-in uid is "123" and
        // groupName is "123", the rights page loads even when joined is true; any other joined
        // user gets the task page.
        if (isOwner() || !joined) {
            FansGroupApi.getFansGroupRight(getContext(), TAG, groupName)
                    .compose(ProviderFactory.create())
                    .as(LifecycleTransformers.bindToLifecycle(this))
                    .subscribe(new ToastErrorObserver<HttpModel<FansGroupRightModel>>() {
                        @Override
                        public void onNext(HttpModel<FansGroupRightModel> value) {
                            if (HttpErrorUtils.checkSuccess(value)) {
                                rightModel = value.getData();
                                IMUserRewardCoinModel giftBoard = rightModel.getGift();
                                List<FansGroupRightModel.IntroductionModel> intro = rightModel.getIntroduction();
                                FansGroupItemModel group = rightModel.getGroup();
                                FansGroupUserListModel usersModel = rightModel.getUsers();
                                // The header is filled from the group and user models before the
                                // rows are built, so it shows the same data as the list.
                                bindHeader(group, usersModel);

                                // Row order is spacer, rights title, one row per intro entry,
                                // spacer; each of these classes has a binder registered in
                                // bindAdapter.
                                items.add(new SmallSpace());
                                items.add(new FansGroupRightTitleModel());
                                items.addAll(intro);
                                items.add(new SmallSpace());

                                // The same layout serves both branches, so the footer is made
                                // visible here and hidden in the member branch.
                                footerLayout.setVisibility(View.VISIBLE);
                                bindFooter(giftBoard);

                                adapter.notifyDataSetChanged();
                                statusView.showContent();
                            } else {
                                // A reply that fails the success check shows the generic error
                                // state, not the network error state.
                                statusView.showError();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The base observer's own error handling runs first, and then the
                            // status view switches to the network error state.
                            super.onError(e);
                            statusView.showNetworkError();
                        }
                    });
        } else {
            // Members see no footer, and the top container gets a fixed height of 432dp, converted
            // to pixels for the current screen.
            topContainer.getLayoutParams().height = DensityUtils.dp2px(getContext(), 432f);
            FansGroupApi.getFansGroupTask(getContext(), TAG, groupInfo.getId())
                    .compose(ProviderFactory.create())
                    .as(LifecycleTransformers.bindToLifecycle(this))
                    .subscribe(new ToastErrorObserver<HttpModel<FansGroupTaskModel>>() {
                        @Override
                        public void onNext(HttpModel<FansGroupTaskModel> value) {
                            if (HttpErrorUtils.checkSuccess(value)) {
                                FansGroupTaskModel info = value.getData();
                                FansGroupUserModel task = info.getUser();
                                List<FansGroupTaskModel.TaskModel> taskList = info.getTask();
                                FansGroupItemModel fansGroupItemModel = info.getGroup();
                                FansGroupUserListModel users = info.getUsers();

                                bindHeader(fansGroupItemModel, users);

                                // Row order is spacer, the user's level row (the
                                // FansGroupUserModel), then one row per task.
                                items.add(new SmallSpace());
                                items.add(task);
                                items.addAll(taskList);

                                footerLayout.setVisibility(View.GONE);

                                adapter.notifyDataSetChanged();
                                statusView.showContent();
                            } else {
                                statusView.showError();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            statusView.showNetworkError();
                        }
                    });
        }
    }

    @Override
    protected void bindAdapter(final RAdapter adapter) {
        // Every row class that loadData can add must be registered here, or the adapter would have
        // no binder for it.
        adapter.register(SmallSpace.class, new SmallSpaceViewBinder());
        adapter.register(FansGroupRightTitleModel.class, new ClickableLayoutBinder<FansGroupRightTitleModel>(R.layout.live_fans_group_right_title));
        adapter.register(FansGroupRightModel.IntroductionModel.class, new FansGroupIntroAdapter(getHostActivity()));
        // callback and fromPage are captured now, so setData has to have run before the adapter is
        // bound.
        adapter.register(FansGroupTaskModel.TaskModel.class, new FansTaskViewBinder(getHostActivity(), callback, fromPage));
        adapter.register(FansGroupUserModel.class, new FansGroupUserAdapter(R.layout.live_fans_group_task_level));

        messageListener = new ImMessageListener() {
            @Override
            public void onNewMessages(List<IMMessageInfoModel> messages) {
                super.onNewMessages(messages);
                for (IMMessageInfoModel msgInfo : messages) {
                    // A message with no payload is skipped, and the rest of the batch is still
                    // checked.
                    if (msgInfo.getMsgInfo() == null) {
                        continue;
                    }
                    // Only a quit tip whose sender uid equals the logged-in uid closes the dialog;
                    // quit tips from other users are ignored.
                    if (msgInfo.getMsgInfo() instanceof IMQuitTipModel) {
                        if (msgInfo.getUserInfo().getUid().equals(LoginStore.getUid())) {
                            dismiss();
                        }
                    }
                }
            }
        };
        IMManager.registerMessageListener(messageListener);
    }

    /**
     * The child is added on top of whatever is in other_fragment_container rather than replacing
     * it, and it goes on the back stack under the tag, so Back pops it and shows this fragment's
     * content again.
     */
    private void showChildFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.other_fragment_container, fragment);
        transaction.addToBackStack(tag);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
    }

    private void bindFooter(final IMUserRewardCoinModel rewardBoard) {
        // The level picks the label. For example, level 3 (or 0) hides the price and asks the user
        // to level up, level 5 keeps the price and offers the group, and level 7 shows only the
        // join icon on the high-level background.
        if (LoginStore.getUserLevel() < 4) {
            //等级小于4，显示去升级
            ingotPrice.setVisibility(View.GONE);
            joinButton.setText(getString(R.string.live_fans_go_up));
        } else if (LoginStore.getUserLevel() == 4 || LoginStore.getUserLevel() == 5 || LoginStore.getUserLevel() == 6) {
            //等级为4到6，显示去圈子
            joinButton.setText(getString(R.string.live_fans_go_group));
        } else {
            //其他等级：不显示价格，按钮只显示图标
            ingotPrice.setVisibility(View.GONE);
            joinButton.setText("");
            joinButton.setBackgroundResource(R.drawable.association_enter_join_icon);
            footerLayout.setBackgroundResource(R.drawable.live_fans_group_high_level);
        }
        // Safe to read rightModel here because onNext assigns it before calling bindFooter.
        footerTitle.setText(rightModel.getTitle());

        // Each bind starts a new pulse on joinButton.
        startPulseAnimation();

        joinButton.setOnClickListener(new OnDebouncedClickListener() {
            // The dialog closes only on a successful join; a failed reply leaves it open.
            private void onJoinResult(HttpModel model) throws Exception {
                if (HttpErrorUtils.checkSuccess(model)) {
                    dismiss();
                }
            }

            private void onRewardPicked(IMUserRewardCoinModel gift) {
                onRewardConfirmed(gift);
            }

            @Override
            protected void onDebouncedClick(View v) {
                // The click is recorded before any check, so clicks by visitors are counted too.
                StatisticsHelper.trackClick(getContext(), groupName);
                if (LoginStore.isVisitor()) {
                    ToastUtils.showToast(getContext(), R.string.live_fans_group_teacher_forbid2);
                    return;
                }
                // Group type 1 takes precedence over the rights type: the group's info URL is
                // routed through the home service and nothing else runs.
                if (rightModel.getGroup().getGroupType() == 1) {
                    HomeService homeService = (HomeService) NavigationHelper.navigate("/homes/main");
                    if (homeService != null) {
                        homeService.routerUrl(rightModel.getGroup().getInfoUrl());
                    }
                    return;
                }
                // A "protocol" type hands the protocol's action and its content, as a string, to
                // the home service.
                if (rightModel.getType().equals(ADD_GROUP_TYPE)) {
                    //跳转链接
                    HomeService homeService = (HomeService) NavigationHelper.navigate("/homes/main");
                    if (homeService != null) {
                        homeService.msgHandle(rightModel.getProtocol().getAction(),rightModel.getProtocol().getActionContent().toString());
                    }
                } else if (rightModel.getType().equals(REWARD_TYPE)) {
                    // The reward path asks for confirmation first; only picking in the dialog
                    // passes the gift captured by bindFooter on to onRewardConfirmed.
                    showTipDialog(() -> onRewardPicked(rewardBoard));
                } else {
                    //加入圈子
                    FansGroupApi.joinFansGroup(getContext(), TAG, groupInfo.getId())
                            .compose(ProviderFactory.create())
                            .as(LifecycleTransformers.bindToLifecycle(getHostActivity()))
                            .subscribe(model -> onJoinResult(model), RxClickUtils.errorConsumer());
                }
            }
        });

        // Without a gift the label, the click handler and the pulse are already set; only the gift
        // image and the price text are skipped.
        if (rewardBoard == null) return;
        ImageLoader2.getInstance().loadImage(getHostActivity(), rewardBoard.getIcon(), boardImage, -1);

        // Two strings are built: one with the price and the original coin amount, and one with the
        // price alone. Both go to setPriceText, which styles ingotPrice with base_orange.
        String title = getHostActivity().getString(R.string.live_fans_group_price, rewardBoard.getPrice(), rewardBoard.getOriginalCoin());
        String title2 = getHostActivity().getString(R.string.live_fans_group_price1, rewardBoard.getPrice());
        TextViewUtils.setPriceText(getHostActivity(), ingotPrice, title, title2, R.color.base_orange);
    }

    /**
     * Fills the header from the group model and its user list. The group title opens the intro and
     * the avatar strip opens the fans list. info and its teacher model are used without null
     * checks.
     */
    private void bindHeader(FansGroupItemModel info, FansGroupUserListModel group) {
        ImageLoader2.getInstance().loadAvatarImage(getHostActivity(), info.getCover(), avatar, -1);
        FansGroupTeacherModel teacherModel = info.getTeacher();
        groupTitle.setText(getHostActivity().getString(R.string.live_fans_group_title, teacherModel.getNickname()));
        fansCount.setText(getHostActivity().getString(R.string.live_fans_group_fans_count, info.getUsersCount()));
        groupTitle.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                openIntro();
            }
        });
        List<FansGroupUserModel> users = group.getList();
        // If the user list is empty the strip is left as it was, but its click handler is still
        // set below.
        if (!ListUtils.isEmpty(users)) {
            // Each avatar URL is loaded as a bitmap and the results are collected into one list
            // for the strip. concatMap keeps order, so the avatars appear in the same order as
            // the list. One failure drops the whole strip into the error consumer.
            Observable.fromIterable(users)
                    .map(new Function<FansGroupUserModel, String>() {
                        @Override
                        public String apply(FansGroupUserModel userModel) throws Exception {
                            return userModel.getAvatar();
                        }
                    }).concatMap(new Function<String, Observable<Bitmap>>() {
                @Override
                public Observable<Bitmap> apply(String s) throws Exception {
                    return ViewDrawableUtils.loadBitmap(getHostActivity(), s);
                }
            }).toList()
                    .as(LifecycleTransformers.bindToLifecycle(this))
                    .subscribe(new Consumer<List<Bitmap>>() {
                        @Override
                        public void accept(List<Bitmap> bitmaps) throws Exception {
                            // The 1dp border and 5dp avatar spacing are converted to pixels for
                            // the current screen density.
                            fansList.setBorder(-1, DensityUtils.dp2px(getContext(), 1f))
                                    .setUsers(bitmaps, DensityUtils.dp2px(getContext(), 5f));
                        }
                    }, RxClickUtils.errorConsumer());
        }
        fansList.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                openFansList();
            }
        });
    }

    /**
     * Picking in the dialog runs the given listener, which carries the reward join. The dialog's
     * confirm listener only records the "think again" event.
     */
    private void showTipDialog(ConfirmSingleDialog.OnTextClickListener listener) {
        ConfirmSingleDialog dialog = new ConfirmSingleDialog(getContext(), this);
        dialog.setOnTextClickListener(listener);
        dialog.setOnConfirmListener(this::onThinkAgain);
        dialog.setTitle(getString(R.string.live_fans_group_bug));
        dialog.show();
    }

    private void startPulseAnimation() {
        // The scale goes 1.0 to 1.2 and back to 1.0 over 1200ms. Because that path is symmetric,
        // the reverse repeat looks the same as a forward one, and the pulse loops smoothly with no
        // end.
        pulseAnimator = ValueAnimator.ofFloat(1.0f, 1.2f, 1.0f);
        pulseAnimator.addUpdateListener(animation -> applyPulseScale(animation));
        pulseAnimator.setDuration(1200);
        pulseAnimator.setRepeatMode(ValueAnimator.REVERSE);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.start();
    }

    private void applyPulseScale(ValueAnimator animation) {
        // The animated value is a boxed Float because the animator was built with ofFloat.
        float scale = (float) animation.getAnimatedValue();
        joinButton.setScaleX(scale);
        joinButton.setScaleY(scale);
    }

    private boolean isOwner() {
        // The user counts as owner when the logged-in uid equals the groupName given to setData.
        return LoginStore.getUid().equals(groupName);
    }

    private void onRewardConfirmed(IMUserRewardCoinModel gift) {
        // Groups of the special type also have their id recorded before the join events are sent.
        if (type.equals(StatisticsHelper.SPECIAL_GROUP_TYPE)) {
            StatisticsHelper.recordGroup(groupInfo.getId());
        }
        StatisticsHelper.trackEvent(getContext(), "确认加入", groupName);
        StatisticsHelper.trackJoin(fromPage, groupName, type);
        // The callback is optional, so without one the confirmation only records statistics.
        if (callback != null) {
            callback.onRewardJoin(gift);
        }
    }

    private void onThinkAgain() {
        StatisticsHelper.trackEvent(getContext(), "再想想", groupName);
    }

    /**
     * Implemented by the host. This class calls onRewardJoin after a reward is confirmed and also
     * passes the callback to FansTaskViewBinder for the task rows.
     */
    public interface FansGroupCallback {
        void onRewardJoin(IMUserRewardCoinModel value);

        void onDismissRequest();

        void onActionSelected(ActionModel actionModel);
    }
}
