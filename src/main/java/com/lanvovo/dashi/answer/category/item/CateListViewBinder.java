/*
 * Shows a teacher in each list row and turns a tap on the row into a callback carrying that
 * teacher's id and service id. onCreateViewHolder inflates the row layout, and its ViewHolder
 * looks up every child view once. onBindViewHolder then fills the avatar, tag and online icons,
 * name, job title, years, clamped score, answer count, introduction and price from one
 * CategoryItem. It also replaces the row's click listener so the tap reports this row's ids.
 * ServiceTagAdapter builds one small view per service, with a discount icon and a name, for a
 * TagFlowLayout.
 */
package com.lanvovo.dashi.answer.category.item;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.dormenex.service.helper.ServerCardBinder;
import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.category.model.ServerCategoryTeacherListModel;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.view.BaseLiveRoomAnim;
import com.talvavan.lingjidashi.base.lib.view.LingjiRatingBar;
import com.talvavan.lingjidashi.base.lib.view.flow.FlowLayout;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;
import com.talvavan.lingjidashi.base.lib.view.flow.TagAdapter;

import java.util.List;

import mmc.image.ImageLoader2;

/**
 * @desc 类目老师列表项
 */
public class CateListViewBinder extends ItemViewBinder<ServerCategoryTeacherListModel.CategoryItem, CateListViewBinder.ViewHolder> {

    private static final String logTag = "CateListViewBinder";
    /**
     * May be null; the row click checks for null before calling it.
     */
    private OnTeacherActionListener listener;
    /**
     * A value of 0 makes onCreateViewHolder fall back to the default teacher row layout.
     */
    private int layoutResId;
    private LayoutInflater layoutInflater;
    /**
     * Passed as the context for every image load in onBindViewHolder.
     */
    private FragmentActivity activity;
    @SuppressWarnings("FieldCanBeLocal")
    private ObjectAnimator itemAnimator;

    /**
     * Always uses the default row layout through the private constructor.
     */
    public CateListViewBinder(FragmentActivity activity, OnTeacherActionListener listener) {
        this(activity, listener, R.layout.answer_ask_teacher_list_item);
    }

