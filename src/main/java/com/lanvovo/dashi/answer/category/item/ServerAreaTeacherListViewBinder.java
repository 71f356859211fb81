/*
 * Binds one teacher row of a service-area list: avatar, online flag, discount label, nickname, job
 * title, years, clamped rating, answer count, intro quote, price and live state.
 * onCreateViewHolder inflates the chosen layout and ViewHolder looks up its child views once, then
 * onBindViewHolder fills them from a ServiceAreaTeacherModel and wires the click handlers. A click
 * goes to the TeacherClickListener as onConsultRequested or onChatRequested with a teacher uid and
 * a service id, to the live service for a teacher who is on air, or to an intro dialog. Two
 * ConfigHolder flags change the row: isServiceTagHidden hides the online icon and isChatEnabled
 * hides the intro quote. A live row starts an endless rotation animator that the holder keeps, so
 * the next bind of that holder can cancel it, and the binder also keeps the newest one for
 * getAnimator.
 */
package com.lanvovo.dashi.answer.category.item;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.dormenex.service.helper.ServerCardBinder;
import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.category.fragment.TeacherIntroDialogFragment;
import com.lanvovo.dashi.answer.category.model.ServerCategoryTeacherListModel;
import com.lanvovo.dashi.answer.category.model.ServiceAreaTeacherModel;
import com.lanvovo.dashi.service.call.CallRouter;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.live.LiveService;
import com.talvavan.lingjidashi.base.lib.AppConfig.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.view.BaseLiveRoomAnim;
import com.talvavan.lingjidashi.base.lib.view.LingjiRatingBar;
import com.talvavan.lingjidashi.base.lib.view.flow.FlowLayout;
import com.talvavan.lingjidashi.base.lib.view.flow.TagAdapter;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

import java.util.List;

import mmc.image.ImageLoader2;

import oms.mmc.util.OnDebouncedClickListener;

public class ServerAreaTeacherListViewBinder extends ItemViewBinder<ServiceAreaTeacherModel, ServerAreaTeacherListViewBinder.ViewHolder> {
    private final String className = this.getClass().getSimpleName();
    private LayoutInflater inflater;
    private FragmentActivity activity;
    private TeacherClickListener listener;
    /**
     * Holds the animator most recently started for any live row. Every live bind overwrites it, so
     * it is null until the first live row is bound.
     */
    private ObjectAnimator animator;
    /**
     * Layout inflated for each row. If it is 0, onCreateViewHolder falls back to the default
     * teacher item layout.
     */
    @LayoutRes
    private int layoutRes;
    /**
     * When true, tapping the intro quote opens TeacherIntroDialogFragment. When false, the quote's
     * compound drawables are cleared instead.
     */
    private boolean introClickable;
    /**
     * Resolved once per binder by a router lookup on a path string and cast to LiveService. It is
     * used only when an on-air avatar is tapped.
     */
    private LiveService liveService;

    public ServerAreaTeacherListViewBinder(FragmentActivity activity, boolean introClickable, TeacherClickListener listener) {
        // Delegates with the default item layout. introClickable is set afterward, so it keeps its
        // default of false until the delegated constructor returns.
        this(activity, listener, R.layout.answer_ask_teacher_list_item);
        this.introClickable = introClickable;
    }

    private ServerAreaTeacherListViewBinder(FragmentActivity activity, TeacherClickListener listener, @LayoutRes int layoutRes) {
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.listener = listener;
        this.layoutRes = layoutRes;
        // The cast assumes the router returns a LiveService for this path. Any other type would
        // throw ClassCastException when the binder is built.
        this.liveService = (LiveService) NavigationHelper.navigate("/lives/main");
    }

    /**
     * 处理咨询点击
     *
     * @param consult 是否走聊天或电话咨询
     * @param context 上下文
     * @param teacher 老师id
     * @param item    服务详情
     */
    private void handleConsultClick(boolean consult, Context context, String teacher, @NonNull ServerCategoryTeacherListModel.CategoryItem item) {
        // Chooses one of three routes. If consult is true and chat is enabled in config, it logs
        // two chat events and calls onChatRequested. If consult is true and chat is disabled, it
        // logs a call event and routes to the call page for the teacher. If consult is false, it
        // defers to consultTeacher, where the item's own free-chat flag decides the route.
        if (consult) {
            // 是否允许免费聊天
            if (ConfigHolder.getConfig().isChatEnabled()) {
                ConsultAnalytics.trackTeacherListChatButtonClick(context, teacher);
                ConsultAnalytics.trackTeacherListChatClick();
                if (null != listener) {
                    listener.onChatRequested(teacher, item.getServiceId());
                }
            } else {
                // 直接电话咨询
                ConsultAnalytics.trackRecommendTeacherCall(activity, teacher);
                CallRouter.routeCallPageIfLoggedIn(activity, teacher);
            }
        } else {
            consultTeacher(context, listener, item, teacher);
        }
    }

