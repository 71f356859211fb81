/*
 * Shows the detail screen for one asked question. It loads the question's info by id, then
 * rebuilds a typed recycler list and a bottom action bar that depends on the ask's state. The list
 * can hold the ask header, follow-up press entries, a teacher-coming row, recommended teachers,
 * banners, lives and fm. onPrepare reads the id, type and fanli flag from arguments, onBindView
 * finds the views, and onLoadData registers the refresh broadcast, builds the audio presenter and
 * takes the host activity as callback. loadData hands each successful response to
 * bindQuestionInfo, which refills items at once and then starts chained requests whose responses
 * append more sections. Broadcasts, RxBus events and successful remind or visibility changes all
 * call loadData again, so the whole screen is rebuilt each time.
 */
package com.lanvovo.dashi.answer.quesdetail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.AnswerApi;
import com.lanvovo.dashi.answer.AnswerEventHelper;
import com.lanvovo.dashi.answer.AnswerRouter;
import com.lanvovo.dashi.answer.AnswerSettings;
import com.lanvovo.dashi.answer.enums.QuestionPublicStatusEnum;
import com.lanvovo.dashi.answer.enums.QuestionTypeEnum;
import com.lanvovo.dashi.answer.fortunetelling.dialog.InputAskBaziInfoDialog;
import com.lanvovo.dashi.answer.order.operate.QuestionPublicOptionsDialog;
import com.lanvovo.dashi.answer.order.operate.QuestionPublicOption;
import com.lanvovo.dashi.answer.quesdetail.dialog.FanliDialog;
import com.lanvovo.dashi.answer.quesdetail.convert.QuestionStateUtils;
import com.lanvovo.dashi.answer.quesdetail.convert.TeacherComingConverter;
import com.lanvovo.dashi.answer.quesdetail.item.FlashTestAdvViewBinder;
import com.lanvovo.dashi.answer.quesdetail.item.RecommendTeacherModel;
import com.lanvovo.dashi.answer.quesdetail.item.TeacherComingItem;
import com.lanvovo.dashi.answer.quesdetail.item.RecommendTitleItem;
import com.lanvovo.dashi.answer.quesdetail.item.LiveRecommItem;
import com.lanvovo.dashi.answer.quesdetail.item.FmRecommItem;
import com.lanvovo.dashi.answer.quesdetail.item.AskInfoItem;
import com.lanvovo.dashi.answer.quesdetail.item.AskQuestionBannerItem;
import com.lanvovo.dashi.answer.quesdetail.item.SubpressBannerItem;
import com.lanvovo.dashi.answer.quesdetail.item.BottomCornerAdapter;
import com.lanvovo.dashi.answer.quesdetail.item.TeacherRecommendItem;
import com.lanvovo.dashi.answer.quesdetail.item.BottomCornerItem;
import com.lanvovo.dashi.answer.quesdetail.item.BottomCornerSeItem;
import com.lanvovo.dashi.answer.quesdetail.item.AskPressItem;
import com.lanvovo.dashi.answer.quesdetail.item.TeacherCommendOverItem;
import com.lanvovo.dashi.answer.quesdetail.model.AskInfoModel;
import com.lanvovo.dashi.answer.quesdetail.model.AskInfoModelWraper;
import com.lanvovo.dashi.answer.quesdetail.model.AskPressInfoModel;
import com.lanvovo.dashi.answer.quesdetail.model.BannerModelWrapper;
import com.lanvovo.dashi.answer.quesdetail.model.BottomCornerModel;
import com.lanvovo.dashi.answer.quesdetail.model.BottomCornerSeModel;
import com.lanvovo.dashi.answer.quesdetail.model.EvaluateInfoModel;
import com.lanvovo.dashi.answer.quesdetail.model.GoodTeacheInfoModelWraper;
import com.lanvovo.dashi.answer.quesdetail.model.NewPeopleActModel;
import com.lanvovo.dashi.answer.quesdetail.model.QuesInfoModel;
import com.lanvovo.dashi.answer.quesdetail.model.RecommFmModel;
import com.lanvovo.dashi.answer.quesdetail.model.RecommLiveModel;
import com.lanvovo.dashi.answer.quesdetail.model.RecommTeaTitleModel;
import com.lanvovo.dashi.answer.quesdetail.model.TeacherComingModel;
import com.lanvovo.dashi.service.AdvStartTeacherView;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.base.AdSourceEnum;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.live.LiveService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.common.CallManager;
import com.talvavan.lingjidashi.base.lib.event.RxBus;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.stat.StatAgent;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.http.rx.ToastErrorObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.empty.Space;
import com.talvavan.lingjidashi.base.lib.list.empty.SpaceViewBinder;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.DeviceUtils;
import com.talvavan.lingjidashi.base.lib.view.LoadingDialog;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;
import com.talvavan.lingjidashi.base.lib.view.dialog.CommonTipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

/**
 * desc : 问题详情
 */
public class QuestionDetailFragment extends BaseRvFragment {
    /**
     * TAG doubles as the request tag given to every AnswerApi call here and as the
     * fragment-manager tag for the dialogs this fragment shows.
     */
    private static final String TAG = "QuestionDetailFragment";

    /**
     * TYPE_ZERO serves only as the starting index of the loop in addGoodTeacherItems.
     */
    private static final int TYPE_ZERO = 0;

    /**
     * Passed to AnswerEventHelper.onLiveDialogClick when the live dialog's confirm button enters
     * the live room; the cancel path in openHome passes 2 instead.
     */
    private static final int TYPE_ONE = 1;


