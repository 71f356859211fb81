/*
 * Binds one question entry of a question detail list. It shows a status line, the question text,
 * up to three thumbnails and a time, and, when an answer is present, the answerer's avatar and
 * score plus voice playback controls. Playback state (loading, playing, percent progress, media
 * length) is read from the model on each bind. Taps on the voice button and seek bar only forward
 * the answer value to the shared AudioPlayerControl, so a row must be rebound before a playback
 * change shows. Avatar taps open the answerer's user center, and thumbnail taps open a full
 * preview at the tapped position.
 */
package com.lanvovo.dashi.answer.quesdetail.item;

import android.text.TextUtils;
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

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.enums.QuestionTypeEnum;
import com.lanvovo.dashi.answer.quesdetail.AudioPlayerControl;
import com.lanvovo.dashi.answer.quesdetail.model.AskPressInfoModel;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.addimg.Images;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.BadgeUtils;
import com.talvavan.lingjidashi.base.lib.utils.ImagePreview;

import java.util.ArrayList;
import java.util.List;

import mmc.image.ImageLoader2;

public class AskPressItem extends ItemViewBinder<AskPressInfoModel, AskPressItem.AskPressViewHolder> {
    private FragmentActivity activity;
    private ImageLoader2 imageLoader;
    /**
     * 问题类型，用于确定跳转个人中心时的订单来源
     */
    private QuestionTypeEnum questionType;
    /**
     * Looked up once through the router in the constructor; if the lookup yields null, avatar taps
     * do nothing.
     */
    private UCenterService uCenterService;
    /**
     * May be null; every voice and seek handler checks it before calling.
     */
    private AudioPlayerControl audioPlayerControl;

    public AskPressItem(FragmentActivity activity, QuestionTypeEnum questionType,
            AudioPlayerControl audioPlayerControl) {
        this.activity = activity;
        this.questionType = questionType;
        this.imageLoader = ImageLoader2.getInstance();
        // The router result is cast directly, so the route must resolve to a UCenterService
        // implementation or this cast fails at construction.
        this.uCenterService = (UCenterService) NavigationHelper.navigate("/ucenters/main");
        this.audioPlayerControl = audioPlayerControl;
    }


