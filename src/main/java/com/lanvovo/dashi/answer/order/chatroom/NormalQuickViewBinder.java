/*
 * Binds one order-list row, a question sent to an answering user, from a NormalQuickInfoModel into
 * views cached by ViewHolder. onCreateViewHolder inflates the row layout and onBindViewHolder
 * fills each view, setting visibility both ways in each branch so a holder bound again to another
 * model keeps no stale state. bindActionButtons picks the two bottom buttons from the order state.
 * Taps leave the row through OrderTabCallback, AnswerRouter, NavigationHelper routes,
 * UCenterService or a dialog on the activity, and all rows bound by one instance share the
 * activity, callback, image loader and service set in the constructor.
 */
package com.lanvovo.dashi.answer.order.chatroom;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.AnswerRouter;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.fortunetelling.dialog.InputAskBaziInfoDialog;
import com.lanvovo.dashi.answer.order.OrderTabCallback;
import com.lanvovo.dashi.answer.order.model.NormalQuickInfoModel;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.image.LingJiImageLoader;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.addimg.Images;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.ImagePreview;
import com.talvavan.lingjidashi.base.lib.utils.SpanTextBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Item binder for one list type; it holds no per-row state, so everything about a row comes from
 * the model passed to onBindViewHolder and the listeners built there.
 */
