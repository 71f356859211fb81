/*
 * Fills an activity's pay screen from a PayParams object, picking one way to render by the params
 * type. render is the entry point: it hides the agreement row and then shows a package card or a
 * detailed package view (type 3), a question with teacher info (types 1 and 2), a reward gift (6),
 * a question alone (7) or a chat-count picker (10). Type 5 and any other type change nothing more.
 * Every view is found by id on the activity, so the activity's layout must already be set. The
 * chat-count picker keeps its count and views in fields shared with its click handlers and
 * getChatCount, and the detailed package view runs a countdown that calls the finish listener when
 * it ends.
 */
package com.lanvovo.dashi.pay.internal;

import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.payui.widget.binder.PayViewBinder;
import com.lanvovo.dashi.consultservice.code.PayParams;
import com.lanvovo.dashi.consultservice.code.QuestionParams;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.pay.R;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.image.LingJiImageLoader;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;
import com.talvavan.lingjidashi.base.lib.utils.NumberFormatUtils;
import com.talvavan.lingjidashi.base.lib.utils.SpanTextBuilder;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProtocolHelper;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

import io.reactivex.functions.Consumer;
import mmc.image.ImageLoader2;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

/**
 * <p>
 * PayUI工具类
 */
public class PayDetailRenderer {
    /**
     * Set as the tag of the current-price view when debugTags is on; nothing here logs with it.
     */
    private static final String TAG = "PayuiHelper";
    /**
     * Both the step and the lower bound of the chat count: the count starts at 5, moves by 5 and
     * may not drop below 5, while the upper bound of 50 is written as a literal.
     */
    private static final int STEP = 5;
    /**
     * Opaque ARGB colour used to draw the protocol link text.
     */
    private static final int LINK_COLOR = 0xFFFF720B;
    private boolean debugTags;
    private FragmentActivity activity;
    private LingJiImageLoader imageLoader = new LingJiImageLoader();
    /**
     * May stay null, in which case the countdown ends without telling anyone.
     */
    private OnFinishListener finishListener;
    /**
     * Kept between 5 and 50 in steps of 5 by the picker's click handlers; render never resets it,
     * so it keeps its value across renders.
     */
    private int chatCount = STEP;
    /**
     * These picker views are assigned only in renderFreeChat, so renderChatCountText must not run
     * before that method has found them.
     */
    private ImageView minusIcon;
    private ImageView plusIcon;
    private TextView chatCountText;
    private TextView chatCountDescText;
    private TextView priceText;
    /**
     * Looked up again on each render call, which hides it; only the free-chat path shows it again.
     */
    private LinearLayout agreementLayout;

    public interface OnFinishListener {
        void onFinish();
    }

    public PayDetailRenderer(FragmentActivity activity, boolean debugTags) {
        this.activity = activity;
        this.debugTags = debugTags;
    }

