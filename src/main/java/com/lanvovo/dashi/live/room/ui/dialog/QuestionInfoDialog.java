/*
 * Shows a live-room applicant's question card: name and sex, birth dates, question text, and
 * either a tarot card grid or a picture grid with analysis buttons. Callers supply data with
 * setActivityAndModel and flags with setDisplayFlags, and each of these re-runs bindData against
 * the views that initViews found in bindContent. isOwner, isFromChat and isDetailMode decide what
 * is visible and what the tarot button does. Analysis button presses reach an AnalyzeCallback, and
 * requestAnalysis turns that callback into an Observable of AnalyzeRequest. Tarot actions go to
 * the SeatUpCallback given to the constructor.
 */
package com.lanvovo.dashi.live.room.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.live.LiveRoomTracker;
import com.lanvovo.dashi.live.LiveRouter;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.bazi.enums.AnalyzeTypeEnum;
import com.lanvovo.dashi.live.room.model.RoomQuestionModel;
import com.lanvovo.dashi.live.room.model.SeatUpUserProfileModel;
import com.lanvovo.dashi.live.room.model.TarotModel;
import com.lanvovo.dashi.live.room.ui.dialog.item.QuestionPicViewBinder;
import com.lanvovo.dashi.live.room.ui.dialog.item.TarotPicViewBinder;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.SpanTextBuilder;
import com.talvavan.lingjidashi.base.lib.utils.TextViewUtils;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;
import com.talvavan.lingjidashi.base.lib.view.AvatarDialog;
import com.talvavan.lingjidashi.base.lib.view.Divider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import oms.mmc.util.OnDebouncedClickListener;

public class QuestionInfoDialog extends AvatarDialog {
    /**
     * Set only by setDisplayFlags. When true, birth dates and pictures are shown, and the tarot
     * button acts in its non-drawing form.
     */
    private boolean isOwner;
    /**
     * When true, bindActionButtons shows the analysis button group. It has no effect for tarot
     * questions, because bindData hides that group for them.
     */
    private boolean isDetailMode;
    /**
     * Fixed at construction. Like isOwner, it reveals birth dates and pictures, and it also
     * enables the write-question link and tarot tracking.
     */
    private boolean isFromChat;
    private RoomQuestionModel questionModel;
    private Activity activity;
    /**
     * Receives onSeatUp when a chat user starts drawing cards, and onProfileLoaded when tarot
     * details are opened.
     */
    private SeatUpCallback seatUpCallback;

    /**
     * May be null, and bindActionButtons checks for that. requestAnalysis replaces it on each
     * subscription.
     */
    private AnalyzeCallback analyzeCallback;

    private TextView nameView;
    private TextView solarView;
    private TextView lunarView;
    private TextView contentView3;
    private RecyclerView infoPicList;
    private RecyclerView tarotCardList;
    private Divider tarotDivider;
    private TextView drawTarotButton;

    private TextView baZiButton;
    private TextView dispositionButton;
    private TextView workButton;
    private TextView loveButton;
    private TextView tenYearButton;
    private Group actionGroup;


    public QuestionInfoDialog(@NonNull Context context, LifecycleOwner lifecycleOwner, SeatUpCallback seatUpCallback, boolean isFromChat) {
        super(context, lifecycleOwner);
        this.seatUpCallback = seatUpCallback;
        this.isFromChat = isFromChat;
    }