    /**
     * Callers pass a bundle holding "extra_question_id", "extra_ask_type" (a QuestionTypeEnum) and
     * optionally "extra_question_fanli"; onPrepare reads them, and a key left out reads back as
     * null or false.
     */
    public static QuestionDetailFragment newInstance(Bundle data) {
        QuestionDetailFragment fragment = new QuestionDetailFragment();
        fragment.setArguments(data);
        return fragment;
    }

    /**
     * Called from bindQuestionInfo when the ask status is not 1: it reveals the top refresh strip
     * and sets the top margin on the list's existing layout params object to zero.
     */
    protected void showTopRefresh() {
        topRefreshContainer.setVisibility(View.VISIBLE);
        SmartRefreshLayout.LayoutParams layoutParams = (SmartRefreshLayout.LayoutParams) recyclerView.getLayoutParams();
        layoutParams.topMargin = 0;

    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_quesdetail_layout;
    }

    /**
     * Runs setup that needs the host: the refresh receiver is registered, the audio presenter gets
     * the shared adapter and items list so it can update audio rows in place, and the host
     * activity is cast to QuesDetailCallback, so a host that doesn't implement it fails here with
     * ClassCastException.
     */
    @Override
    public void onLoadData() {
        super.onLoadData();
        registerRefreshReceiver();
        pressAdapter = new QuesAudioPresenter(getHostActivity(), adapter, items);
        hostListener = (QuesDetailCallback) getHostActivity();
        showNewComerDialog();
    }

    /**
     * Message id compared in the waiting-answer bottom bar: an ask whose messId equals this gets
     * no modify-bazi button, any other id shows it.
     */
    private static final String DEFAULT_MESS_ID = "0";
    /**
     * 底部container
     */
    private LinearLayout bottomLayout;

    /**
     * 顶部刷新布局
     */
    private ConstraintLayout topRefreshContainer;

    /**
     * 刷新view
     */
    private View refreshView;

    /**
     * 老师排行广告位
     */
    private AdvStartTeacherView advTeacherView;

    /**
     * Teacher home-page service looked up by router path in onBindView; openUCenter returns
     * without doing anything while it is null.
     */
    private UCenterService uCenterService;
    /**
     * 布局加载器
     */
    private LayoutInflater inflater;
    /**
     * 更多
     */
    private ImageView moreView;

    private LoadingDialog loadingDialog;

    /**
     * Built from the current ask only when QuestionStateUtils reports ask state 1, then added to
     * the list; each such bind replaces it.
     */
    private TeacherComingModel teacherComingModel;
    /**
     * 底部操作按钮
     */
    private TextView operationRightView, operationLeftView;

    private NewPeopleActModel newPeopleActModel;

    /**
     * Cache of the recommend banner from the first non-empty loadRecommTeachers response; later
     * binds of a flash-answered question reinsert it directly and skip the banner request, going
     * straight to loadRecommLive.
     */
    private BannerModelWrapper bannerModelWrapper;
    /**
     * The host activity, assigned in onLoadData; it gets onQuesLoaded on every bind and the voice
     * and refresh events forwarded from the list callback and bottom buttons.
     */
    private QuesDetailCallback hostListener;