    /**
     * Uses RxClickUtils for a countdown over five minutes (5 * 60 * 1000 = 300000 ms), composed
     * with a transformer bound to the activity's lifecycle, and writes each tick into the given
     * view.
     */
    private void startCountdown(final TextView tv) {
        RxClickUtils.intervalCountdown(0L, 1L, 5 * 60 * 1000, TimeUnit.MILLISECONDS)
                .compose(ProviderFactory.create())
                .compose(LifecycleTransformers.bindUntilEvent(getActivity()))
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer time) throws Exception {

                        // A tick of zero or less calls the listener instead of updating the text,
                        // so the view keeps the last time it showed.
                        if (time <= 0) {
                            if (finishListener != null) {
                                finishListener.onFinish();
                            }
                        } else {
                            // Formats the remaining time with the "mm:ss.S" pattern, minutes,
                            // seconds and tenths, before it is shown.
                            String showTime = TimeFormatter.formatDate("mm:ss.S", time);
                            tv.setText(showTime);
                        }
                    }


                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On an error the view is reset to the full five-minute text and receives
                        // no more updates.
                        tv.setText("5:00.0");
                    }
                });
    }


    /**
     * 渲染老师信息
     */
    private void renderTeacherInfo(PayParams params) {
        // With no question or no teacher the method returns early and the teacher layout keeps the
        // visibility it has in the layout.
        QuestionParams questionParams = params.getQuestionParams();
        if (questionParams == null) {
            return;
        }
        QuestionParams.AskTeacherInfo teacherInfo = questionParams.getTeacherInfo();
        if (teacherInfo == null) {
            return;
        }
        // The layout is made visible only after both null checks pass.
        activity.findViewById(R.id.teacher_info_layout).setVisibility(View.VISIBLE);
        ImageView avatar = (ImageView) activity.findViewById(R.id.teacher_avatar);
        TextView name = (TextView) activity.findViewById(R.id.teacher_name);
        TextView jobTitle = (TextView) activity.findViewById(R.id.job_title);
        TextView workYear = (TextView) activity.findViewById(R.id.work_year);
        TextView fansCount = (TextView) activity.findViewById(R.id.fans_count);
        TextView answerCount = (TextView) activity.findViewById(R.id.answer_count);
        TextView score = (TextView) activity.findViewById(R.id.score);
        if (imageLoader != null) {
            // Loads the avatar with corners of radius 5 and a colour resource as the placeholder.
            imageLoader.loadUrlImageToCornerWithCrop(activity, avatar, teacherInfo.getAvatar(), R.color.base_txt_color_hint3, 5);
        }
        name.setText(teacherInfo.getNickname());
        jobTitle.setText(teacherInfo.getJobTitle());
        // The year is passed as the format argument of the job-year string resource.
        workYear.setText(activity.getResources().getString(R.string.pay_ask_question_job_year, teacherInfo.getYear()));
        fansCount.setText(String.valueOf(teacherInfo.getFansCount()));
        answerCount.setText(String.valueOf(teacherInfo.getAnswerCount()));
        score.setText(String.valueOf(teacherInfo.getScore()));

    }

    /**
     * 渲染老板详情中的套餐信息
     */
    private void renderServerCard(PayParams params) {
        //参数
        IMServerCardModel serverCardParams = params.getServerCardParams();
        // Without card data the description section is left exactly as laid out.
        if (serverCardParams == null) return;
        //布局
        activity.findViewById(R.id.desc_layout).setVisibility(View.VISIBLE);
        //标题
        TextView payTitleText = (TextView) activity.findViewById(R.id.pay_title);             //支付名称（标题）
        TextView serverTitleText = (TextView) activity.findViewById(R.id.server_title);             //套餐名称
        TextView serverText = (TextView) activity.findViewById(R.id.server_text);              //套餐描述
        TextView serverDiscountText = (TextView) activity.findViewById(R.id.server_discount);
        TextView serverPrizeText = (TextView) activity.findViewById(R.id.server_prize);
        TextView serverPriceText = (TextView) activity.findViewById(R.id.server_price);              //套餐现价
        TextView serverPriceOriginText = (TextView) activity.findViewById(R.id.server_price_origin); //套餐原价
        TextView totalText = (TextView) activity.findViewById(R.id.total);                      //共计
        View topTagLayLL = activity.findViewById(R.id.top_tag_lay);//左上角标签
        TextView serverDayTv = (TextView) activity.findViewById(R.id.server_day);//有效天数
        TextView giveTv = (TextView) activity.findViewById(R.id.server_given_call);      //赠送电话

        // The header is a fixed recommendation string here, whereas renderQuestion takes it from
        // the params.
        payTitleText.setText(R.string.pay_tea_recommend);
        serverTitleText.setText(serverCardParams.getName());
        serverText.setText(serverCardParams.getIntro());
        if (debugTags) {
            serverPriceText.setTag(TAG);
        }
        // The total shows the card price; PayViewBinder fills the current and original price,
        // discount, prize and corner tags from the same card.
        PayViewBinder.setPrice(getActivity(), serverCardParams.getPrice(), totalText);          //总价
        PayViewBinder.setServerPrice(getActivity(), serverCardParams, serverPriceText, serverPriceOriginText);//套餐价格
        PayViewBinder.setServerDiscount(getActivity(), serverCardParams, serverDiscountText);   //套餐折扣
        PayViewBinder.setServerPrize(getActivity(), serverCardParams, serverPrizeText); //套餐奖励
        PayViewBinder.setServerTags(activity, topTagLayLL, serverDayTv, giveTv, serverCardParams.getServerDays(), serverCardParams.getGivingVoc());
    }

    /**
     * 渲染问题信息
     */
    private void renderQuestion(PayParams params) {
        //参数
        QuestionParams questionParams = params.getQuestionParams();
        // Without question data nothing in the description section is touched.
        if (questionParams == null) return;
        //布局
        activity.findViewById(R.id.desc_layout).setVisibility(View.VISIBLE);
        //标题
        TextView payTitleText = (TextView) activity.findViewById(R.id.pay_title);             //支付名称（标题）
        TextView serverTitleText = (TextView) activity.findViewById(R.id.server_title);             //套餐名称
        TextView serverText = (TextView) activity.findViewById(R.id.server_text);              //套餐描述
        TextView totalText = (TextView) activity.findViewById(R.id.total);                      //共计
        TextView serverPriceText = (TextView) activity.findViewById(R.id.server_price);              //套餐现价
        TextView serverPriceOriginText = (TextView) activity.findViewById(R.id.server_price_origin); //套餐原价

        // The header falls back to the question title when the top title is empty; for example, a
        // top title of "" and a title "A" give the header "A".
        String topTitle = questionParams.getTopTitle();
        if (TextUtils.isEmpty(topTitle)) {
            topTitle = questionParams.getTitle();
        }
        if (debugTags) {
            serverPriceText.setTag(TAG);
        }
        payTitleText.setText(topTitle);
        serverTitleText.setText(questionParams.getTitle());
        serverText.setText(questionParams.getContent());
        String pricePisition = questionParams.getPrice();
        String priceOriginPisition = questionParams.getOriginPrice();
        // The total always shows the current price, whichever price layout is chosen below.
        PayViewBinder.setPrice(getActivity(), pricePisition, totalText);
        //套餐价格
        if (TextUtils.isEmpty(priceOriginPisition) || priceOriginPisition.equals(pricePisition)) {
            // The single price is coloured with a resource from the consult service module, and
            // the original-price view is left untouched.
            serverPriceText.setTextColor(getActivity().getResources().getColor(com.lanvovo.consultservice.R.color.base_txt_color_hint7));
            PayViewBinder.setPrice(getActivity(), questionParams.getPrice(), serverPriceText);
        } else {
            PayViewBinder.setOriginPrice(getActivity(), pricePisition, priceOriginPisition, serverPriceText, serverPriceOriginText);
        }
    }


    /**
     * Type 5 ends here, so nothing is set beyond the agreement row that render already hid.
     */
    private void renderEmpty(PayParams params) {
    }

    /**
     * Redraws the picker after each change to the count, updating the count text, the enabled look
     * of both icons and the price.
     */
    private void renderChatCountText(PayParams params) {
        chatCountText.setText(chatCount + "");
        // The minus icon looks clickable only above 5, and the plus icon looks unclickable only at
        // exactly 50.
        minusIcon.setImageResource(chatCount > STEP ? R.drawable.pay_minus_clickable_icon : R.drawable.pay_minus_unclickable_icon);
        plusIcon.setImageResource(chatCount == 50 ? R.drawable.pay_plus_unclickable_icon : R.drawable.pay_plus_clickable_icon);
        // Without the per-message money the price text keeps its current value.
        // BigDecimal.valueOf(double) goes through the double's decimal string form, so 15 messages
        // at 0.1 give "1.5" rather than a long binary fraction.
        if (params == null || params.getFreeChatLimitParams() == null || params.getFreeChatLimitParams().getChatMsgMoney() == null) {
            return;
        }
        // The price is the count times the per-message money, computed in decimal. For example,
        // 10 messages at 0.5 gives "5.0".
        priceText.setText(BigDecimal.valueOf(chatCount).multiply(BigDecimal.valueOf(params.getFreeChatLimitParams().getChatMsgMoney().doubleValue())).toPlainString());
    }

    /**
     * <p>
     * 套餐支付
     * </p>
     */
    private void renderServerDetail(PayParams params) {
        //标题
        TextView serverTitleText = (TextView) activity.findViewById(R.id.server_title);             //套餐名称
        // The views are looked up before the card is checked, so an absent card leaves them all as
        // they are and starts no countdown.
        TextView serverText = (TextView) activity.findViewById(R.id.server_text);              //套餐描述
        TextView serverDiscountText = (TextView) activity.findViewById(R.id.pay_discount);        //折扣
        TextView prizeText = (TextView) activity.findViewById(R.id.server_prize);
        TagFlowLayout payTag = (TagFlowLayout) activity.findViewById(R.id.server_tag);              //标签
        TextView serverPriceOriginText = (TextView) activity.findViewById(R.id.server_price_origin); //套餐原价
        TextView serverPriceText = (TextView) activity.findViewById(R.id.server_price);              //套餐现价
        TextView totalText = (TextView) activity.findViewById(R.id.total);                      //共计
        TextView serverExtraText = (TextView) activity.findViewById(R.id.server_extra);              //额外信息
        TextView countdownText = (TextView) activity.findViewById(R.id.pay_left_time);          //倒计时
        View topTagLayLL = activity.findViewById(R.id.top_tag_lay);//左上角标签
        TextView serverDayTv = (TextView) activity.findViewById(R.id.server_day);     //有效天数
        TextView giveTv = (TextView) activity.findViewById(R.id.server_given_call);      //赠送电话
        //数据
        IMServerCardModel serverCardParams = params.getServerCardParams();
        if (serverCardParams == null) {
            return;
        }
        serverTitleText.setText(serverCardParams.getName());

        String introStr = serverCardParams.getIntro();
        // The intro is trimmed only when it is non-empty; null or "" is passed to setText
        // unchanged.
        serverText.setText(!TextUtils.isEmpty(introStr) ? introStr.trim() : introStr);

        PayViewBinder.setTags(activity, payTag, serverCardParams.getTags());
        // A discounted card shows its discount, formatted by NumberFormatUtils, inside the
        // pay_discount string; otherwise the plain pay_discount2 text is shown.
        if (serverCardParams.isDiscount()) {
            serverDiscountText.setText(getString(com.lanvovo.dashi.pay.R.string.pay_discount, NumberFormatUtils.formatFloatString(serverCardParams.getDiscount())));
        } else {
            serverDiscountText.setText(getString(com.lanvovo.dashi.pay.R.string.pay_discount2));
        }

        if (debugTags) {
            serverPriceText.setTag(TAG);
        }
        // Pricing follows the same pattern as renderServerCard, plus the extra-info line.
        PayViewBinder.setPrice(getActivity(), serverCardParams.getPrice(), totalText);
        PayViewBinder.setServerPrize(getActivity(), serverCardParams, prizeText);
        PayViewBinder.setServerPrice(getActivity(), serverCardParams, serverPriceText, serverPriceOriginText);
        PayViewBinder.setServerExtra(getActivity(), serverExtraText, serverCardParams);
        //倒计时
        startCountdown(countdownText);
        // Each call of this method has just started a countdown of its own, which ends by calling
        // finishListener.
        PayViewBinder.setServerTags(activity, topTagLayLL, serverDayTv, giveTv, serverCardParams.getServerDays(), serverCardParams.getGivingVoc());
    }

    /**
     * Returns the count chosen in the picker, 5 until the user changes it, for the caller to use
     * when paying.
     */
    public int getChatCount() {
        return chatCount;
    }

    private void renderFreeChat(final PayParams params) {

        // Without free-chat params the picker fields stay unassigned and no click handlers are
        // attached.
        if (params.getFreeChatLimitParams() == null) {
            return;
        }

        // This is the only path that shows the agreement row after render hid it.
        agreementLayout.setVisibility(View.VISIBLE);
        //协议文本
        TextView protocolText = (TextView) activity.findViewById(R.id.tv_protocol);
        // A transparent highlight stops the tapped link from showing a coloured background.
        protocolText.setHighlightColor(activity.getResources().getColor(android.R.color.transparent));

        TextView tvTitle = (TextView) activity.findViewById(R.id.pay_title);
        ConstraintLayout clChatCount = (ConstraintLayout) activity.findViewById(R.id.cl_chat_count);
        // These fields are shared with renderChatCountText and the click handlers below.
        minusIcon = (ImageView) activity.findViewById(R.id.iv_minus);
        plusIcon = (ImageView) activity.findViewById(R.id.iv_plus);
        chatCountText = (TextView) activity.findViewById(R.id.tv_chat_count);
        priceText = (TextView) activity.findViewById(R.id.tv_price);
        chatCountDescText = (TextView) activity.findViewById(R.id.tv_chat_count_desc);

        tvTitle.setText(activity.getResources().getString(R.string.pay_chat_count_title));

        clChatCount.setVisibility(View.VISIBLE);
        // The first price shown is the server's final amount, not count times money; the computed
        // price replaces it only after the first plus or minus tap.
        priceText.setText(params.getFreeChatLimitParams().getFinalAmount());

        String desc = params.getFreeChatLimitParams().getChatMsgTip();
        // Uses the server's tip when present, otherwise the default description string.
        chatCountDescText.setText(TextUtils.isEmpty(desc) ? activity.getResources().getString(R.string.pay_chat_count_desc) : desc);

        // Builds the protocol line as plain leading text followed by a clickable protocol title.
        SpanTextBuilder spanTextBuilder = new SpanTextBuilder(activity.getString(R.string.base_call_setmeal_protocol));

        spanTextBuilder.append(activity.getString(R.string.base_call_setmeal_protocol2), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Passes the activity in both argument positions of ProtocolHelper.openProtocol.
                ProtocolHelper.openProtocol(getActivity(), getActivity());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the link in LINK_COLOR without the underline that ClickableSpan draws by
                // default.
                ds.setColor(LINK_COLOR);
                ds.setUnderlineText(false);    //去掉下划线
            }
        });

        // The text view needs LinkMovementMethod so that taps reach the ClickableSpan.
        protocolText.setMovementMethod(LinkMovementMethod.getInstance());
        protocolText.setText(spanTextBuilder);

        minusIcon.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                // At the lower bound a toast is shown and the count stays put; for example, 10
                // becomes 5, and a further tap only shows the toast.
                if (chatCount == STEP) {
                    ToastUtils2.showToast(activity, R.string.pay_chat_count_no_less_than_5);
                    return;
                }
                chatCount -= STEP;
                renderChatCountText(params);
            }
        });
        plusIcon.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                // Equality is enough as a bound because the count starts at 5 and moves in steps
                // of 5; 45 becomes 50, and a further tap only shows the toast.
                if (chatCount == 50) {
                    ToastUtils2.showToast(activity, R.string.pay_chat_count_no_more_than_50);
                    return;
                }
                chatCount += STEP;
                renderChatCountText(params);
            }
        });
    }

    /**
     * Without reward data the gift layout is left hidden or shown as laid out.
     */
    private void renderReward(PayParams params) {
        IMUserRewardCoinModel rewardParams = params.getRewardParams();
        if (rewardParams == null) {
            return;
        }

        activity.findViewById(R.id.gift_layout).setVisibility(View.VISIBLE);
        ImageView rewardGiftIcon = (ImageView) activity.findViewById(R.id.reward_gift_icon);
        TextView rewardGiftName = (TextView) activity.findViewById(R.id.reward_gift_name);
        TextView rewardGiftPrice = (TextView) activity.findViewById(R.id.reward_gift_price);
        ImageLoader2.getInstance().display(getActivity(), rewardParams.getIcon(), rewardGiftIcon, -1);
        rewardGiftName.setText(rewardParams.getDescription());
        // The gift price is written with the same price binder used for totals elsewhere.
        PayViewBinder.setPrice(getActivity(), rewardParams.getPrice(), rewardGiftPrice);    //总价
    }


    /**
     * Can be set after render as well, since the countdown reads the field only when it reaches
     * zero.
     */
    public void setFinishListener(OnFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    /**
     * params must not be null, since its type is read at once.
     */
    public void render(PayParams params) {
        agreementLayout = (LinearLayout) activity.findViewById(R.id.ll_agreement);
        agreementLayout.setVisibility(View.GONE);
        if (params.getType() == 3) {
            // Within type 3, an empty lid selects the short package card and any other lid selects
            // the detailed view with the countdown.
            if (TextUtils.isEmpty(params.getLid())) {
                renderServerCard(params);
            } else {
                renderServerDetail(params);
            }
        } else if (params.getType() == 2 || params.getType() == 1) {
            renderQuestion(params);
            renderTeacherInfo(params);
        } else if (params.getType() == 6) {
            renderReward(params);
        } else if (params.getType() == 5) {
            renderEmpty(params);
        } else if (params.getType() == 7) {
            renderQuestion(params);
        } else if (params.getType() == 10) {
            renderFreeChat(params);
        }
    }

    /**
     * Resolves the string resource through the activity, passing any format arguments along.
     */
    public final String getString(@StringRes int resId, Object... formatArgs) {
        return getActivity().getString(resId, formatArgs);
    }

    public FragmentActivity getActivity() {
        return activity;
    }
}
