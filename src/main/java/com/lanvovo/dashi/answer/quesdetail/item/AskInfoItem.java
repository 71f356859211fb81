/*
 * Binds one question-detail row: the question text and up to three thumbnails, the date and listen
 * count, an answer block with voice playback controls, a status line picked from the question's
 * state, a public or private toggle, reward and "more" actions, and the teacher's name, title,
 * count and clamped rating. Playback, seeking and the public toggle are handed to the
 * AudioPlayerControl passed in. The play icon, spinner and seek position are redrawn only from the
 * model's flags at bind time. Click handlers capture the bound question, so each tap acts on that
 * row's data. The reward presenter and popup fields are shared by every row this binder binds. The
 * listen-only block runs last and overrides the header choices made by the status branches.
 */
package com.lanvovo.dashi.answer.quesdetail.item;

import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.AnswerRouter;
import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.enums.QuestionTypeEnum;
import com.lanvovo.dashi.answer.quesdetail.AudioPlayerControl;
import com.lanvovo.dashi.answer.quesdetail.convert.QuestionStateUtils;
import com.lanvovo.dashi.answer.quesdetail.convert.RewardPayPresenter;
import com.lanvovo.dashi.answer.quesdetail.dialog.MoreMenuPopup;
import com.lanvovo.dashi.answer.quesdetail.model.AskInfoModel;
import com.lanvovo.dashi.answer.quesdetail.model.AskInfoModelWraper;
import com.lanvovo.dashi.answer.refund.RefundTypeEnum;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.addimg.Images;
import com.talvavan.lingjidashi.base.lib.utils.BadgeUtils;
import com.talvavan.lingjidashi.base.lib.utils.SpanTextBuilder;
import com.talvavan.lingjidashi.base.lib.utils.ImageBrowser;
import com.talvavan.lingjidashi.base.lib.view.LingjiRatingBar;

import java.util.ArrayList;
import java.util.List;

import mmc.image.ImageLoader2;

/**
 * desc : 问题详情
 */

public class AskInfoItem extends ItemViewBinder<AskInfoModelWraper, AskInfoItem.AskInfoViewHolder> {

    /**
     * Used for image loading, the image browser, the reward presenter and free-consult routing.
     */
    private FragmentActivity activity;
    private MoreMenuPopup moreMenuPopup;
    /**
     * Taken from the loader singleton in the constructor and read through getHelper().
     */
    private ImageLoader2 answerHelper;

    /**
     * Replaced on every reward tap, so it holds only the latest teacher snapshot.
     */
    private RoomUserModel roomUserModel;
    private UCenterService ucenterService;
    /**
     * Created on the first reward tap and then reused for every row bound by this binder.
     */
    private RewardPayPresenter rewardPayPresenter;
    /**
     * Fixed for the binder's life. It picks the source tag passed to the teacher page, whether the
     * public setting shows, and whether the listen-only header override applies.
     */
    private QuestionTypeEnum questionType;
    /**
     * May be null. The voice, seek and public-toggle callbacks then do nothing.
     */
    private AudioPlayerControl audioPlayerControl;

    public AskInfoItem(FragmentActivity activity, QuestionTypeEnum questionType, AudioPlayerControl audioPlayerControl) {
        this.activity = activity;
        this.questionType = questionType;
        this.answerHelper = ImageLoader2.getInstance();
        // Resolved by route path. If it is null, openUCenter returns without acting.
        this.ucenterService = (UCenterService) NavigationHelper.navigation("/ucenters/main");
        this.audioPlayerControl = audioPlayerControl;
    }

    /**
     * 跳转老师主页
     */
    private void openUCenter(String uid) {
        // Without the routed service, tapping the avatar does nothing.
        if (null == ucenterService) {
            return;
        }
        // For any question type other than the three below, the source stays null and is passed on
        // as null.
        String questClick = null;
        if (questionType == QuestionTypeEnum.FLASH_TEST) {
            //闪测
            questClick = OrderSourceEnum.LJDS_DDXQ_SC_ZCZX.getSource();
        } else if (questionType == QuestionTypeEnum.NORMAL) {
            //图文
            questClick = OrderSourceEnum.LJDS_DDXQ_TW_ZCZX.getSource();
        } else if (questionType == QuestionTypeEnum.TOUTING) {
            //偷听
            questClick = OrderSourceEnum.LJDS_DDXQ_TT_ZCZX.getSource();
        }
        ucenterService.goUCenter(uid, questClick, null);
    }