    private void consultTeacher(Context context, TeacherClickListener listener, ServerCategoryTeacherListModel.CategoryItem item, String teacher) {
        // The item's free-chat flag decides the outcome. Without it, the listener gets
        // onConsultRequested; with it, a chat click is logged and onChatRequested is called. Both
        // pass the item's service id, and a null listener is skipped silently.
        if (!item.enableFreeChat()) {
            if (null != listener) {
                listener.onConsultRequested(teacher, item.getServiceId());
            }
        } else {
            ConsultAnalytics.trackTeacherListChatButtonClick(context, teacher);
            if (null != listener) {
                listener.onChatRequested(teacher, item.getServiceId());
            }

        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The fallback keeps a zero layout id from reaching the inflater. attachToRoot is false
        // because the list attaches the row itself.
        View view = inflater.inflate(layoutRes != 0 ? layoutRes : R.layout.answer_ask_teacher_list_item, parent, false);
        return new ViewHolder(inflater.getContext(), view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final ServiceAreaTeacherModel model) {
        // Every view state below is set in both branches of its condition, because holders are
        // recycled and would otherwise keep a previous teacher's values.
        Context context = holder.itemView.getContext();
        // 初始化教师信息部分
        final ServiceAreaTeacherModel.TeacherBean teacher = model.getTeacher();
        ImageLoader2.getInstance().load(activity, teacher.getAvatar(), holder.avatar, R.drawable.base_def_img_rect);
        holder.onlineIcon.setVisibility(model.isVocStatus() == 1 ? View.VISIBLE : View.GONE);
        // Config wins over the model: a set isServiceTagHidden flag hides the online icon even
        // when vocStatus is 1.
        if (ConfigHolder.getConfig().isServiceTagHidden()) {
            holder.onlineIcon.setVisibility(View.GONE);
        }

        ServiceAreaTeacherModel.DiscountBean discount = model.getDiscount();
        // A label is shown only for a non-null discount with non-empty text, which is passed into
        // a format string resource.
        if (discount != null && !TextUtils.isEmpty(discount.getDiscount())) {
            final String discountString = discount.getDiscount();
            holder.limitDiscountText.setVisibility(TextUtils.isEmpty(discountString) ? View.GONE : View.VISIBLE);
            holder.limitDiscountText.setText(context.getResources().getString(R.string.base_server_teacher_list_limit_discount_txt, discountString));
        } else {
            holder.limitDiscountText.setVisibility(View.GONE);
        }
        // 昵称
        holder.nicknameText.setText(teacher.getNickname());
        if (!TextUtils.isEmpty(teacher.getJob_title())) {
            holder.jobTitleText.setVisibility(View.VISIBLE);
            holder.jobTitleText.setText(teacher.getJob_title());
        } else {
            holder.jobTitleText.setVisibility(View.GONE);
            // The text is cleared as well as hidden, so a recycled row doesn't keep the previous
            // teacher's title.
            holder.jobTitleText.setText("");
        }
        // 经验
        holder.workYearText.setText(holder.getString(R.string.answer_ask_question_job_year, model.getYear()));

        // 评分
        float score = Float.parseFloat(teacher.getScore());
        // The score string is parsed and clamped to the rating bar's 0..5 range, for example "7.2"
        // becomes 5.0 and "-1" becomes 0.0. A null or non-numeric score throws from
        // Float.parseFloat.
        if (score > 5f) {
            score = 5f;
        } else if (score < 0f) {
            score = 0f;
        }
        holder.ratingBar.setRating(score);
        holder.scoreText.setText(holder.getString(R.string.answer_ask_teacher_score_desc2, score));
        // 答疑数量
        SpannableString answerCountStr = new SpannableString(holder.getString(R.string.answer_ask_teacher_consult_count_tip, teacher.getAnswers()));
        // Colours every character except the last three. For a formatted string of 10 characters,
        // the span covers indices 0 to 7, leaving the trailing three characters in the default
        // colour.
        answerCountStr.setSpan(new ForegroundColorSpan(holder.getColor(R.color.base_txt_color_hint6)), 0, answerCountStr.length() - 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        holder.answerCountText.setText(answerCountStr);
        // 擅长
        if (ConfigHolder.getConfig().isChatEnabled()) {
            // 免费聊版本不显示个人标签
            holder.signText.setVisibility(View.GONE);
            holder.signArrowIcon.setVisibility(View.GONE);
        } else {
            String title = model.getTeacher().getIntroduce();
            // If title is null, the concatenation yields the quoted text "null", but
            // TextUtils.isEmpty(null) is true, so the view is hidden and that text never shows.
            holder.signText.setText("“" + title + "”");
            holder.signText.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            holder.signArrowIcon.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            if (introClickable) {
                // A debounced listener logs an analytics event, then shows the intro dialog
                // through the activity's support fragment manager, tagged with the dialog's class
                // name.
                holder.signText.setOnClickListener(new OnDebouncedClickListener() {
                    @Override
                    protected void onDebouncedClick(View v) {
                        StatisticsHelper.trackEvent("service_category_teachers_card_introduce",
                                "\u670d\u52a1tab_\u670d\u52a1\u5206\u7c7b_\u8001\u5e08\u5361\u7247_\u4ecb\u7ecd");
                        new TeacherIntroDialogFragment(model.getTeacher()).show(activity.getSupportFragmentManager(), TeacherIntroDialogFragment.class.getSimpleName());
                    }
                });
            } else {
                holder.signText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            }
        }


        // 价格
        String priceString = model.getPrice();
        // Price views are hidden when the string is empty or parses to zero or less, e.g. "0" or
        // "-5". The short-circuit keeps parseDouble from seeing an empty string, but a non-numeric
        // price still throws NumberFormatException.
        if (TextUtils.isEmpty(priceString) || Double.parseDouble(priceString) <= 0) {
            holder.priceText.setVisibility(View.GONE);
            holder.priceRaiseText.setVisibility(View.GONE);
        } else {
            holder.priceText.setVisibility(View.VISIBLE);
            holder.priceRaiseText.setVisibility(View.VISIBLE);
            ServerCardBinder.bindPrice(holder.getContext(), priceString, model.getOriginal_money(), holder.priceText, holder.originalPriceText);
        }

        // Captured as final so the avatar click handler below sees the status from this bind.
        final int liveStatus = model.getLiveStatus();

        if (holder.livingAnimator != null) {
            // A recycled holder may still be spinning from an earlier live bind. Cancelling it
            // first means a non-live rebind doesn't leave an endless animation running on a reused
            // icon.
            holder.livingAnimator.cancel();
            holder.livingAnimator = null;
        }
        // Live status 1 means on air. Each bind of a live row creates a new endless one-second
        // linear spin and overwrites the shared animator field. The row's previous animator is
        // cancelled above.
        if (liveStatus == 1) {
            holder.livingAnimIcon.setVisibility(View.VISIBLE);
            animator = ObjectAnimator.ofFloat(holder.livingAnimIcon, "rotation", 0.0F, 360.0F);
            animator.setDuration(1000);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(-1);
            animator.start();
            holder.livingAnimator = animator;

            holder.livingTipLayout.setVisibility(View.VISIBLE);
            // Passing 0 removes any background before the live-room animation is sized to 12 and
            // started.
            holder.livingAnim.setBackgroundResource(0);
            holder.livingAnim.setSize(12);
            holder.livingAnim.startAnimation();
        } else {
            // INVISIBLE rather than GONE keeps the icon's space in the layout, so the row doesn't
            // shift between live and non-live teachers.
            holder.livingAnimIcon.setVisibility(View.INVISIBLE);
            holder.livingTipLayout.setVisibility(View.GONE);
        }
        holder.avatar.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                // Live room info is read at click time, not at bind time. The live route needs
                // both that info and status 1; otherwise the tap falls back to a consult request.
                final ServiceAreaTeacherModel.LiveRoomInfoBean liveRoomInfo = model.getLiveRoomInfo();
                if (liveRoomInfo != null && liveStatus == 1) {
                    StatisticsHelper.trackEvent("service_category_teachers_card_live",
                            "\u670d\u52a1tab_\u670d\u52a1\u5206\u7c7b_\u8001\u5e08\u5361\u7247_\u76f4\u64ad\u4e2d");
                    // Copies the room's id, live id, IM group id and video flag, plus the bound
                    // status and the teacher uid, into a LiveInfoModel before handing it to the
                    // live service.
                    LiveInfoModel infoModel = new LiveInfoModel();
                    infoModel.setId(liveRoomInfo.getId());
                    infoModel.setLiveId(liveRoomInfo.getLiveId());
                    infoModel.setImGroupId(liveRoomInfo.getImGroupId());
                    infoModel.setStatus(liveStatus);
                    infoModel.setUid(teacher.getUid());
                    infoModel.setIsVideo(liveRoomInfo.getIsVideo());
                    liveService.pareToLive(activity, infoModel);
                } else {
                    if (null != listener) {
                        // The service id is converted with String.valueOf, so a numeric id of 42
                        // is passed as "42".
                        listener.onConsultRequested(teacher.getUid(), String.valueOf(model.getService_id()));
                    }
                }
            }
        });

        // Read once at bind time, so the row click uses the uid of the teacher bound here.
        final String uid = teacher.getUid();
        holder.itemView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                if (null != listener) {
                    // A row tap always goes to onConsultRequested, never to chat. A null listener
                    // makes the tap do nothing.
                    listener.onConsultRequested(uid, String.valueOf(model.getService_id()));
                }
            }
        });

    }

    /**
     * Returns only the newest live row's animator, or null if no live row has been bound. Earlier
     * rows' animators are reachable only through their holders.
     */
    public ObjectAnimator getAnimator() {
        return animator;
    }

    /**
     * The second argument is named source, but every call in this binder passes a service id.
     */
    public interface TeacherClickListener {
        void onConsultRequested(String uid, String source);

        void onChatRequested(String uid, String source);
    }

    /**
     * Looks up each child view once in the constructor so that binds only set values.
     */
    public static class ViewHolder extends RViewHolder {
        private RCImageView avatar;
        private ImageView onlineIcon;
        private ImageView tagIcon;
        private TextView nicknameText;
        private LingjiRatingBar ratingBar;
        private TextView scoreText;
        private TextView answerCountText;
        private TextView jobTitleText;
        private TextView workYearText;
        private TagFlowLayout serviceTagLayout;
        private ImageView consultIcon;
        private FrameLayout consultHimLayout;
        public TextView prizeText;
        public TextView priceText;
        public TextView originalPriceText;
        public TextView priceRaiseText;
        public TextView signText;
        private ImageView signArrowIcon;
        private ImageView livingAnimIcon;
        private LinearLayout livingTipLayout;
        private BaseLiveRoomAnim livingAnim;
        private TextView limitDiscountText;
        /**
         * Starts null and is set only while this row is bound to a live teacher. onBindViewHolder
         * cancels it and resets it to null at the start of every bind.
         */
        private ObjectAnimator livingAnimator;

        ViewHolder(Context context, View itemView) {

            super(context, itemView);
            avatar = findViewById(R.id.avatar);
            livingAnimIcon = findViewById(R.id.ivLivingAnim);
            onlineIcon = findViewById(R.id.online);
            tagIcon = findViewById(R.id.tag_icon);
            nicknameText = findViewById(R.id.nickname);
            ratingBar = findViewById(R.id.score_rating_bar);
            scoreText = findViewById(R.id.score);
            answerCountText = findViewById(R.id.answer_count);
            jobTitleText = findViewById(R.id.job_title);
            workYearText = findViewById(R.id.work_year);
            serviceTagLayout = findViewById(R.id.server_ls_layout);
            prizeText = findViewById(R.id.server_prize);
            priceText = findViewById(R.id.server_price);
            originalPriceText = findViewById(R.id.server_price_origin);
            priceRaiseText = findViewById(R.id.server_price_raise);
            signText = findViewById(R.id.tvSign);
            consultIcon = findViewById(R.id.consult);
            consultHimLayout = findViewById(R.id.flConsultHim);
            signArrowIcon = findViewById(R.id.ivSignArrow);
            livingTipLayout = findViewById(R.id.llLivingTip);
            livingAnim = findViewById(R.id.livingAnim);
            limitDiscountText = findViewById(R.id.tv_limit_discount);
        }
    }

    /**
     * Builds one flow-layout tag per service, showing its name and a discount image only when
     * isDiscount is true.
     */
    public static class ServiceTagAdapter extends TagAdapter<ServerCategoryTeacherListModel.CategoryItem.ServiceModel> {
        private LayoutInflater inflater;

        public ServiceTagAdapter(List<ServerCategoryTeacherListModel.CategoryItem.ServiceModel> list) {
            super(list);
        }

        @Override
        public View getView(FlowLayout parent, int position, ServerCategoryTeacherListModel.CategoryItem.ServiceModel serviceModel) {
            // The inflater is created from the parent's context on the first call and reused
            // afterward.
            if (inflater == null) {
                inflater = LayoutInflater.from(parent.getContext());
            }
            // Each call inflates a fresh view. No convert view is reused, so every refresh of the
            // flow layout inflates again.
            View itemView = inflater.inflate(R.layout.answer_ask_teacher_list_item_server, parent, false);
            ImageView tagImage = itemView.findViewById(R.id.discount);
            TextView nameText = itemView.findViewById(R.id.name);
            tagImage.setVisibility(serviceModel.isDiscount() ? View.VISIBLE : View.GONE);
            nameText.setText(serviceModel.getName());
            return itemView;
        }
    }
}