    /**
     * Fills a 3-column grid with the profile's tarot cards. With no cards, it shows three blank
     * placeholders, which make exactly one full row. Because bindData can run more than once, each
     * call replaces the adapter and the button listener, and it re-sends the chat tracking events.
     */
    private void bindTarotSection() {
        SeatUpUserProfileModel seatUpUserProfile = this.questionModel.getSeatUpUserProfile();
        tarotCardList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        Items items = new Items();
        List<TarotModel> tarotModels;

        // Copies isOwner into a local so the anonymous listeners keep the value captured at bind
        // time.
        boolean isTeacher = this.isOwner;
        if (seatUpUserProfile == null || ListUtils.isEmpty(seatUpUserProfile.getTarotIntro())) {
            tarotModels = new ArrayList<>();
            tarotModels.add(new TarotModel());
            tarotModels.add(new TarotModel());
            tarotModels.add(new TarotModel());

            // 仅老师和用户视图 -> 显示抽卡按钮同信息面板
            if (isFromChat || isOwner) {
                tarotDivider.setVisibility(View.VISIBLE);
                drawTarotButton.setVisibility(View.VISIBLE);
                // The owner sees the no-draw text and a press only dismisses the dialog. Everyone
                // else on this path is a chat user, who sees the begin-draw text and whose press
                // also calls onSeatUp.
                drawTarotButton.setText(isOwner ? R.string.live_room_tarot_no_draw : R.string.live_room_tarot_begin_draw);
                if (this.isFromChat) {
                    // Recorded while binding from chat, not when the button is pressed.
                    LiveRoomTracker.trackTarotUnselectedQuestionDetailsClick(this.getContext());
                }
                drawTarotButton.setOnClickListener(new OnDebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View view) {
                        // The dialog is dismissed before onSeatUp runs, so the callback never
                        // finds this dialog still on screen.
                        dismiss();
                        if (!isTeacher) {
                            LiveRoomTracker.trackTarotStartSelectClick(QuestionInfoDialog.this.getContext());
                            seatUpCallback.onSeatUp();
                        }

                    }
                });
            }


        } else {
            // The cards already drawn are shown. Only the owner or a chat user gets a button that
            // passes the whole profile on through onProfileLoaded.
            tarotModels = seatUpUserProfile.getTarotIntro();
            if (isTeacher|| isFromChat) {
                tarotDivider.setVisibility(View.VISIBLE);
                drawTarotButton.setVisibility(View.VISIBLE);
                drawTarotButton.setText(R.string.live_room_tarot_see_detail);
                drawTarotButton.setOnClickListener(new OnDebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View view) {
                        if (isTeacher) {
                            LiveRoomTracker.trackTarotResultTeacherCheckClick(getContext());
                        } else {
                            LiveRoomTracker.trackTarotResultUserCheckClick(getContext());
                        }
                        dismiss();
                        seatUpCallback.onProfileLoaded(seatUpUserProfile);
                    }
                });
                if (this.isFromChat) {
                    LiveRoomTracker.trackTarotSelectedQuestionDetailsClick(this.getContext());
                }
            } else {
                // Other viewers only see the cards, with no divider or button under them.
                tarotDivider.setVisibility(View.GONE);
                drawTarotButton.setVisibility(View.GONE);
            }
        }

        // The list holds either the three placeholders or the profile's own list.
        // TarotPicViewBinder renders both kinds.
        items.addAll(tarotModels);
        MultiTypeAdapter multiTypeAdapter = new RAdapter(items);
        multiTypeAdapter.register(TarotModel.class, new TarotPicViewBinder(activity));
        tarotCardList.setAdapter(multiTypeAdapter);
    }

    /**
     * Shows the profile's image strings in a 3-column grid, or hides the list when the profile or
     * its images are null or empty. For example, four images give a full row of three and a second
     * row of one.
     */
    private void bindImageList() {
        SeatUpUserProfileModel model = this.questionModel.getSeatUpUserProfile();
        if (model == null || model.getImages() == null || model.getImages().size() <= 0) {
            this.infoPicList.setVisibility(View.GONE);
        } else {
            this.infoPicList.setVisibility(View.VISIBLE);
            this.infoPicList.setLayoutManager(new GridLayoutManager(this.getContext(), 3));
            Items items = new Items();
            items.addAll(model.getImages());
            MultiTypeAdapter multiTypeAdapter = new RAdapter(items);
            // The binder receives the whole image list along with each item it binds.
            multiTypeAdapter.register(String.class, new QuestionPicViewBinder(activity, getLifecycleOwner(), model.getImages()));
            this.infoPicList.setAdapter(multiTypeAdapter);
        }

    }

    /**
     * Controls the visibility of the action group from isDetailMode and gives each analysis button
     * a handler. Each handler dismisses the dialog and then forwards questionModel to the matching
     * analyzeCallback method. With no callback set, a press only closes the dialog.
     */
    private void bindActionButtons() {
        if (isDetailMode) {
            actionGroup.setVisibility(View.VISIBLE);
        } else {
            actionGroup.setVisibility(View.GONE);
        }

        baZiButton.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                dismiss();
                if (QuestionInfoDialog.this.analyzeCallback != null) {
                    QuestionInfoDialog.this.analyzeCallback.onBaziSelected(questionModel);
                }
            }
        });

        dispositionButton.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                dismiss();
                if (QuestionInfoDialog.this.analyzeCallback != null) {
                    QuestionInfoDialog.this.analyzeCallback.onDispositionSelected(questionModel);
                }
            }
        });

        workButton.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                dismiss();
                if (QuestionInfoDialog.this.analyzeCallback != null) {
                    QuestionInfoDialog.this.analyzeCallback.onWorkSelected(questionModel);
                }
            }
        });

        loveButton.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                dismiss();
                if (QuestionInfoDialog.this.analyzeCallback != null) {
                    QuestionInfoDialog.this.analyzeCallback.onLoveSelected(questionModel);
                }
            }
        });

        tenYearButton.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                dismiss();
                if (QuestionInfoDialog.this.analyzeCallback != null) {
                    QuestionInfoDialog.this.analyzeCallback.onTenYearsSelected(questionModel);
                }
            }
        });

    }

    /**
     * 显示填写问题入口，仅在聊天中打开且用户未填写问题时显示
     */
    private void showWriteQuestionButton( SeatUpUserProfileModel seatUpUserProfile,String content){
        // The snippet is appended to the question text and then passed again as the part to colour
        // orange, so only the appended link text is highlighted.
        String snippets = activity.getString(R.string.live_write_question);
        TextViewUtils.setHighlightText(
                activity, this.contentView3, content + snippets, snippets,
                R.color.live_color_orange);
        contentView3.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                QuestionInfoDialog.this.dismiss();
                // Uses the applicant's ids, live ids, the question theme and the tarot flag from
                // the profile, so the caller must pass the same non-null profile that bindData
                // read.
                LiveRouter.openLiveUpApply(QuestionInfoDialog.this.getActivity(),
                        seatUpUserProfile.getId(), seatUpUserProfile.getUid(), seatUpUserProfile.getLid(), seatUpUserProfile.getLiveId(), questionModel.getTheme(), null, seatUpUserProfile.getIsTarotIssue(),  678);
            }
        });
    }



    /**
     * Must run before bindData, since every binding step writes to these fields.
     */
    private void initViews(View contentView) {
        nameView = contentView.findViewById(R.id.name);
        solarView = contentView.findViewById(R.id.solar);
        lunarView = contentView.findViewById(R.id.lunar);
        contentView3 = contentView.findViewById(R.id.content);
        infoPicList = contentView.findViewById(R.id.info_pic_list);
        tarotCardList = contentView.findViewById(R.id.tarot_card_list);
        tarotDivider = contentView.findViewById(R.id.tarot_card_divider);
        drawTarotButton = contentView.findViewById(R.id.draw_tarot_card);
        baZiButton = contentView.findViewById(R.id.ba_zi_pai_pan_action);
        dispositionButton = contentView.findViewById(R.id.disposition_analyze_action);
        workButton = contentView.findViewById(R.id.work_analyze_action);
        loveButton = contentView.findViewById(R.id.love_analyze_action);
        tenYearButton = contentView.findViewById(R.id.ten_year_luck_action);
        actionGroup = contentView.findViewById(R.id.action_group);
    }

    /**
     * Fills every section from the question's seat-up profile and requires both activity and
     * questionModel to be set. Runs again each time the setters are called, so visibility set by
     * an earlier pass is overwritten. When the profile is null, the text rows are hidden and no
     * avatar is loaded.
     */
    private void bindData() {
        SeatUpUserProfileModel profile = questionModel.getSeatUpUserProfile();
        if (profile != null) {
            loadAvatar(profile.getAvatar());

            String name = profile.getUsername();
            String sex = profile.isApplyMale() ?
                    activity.getString(R.string.base_user_sex_male) :
                    activity.getString(R.string.base_user_sex_female);

            String nickAndSex = name + " " + sex;
            nameView.setText(nickAndSex);

            Calendar calendar = Calendar.getInstance();
            // Birth time is stored in seconds. Multiplying by the long literal 1000L keeps the
            // product in long arithmetic, so 1,000,000,000 s becomes 1,000,000,000,000 ms.
            calendar.setTimeInMillis(profile.getBirthTime() * 1000L);
            int lunarColor = getContext().getResources().getColor(R.color.base_txt_color_normal_second);
            SpanTextBuilder solarBuilder = new SpanTextBuilder();
            solarBuilder.append(getContext().getString(R.string.oms_mmc_date_solar));
            solarBuilder.append(":");
            solarBuilder.appendWithSpan(TimeFormatter.formatLunar(getActivity(), calendar, false),
                    new ForegroundColorSpan(lunarColor));

            SpanTextBuilder lunarBuilder = new SpanTextBuilder();
            lunarBuilder.append(getContext().getString(R.string.oms_mmc_date_lunar));
            lunarBuilder.append(":");
            lunarBuilder.appendWithSpan(TimeFormatter.formatLunarDateTime(getActivity(), calendar, false),
                    new ForegroundColorSpan(lunarColor));
            // Birth dates are private. Only the owner or a chat user sees them, and any other
            // viewer gets a placeholder string with the lunar row hidden.
            if (isOwner || isFromChat) {
                solarView.setText(solarBuilder);
                lunarView.setVisibility(View.VISIBLE);
                lunarView.setText(lunarBuilder);
            } else {
                solarView.setText(R.string.live_room_bazi_secrect);
                lunarView.setVisibility(View.GONE);
            }

            String content = profile.getIssue();
            String tarot = activity.getString(R.string.live_room_user_question_content, content);
            // An empty question seen from chat becomes a tappable link to fill one in. In every
            // other case the formatted text is shown as it is, even when the question is empty.
            if (TextUtils.isEmpty(content) && isFromChat) {
                showWriteQuestionButton(profile,tarot);
            } else {
                contentView3.setText(tarot);
            }
            // 判断下是否为塔罗,
            if (profile.getIsTarotIssue()) {
                lunarView.setVisibility(View.GONE);
                solarView.setVisibility(View.GONE);
                actionGroup.setVisibility(View.GONE);
                infoPicList.setVisibility(View.GONE);
                tarotCardList.setVisibility(View.VISIBLE);
                bindTarotSection();
            } else {
                // 非老师和用户对话视图 -> 关闭信息流
                if (isOwner|| isFromChat) {
                    infoPicList.setVisibility(View.VISIBLE);
                    bindImageList();
                } else {
                    this.infoPicList.setVisibility(View.GONE);
                }
                // 绑定分析按钮
                bindActionButtons();
            }
        } else {
            nameView.setVisibility(View.GONE);
            solarView.setVisibility(View.GONE);
            lunarView.setVisibility(View.GONE);
            contentView3.setVisibility(View.GONE);
        }
    }

    /**
     * Calling this after the buttons are bound still takes effect, because the handlers read the
     * field when pressed.
     */
    public void setAnalyzeCallback(AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    /**
     * Rebinds everything with the new flags and returns this for chaining. questionModel must
     * already be set through setActivityAndModel, because bindData reads it immediately.
     */
    public QuestionInfoDialog setDisplayFlags(boolean isDetailMode, boolean isOwner) {
        this.isDetailMode = isDetailMode;
        this.isOwner = isOwner;
        bindData();
        return this;
    }

    /**
     * Shows the dialog at call time, not at subscription. The analysis callback is installed only
     * when the Observable is subscribed, so a press before that only dismisses the dialog. Each
     * press emits one AnalyzeRequest, and the stream is never completed here. A later subscription
     * replaces the callback, so only the newest subscriber receives presses.
     */
    public Observable<AnalyzeRequest> requestAnalysis() {
        show();
        return Observable.create(new ObservableOnSubscribe<AnalyzeRequest>() {
            @Override
            public void subscribe(ObservableEmitter<AnalyzeRequest> emitter) throws Exception {
                QuestionInfoDialog.this.setAnalyzeCallback(new AnalyzeCallback() {
                    @Override
                    public void onBaziSelected(RoomQuestionModel roomQuestionModel) {
                        AnalyzeRequest analyzeRequest = new AnalyzeRequest();
                        analyzeRequest.setAnalyzeType(AnalyzeTypeEnum.BA_ZI);
                        analyzeRequest.setModel(roomQuestionModel);
                        emitter.onNext(analyzeRequest);
                    }

                    @Override
                    public void onWorkSelected(RoomQuestionModel roomQuestionModel) {
                        AnalyzeRequest analyzeRequest = new AnalyzeRequest();
                        analyzeRequest.setAnalyzeType(AnalyzeTypeEnum.WORK_ANALYZE);
                        analyzeRequest.setModel(roomQuestionModel);
                        emitter.onNext(analyzeRequest);
                    }

                    @Override
                    public void onDispositionSelected(RoomQuestionModel roomQuestionModel) {
                        AnalyzeRequest analyzeRequest = new AnalyzeRequest();
                        analyzeRequest.setAnalyzeType(AnalyzeTypeEnum.DISPOSITION_ANALYZE);
                        analyzeRequest.setModel(roomQuestionModel);
                        emitter.onNext(analyzeRequest);
                    }

                    @Override
                    public void onTenYearsSelected(RoomQuestionModel roomQuestionModel) {
                        AnalyzeRequest analyzeRequest = new AnalyzeRequest();
                        analyzeRequest.setAnalyzeType(AnalyzeTypeEnum.TEN_YEARS_LUCK);
                        analyzeRequest.setModel(roomQuestionModel);
                        emitter.onNext(analyzeRequest);
                    }

                    @Override
                    public void onLoveSelected(RoomQuestionModel roomQuestionModel) {
                        AnalyzeRequest analyzeRequest = new AnalyzeRequest();
                        analyzeRequest.setAnalyzeType(AnalyzeTypeEnum.LOVE_ANALYZE);
                        analyzeRequest.setModel(roomQuestionModel);
                        emitter.onNext(analyzeRequest);
                    }
                });
            }
        });
    }

    /**
     * Stores the activity, which is used for string lookups, binders and routing, together with
     * the question, then binds at once with whatever flags are current. The defaults are all
     * false, so birth dates stay hidden until setDisplayFlags runs.
     */
    public QuestionInfoDialog setActivityAndModel(Activity activity, RoomQuestionModel questionModel) {
        this.activity = activity;
        this.questionModel = questionModel;

        bindData();
        return this;
    }

    /**
     * Pairs the question with the analysis type chosen by the button, for the consumers of
     * requestAnalysis.
     */
    public static class AnalyzeRequest {
        private RoomQuestionModel model;

        private AnalyzeTypeEnum analyzeType;

        public void setModel(RoomQuestionModel model) {
            this.model = model;
        }

        public void setAnalyzeType(AnalyzeTypeEnum analyzeType) {
            this.analyzeType = analyzeType;
        }

        public RoomQuestionModel getModel() {
            return model;
        }

        public AnalyzeTypeEnum getAnalyzeType() {
            return analyzeType;
        }
    }

    /**
     * Enlarges the head-wear image to 82 by 86 dp, converted to pixels for this screen. It picks
     * one of two backgrounds depending on whether the question's role is exactly the string
     * speaker, so questionModel and its question info must be set before the head wear loads.
     */
    @Override
    protected void onHeadWearLoaded(ImageView headWearView) {
        ViewGroup.LayoutParams layoutParams = headWearView.getLayoutParams();
        layoutParams.width = DensityUtils.dip2px(getContext(), 82.0F);
        layoutParams.height = DensityUtils.dip2px(getContext(), 86.0F);
        headWearView.setLayoutParams(layoutParams);
        headWearView.setBackgroundResource("speaker".equals(questionModel.getQuestionInfo().getRole()) ?
                R.drawable.live_room_user_seat_up_ing_head_wear : R.drawable.live_room_user_seat_up_head_wear
        );
    }

    @Override
    protected void inflateContent(LayoutInflater inflater, FrameLayout contentView) {
        // Inflates with attachToRoot true, so the layout is added straight into the supplied
        // frame. bindContent then receives it.
        inflater.inflate(R.layout.live_room_dialog_question_info_content, contentView, true);
    }

    @Override
    protected void bindContent(View content) {
        initViews(content);
    }

    @Override
    protected void initDialog() {
        super.initDialog();
        // Lets a tap outside the dialog close it, which has the same effect as dismissing without
        // choosing an action.
        setCanceledOnTouchOutside(true);
    }

    /**
     * One method per analysis button. bindActionButtons calls each with the dialog's questionModel
     * after dismissing.
     */
    public interface AnalyzeCallback {
        void onBaziSelected(RoomQuestionModel roomQuestionModel);

        void onWorkSelected(RoomQuestionModel roomQuestionModel);

        void onDispositionSelected(RoomQuestionModel roomQuestionModel);

        void onTenYearsSelected(RoomQuestionModel roomQuestionModel);

        void onLoveSelected(RoomQuestionModel roomQuestionModel);
    }
}