    @NonNull
    @Override
    protected AskInfoViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated with attachToRoot false so the list attaches the view itself.
        View view = inflater.inflate(R.layout.answer_quesdetail_info_item, parent, false);
        return new AskInfoViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull AskInfoViewHolder holder,
                                    @NonNull AskInfoModelWraper model) {
        // Every field below reads this one model. The wrapper itself also goes to
        // QuestionStateUtils and the menu.
        AskInfoModel ask = model.getQuesInfoModel().getAsk();

        // 问题
        holder.questionText.setText(ask.getAskText());

        // 问题图片
        final List<Images> images = ask.getAskImages();
        // A null list and an empty list both hide the whole image strip.
        if (images != null && !images.isEmpty()) {
            holder.imageContainer.setVisibility(View.VISIBLE);
            // Only the first three images get thumbnails. The click handlers pass every image to
            // the browser, so with five images the third thumbnail opens the browser at index 2
            // over all five URLs.
            if (images.size() >= 3) {
                holder.image1.setVisibility(View.VISIBLE);
                holder.image2.setVisibility(View.VISIBLE);
                holder.image3.setVisibility(View.VISIBLE);
                getHelper().loadImage(getActivity(), images.get(0).getThumbUrl(), holder.image1, -1);
                getHelper().loadImage(getActivity(), images.get(1).getThumbUrl(), holder.image2, -1);
                getHelper().loadImage(getActivity(), images.get(2).getThumbUrl(), holder.image3, -1);

            } else if (images.size() >= 2) {
                holder.image1.setVisibility(View.VISIBLE);
                holder.image2.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the empty slots' space, so the visible
                // thumbnails stay in fixed positions.
                holder.image3.setVisibility(View.INVISIBLE);
                getHelper().loadImage(getActivity(), images.get(0).getThumbUrl(), holder.image1, -1);
                getHelper().loadImage(getActivity(), images.get(1).getThumbUrl(), holder.image2, -1);

            } else {
                holder.image1.setVisibility(View.VISIBLE);
                holder.image2.setVisibility(View.INVISIBLE);
                holder.image3.setVisibility(View.INVISIBLE);
                getHelper().loadImage(getActivity(), images.get(0).getThumbUrl(), holder.image1, -1);
            }
        } else {
            holder.imageContainer.setVisibility(View.GONE);
        }

        // Thumbnails load getThumbUrl, but the browser gets the full getImageUrl list, rebuilt on
        // each tap and opened at position 0.
        holder.image1.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                ArrayList<String> imgUrls = new ArrayList<>();
                for (Images image : images) {
                    imgUrls.add(image.getImageUrl());
                }
                ImageBrowser.show(activity, imgUrls, 0);
            }
        });
        // Same full list, opened at position 1.
        holder.image2.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                ArrayList<String> imgUrls = new ArrayList<>();
                for (Images image : images) {
                    imgUrls.add(image.getImageUrl());
                }
                ImageBrowser.show(activity, imgUrls, 1);
            }
        });
        // Same full list, opened at position 2.
        holder.image3.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                ArrayList<String> imgUrls = new ArrayList<>();
                for (Images image : images) {
                    imgUrls.add(image.getImageUrl());
                }
                ImageBrowser.show(activity, imgUrls, 2);
            }
        });

        // 提问时间
        String showTime = ask.isAnswered() ? ask.getAnswerTimeFormat() : ask.getAskTimeFormat();
        // Once answered, the answer time replaces the ask time.
        holder.dateTime.setText(showTime);

        // 偷听
        String listenCountStr = holder.getString(R.string.answer_ask_touting_count_desc,
                ask.getTouting());
        // The listen count is formatted into a string resource rather than shown raw.
        holder.listenCount.setText(listenCountStr);

        // The answer block depends only on non-empty answer text. That same string is what the
        // player receives for play and seek calls.
        if (!TextUtils.isEmpty(ask.getAnswer())) {
            //已回答 且不含有待处理 则展示回答信息和评价信息
            if (!ask.isHandling()) {
                // A question still handling is left untouched here; the handling branch below
                // hides the block.
                holder.answerContainer.setVisibility(View.VISIBLE);
            }

            // 回答用户信息
            final User answerUser = ask.getAnswerUser();
            // The round placeholder shows until the avatar loads or if it fails.
            getHelper().loadImage(getActivity(), answerUser.getAvatar(), holder.avatar, R.drawable.base_avatar_round);

            // 播放语音
            int playResResId;
            // Loading takes precedence over playing: the spinner shows and the play icon becomes a
            // transparent drawable.
            if (ask.isLoading()) {
                holder.progress.setVisibility(View.VISIBLE);
                playResResId = R.drawable.oms_mmc_transparent;
            } else if (ask.isPlayingVoice()) {
                holder.progress.setVisibility(View.GONE);
                playResResId = R.drawable.answer_ask_stop;
            } else {
                holder.progress.setVisibility(View.GONE);
                playResResId = R.drawable.answer_quest_detail_play_img;
            }
            BadgeUtils.setLeftResDrawable(holder.resultVoice, playResResId);

            // 进度条
            int progress = ask.getProgress();
            //开始时，根据进度转换回答语音剩余时间
            float surplusMediaTime = ask.getMediaTime() * (1 - progress / 100f);
            //判断语音时长是否少于1秒
            if (surplusMediaTime < 1) {
                // Remaining time is mediaTime × (1 − progress/100). For 30 s at 40 % this gives 18
                // s. At 97 % it gives 0.9 s, which is under one second, so the bar jumps to 100
                // and the time shows 0.
                holder.seekBar.setProgress(100);
                surplusMediaTime = 0;
            } else {
                holder.seekBar.setProgress(progress);
            }

            // The cast truncates, so 18.7 s shows as 18.
            String voiceTime = holder.getString(R.string.base_chat_voice_time, ((int) surplusMediaTime));
            holder.resultVoiceTime.setText(voiceTime);

        } else {
            // With no answer text, the voice and answer views stay hidden.
            holder.answerContainer.setVisibility(View.GONE);
        }

        // 头像点击
        holder.avatar.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // 老师主页
                User answerUser = ask.getAnswerUser();
                // Opens the answerer's teacher page, tagged with the source chosen from
                // questionType.
                openUCenter(answerUser.getId());
            }
        });

        // 回答内容播放
        holder.resultVoice.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (audioPlayerControl != null) {
                    // Each tap hands the answer string to the player, which decides whether to
                    // play or stop.
                    audioPlayerControl.playAudio(ask.getAnswer());
                }
            }
        });

        holder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This ignores fromUser, so programmatic setProgress calls above 99 release the
                // player too, not only drags.
                if (progress > 99) {
                    if (audioPlayerControl != null) {
                        audioPlayerControl.releasePlayer();
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Touching the bar starts playback of this answer before the drag position is
                // applied.
                if (audioPlayerControl != null) {
                    audioPlayerControl.playAudio(ask.getAnswer());
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (audioPlayerControl != null) {
                    // Sends the final drag position for this answer to the player.
                    audioPlayerControl.updateProgressAt(ask.getAnswer(), seekBar.getProgress());
                }
            }
        });

        // 等待老师回答
        holder.answerStatus.setVisibility(View.VISIBLE);
        // The status view is made visible first, so each branch only sets text; the final else
        // hides it. The first matching state wins in this order: waiting, answered, expired,
        // handling, rejected.
        if (ask.waitAnswer()) {
            String waitAnswerTip = holder.getString(R.string.answer_ask_question_status_wait_answer);
            holder.answerStatus.setText(waitAnswerTip);
            holder.topTitleNoAns.setVisibility(View.VISIBLE);
            holder.topTitleHadAns.setVisibility(View.GONE);
        } else if (ask.isAnswered()) {
            holder.topTitleHadAns.setVisibility(View.VISIBLE);
            holder.topTitleNoAns.setVisibility(View.GONE);
            // 已回答
            holder.time.setText(ask.getAnswerTimeFormat());

            // 是否允许进行评价
            if (ask.isAllowPress() && ask.getPressOver() > 0) {
                // Shown only while evaluation is allowed and days remain. For 3 days it reads the
                // label, then "3", then the day suffix.
                String textStr = holder.getString(R.string.answer_ask_evaluate_status_left_time);

                SpanTextBuilder spanTextBuilder = new SpanTextBuilder();
                int color = holder.getColor(R.color.base_txt_color_normal_second);
                spanTextBuilder.append(textStr, new ForegroundColorSpan(color));

                // Only the label carries the colour span; the number and suffix use the view's
                // default text colour.
                spanTextBuilder.append(String.valueOf(ask.getPressOver()));
                spanTextBuilder.append("天");

                holder.answerStatus.setText(spanTextBuilder);
            } else {
                // 评价状态
                String entryStr = ask.isEvaluate() ?
                        holder.getString(R.string.answer_ask_evaluate_status_has_evaluate) :
                        holder.getString(R.string.answer_ask_evaluate_status_wait_evaluate);
                // Once the evaluation window has closed, or evaluation isn't allowed, the line
                // shows whether an evaluation exists.
                holder.answerStatus.setText(entryStr);
            }
        } else if (ask.isExpired()) {
            //已过期
            holder.topTitleNoAns.setVisibility(View.VISIBLE);
            holder.topTitleHadAns.setVisibility(View.GONE);
            String expired = holder.getString(R.string.answer_ask_question_status_expired);
            holder.answerStatus.setText(expired);
            holder.tvTopTitle.setText(holder.getString(R.string.answer_quest_detail_statu_expired));

            // Expired and rejected questions show the ask time in the waiting-header time slot.
            holder.tvWaitAns.setText(ask.getAskTimeFormat());

        } else if (ask.isHandling()) {
            //待处理
            holder.topTitleNoAns.setVisibility(View.VISIBLE);
            holder.topTitleHadAns.setVisibility(View.GONE);
            holder.tvTopTitle.setText(holder.getString(R.string.answer_ask_question_status_handling));
            holder.tvWaitAns.setText(ask.getAskTimeFormat());
            // Hides the answer block even when answer text exists, overriding the earlier branch.
            holder.answerContainer.setVisibility(View.GONE);

        } else if (ask.isRejected()) {
            holder.topTitleNoAns.setVisibility(View.VISIBLE);
            holder.topTitleHadAns.setVisibility(View.GONE);
            String rejected = holder.getString(R.string.answer_ask_question_status_reject);
            holder.answerStatus.setText(rejected);
            holder.tvWaitAns.setText(ask.getAskTimeFormat());
            holder.tvTopTitle.setText(holder.getString(R.string.answer_quest_detail_statu_rejected));

        } else {
            //其他状态则隐藏
            holder.answerStatus.setVisibility(View.GONE);
        }

        // 公开设置按钮显示
        if (questionType == QuestionTypeEnum.NORMAL) {
            // Only NORMAL questions show the public setting. The label reflects the flag at bind
            // time.
            holder.publicLayout.setVisibility(View.VISIBLE);
            String publicTipStr = ask.isPublic() ?
                    holder.getString(R.string.answer_ask_mine_question_public) :
                    holder.getString(R.string.answer_ask_mine_question_private);
            holder.publicTip.setText(publicTipStr);
        } else {
            holder.publicLayout.setVisibility(View.GONE);
        }

        // 公开设置点击
        holder.publicSetting.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (audioPlayerControl != null) {
                    // Passes the question id and current public flag to setPlayingState. The label
                    // changes only on a later bind.
                    audioPlayerControl.setPlayingState(ask.getId(), ask.isPublic());
                }
            }
        });

        // 打赏点击
        holder.award.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // The presenter is created on the first tap and reused afterwards. The teacher
                // snapshot is taken from the currently bound question on every tap.
                if (rewardPayPresenter == null) {
                    // getActivity() must be a BaseLingJiActivity for this cast.
                    rewardPayPresenter = new RewardPayPresenter(((BaseLingJiActivity) getActivity()));
                }
                roomUserModel = new RoomUserModel();
                roomUserModel.setId(ask.getAnswerUser().getId());
                roomUserModel.setAvatar(ask.getAnswerUser().getAvatar());
                roomUserModel.setNickname(ask.getAnswerUser().getNickname());
                rewardPayPresenter.showRewardDialog(roomUserModel);
            }
        });

        // The ask button and the more button are never shown together. When the ask button can
        // show, more is hidden and gets no new listener.
        boolean canShowAskButton = QuestionStateUtils.canShowAskButton(model.getQuesInfoModel(),
                false);

        if (canShowAskButton) {
            holder.more.setVisibility(View.GONE);
        } else {
            holder.more.setVisibility(View.VISIBLE);
            holder.more.setOnClickListener(new SafeClick.LoginGuardClickListener() {
                /**
                 * 更多菜单
                 */
                @Override
                public void doClick(View v) {
                    // The popup is built on each tap with the currently bound question and
                    // listener.
                    moreMenuPopup = MoreMenuPopup.create(holder.more.getContext(),
                            false, model.getQuesInfoModel());
                    // The listener captures the question and wrapper bound when the popup was
                    // built.
                    moreMenuPopup.setListener(index -> handleMenuItem(ask, model, index));
                    moreMenuPopup.showMenu(v);
                }

                private void handleMenuItem(AskInfoModel ask, AskInfoModelWraper model, int index) {
                    // The menu index maps to actions: 0 stops audio, 1 opens a refund for the ASK
                    // type, 2 goes to the player control, and any higher index opens the complaint
                    // flow.
                    if (index == 0) {
                        audioPlayerControl.stopAudio();
                    } else if (index == 1) {
                        AnswerRouter.openUserRefund(RefundTypeEnum.ASK.getCode(), ask.getId());
                    } else if (index == 2) {
                        audioPlayerControl.onSecondMenuItemClick();
                    } else {
                        // This reads the after-sale record's id from the wrapped question info.
                        AnswerRouter.openComplainProcess(ask.getId(), model.getQuesInfoModel().getAfterSale().getId());
                    }
                }
            });
        }

        // 老师昵称
        User answerUser = ask.getAnswerUser();
        // The teacher fields are filled for every row, whether answered or not.
        holder.teacherName.setText(answerUser.getNickname());
        //老师头衔
        holder.teaTag.setText(answerUser.getJobTitle());
        //老师咨询人数
        holder.consultCount.setText(answerUser.getAnswerCount() + getActivity().getResources().getString
                (R.string.answer_quest_detail_vivitor_num));

        // The score is clamped to 0–5 before display: 6.2 becomes 5, −1 becomes 0, and 4.5 stays
        // 4.5 in both the stars and the text.
        float score = answerUser.getScore();
        if (score > 5) {
            score = 5;
        } else if (score < 0) {
            score = 0;
        }
        holder.rating.setRating(score);
        holder.scores.setText(String.valueOf(score));


        // Tracks the click first, then routes to a free-consult room for the answerer's uid. It
        // does nothing if the answer service doesn't resolve.
        holder.consultAgain.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                ConsultAnalytics.trackAnswerFreeChatClick(activity);
                AnswerService answerService = ((AnswerService) NavigationHelper.navigation("/answers/main"));
                if (answerService != null) {
                    answerService.routerFreeConsultingRoomAutoCreate(activity, ask.getAnswerUid(), null);
                }
            }
        });

        //偷听
        if (questionType == QuestionTypeEnum.TOUTING) {
            // Because this runs after the status branches, listen-only questions always show the
            // answered header with the detail title and answer time. The reward button is hidden.
            holder.topTitleHadAns.setVisibility(View.VISIBLE);
            holder.award.setVisibility(View.GONE);
            holder.topTitleNoAns.setVisibility(View.GONE);
            holder.hadAnswer.setText(holder.getString(R.string.answer_quest_detail_status_question_detail));
            holder.time.setText(ask.getAnswerTimeFormat());
        }
    }

    /**
     * The field initialisers run after super(itemView) returns, so each findViewById lookup
     * searches the view passed to the constructor.
     */
    static class AskInfoViewHolder extends RViewHolder {

        private TextView questionText = findViewById(R.id.question);

        private LinearLayout imageContainer = findViewById(R.id.image_container);
        private ImageView image1 = findViewById(R.id.image1);
        private ImageView image2 = findViewById(R.id.image2);
        private ImageView image3 = findViewById(R.id.image3);

        private TextView dateTime = findViewById(R.id.date_time);
        private TextView listenCount = findViewById(R.id.listen_count);

        private ConstraintLayout answerContainer = findViewById(R.id.answer_container);

        private ImageView avatar = findViewById(R.id.avatar);
        private ProgressBar progress = findViewById(R.id.progress);
        private TextView resultVoice = findViewById(R.id.result_voice);
        private TextView resultVoiceTime = findViewById(R.id.result_voice_time);
        private AppCompatSeekBar seekBar = findViewById(R.id.seekbar);

        private TextView answerStatus = findViewById(R.id.answer_status);
        private LinearLayout publicLayout = findViewById(R.id.public_layout);
        private TextView publicTip = findViewById(R.id.public_tip);
        private TextView publicSetting = findViewById(R.id.public_setting);

        private ConstraintLayout topTitleHadAns = findViewById(R.id.top_title_had_ans);
        private ConstraintLayout topTitleNoAns = findViewById(R.id.top_title_no_ans);

        private TextView hadAnswer = findViewById(R.id.had_answer);
        private TextView time = findViewById(R.id.time);
        private TextView award = findViewById(R.id.award);
        private ImageView more = findViewById(R.id.more);
        private TextView tvTopTitle = findViewById(R.id.tv_top_title);
        private TextView tvWaitAns = findViewById(R.id.tv_wait_ans);
        private TextView teacherName = findViewById(R.id.teacher_name);
        private TextView teaTag = findViewById(R.id.tea_tag);
        private TextView consultCount = findViewById(R.id.consult_count);
        private LingjiRatingBar rating = findViewById(R.id.rating);
        private TextView scores = findViewById(R.id.scores);
        private TextView consultAgain = findViewById(R.id.consult_again);

        AskInfoViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Returns the loader singleton captured in the constructor.
     */
    public ImageLoader2 getHelper() {
        return answerHelper;
    }


    public FragmentActivity getActivity() {
        return activity;
    }
}