    /**
     * The binder has a single animator field shared by all rows. Recycling any holder stops it if
     * it is still running.
     */
    @Override
    protected void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        if (itemAnimator != null && itemAnimator.isRunning()) {
            itemAnimator.cancel();
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // For example, layoutResId 0 inflates answer_ask_teacher_list_item. Any other id is
        // inflated as given, without attaching the view to the parent.
        View itemView = inflater.inflate(layoutResId == 0 ? R.layout.answer_ask_teacher_list_item : layoutResId, parent, false);
        return new ViewHolder(inflater.getContext(), itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ServerCategoryTeacherListModel.CategoryItem item) {
        // Rows without a teacher are hidden and lose their click listener, so a recycled holder
        // shows no previous content.
        if (item.getTeacher() == null) {
            holder.itemView.setVisibility(View.INVISIBLE);
            holder.itemView.setOnClickListener(null);
            return;
        }
        // A holder reused from a row without a teacher comes back INVISIBLE, so visibility must be
        // restored here.
        holder.itemView.setVisibility(View.VISIBLE);
        Context context = holder.itemView.getContext();
        User teacher = item.getTeacher();

        // The placeholder drawable is shown while the avatar loads or when it cannot be loaded.
        ImageLoader2.getInstance()
                .load(activity,
                        teacher.getAvatar(),
                        holder.avatarView,
                        R.drawable.base_def_img_rect);
        // tagIcon and onlineIcon are null-checked, so binding still works with a layout that lacks
        // those ids.
        if (holder.tagIcon != null) {
            String tagIcon = item.getTagIcon();
            if (TextUtils.isEmpty(tagIcon)) {
                holder.tagIcon.setVisibility(View.GONE);
            } else {
                holder.tagIcon.setVisibility(View.VISIBLE);
                ImageLoader2.getInstance()
                        .loadIcon(activity,
                                tagIcon,
                                holder.tagIcon,
                                0);
            }
        }

        if (holder.onlineIcon != null) {
            holder.onlineIcon.setVisibility(teacher.isOnline() ? View.VISIBLE : View.GONE);
        }
        holder.nicknameView.setText(teacher.getNickname());

        if (!TextUtils.isEmpty(teacher.getJobTitle())) {
            holder.jobTitleView.setVisibility(View.VISIBLE);
            holder.jobTitleView.setText(teacher.getJobTitle());
        } else {
            // The text is also cleared, so a recycled holder keeps no old title even while hidden.
            holder.jobTitleView.setVisibility(View.GONE);
            holder.jobTitleView.setText("");
        }
        holder.workYearView.setText(holder.getString(R.string.answer_ask_question_job_year, item.getYear()));

        // Clamps the score to the 0 to 5 range the rating bar and label expect. For example, 6.2
        // becomes 5.0, -1 becomes 0, and 4.3 stays 4.3.
        float rateValue = teacher.getScore();
        if (rateValue > 5) {
            rateValue = 5.0f;
        } else if (rateValue < 0) {
            rateValue = 0;
        }
        holder.scoreRatingBar.setRating(rateValue);
        holder.scoreView.setText(holder.getString(R.string.answer_ask_teacher_score_desc2, rateValue));

        SpannableString ss = new SpannableString(holder.getString(R.string.answer_ask_teacher_consult_count_tip, item.getAnswers()));
        // Colors every character except the last three. For example, a 10-character string gets
        // the hint color on indices 0 to 6. The formatted text must be at least three characters
        // long, or the span end would be negative.
        ss.setSpan(new ForegroundColorSpan(holder.getColor(R.color.base_txt_color_hint6)), 0, ss.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.answerCountView.setText(ss);


        String introduce = item.getTeacher().getIntroduce();

        // The introduction is wrapped in curly quotes. When it is empty, both the text and its
        // arrow icon are hidden.
        holder.signView.setText("“" + introduce + "”");
        holder.signView.setVisibility(TextUtils.isEmpty(introduce) ? View.GONE : View.VISIBLE);
        holder.signArrowIcon.setVisibility(TextUtils.isEmpty(introduce) ? View.GONE : View.VISIBLE);
        // Formatting of the final and original prices into the two price views is left to
        // ServerCardBinder.
        ServerCardBinder.bindPrice(holder.getContext(), item.getFinalPrice(), item.getOriginalMoney(), holder.serverPriceView, holder.serverOriginPriceView);
        // The id is captured at bind time, while the service id is read from the item when the
        // click happens.
        final String teacherId = teacher.getId();
        // A new listener is set on every bind, so a recycled row never reports the previous
        // teacher.
        holder.itemView.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (listener != null) {
                    listener.onTeacherItemClick(teacherId, item.getServiceId());
                }
            }
        });

    }


    /**
     * The stored inflater is built from the activity. onCreateViewHolder uses the inflater it is
     * given instead.
     */
    private CateListViewBinder(FragmentActivity activity, OnTeacherActionListener listener, @LayoutRes int layoutResId) {
        this.layoutInflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.listener = listener;
        this.layoutResId = layoutResId;
    }

    /**
     * A row click calls onTeacherItemClick with the teacher's id and the item's service id.
     */
    public interface OnTeacherActionListener {

        void onTeacherItemClick(String teacherId, String serviceId);

        void onConsultClick(String teacherId, String serviceId);

    }

    /**
     * The field initializers run after the super constructor returns, so findViewById can already
     * search the given itemView. Ids missing from the layout leave their field null.
     */
    public static class ViewHolder extends RViewHolder {
        private RCImageView avatarView = findViewById(R.id.avatar);
        private ImageView livingAnimIcon = findViewById(R.id.ivLivingAnim);
        private ImageView onlineIcon = findViewById(R.id.online);
        private ImageView tagIcon = findViewById(R.id.tag_icon);
        private TextView nicknameView = findViewById(R.id.nickname);
        private LingjiRatingBar scoreRatingBar = findViewById(R.id.score_rating_bar);
        private TextView scoreView = findViewById(R.id.score);
        private TextView answerCountView = findViewById(R.id.answer_count);
        private TextView jobTitleView = findViewById(R.id.job_title);
        private TextView workYearView = findViewById(R.id.work_year);
        private TagFlowLayout serverTagLayout = findViewById(R.id.server_ls_layout);
        public TextView serverPrizeView = findViewById(R.id.server_prize);
        public TextView serverPriceView = findViewById(R.id.server_price);
        public TextView serverOriginPriceView = findViewById(R.id.server_price_origin);
        public TextView serverPriceRaiseView = findViewById(R.id.server_price_raise);
        public TextView signView = findViewById(R.id.tvSign);
        private ImageView consultIcon = findViewById(R.id.consult);
        private FrameLayout consultHimLayout = findViewById(R.id.flConsultHim);
        private ImageView signArrowIcon = findViewById(R.id.ivSignArrow);
        private LinearLayout livingTipLayout = findViewById(R.id.llLivingTip);
        private BaseLiveRoomAnim livingAnimView = findViewById(R.id.livingAnim);

        ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }

    /**
     * Each getView call inflates a fresh view for one service. The discount icon is shown only
     * when isDiscount is true.
     */
    public static class ServiceTagAdapter extends TagAdapter<ServerCategoryTeacherListModel.CategoryItem.ServiceModel> {

        private LayoutInflater layoutInflater;

        public ServiceTagAdapter(List<ServerCategoryTeacherListModel.CategoryItem.ServiceModel> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, ServerCategoryTeacherListModel.CategoryItem.ServiceModel service) {
            // The inflater is created lazily from the first parent's context and reused for later
            // tags.
            if (layoutInflater == null) {
                layoutInflater = LayoutInflater.from(parent.getContext());
            }
            View view = layoutInflater.inflate(R.layout.answer_ask_teacher_list_item_server, parent, false);
            ImageView discountView = view.findViewById(R.id.discount);
            TextView nameView = view.findViewById(R.id.name);
            //noinspection ConstantConditions
            discountView.setVisibility(service.isDiscount() ? View.VISIBLE : View.GONE);
            //noinspection ConstantConditions
            nameView.setText(service.getName());
            return view;
        }
    }
}