public class NormalQuickViewBinder
        extends ItemViewBinder<NormalQuickInfoModel, NormalQuickViewBinder.ViewHolder> {

    /**
     * Created once in the constructor and used for every avatar and thumbnail this binder loads.
     */
    private LingJiImageLoader imageLoader;
    private FragmentActivity activity;
    /**
     * May be null; each use below checks it before calling.
     */
    private OrderTabCallback callback;
    /**
     * Fragment tag under which the bazi input dialog is shown.
     */
    private static final String DIALOG_TAG = "NormalQuickViewBinder";
    /**
     * A messId equal to this value hides both buttons of a waiting order in bindActionButtons.
     */
    private static final String DEFAULT_MESS_ID = "0";
    /**
     * Looked up by route path and possibly null; every click that uses it checks for null first.
     */
    private UCenterService uCenterService;

    public NormalQuickViewBinder(FragmentActivity activity, OrderTabCallback callback) {
        this.activity = activity;
        this.callback = callback;

        imageLoader = new LingJiImageLoader();
        // The service is found by the route path rather than created, so it is cast from whatever
        // the navigation helper returns for that path.
        uCenterService = (UCenterService) NavigationHelper.getService("/ucenters/main");
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout parameters and the holder owns the
        // returned view.
        View view = inflater.inflate(R.layout.answer_order_normalquick_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final NormalQuickInfoModel model) {
        // The answer user is dereferenced at once, so the model must carry a non-null one.
        final User answerUser = model.getAnswerUser();
        getImageLoader().loadUrlImage(getActivity(), holder.tAvatar, answerUser.getAvatar(), R.drawable.base_avatar_round);

        // The score is clamped into 0 to 5 before display, so 6.2 shows as 5.0 and -1 as 0.0; the
        // clamped value is reused for the answer score further down.
        float score = answerUser.getScore();
        if (score > 5.0F) {
            score = 5.0F;
        } else if (score < 0.0F) {
            score = 0.0F;
        }
        holder.tScore.setText(String.valueOf(score));
        holder.nameView.setText(answerUser.getNickname());

        // The dot appears only when both conditions hold, so an unread order that is not yet
        // answered shows no dot.
        if (model.userNotRead() && model.isAnswered()) {
            holder.dotView.setVisibility(View.VISIBLE);
        } else {
            holder.dotView.setVisibility(View.GONE);
        }

        if (model.isFanli()) {
            holder.fanliView.setVisibility(View.VISIBLE);
        } else {
            holder.fanliView.setVisibility(View.GONE);
        }

        // The status is made visible first so that a holder hidden by the final branch on an
        // earlier bind shows again.
        holder.answerStatus.setVisibility(View.VISIBLE);
        // The first matching state wins, so the checks run in the order waiting, answered,
        // expired, handling, rejected; a model matching several shows only the earliest one.
        if (model.waitAnswer()) {
            String statusDesc = holder.getString(R.string.answer_ask_question_status_wait_answer);
            holder.answerStatus.setTextColor(holder.getColor(R.color.base_txt_color_normal_second));
            holder.answerStatus.setText(statusDesc);
        } else if (model.isAnswered()) {
            holder.answerStatus.setTextColor(holder.getColor(R.color.base_txt_color_normal_second));
            // With follow-up allowed and days left, the text is the tip string, then the day count
            // in the dot color, then a fixed suffix; pressOver 2 gives the tip, a colored 2 and
            // the suffix.
            if (model.isAllowPress() && model.getPressOver() > 0) {
                String availableTip = holder.getString(R.string.answer_ask_evaluate_status_left_time);
                SpanTextBuilder sb = new SpanTextBuilder();
                int redColor = getActivity().getResources().getColor(R.color.base_dot_color);
                sb.append(availableTip);
                sb.append(String.valueOf(model.getPressOver()), new ForegroundColorSpan(redColor));
                sb.append("天");
                holder.answerStatus.setText(sb);
            } else {
                // Answered orders without remaining follow-up days show either the evaluated or
                // the waiting-for-evaluation string.
                String statusDesc = model.isEvaluate() ?
                        holder.getString(R.string.answer_ask_evaluate_status_has_evaluate) : holder.getString(R.string.answer_ask_evaluate_status_wait_evaluate);
                holder.answerStatus.setText(statusDesc);
            }
        } else if (model.isExpired()) {
            String statusDesc = holder.getString(R.string.answer_ask_question_status_expired);
            holder.answerStatus.setTextColor(holder.getColor(R.color.base_dot_color));
            holder.answerStatus.setText(statusDesc);
        } else if (model.isHandling()) {
            String statusDesc = holder.getString(R.string.answer_ask_question_status_handling);
            holder.answerStatus.setTextColor(holder.getColor(R.color.base_dot_color));
            holder.answerStatus.setText(statusDesc);
        } else if (model.isRejected()) {
            String statusDesc = holder.getString(R.string.answer_ask_question_status_reject);
            holder.answerStatus.setTextColor(holder.getColor(R.color.base_dot_color));
            holder.answerStatus.setText(statusDesc);
        } else {
            // This branch hides the status; it is made visible again above for every other item.
            holder.answerStatus.setVisibility(View.GONE);
        }
        holder.questionView.setText(model.getAskText());
        // The extra text is shown only for expired orders, independent of the status branch above.
        holder.extraText.setVisibility(model.isExpired() ? View.VISIBLE : View.GONE);

        final List<Images> askImages = model.getAskImages();
        // Up to three thumbnails are shown; with more than three only the first three load. Unused
        // slots are INVISIBLE rather than GONE, so they keep their space and the others keep their
        // width.
        if (askImages != null && !askImages.isEmpty()) {
            if (askImages.size() >= 3) {
                holder.imageContainer.setVisibility(View.VISIBLE);
                holder.imageFirst.setVisibility(View.VISIBLE);
                holder.imageSecond.setVisibility(View.VISIBLE);
                holder.imageThird.setVisibility(View.VISIBLE);
                getImageLoader().loadUrlImageToCornerWithCrop(getActivity(), holder.imageFirst, askImages.get(0).getThumbUrl(), -1, 8);
                getImageLoader().loadUrlImageToCornerWithCrop(getActivity(), holder.imageSecond, askImages.get(1).getThumbUrl(), -1, 8);
                getImageLoader().loadUrlImageToCornerWithCrop(getActivity(), holder.imageThird, askImages.get(2).getThumbUrl(), -1, 8);
            } else if (askImages.size() >= 2) {
                holder.imageContainer.setVisibility(View.VISIBLE);
                holder.imageFirst.setVisibility(View.VISIBLE);
                holder.imageSecond.setVisibility(View.VISIBLE);
                holder.imageThird.setVisibility(View.INVISIBLE);
                getImageLoader().loadUrlImageToCornerWithCrop(getActivity(), holder.imageFirst, askImages.get(0).getThumbUrl(), -1, 8);
                getImageLoader().loadUrlImageToCornerWithCrop(getActivity(), holder.imageSecond, askImages.get(1).getThumbUrl(), -1, 8);
            } else {
                holder.imageContainer.setVisibility(View.VISIBLE);
                holder.imageFirst.setVisibility(View.VISIBLE);
                holder.imageSecond.setVisibility(View.INVISIBLE);
                holder.imageThird.setVisibility(View.INVISIBLE);
                getImageLoader().loadUrlImageToCornerWithCrop(getActivity(), holder.imageFirst, askImages.get(0).getThumbUrl(), -1, 8);
            }
        } else {
            holder.imageContainer.setVisibility(View.GONE);
        }

        // Each thumbnail opens a preview of the full-size image URLs, not the thumbnails, starting
        // at its own slot index 0, 1 or 2; the URL list is rebuilt from the captured askImages at
        // each tap.
        holder.imageFirst.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                ArrayList<String> imageUrls = new ArrayList<>();
                for (Images item : askImages) {
                    imageUrls.add(item.getImageUrl());
                }
                ImagePreview.previewImages(activity, imageUrls, 0);
            }
        });
        holder.imageSecond.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                ArrayList<String> imageUrls = new ArrayList<>();
                for (Images item : askImages) {
                    imageUrls.add(item.getImageUrl());
                }
                ImagePreview.previewImages(activity, imageUrls, 1);
            }
        });
        holder.imageThird.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                ArrayList<String> imageUrls = new ArrayList<>();
                for (Images item : askImages) {
                    imageUrls.add(item.getImageUrl());
                }
                ImagePreview.previewImages(activity, imageUrls, 2);
            }
        });

        // Answered orders show the answer time; all others show the ask time.
        final String displayTime = model.isAnswered() ? model.getAnswerTimeFormat() : model.getAskTimeFormat();
        holder.dateTime.setText(displayTime);

        // The listen count appears only for normal orders and is formatted from getTouting into
        // the count string.
        if (model.isNormal()) {
            holder.listenCount.setVisibility(View.VISIBLE);
            String listenCountDesc = holder.getString(R.string.answer_ask_touting_count_desc, model.getTouting());
            holder.listenCount.setText(listenCountDesc);
        } else {
            holder.listenCount.setVisibility(View.GONE);
        }

        // The answer summary appears whenever the answer text is non-empty, with the answer user's
        // avatar, the clamped score and the media time formatted into the voice time string.
        if (!TextUtils.isEmpty(model.getAnswer())) {
            holder.answerContainer.setVisibility(View.VISIBLE);
            getImageLoader().loadUrlImageToRound(getActivity(), holder.answerAvatar, answerUser.getAvatar(), R.drawable.base_avatar_round);
            holder.answerScore.setText(String.valueOf(score));
            String voiceTime = holder.getString(R.string.base_chat_voice_time, model.getMediaTime());
            holder.resultVoiceTime.setText(voiceTime);
        } else {
            holder.answerContainer.setVisibility(View.GONE);
        }

        final View itemView = holder.itemView;
        // A handling order hides the answer summary even if the step above showed it, and gets a
        // 10dp bottom padding; other rows reset padding to zero because the holder may carry the
        // padding from an earlier bind.
        if (model.isHandling()) {
            holder.answerContainer.setVisibility(View.GONE);
            itemView.setPadding(0, 0, 0, DensityUtils.dp2px(itemView.getContext(), 10.0F));
        } else {
            itemView.setPadding(0, 0, 0, 0);
        }

        // Only normal orders show the public block; the setting button inside it appears only when
        // the order is public, and the tip text switches between the public and private strings.
        if (model.isNormal()) {
            holder.publicLayout.setVisibility(View.VISIBLE);
            String tips;
            if (model.isPublic()) {
                holder.publicSetting.setVisibility(View.VISIBLE);
                tips = holder.getString(R.string.answer_ask_mine_question_public);
            } else {
                holder.publicSetting.setVisibility(View.GONE);
                tips = holder.getString(R.string.answer_ask_mine_question_private);
            }
            holder.publicTip.setText(tips);
        } else {
            holder.publicLayout.setVisibility(View.GONE);
        }

        // The listener is set on every bind; it reads the adapter position at tap time and passes
        // the order id and its current public flag to the callback.
        holder.publicSetting.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (callback != null) {
                    callback.onPublicOptions(holder.getAdapterPosition(), model.getId(), model.isPublic());
                }
            }
        });

        // The position is read once at bind time and captured by the button listeners, unlike the
        // row and public listeners, which read getAdapterPosition when tapped.
        bindActionButtons(holder.getAdapterPosition(), model, holder.operationLeft, holder.operationRight);

        // A row tap opens the normal or flash-test detail by order type; an order of neither type
        // opens nothing, yet the callback still receives onDetail.
        holder.itemView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (model.isNormal()) {
                    AnswerRouter.openNormalDetail(model.getId());
                } else if (model.isQuick()) {
                    AnswerRouter.openFlashTestDetail(model.getId(), false);
                }
                if (callback != null) {
                    callback.onDetail(holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Sets up the two action buttons by order state, checked in this order: rejected or expired,
     * waiting for an answer, then answered. In any other state both buttons are hidden.
     */
    private void bindActionButtons(final int position, final NormalQuickInfoModel model, final TextView left, final TextView right) {
        // Rejected and expired orders get the delete button; the right button is set to GONE but
        // still gets the re-consult text and listener.
        if (model.isRejected() || model.isExpired()) {
            left.setVisibility(View.VISIBLE);
            right.setVisibility(View.GONE);

            left.setText(getString(R.string.answer_del_order));
            left.setOnClickListener(new LoginGuardClickListener() {
                @Override
                public void doClick(View v) {
                    // Both the flash-test and the quiz event are recorded on each tap, whatever
                    // the order type.
                    StatisticsHelper.trackEvent("my_order_flash_test_delete", "我的订单_闪测_删除订单");
                    StatisticsHelper.trackEvent("my_order_quiz_delete", "我的订单_提问_删除订单");

                    if (callback != null) {
                        callback.onDelete(position, model.getId());
                    }
                }
            });

            right.setText(getString(R.string.answer_ask_question_one_again));
            right.setOnClickListener(new LoginGuardClickListener() {
                @Override
                public void doClick(View v) {
                    StatisticsHelper.trackEvent("my_order_flash_test_reconsult", "我的订单_闪测_再次咨询");
                    StatisticsHelper.trackEvent("my_order_quiz_reconsult", "我的订单_提问_再次咨询");

                    if (uCenterService != null) {
                        // Normal orders use the TW source and all others the SC source when
                        // opening the answer user's center.
                        OrderSourceEnum orderSourceEnum = model.isNormal() ? OrderSourceEnum.LJDS_DDLB_TW_ZCZX : OrderSourceEnum.LJDS_DDLB_SC_ZCZX;
                        uCenterService.goUCenter(model.getAnswerUid(), orderSourceEnum.getSource(), null);
                    }
                }
            });

            // The early return keeps the later state checks from rebinding these buttons.
            return;
        }

        if (model.waitAnswer()) {
            left.setVisibility(View.VISIBLE);
            // getRemind() is dereferenced, so a waiting order must carry a non-null remind object.
            final boolean isReminded = model.getRemind().isReminders();
            final String reminderText = isReminded ? getString(R.string.answer_remind_answer_al) : getString(R.string.answer_remind_answer);
            left.setText(reminderText);
            // After a reminder the text changes to the already-reminded string and the listener is
            // cleared, so a tap no longer sends another reminder.
            if (isReminded) {
                left.setOnClickListener(null);
            } else {
                left.setOnClickListener(new LoginGuardClickListener() {
                    @Override
                    public void doClick(View v) {
                        StatisticsHelper.trackEvent("my_order_flash_test_remind", "我的订单_闪测_提醒回答");

                        if (callback != null) {
                            callback.onRemind(position, model.getId());
                        }
                    }
                });
            }

            // messId is compared with equals on itself, so it must be non-null for waiting orders.
            final String messId = model.getMessId();
            if (!messId.equals(DEFAULT_MESS_ID)) {
                right.setVisibility(View.VISIBLE);
                right.setText(getString(R.string.answer_modify_bazi));
                right.setOnClickListener(new LoginGuardClickListener() {
                    @Override
                    public void doClick(View v) {
                        // The dialog gets the order id under ask_id in its arguments and is shown
                        // on the activity's support fragment manager.
                        final InputAskBaziInfoDialog dialog = new InputAskBaziInfoDialog();
                        final Bundle bundle = new Bundle();
                        bundle.putString("ask_id", model.getId());
                        dialog.setArguments(bundle);
                        dialog.show(getActivity().getSupportFragmentManager(), DIALOG_TAG);
                    }
                });
            } else {
                // With the default messId both buttons are hidden, which also hides the reminder
                // button set up above.
                right.setVisibility(View.GONE);
                left.setVisibility(View.GONE);
            }

            return;
        }

        // Any state that is not rejected, expired, waiting or answered leaves both buttons hidden.
        if (!model.isAnswered()) {
            left.setVisibility(View.GONE);
            right.setVisibility(View.GONE);
            return;
        }

        if (model.isAnswered()) {
            // For an answered order where isListener() holds, only the re-consult button is shown.
            if (model.isListener()) {
                left.setVisibility(View.GONE);
                right.setVisibility(View.VISIBLE);
                right.setText(getString(R.string.answer_ask_question_one_again));
                right.setOnClickListener(new LoginGuardClickListener() {
                    @Override
                    public void doClick(View v) {
                        StatisticsHelper.trackEvent("my_order_flash_test_reconsult", "我的订单_闪测_再次咨询");
                        StatisticsHelper.trackEvent("my_order_quiz_reconsult", "我的订单_提问_再次咨询");

                        if (uCenterService != null) {
                            OrderSourceEnum orderSourceEnum = model.isNormal() ? OrderSourceEnum.LJDS_DDLB_TW_ZCZX : OrderSourceEnum.LJDS_DDLB_SC_ZCZX;
                            uCenterService.goUCenter(model.getAnswerUid(), orderSourceEnum.getSource(), null);
                        }
                    }
                });
            } else {
                // An answered order that is still handling shows no buttons at all.
                if (model.isHandling()) {
                    right.setVisibility(View.GONE);
                    left.setVisibility(View.GONE);
                    return;
                }

                // 非闪测且允许加追问
                final boolean isAllowPress = !model.isQuick() && model.isAllowPress();
                // The follow-up button appears only for non-quick orders that allow follow-up and
                // still have days left.
                if (isAllowPress && model.getPressOver() > 0) {
                    left.setVisibility(View.VISIBLE);
                    left.setText(getString(R.string.answer_toask));
                    left.setOnClickListener(new LoginGuardClickListener() {
                        @Override
                        public void doClick(View v) {
                            final Bundle bundle = new Bundle();
                            // The image budget is three minus the images already attached, so one
                            // attached image gives 2 and a null list gives 3.
                            bundle.putInt("extra_img_num", model.getAskImages() != null ? 3 - model.getAskImages().size() : 3);
                            bundle.putString("extra_question_id", model.getId());
                            bundle.putInt("extra_is_press_over", model.getPressOver());
                            bundle.putString("extra_teacher_uid", model.getAnswerUid());
                            // The follow-up screen receives the budget, the order id, the
                            // remaining days and the answer user's id as extras.
                            NavigationHelper.navigateWithBundle("/answer/mine/detail/press", bundle);
                        }
                    });
                } else {
                    left.setVisibility(View.GONE);
                }

                // An evaluated order shows re-consult on the right; otherwise the right button
                // asks for an evaluation.
                final boolean isEvaluate = model.isEvaluate();
                final String operRight = isEvaluate ? getString(R.string.answer_ask_question_one_again) : getString(R.string.answer_ask_evaluate);
                right.setVisibility(View.VISIBLE);
                right.setText(operRight);

                if (isEvaluate) {
                    right.setOnClickListener(new LoginGuardClickListener() {
                        @Override
                        public void doClick(View v) {
                            // The button hides itself on tap before tracking and opening the
                            // answer user's center.
                            right.setVisibility(View.GONE);
                            StatisticsHelper.trackEvent("my_order_flash_test_reconsult", "我的订单_闪测_再次咨询");
                            StatisticsHelper.trackEvent("my_order_quiz_reconsult", "我的订单_提问_再次咨询");

                            if (uCenterService != null) {
                                OrderSourceEnum orderSourceEnum = model.isNormal() ? OrderSourceEnum.LJDS_DDLB_TW_ZCZX : OrderSourceEnum.LJDS_DDLB_SC_ZCZX;
                                uCenterService.goUCenter(model.getAnswerUid(), orderSourceEnum.getSource(), null);
                            }
                        }
                    });
                } else {
                    right.setOnClickListener(new LoginGuardClickListener() {
                        @Override
                        public void doClick(View v) {
                            // Quick orders send request code 10004 and record the flash-test
                            // event; all others send 10003 and record the quiz event.
                            final int requestCode;
                            if (model.isQuick()) {
                                StatisticsHelper.trackEvent("my_order_flash_test_evaluation", "我的订单_闪测_评价");
                                requestCode = 10004;
                            } else {
                                StatisticsHelper.trackEvent("my_order_quiz_evaluation", "我的订单_提问_评价");
                                requestCode = 10003;
                            }

                            // The answer user is read from the model at tap time and passed with
                            // the order id and question text to the message router.
                            final User answerUser = model.getAnswerUser();
                            AnswerRouter.routerSendMessage(requestCode, null, model.getId(), null,
                                    model.getAskText(), answerUser);
                        }
                    });
                }
            }
        }
    }

    /**
     * Resolves strings through the activity for bindActionButtons, which has no holder;
     * onBindViewHolder uses the holder's own getString instead.
     */
    private String getString(int resId) {
        return getActivity().getString(resId);
    }

    /**
     * Looks up every child view once when the holder is created; each cast must match the view
     * type in the layout, or construction throws ClassCastException.
     */
    static class ViewHolder extends RViewHolder {
        private View dotView;
        private ImageView tAvatar;
        private TextView tScore;
        private TextView nameView;
        private TextView questionView;
        private TextView extraText;
        private LinearLayout imageContainer;
        private ImageView imageFirst;
        private ImageView imageSecond;
        private ImageView imageThird;
        private TextView dateTime;
        private TextView listenCount;
        private ConstraintLayout answerContainer;
        private ImageView answerAvatar;
        private TextView answerScore;
        private TextView resultVoiceTime;
        private TextView answerStatus;
        private LinearLayout publicLayout;
        private TextView publicTip;
        private TextView publicSetting;
        private TextView operationLeft;
        private TextView operationRight;
        private TextView fanliView;

        ViewHolder(View itemView) {
            super(itemView);
            // The dot is kept as a plain View because only its visibility is changed.
            dotView = findViewById(R.id.dot);
            tAvatar = (ImageView) findViewById(R.id.t_avatar);
            tScore = (TextView) findViewById(R.id.t_score);
            nameView = (TextView) findViewById(R.id.name);
            questionView = (TextView) findViewById(R.id.question);
            extraText = (TextView) findViewById(R.id.ex);
            imageContainer = (LinearLayout) findViewById(R.id.image_container);
            imageFirst = (ImageView) findViewById(R.id.image1);
            imageSecond = (ImageView) findViewById(R.id.image2);
            imageThird = (ImageView) findViewById(R.id.image3);

            dateTime = (TextView) findViewById(R.id.date_time);
            listenCount = (TextView) findViewById(R.id.listen_count);
            answerContainer = (ConstraintLayout) findViewById(R.id.answer_container);
            answerAvatar = (ImageView) findViewById(R.id.avatar);
            answerScore = (TextView) findViewById(R.id.score);
            resultVoiceTime = (TextView) findViewById(R.id.result_voice_time);
            answerStatus = (TextView) findViewById(R.id.answer_status);
            publicLayout = (LinearLayout) findViewById(R.id.public_layout);
            publicTip = (TextView) findViewById(R.id.public_tip);
            publicSetting = (TextView) findViewById(R.id.public_setting);

            operationLeft = (TextView) findViewById(R.id.operation_left);
            operationRight = (TextView) findViewById(R.id.operation_right);
            fanliView = (TextView) findViewById(R.id.fanli);
        }
    }

    /**
     * Returns the loader made in the constructor; onBindViewHolder loads all images through it.
     */
    public LingJiImageLoader getImageLoader() {
        return imageLoader;
    }

    /**
     * Returns the activity passed to the constructor, used for image loading, resources, strings
     * and the dialog's fragment manager.
     */
    public FragmentActivity getActivity() {
        return activity;
    }
}