    @NonNull
    @Override
    protected AskPressViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.answer_quesdetail_press_item, parent, false);
        return new AskPressViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull AskPressViewHolder holder, @NonNull final AskPressInfoModel model) {

        // Checked in this order, so a model reporting both waiting and answered shows the waiting
        // text. If none of the three states holds, the text is cleared so a recycled row does not
        // keep the previous entry's status.
        if (model.waitAnswer()) {
            String statusTip = holder.getString(R.string.answer_quest_detail_statu_teacher_analizing);
            holder.statusView.setText(statusTip);
        } else if (model.isAnswered()) {
            String statusTip = holder.getString(R.string.answer_ask_question_status_have_to_answer);
            holder.statusView.setText(statusTip);
        } else if (model.isExpired()) {
            String statusTip = holder.getString(R.string.answer_ask_question_status_expired);
            holder.statusView.setText(statusTip);
        } else {
            holder.statusView.setText("");
        }

        holder.questionView.setText(model.getAskText());
        final List<Images> images = model.getAskImages();
        // A null or empty list hides the whole thumbnail row; the three image views keep whatever
        // visibility they last had.
        if (images == null || images.isEmpty()) {
            holder.imageContainerView.setVisibility(View.GONE);
        } else {
            holder.imageContainerView.setVisibility(View.VISIBLE);
            // Only the first three thumbnails are ever shown. With five images, three slots are
            // filled, but tapping one still previews all five.
            if (images.size() >= 3) {
                holder.image1View.setVisibility(View.VISIBLE);
                holder.image2View.setVisibility(View.VISIBLE);
                holder.image3View.setVisibility(View.VISIBLE);

                getImageLoader().load(getActivity(), images.get(0).getThumbUrl(), holder.image1View, -1);
                getImageLoader().load(getActivity(), images.get(1).getThumbUrl(), holder.image2View, -1);
                getImageLoader().load(getActivity(), images.get(2).getThumbUrl(), holder.image3View, -1);
            } else if (images.size() >= 2) {
                holder.image1View.setVisibility(View.VISIBLE);
                holder.image2View.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the empty slot's space, so the filled
                // thumbnails stay at the same place in the row.
                holder.image3View.setVisibility(View.INVISIBLE);

                getImageLoader().load(getActivity(), images.get(0).getThumbUrl(), holder.image1View, -1);
                getImageLoader().load(getActivity(), images.get(1).getThumbUrl(), holder.image2View, -1);
            } else {
                holder.image1View.setVisibility(View.VISIBLE);
                holder.image2View.setVisibility(View.INVISIBLE);
                holder.image3View.setVisibility(View.INVISIBLE);

                getImageLoader().load(getActivity(), images.get(0).getThumbUrl(), holder.image1View, -1);
            }
        }
        // Each listener builds the full-size URL list from every image in this row and opens the
        // preview at its own slot index: 0, 1 or 2. Listeners are replaced on every bind, so each
        // captures the current row's list.
        holder.image1View.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                ArrayList<String> items = new ArrayList<>();
                for (Images image : images) {
                    items.add(image.getImageUrl());
                }
                ImagePreview.showImages(activity, items, 0);
            }
        });
        holder.image2View.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                ArrayList<String> items = new ArrayList<>();
                for (Images image : images) {
                    items.add(image.getImageUrl());
                }
                ImagePreview.showImages(activity, items, 1);
            }
        });
        holder.image3View.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                ArrayList<String> items = new ArrayList<>();
                for (Images image : images) {
                    items.add(image.getImageUrl());
                }
                ImagePreview.showImages(activity, items, 2);
            }
        });

        String dateTimeText;
        // Answered entries show the answer time and all others show the ask time. The same text
        // goes into both date views, leaving the layout to decide which one is visible.
        if (model.isAnswered()) {
            dateTimeText = model.getAnswerTimeFormat();
        } else {
            dateTimeText = model.getAskTimeFormat();
        }

        holder.dateTimeView.setText(dateTimeText);
        holder.dateTimeTopView.setText(dateTimeText);

        // The answer section depends on the answer value being non-empty, not on isAnswered, so
        // the two can disagree.
        if (TextUtils.isEmpty(model.getAnswer())) {
            holder.answerContainerView.setVisibility(View.GONE);
        } else {
            holder.answerContainerView.setVisibility(View.VISIBLE);
            final User answerUser = model.getAnswerUser();
            getImageLoader().load(getActivity(), answerUser.getAvatar(), holder.avatarView, R.drawable.base_avatar_round);
            float score = answerUser.getScore();
            // Clamps the rating to the range 0 to 5; for example, 7.2 becomes 5.0 and -1 becomes
            // 0.0.
            if (score > 5) {
                score = 5;
            } else if (score < 0) {
                score = 0;
            }
            holder.scoreView.setText(String.valueOf(score));
            holder.scoreView.setVisibility(View.GONE);

            int voiceImgId;
            int progressVisible;
            // Loading takes precedence over playing. The transparent drawable blanks the voice
            // icon while the progress spinner is visible.
            if (model.isLoading()) {
                progressVisible = View.VISIBLE;
                voiceImgId = R.drawable.oms_mmc_transparent;
            } else if (model.isPlayingVoice()) {
                voiceImgId = R.drawable.answer_ask_stop;
                progressVisible = View.GONE;
            } else {
                progressVisible = View.GONE;
                voiceImgId = R.drawable.answer_quest_detail_play_img;
            }
            holder.progressBar.setVisibility(progressVisible);
            BadgeUtils.setLeftResDrawable(holder.voiceView, voiceImgId);

            // Progress is a percentage, 0 to 100, and is also used directly as the seek bar value.
            int progress = model.getProgress();
            float time = model.getMediaTime();
            // 剩余播放时长
            time = time * (1 - (progress / 100f));
            // The remaining time is the media length times the unplayed fraction. For example, 60
            // seconds at progress 25 gives 60 × 0.75 = 45. Under one second, the bar is forced
            // full and the time shown is 0: 60 seconds at progress 99 leaves 0.6, so the bar shows
            // 100 and the label shows 0.
            if (time < 1) {
                holder.seekBarView.setProgress(100);
                time = 0;
            } else {
                holder.seekBarView.setProgress(progress);
            }

            // The int cast truncates, so 45.9 remaining seconds is shown as 45.
            String showText = holder.getString(R.string.base_chat_voice_time, (int) time);
            holder.voiceTimeView.setText(showText);
        }

        // Attached even when the answer section is hidden. The answer user is read from the model
        // at tap time, not at bind time.
        holder.avatarView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                User answerUser = model.getAnswerUser();
                openUCenter(answerUser.getId());
            }
        });

        // Passes the answer value to playAudio. Whether that starts, stops or restarts playback is
        // left to AudioPlayerControl.
        holder.voiceView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (audioPlayerControl != null) {
                    audioPlayerControl.playAudio(model.getAnswer());
                }
            }
        });

        // Touching the bar asks for this answer to play, and releasing it requests a jump to the
        // bar's progress value. Moves during the drag are ignored.
        holder.seekBarView.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (audioPlayerControl != null) {
                    audioPlayerControl.playAudio(model.getAnswer());
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (audioPlayerControl != null) {
                    audioPlayerControl.updateProgressAt(model.getAnswer(), seekBar.getProgress());
                }
            }
        });
    }


    /**
     * Maps the question type to the order source sent with the user center request. Any type other
     * than the three listed sends a null source.
     */
    private void openUCenter(String id) {
        if (uCenterService == null) {
            return;
        }
        String orderSource = null;
        if (this.questionType == QuestionTypeEnum.FLASH_TEST) {
            orderSource = OrderSourceEnum.LJDS_DDXQ_SC_ZCZX.getSource();
        } else if (this.questionType == QuestionTypeEnum.NORMAL) {
            orderSource = OrderSourceEnum.LJDS_DDXQ_TW_ZCZX.getSource();
        } else if (this.questionType == QuestionTypeEnum.TOUTING) {
            orderSource = OrderSourceEnum.LJDS_DDXQ_TT_ZCZX.getSource();
        }
        uCenterService.goUCenter(id, orderSource, null);
    }

    /**
     * Shared loader instance fetched in the constructor and used for thumbnails and avatars.
     */
    public ImageLoader2 getImageLoader() {
        return imageLoader;
    }


    /**
     * Caches the row's child views, looked up once when the row is inflated, so binding does no
     * view lookups.
     */
    static class AskPressViewHolder extends RViewHolder {

        private TextView statusView;
        private TextView questionView;
        private LinearLayout imageContainerView;
        private ImageView image1View;
        private ImageView image2View;
        private ImageView image3View;
        private TextView dateTimeView;
        private TextView dateTimeTopView;
        private ConstraintLayout answerContainerView;
        private ImageView avatarView;
        private TextView scoreView;
        private ProgressBar progressBar;
        private TextView voiceView;
        private TextView voiceTimeView;
        private AppCompatSeekBar seekBarView;

        AskPressViewHolder(View itemView) {
            super(itemView);
            statusView = (TextView) findViewById(R.id.status);
            questionView = (TextView) findViewById(R.id.question);
            imageContainerView = (LinearLayout) findViewById(R.id.image_container);
            image1View = (ImageView) findViewById(R.id.image1);
            image2View = (ImageView) findViewById(R.id.image2);
            image3View = (ImageView) findViewById(R.id.image3);
            dateTimeView = (TextView) findViewById(R.id.date_time);
            dateTimeTopView = (TextView) findViewById(R.id.date_time_top);

            // Views from here on belong to the answer section and are shown only when the answer
            // value is non-empty.
            answerContainerView = (ConstraintLayout) findViewById(R.id.answer_container);
            avatarView = (ImageView) findViewById(R.id.avatar);
            scoreView = (TextView) findViewById(R.id.score);
            progressBar = (ProgressBar) findViewById(R.id.progress);
            voiceView = (TextView) findViewById(R.id.result_voice);
            voiceTimeView = (TextView) findViewById(R.id.result_voice_time);
            seekBarView = (AppCompatSeekBar) findViewById(R.id.seekbar);
        }
    }

    /**
     * Used as the context for image loading, and the same activity is also used to open image
     * previews.
     */
    public FragmentActivity getActivity() {
        return activity;
    }
}