    /**
     * Any broadcast with action "action_refresh_question_data" reloads the question, which
     * rebuilds both the list and the bottom bar.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadData();
        }
    };
    /**
     * Pull-to-refresh is turned off, so reloads come only from broadcasts, RxBus events and
     * successful actions. Item animation is removed, and every rebuild redraws through
     * notifyDataSetChanged.
     */
    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        refreshLayout.setEnableRefresh(false);
        recyclerView.setItemAnimator(null);
        bottomLayout = view.findViewById(R.id.bottom_container);
        refreshView = view.findViewById(R.id.top_refresh);
        topRefreshContainer = view.findViewById(R.id.top_refresh_container);
        inflater = LayoutInflater.from(getHostActivity());
        advTeacherView = view.findViewById(R.id.adv_teacher_rank);
        uCenterService = (UCenterService) NavigationHelper.getService("/ucenters/main");
        // The top refresh strip does not reload the question: it shows a success toast and asks
        // the audio presenter to refresh its audio, and skips that step if onLoadData has not yet
        // built the presenter.
        refreshView.setOnClickListener(new SafeClick() {
            @Override
            public void doClick(View v) {
                showToastRes(R.string.answer_ask_refresh_success);
                if (pressAdapter != null) {
                    pressAdapter.refreshAudio();
                }
            }
        });
        AnswerEventHelper.onQuestionDetailShow();
    }

    /**
     * Fetches question info for questionId through a lifecycle-bound subscription. A successful
     * response with data goes to bindQuestionInfo. A failed, empty or errored response shows the
     * error view only while items is empty, so a failed reload keeps the previous content.
     * finishRefresh is called on both paths.
     */
    @Override
    protected void loadData() {
        AnswerApi.getQuesInfo(getHostActivity(), TAG, questionId)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<HttpModel<QuesInfoModel>>() {
                    @Override
                    public void accept(HttpModel<QuesInfoModel> model) throws Exception {
                        refreshLayout.finishRefresh();
                        if (model != null && model.success() && model.getData() != null) {
                            bindQuestionInfo(model.getData());
                        } else {
                            if (items.size() <= 0) {
                                statusView.showError();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        refreshLayout.finishRefresh();
                        if (items.size() <= 0) {
                            statusView.showError();
                        }
                    }
                });
    }

    /**
     * Maps each model class to its view binder. The binders receive whatever questionType holds
     * when this runs. One shared callback goes to the ask, press, fm, live, new-people banner and
     * flash-test ad binders, so their events all land in the methods below.
     */
    @Override
    protected void bindAdapter(RAdapter adapter) {
        adapter.register(Space.class, new SpaceViewBinder());
        QuesDetailCallback callback = new QuesDetailCallback() {
            @Override
            public void onExposure() {
                // Reports an exposure event tagged as new or old user, with the event key chosen
                // by whether the ask has been answered; it reads askInfo and quesInfo, so it
                // relies on bindQuestionInfo having run.
                HashMap<String, String> param = new HashMap<String, String>();
                param.put("source", askInfo.isNewComer() ? "新用户" : "老用户");
                if (!quesInfo.getAsk().isAnswered()) {
                    StatAgent.onEventWithParams("fast_details_no_reply_banner", "闪测详情页_未回答_banner位", param);
                } else {
                    StatAgent.onEventWithParams("fast_details_reply_banner", "闪测详情页_已回答_banner位", param);
                }
            }

            @Override
            public void onRefresh() {
                // onRefresh forwards the current ask id to the host's onVoiceStart, while
                // onShowTip further down forwards to the host's onRefresh.
                hostListener.onVoiceStart(askInfo.getId());
            }

            @Override
            public void onTarot() {
                // Auto-opens the evaluate screen at most once per fragment instance, only for
                // tarot asks where the server marked this as the user's first evaluation.
                // hasAutoEvaluated is set before opening, so later rebinds that fire onTarot again
                // do nothing.
                if (askInfo != null && askInfo.isTarot()) {
                    if (isFirstEvaluate && !hasAutoEvaluated) {
                        //只执行一次
                        hasAutoEvaluated = true;
                        openAskQuestion(askInfo);
                    }
                }
            }

            @Override
            public void onClose() {

            }

            @Override
            public void onPublicOptions(String questionId, boolean isPublic) {
                showPublicOptions(questionId, isPublic);
            }

            @Override
            public void onSpecial(String mid, int duration) {
                // Hands a message id and duration to the audio presenter to update its playback
                // position; ignored while the presenter is null.
                if (pressAdapter != null) {
                    pressAdapter.updateAudioPosition(mid, duration);
                }
            }

            @Override
            public void onVoiceStart(String mid) {
                onVoicePlay(mid);
            }

            @Override
            public void onShowTip() {
                hostListener.onRefresh();
            }
        };
        adapter.register(BannerModel.Banner.class, new SubpressBannerItem(questionType));
        adapter.register(AskInfoModelWraper.class, new AskInfoItem(getHostActivity(), questionType, callback));
        adapter.register(TeacherComingModel.class, new TeacherComingItem(getHostActivity(), questionType));
        adapter.register(AskPressInfoModel.class, new AskPressItem(getHostActivity(), questionType, callback));
        adapter.register(RecommTeaTitleModel.class, new RecommendTitleItem(questionType));
        adapter.register(BottomCornerModel.class, new BottomCornerAdapter());
        adapter.register(BottomCornerSeModel.class, new BottomCornerSeItem());
        adapter.register(RecommFmModel.class, new FmRecommItem(getHostActivity(), questionType, callback));
        adapter.register(RecommLiveModel.class, new LiveRecommItem(getHostActivity(), questionType, callback));
        adapter.register(NewPeopleActModel.class, new AskQuestionBannerItem(callback));
        adapter.register(GoodTeacheInfoModelWraper.class, new TeacherRecommendItem(getHostActivity(), questionType));
        adapter.register(EvaluateInfoModel.class, new TeacherCommendOverItem());
        adapter.register(BannerModelWrapper.class, new FlashTestAdvViewBinder(callback));
    }

    /**
     * The silent-mode check only shows a warning; playback is still requested right after it.
     */
    private void onVoicePlay(String mid) {
        if (DeviceUtils.isSilent()) {
            ToastUtils2.showToast(getHostActivity(), "当前处于静音模式，请调整设备音量");
        }
        if (pressAdapter != null) {
            pressAdapter.playAudio(mid);
        }
    }

    /**
     * Audio presenter sharing this fragment's adapter and items list; it stays null until
     * onLoadData, which is why every caller checks it first.
     */
    private QuesAudioPresenter pressAdapter;

    /**
     * Opens the public/private dialog with the current state preselected. Picking the other state
     * sends the new status; only a successful response shows the setting tip and reloads, so the
     * list and callbacks see the new state.
     */
    private void showPublicOptions(String questionId, boolean isPublic) {
        QuestionPublicOptionsDialog dialog = new QuestionPublicOptionsDialog();
        dialog.selectOptionById(isPublic ? R.id.answer_ask_question_public_option_public : R.id.answer_ask_question_public_option_private
                , new QuestionPublicOptionsDialog.OnOptionSelectedListener() {
                    @Override
                    public void onOptionChecked(QuestionPublicOption option, boolean isPublicNow) {
                        // isPublic is the state captured when the dialog opened: for example,
                        // opened as public and picking public again returns here without sending
                        // any request.
                        if (isPublic == isPublicNow) {
                            return;
                        }
                        QuestionPublicStatusEnum publicStatusEnum = isPublicNow ? QuestionPublicStatusEnum.IS_PUBLIC : QuestionPublicStatusEnum.NOT_PUBLIC;
                        AnswerApi.setQuestionPublic(getHostActivity(), TAG, questionId, publicStatusEnum)
                                .compose(ProviderFactory.create())
                                .as(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                                .subscribe(new ToastErrorObserver<HttpModel>() {
                                    @Override
                                    public void onNext(HttpModel model) {
                                        if (BaseClient.isSuccess(model)) {
                                            ToastUtils2.showToastRes(getHostActivity(), R.string.answer_ask_setting_tip);
                                            loadData();
                                        }
                                    }
                                });
                    }
                });
        dialog.show(getHostActivity().getSupportFragmentManager(), TAG);
    }

    /**
     * Called from onLoadData; each call creates a BroadcastRegistry bound to the fragment's
     * lifecycle owner for the refresh action.
     */
    private void registerRefreshReceiver() {
        new BroadcastRegistry(getLifecycleOwner())
                .register(refreshReceiver, "action_refresh_question_data");
    }

    /**
     * Logs the remind event, then posts the remind action. A successful response shows a tip and
     * reloads, and if the server then reports the reminder as sent, the left button shows the
     * already-reminded text with no click listener.
     */
    private void remindAnswer(String question_id) {
        StatAgent.onEvent("my_order_flash_test_remind", "我的订单_闪测_提醒回答");
        AnswerApi.postAskAction(getHostActivity(), TAG, question_id)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                .subscribe(new ToastErrorObserver<HttpModel>() {
                    @Override
                    public void onNext(HttpModel model) {
                        if (BaseClient.isSuccess(model)) {
                            ToastUtils2.showToastRes(getHostActivity(), R.string.answer_remind_answer_tips);
                            loadData();
                        }
                    }
                });
    }

    /**
     * Rebuilds the bottom bar on every bind: old views are removed and the operate layout is
     * inflated into bottomLayout. Because attachToRoot is true, inflate returns bottomLayout
     * itself, in which bindOperationViews finds the three buttons. A branch that leaves a button's
     * visibility unset keeps the inflated layout's default.
     */
    private void bindBottomOperate(final QuesInfoModel model) {
        bottomLayout.removeAllViews();
        bindOperationViews(inflater.inflate(R.layout.answer_quesdetail_bottom_operate, bottomLayout, true));
        final AskInfoModel ask = model.getAsk();

        // Rejected or expired skips to the last branch; waiting and answered asks get their own
        // branches inside.
        if (!ask.isRejected() && !ask.isExpired()) {
            if (ask.waitAnswer()) {
                moreView.setVisibility(View.GONE);
                operationLeftView.setVisibility(View.VISIBLE);
                // For example, with a reminder already recorded, the left button reads the
                // already-reminded text and its listener is cleared; otherwise it reads the remind
                // text and calls remindAnswer with the ask id.
                boolean remind = model.getRemind().isReminders();
                String remindTitle = remind
                        ? getString(R.string.answer_remind_answer_al)
                        : getString(R.string.answer_remind_answer);
                operationLeftView.setText(remindTitle);
                if (remind) {
                    operationLeftView.setOnClickListener(null);
                } else {
                    operationLeftView.setOnClickListener(new SafeClick() {
                        @Override
                        public void doClick(View v) {
                            remindAnswer(ask.getId());
                        }
                    });
                }
                // Reads messId through the quesInfo field, which bindQuestionInfo assigns before
                // it calls this method.
                if (!quesInfo.getAsk().getMessId().equals(DEFAULT_MESS_ID)) {
                    operationRightView.setVisibility(View.VISIBLE);
                    operationRightView.setText(getString(R.string.answer_modify_bazi));
                    operationRightView.setOnClickListener(new SafeClick() {
                        @Override
                        public void doClick(View v) {
                            // Opens the bazi input dialog for this ask, passing its id under the
                            // "ask_id" argument.
                            InputAskBaziInfoDialog pickEvent = new InputAskBaziInfoDialog();
                            Bundle bundle = new Bundle();
                            bundle.putString("ask_id", ask.getId());
                            pickEvent.setArguments(bundle);
                            pickEvent.show(getHostActivity().getSupportFragmentManager(), TAG);
                        }
                    });
                } else {
                    operationRightView.setVisibility(View.GONE);
                }
            } else if (ask.isAnswered()) {
                // For TOUTING questions only the right button is set up, and it opens the
                // answering teacher's home page to ask again.
                if (questionType == QuestionTypeEnum.TOUTING) {
                    moreView.setVisibility(View.GONE);
                    operationLeftView.setVisibility(View.GONE);
                    operationRightView.setText(getString(R.string.answer_ask_question_one_again));
                    operationRightView.setOnClickListener(new SafeClick() {
                        @Override
                        public void doClick(View v) {
                            openUCenter(ask.getAnswerUid());
                        }
                    });
                } else if (ask.isHandling()) {
                    // An answered ask that is still handling hides both operate buttons; the more
                    // view keeps whatever state the inflated layout gave it.
                    operationLeftView.setVisibility(View.GONE);
                    operationRightView.setVisibility(View.GONE);
                } else {
                    // The more view is hidden but still gets a listener that forwards the ask id
                    // to the host's onVoiceStart.
                    moreView.setVisibility(View.GONE);
                    moreView.setOnClickListener(new SafeClick() {
                        @Override
                        public void doClick(View v) {
                            if (hostListener != null) {
                                hostListener.onVoiceStart(ask.getId());
                            }

                        }
                    });
                    // The follow-up button needs all three conditions: a type other than flash
                    // test, allowPress, and a pressOver above zero. For example, a normal question
                    // with pressOver 0 hides the button.
                    if (questionType != QuestionTypeEnum.FLASH_TEST
                            && ask.isAllowPress() && ask.getPressOver() > 0) {
                        operationLeftView.setVisibility(View.VISIBLE);
                        operationLeftView.setText(getString(R.string.answer_toask));
                        operationLeftView.setOnClickListener(new SafeClick() {
                            @Override
                            public void doClick(View v) {
                                // The press screen receives the ask's image count, the question
                                // id, the pressOver value and the teacher uid.
                                Bundle data = new Bundle();
                                data.putInt("extra_img_num", model.getAskImageNum());
                                data.putString("extra_question_id", ask.getId());
                                data.putInt("extra_is_press_over", ask.getPressOver());
                                data.putString("extra_teacher_uid", ask.getAnswerUid());
                                NavigationHelper.navigateWithBundle("/answer/mine/detail/press", data);
                            }
                        });
                        // Reloads the question when a "press_end" event arrives; each bind that
                        // reaches this path adds another lifecycle-bound subscription.
                        RxBus.Holder.getInstance().toObservable("press_end", String.class)
                                .as(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                                .subscribe(this::onPressEnd, RxClickUtils.errorConsumer());
                    } else {
                        operationLeftView.setVisibility(View.GONE);
                    }
                    // hasEvaluate is true when the model carries at least one evaluation. In that
                    // case the right button gets the ask-again text and listener but is then
                    // hidden, so the right button only stays visible as the evaluate button for
                    // asks without evaluations.
                    boolean hasEvaluate = model.getEvaluates() != null && model.getEvaluates().size() > 0;
                    String rightText = hasEvaluate ? getString(R.string.answer_ask_question_one_again) : getString(R.string.answer_ask_evaluate);
                    operationRightView.setVisibility(View.VISIBLE);
                    operationRightView.setText(rightText);
                    if (hasEvaluate) {
                        operationRightView.setVisibility(View.GONE);
                        operationRightView.setOnClickListener(new SafeClick() {
                            @Override
                            public void doClick(View v) {
                                openUCenter(ask.getAnswerUid());
                            }
                        });
                    } else {
                        operationRightView.setOnClickListener(new SafeClick() {
                            @Override
                            public void doClick(View v) {
                                openAskQuestion(ask);
                            }
                        });
                        // Reloads the question when a "comend_end" event arrives after evaluating.
                        RxBus.Holder.getInstance().toObservable("comend_end", String.class)
                                .as(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                                .subscribe(this::onComendEnd, RxClickUtils.errorConsumer());
                    }
                }
            }
        } else { //退款|过期
            moreView.setVisibility(View.GONE);
            operationLeftView.setVisibility(View.VISIBLE);
            operationRightView.setVisibility(View.GONE);
            // The evaluate flag was derived in bindQuestionInfo: without evaluations the left
            // button opens evaluation, otherwise it shows the delete-order text and forwards the
            // ask id to the host's onVoiceStart.
            if (!ask.isEvaluate()) {
                operationLeftView.setText(getString(R.string.answer_ask_evaluate));
                operationLeftView.setOnClickListener(new SafeClick() {
                    @Override
                    public void doClick(View v) {
                        openAskQuestion(ask);
                    }
                });
            } else {
                operationLeftView.setText(getString(R.string.answer_del_order));
                operationLeftView.setOnClickListener(new SafeClick() {
                    @Override
                    public void doClick(View v) {
                        if (hostListener != null) {
                            hostListener.onVoiceStart(ask.getId());
                        }
                    }
                });
            }
            // The right button gets text and an ask-again listener here even though this branch
            // set it to GONE above.
            operationRightView.setText(getString(R.string.answer_ask_question_one_again));
            operationRightView.setOnClickListener(new SafeClick() {
                @Override
                public void doClick(View v) {
                    openUCenter(ask.getAnswerUid());
                }
            });
        }
    }

    /**
     * True only when the ask is waiting for an answer, isZxkReceive is false, some entry in
     * recommLiveList is living, and the new-comer gift setting is on. hasLiveNow dereferences
     * recommLiveList, which the call path through onRecommLiveListResponse has already set.
     */
    private boolean canShowLiveDialog() {
        if (askInfo.waitAnswer()
                && !askInfo.isZxkReceive()
                && hasLiveNow()
                && DashiBaseSettings.isNewComerGift()) {
            return true;
        }
        return false;
    }

    /**
     * Runs once from onLoadData; the FanliDialog appears only when the "extra_question_fanli"
     * argument was true.
     */
    private void showNewComerDialog() {
        if (isFanli) {
            new FanliDialog(getHostActivity(), getLifecycleOwner()).show();
        }
    }

    /**
     * Rebuilds the list at once in this order: ask header, the cached banner (flash answered
     * only), press entries, the teacher-coming row, and cached recommended teachers. Sections
     * requested over the network here are appended later as their responses arrive, after whatever
     * items already hold. quesInfo and askInfo are assigned before bindBottomOperate, which reads
     * them.
     */
    private void bindQuestionInfo(QuesInfoModel quesInfo) {
        advTeacherView.loadRankingData(quesInfo.getAsk().getAnswerUid(), getHostActivity(), null);
        advTeacherView.setType(3);
        if (hostListener != null) {
            hostListener.onQuesLoaded(quesInfo);
        }
        items.clear();
        this.quesInfo = quesInfo;
        askInfo = quesInfo.getAsk();
        isFirstEvaluate = quesInfo.isUserIsFirstEvaluate();
        // The ask's evaluate flag is overwritten from whether the evaluates list is non-empty; the
        // rejected/expired branch of bindBottomOperate depends on it.
        askInfo.setEvaluate(quesInfo.getEvaluates() != null && quesInfo.getEvaluates().size() > 0);
        // Any status other than 1 shows the top refresh strip; nothing in this class hides it
        // again once shown.
        if (askInfo.getStatus() != 1) {
            showTopRefresh();
        }
        items.add(new AskInfoModelWraper(this.quesInfo));
        // A flash-answered question either reuses the cached banner and jumps to the live list, or
        // starts the chain loadRecommTeachers(1), then banner, then live list, then either live
        // info or fm. A normal-answered question starts the same chain with type 0.
        if (QuestionStateUtils.isFlashAnswered(this.quesInfo, questionType)) {
            BannerModelWrapper advModel = bannerModelWrapper;
            if (advModel == null) {
                loadRecommTeachers(1);
            } else {
                items.add(advModel);
                loadRecommLive();
            }
        } else if (QuestionStateUtils.isNormalAnswered(this.quesInfo, questionType)) {
            loadRecommTeachers(0);
        } else if (!this.quesInfo.getAsk().isTarotNewComer()
                && QuestionStateUtils.isNormalAnswered(this.quesInfo, questionType)) {
            loadGoodTeachers(askInfo.getAnswerUid(), askInfo.getId());
        }
        // Collections.reverse works in place on the model's own list, so press entries are
        // appended in the opposite of the order the server sent them.
        List<AskPressInfoModel> mAskPressInfoModelList = quesInfo.getAskPress();
        if (mAskPressInfoModelList != null && mAskPressInfoModelList.size() > 0) {
            Collections.reverse(mAskPressInfoModelList);
            for (AskPressInfoModel pressItem : mAskPressInfoModelList) {
                items.add(pressItem);
            }
        }
        // The teacher-coming row also carries the ask's read flag and status for its binder.
        if (QuestionStateUtils.getAskState(this.quesInfo, questionType) == 1) {
            teacherComingModel = TeacherComingConverter.parseTeacherComing(askInfo);
            teacherComingModel.setRead(askInfo.getIsRead());
            teacherComingModel.setStatu(askInfo.getStatus());
            items.add(teacherComingModel);
        }
        //展示推荐老师
        List<RecommendTeacherModel> recommendTeachersList = recommendTeachers;
        if (recommendTeachersList != null && recommendTeachersList.size() > 0) {
            addGoodTeacherItems();
        } else if (QuestionStateUtils.isNormalAnswered(this.quesInfo, questionType)) {
            loadGoodTeachers(askInfo.getAnswerUid(), askInfo.getId());
        }
        // One full notify after the rebuild; the content view is shown even when only the header
        // row was added.
        adapter.notifyDataSetChanged();
        statusView.showContent();
        bindBottomOperate(quesInfo);
    }

    /**
     * Filled only by a non-empty onGoodTeacherResponse; stays null otherwise, so the next bind
     * requests again.
     */
    private List<RecommendTeacherModel> recommendTeachers;
    /**
     * isFirstEvaluate is refreshed from every question response, while hasAutoEvaluated stays true
     * once onTarot has auto-opened evaluation.
     */
    private boolean hasAutoEvaluated, isFirstEvaluate;

    /**
     * 当前问题
     */
    private AskInfoModel askInfo;
    /**
     * 运营banner
     */
    private List<BannerModel.Banner> bannerList;
    /**
     * 推荐直播
     */
    private List<RecommLiveModel> recommLiveList;
    /**
     * 推荐fm
     */
    private List<RecommFmModel> recommFmList;
    /**
     * 问题详情数据
     */
    private QuesInfoModel quesInfo;
    /**
     * banner数据
     */
    private BannerModel.Banner bannerData;
    /**
     * 问题type
     */
    private QuestionTypeEnum questionType;

    /**
     * 问题id
     */
    private String questionId;

    /**
     * Read from "extra_question_fanli" with a default of false; it decides whether
     * showNewComerDialog shows anything.
     */
    private boolean isFanli;

    /* 加载推荐老师广告*/
    private void loadRecommTeachers(int type) {
        AnswerApi.getAnswerBanners(getHostActivity(), TAG, type).compose(ProviderFactory.create()).as(LifecycleTransformers.bindToLifecycle(getLifecycleOwner())).subscribe(model -> onRecommTeacherResponse(model), e -> {
        });
    }

    /* 加载运营banner */
    private void loadAdvBanner() {
        AnswerApi.getBanners(getHostActivity(), TAG, AdSourceEnum.ORDER_DETAIL)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                .subscribe(model -> onAdvBannerResponse(model), RxClickUtils.errorConsumer());

    }

    /* 加载推荐fm*/
    private void loadRecommFm() {
        AnswerApi.getRecommFms(getHostActivity(), TAG)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                .subscribe(model -> onRecommFmResponse(model), RxClickUtils.errorConsumer());

    }

    /* 加载推荐直播*/
    private void loadRecommLive() {
        AnswerApi.getRecommLives(getHostActivity(), TAG)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                .subscribe(model -> onRecommLiveListResponse(model), RxClickUtils.errorConsumer());

    }

    /* 加载推荐更好的老师*/
    private void loadGoodTeachers(String teacher_uid, String question_id) {
        AnswerApi.getRecommendTeachers(getHostActivity(), TAG, teacher_uid, question_id)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                .subscribe(model -> onGoodTeacherResponse(model), Throwable::printStackTrace);
    }

    /* 加载老师的直播信息*/
    private void loadRecommLiveInfo() {
        AnswerApi.getRecommLive(getHostActivity(), TAG, askInfo.getAnswerUid())
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                .subscribe(model -> onRecommLiveResponse(model), RxClickUtils.errorConsumer());
    }

    /**
     * Routes with type 10004 for flash-test questions and 10003 for every other type, passing the
     * ask id, ask text and answering user; used by the evaluate buttons and by the tarot
     * auto-open.
     */
    private void openAskQuestion(AskInfoModel ask) {
        int type = questionType == QuestionTypeEnum.FLASH_TEST ? 10004 : 10003;
        User user = ask.getAnswerUser();
        AnswerRouter.routerSendMessage(type, null, ask.getId(), null,
                ask.getAskText(), user);
    }

    /**
     * 跳转老师个人主页
     */
    private void openUCenter(String teacherUid) {
        if (uCenterService == null) {
            return;
        }
        // The source string depends on question type; any type other than flash test, normal or
        // touting passes null.
        String sourceUrl = null;
        if (questionType == QuestionTypeEnum.FLASH_TEST) {
            sourceUrl = OrderSourceEnum.LJDS_DDXQ_SC_ZCZX.getSource();
        } else if (questionType == QuestionTypeEnum.NORMAL) {
            sourceUrl = OrderSourceEnum.LJDS_DDXQ_TW_ZCZX.getSource();
        } else if (questionType == QuestionTypeEnum.TOUTING) {
            sourceUrl = OrderSourceEnum.LJDS_DDXQ_TT_ZCZX.getSource();
        }
        uCenterService.goUCenter(teacherUid, sourceUrl, null);
    }

    /**
     * Returns on the first living entry, so one live room is enough; it throws
     * NullPointerException if recommLiveList was never set.
     */
    private boolean hasLiveNow() {
        Iterator<RecommLiveModel> iterator = recommLiveList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isLiving()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Must run after every inflate in bindBottomOperate, because removeAllViews drops the old
     * buttons and these fields would otherwise still point at detached views.
     */
    private void bindOperationViews(View operationView) {
        moreView = operationView.findViewById(R.id.order_more);
        operationLeftView = operationView.findViewById(R.id.operation_left);
        operationRightView = operationView.findViewById(R.id.operation_right);
    }

    /**
     * 评价结束后刷新
     */
    private void onComendEnd(String unique) throws Exception {
        loadData();
    }



    /* 处理老师直播信息*/
    private void onRecommLiveResponse(HttpModel model) throws Exception {
        // The response data is cast to RecommLiveModel before it is passed to the dialog logic.
        if (model != null && model.success() && model.getData() != null) {
            RecommLiveModel recommLiveInfo = (RecommLiveModel) model.getData();
            showLiveDialog(recommLiveInfo);
        }
    }

    /**
     * When allowed, the live guide is disabled and the show is recorded before the dialog appears.
     * The dialog is shown 3000 ms later through a post on the left operate button, and its confirm
     * action enters the live room.
     */
    private void showLiveDialog(RecommLiveModel recommLiveInfo) {
        if (canShowLiveDialog()) {
            AnswerSettings.setLiveGuideEnable(false);
            AnswerSettings.recordLiveGuideShow();
            CommonTipDialog dialog = new CommonTipDialog(getHostActivity(), getHostActivity(),
                    () -> enterLive(recommLiveInfo), false);
            operationLeftView.postDelayed(() -> showLiveTipDialog(dialog), 3000L);
        }
    }

    /**
     * Reloads the question after a follow-up finishes, keeping the press rows and bottom bar
     * current.
     */
    private void onPressEnd(String unique) throws Exception {
        loadData();
    }

    /**
     * Returns null typed as kotlin Unit, as CommonTipDialog's confirm lambda requires. It copies
     * id, live id, IM group id, status, uid and video flag into a LiveInfoModel, then asks
     * LiveService to open the room; homeService is called only when liveService was found.
     */
    private Unit enterLive(RecommLiveModel recommLiveInfo) {
        AnswerEventHelper.onLiveDialogClick(getHostActivity(), TYPE_ONE);
        LiveService liveService = (LiveService) NavigationHelper.getService("/lives/main");
        HomeService homeService = (HomeService) NavigationHelper.getService("/homes/main");
        if (liveService != null) {
            LiveInfoModel liveInfo = new LiveInfoModel();
            liveInfo.setId(recommLiveInfo.getId());
            liveInfo.setLiveId(recommLiveInfo.getLiveId());
            liveInfo.setImGroupId(recommLiveInfo.getImGroupId());
            liveInfo.setStatus(recommLiveInfo.getStatus());
            liveInfo.setUid(recommLiveInfo.getUid());
            liveInfo.setIsVideo(recommLiveInfo.getIsVideo());
            liveService.pareToLive(getHostActivity(), liveInfo);
            homeService.pickConsultCard(getHostActivity(), "0");
        }
        return null;
    }

    /**
     * Cancel handler for the live dialog: it only records the click event with value 2, and the
     * unique argument is not read.
     */
    private void openHome(String unique) {
        AnswerEventHelper.onLiveDialogClick(getHostActivity(), 2);
    }

    /**
     * getContext is null once the fragment is detached, so a dialog posted 3 s earlier is dropped
     * rather than shown.
     */
    private void showLiveTipDialog(CommonTipDialog dialog) {
        if (getContext() != null) {
            dialog.setCancelText(getString(R.string.answer_quest_detail_reject))
                    .setConfirmText(getString(R.string.answer_quest_detail_navigation))
                    .setContent(getString(R.string.answer_quest_detail_live_tips))
                    .setTitle(getString(R.string.answer_quest_detail_live_title))
                    .setOnCancelClick(this::openHome)
                    .show();
        }
    }


    /* 处理推荐老师广告*/
    private void onRecommTeacherResponse(HttpModel model) throws Exception {
        // A non-empty list is cached in bannerModelWrapper and a second wrapper over the same list
        // is appended; loadRecommLive runs whether or not the banner list was empty.
        if (model != null && model.success() && model.getData() != null && !((List) model.getData()).isEmpty()) {
            bannerModelWrapper = new BannerModelWrapper((List) model.getData());
            items.add(new BannerModelWrapper((List) model.getData()));
            adapter.notifyDataSetChanged();
        }
        loadRecommLive();
    }

    private void onAdvBannerResponse(HttpModel model) throws Exception {
        if (model != null && model.success() && model.getData() != null
                && ((List) model.getData()).size() > 0) {
            // The whole list is kept in bannerList, but only its first banner becomes a row.
            List list = bannerList = (List<BannerModel.Banner>) model.getData();
            items.add(list.get(0));
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * 处理推荐fm
     */
    private void onRecommFmResponse(HttpModel model) throws Exception {
        // The fm section is skipped while CallManager reports an auto-answer call in progress.
        if (model != null && model.success() && model.getData() != null
                && ((List) model.getData()).size() > 0
                && !CallManager.getInstance().isAutoAnswerCall()) {
            recommFmList = (List<RecommFmModel>) model.getData();
            addRecommFmItems();
            adapter.notifyDataSetChanged();
        }
    }


    /*处理推荐直播列表*/
    private void onRecommLiveListResponse(HttpModel model) throws Exception {
        // A non-empty live list appends a title, the lives and a corner row, then requests live
        // info for the dialog; a failed or empty response requests fm instead.
        if (model != null && model.success() && model.getData() != null
                && ((HttpListModel) model.getData()).getList().size() > 0) {
            recommLiveList = ((HttpListModel<RecommLiveModel>) model.getData()).getList();
            addRecommLiveItems();
            adapter.notifyDataSetChanged();
            loadRecommLiveInfo();
        } else {
            loadRecommFm();
        }
    }

    /**
     * A non-empty list is cached and its rows appended; fm is requested afterwards only when
     * isNormalAskAnswered holds.
     */
    private void onGoodTeacherResponse(HttpModel model) throws Exception {
        if (model != null && model.success() && model.getData() != null && ((List) model.getData()).size() > 0) {
            recommendTeachers = (List<RecommendTeacherModel>) model.getData();
            addGoodTeacherItems();
            adapter.notifyDataSetChanged();
            if (QuestionStateUtils.isNormalAskAnswered(quesInfo, questionType)) {
                loadRecommFm();
            }
        }
    }

    /**
     * Appends a title row (with an extra true flag when the flash question is unanswered), one
     * wrapper per teacher, a bottom corner row, then the evaluations when isEvaluated holds. For
     * example, 3 teachers and 1 evaluation add 1 + 3 + 1 + 1 = 6 rows.
     */
    private void addGoodTeacherItems() {
        final List recommendTeachers = this.recommendTeachers;
        if (QuestionStateUtils.isFlashNotAnswered(quesInfo, questionType)) {
            items.add(new RecommTeaTitleModel(getResources().getString(R.string.answer_quest_detail_good_teacher),
                    askInfo.isRejected(),
                    askInfo.getStatus(),
                    true ));
        } else {
            items.add(new RecommTeaTitleModel(getResources().getString(R.string.answer_quest_detail_good_teacher),
                    askInfo.isRejected(),
                    askInfo.getStatus()));
        }
        List goodTeacherInfoModelWrapList = new ArrayList<>();
        for (int size = recommendTeachers.size(), i = TYPE_ZERO; i < size; ++i) {
            final RecommendTeacherModel recommendTeacherModel = (RecommendTeacherModel) recommendTeachers.get(i);
            goodTeacherInfoModelWrapList.add(new GoodTeacheInfoModelWraper(recommendTeacherModel));
        }
        items.addAll(goodTeacherInfoModelWrapList);
        items.add(new BottomCornerModel());
        if (QuestionStateUtils.isEvaluated(quesInfo)) {
            items.addAll(quesInfo.getEvaluates());
        }
    }

    /**
     * Appends a title, every fm entry and a closing corner row, always after the rows already in
     * items.
     */
    private void addRecommFmItems() {
        items.add(new RecommTeaTitleModel(getResources().getString(R.string.answer_quest_detail_recommend_fm)));
        items.addAll(recommFmList);
        items.add(new BottomCornerSeModel());
    }

    /**
     * Same shape as the fm section: a title, every live entry, then a closing corner row.
     */
    private void addRecommLiveItems() {
        items.add(new RecommTeaTitleModel(getResources().getString(R.string.answer_quest_detail_recommend_live)));
        items.addAll(recommLiveList);
        items.add(new BottomCornerSeModel());
    }


    /**
     * Reads the arguments set through newInstance; loadData depends on questionId, and
     * bindAdapter's binders, openUCenter and openAskQuestion depend on questionType read here.
     */
    @Override
    public void onPrepare() {
        super.onPrepare();
        Bundle arguments = getArguments();
        questionId = arguments.getString("extra_question_id");
        isFanli = arguments.getBoolean("extra_question_fanli", false);
        questionType = (QuestionTypeEnum) arguments.getSerializable("extra_ask_type");
    }
}
