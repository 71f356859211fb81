/*
 * Binds teacher records to list rows, using one of two row layouts and a circle or rounded avatar
 * crop, both chosen by the random flag fixed at construction. Each bind resets reused views, such
 * as the job title and tag row, before refilling them, so a recycled row shows no leftover text or
 * tags. Avatar taps are debounced and handed to the supplied OnTeacherClickListener with the
 * teacher uid. Call-button taps stay inside the adapter: they check LoginStore's call-disabled
 * flag, then record the tap with CallTracker2 and start a call through CallRouter.
 */
package com.lanvovo.dashi.call.sort;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.call.CallTracker2;
import com.lanvovo.dashi.call.R;
import com.lanvovo.dashi.service.call.CallRouter;
import com.lanvovo.dashi.service.call.CallService;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.BadgeUtils;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;

import java.util.List;

import mmc.image.ImageLoader2;
import oms.mmc.util.OnDebouncedClickListener;

public class TeacherListAdapter extends ItemViewBinder<CallTeacherModel, TeacherListAdapter.TeacherViewHolder> {
    private OnTeacherClickListener listener;
    private FragmentActivity activity;
    /**
     * Fixed for the adapter's lifetime; true selects the random-teacher layout and circle avatars,
     * false the sort layout and rounded avatars.
     */
    private boolean random;
    /**
     * Looked up once by route path; a call button only starts a call when this lookup returned
     * non-null.
     */
    private CallService callService;

    /**
     * TeacherListAdapter
     *
     * @param activity      上下文
     * @param random 是否是随机老师列表
     * @param listener      老师点击监听
     */
    public TeacherListAdapter(FragmentActivity activity, boolean random, OnTeacherClickListener listener) {
        this.random = random;
        this.activity = activity;
        this.listener = listener;
        // Resolved here rather than per click, so every row shares one lookup result.
        callService = (CallService) NavigationHelper.navigate("/calls/main");
    }

    @NonNull
    @Override
    protected TeacherViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated with attachToRoot false because the list attaches the row itself.
        View root = inflater.inflate(random ? R.layout.call_random_teacher_list_item : R.layout.call_sort_teacher_list_item, parent, false);
        return new TeacherViewHolder(inflater.getContext(), root);
    }

    @Override
    protected void onBindViewHolder(@NonNull TeacherViewHolder holder, @NonNull final CallTeacherModel model) {
        // Captured as a final local so both click listeners below keep this row's uid even after
        // later binds.
        final String uid = model.getUid();
        holder.avatar.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View view) {
                listener.onTeacherClick(uid);
            }
        });
        if (random) {
            ImageLoader2.getInstance().loadCircle(activity, model.getAvatar(), holder.avatar, R.drawable.base_avatar_round);
        } else {
            ImageLoader2.getInstance().loadRound(activity, model.getAvatar(), holder.avatar, R.drawable.base_avatar_round);
        }
        holder.online.setVisibility(model.isOnline() ? View.VISIBLE : View.GONE);
        holder.nickname.setText(model.getNickname());

        if (!TextUtils.isEmpty(model.getJobTitle())) {
            holder.jobTitle.setVisibility(View.VISIBLE);
            holder.jobTitle.setText(model.getJobTitle());
        } else {
            holder.jobTitle.setVisibility(View.GONE);
            // Clearing the text as well as hiding it keeps a recycled row from holding the
            // previous teacher's title.
            holder.jobTitle.setText("");
        }
        holder.callCount.setText(holder.getString(R.string.call_count, model.getCallCommentCount()));
        holder.callCount.setVisibility(View.GONE);
        holder.callCost.setText(holder.getString(R.string.call_ingot_minute, model.getVocMinutePrice()));
        // Rows are reused, so old tag views must go first; without this, tags from earlier binds
        // would pile up.
        holder.callCommentTagLayout.removeAllViews();
        final List<String> tags = model.getCallCommentTags();
        if (tags != null) {
            for (int i = 0; i < tags.size(); i++) {
                String tag = tags.get(i);
                TextView tagTextView = new TextView(holder.getContext());
                tagTextView.setText(tag);
                tagTextView.setTextSize(12f);
                tagTextView.setTextColor(holder.getColor(R.color.base_txt_color_hint));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Only tags after the first get a 15dp start margin, spacing them apart without
                // indenting the row.
                if (i != 0) {
                    params.setMarginStart(DensityUtils.dpToPx(holder.getContext(), 15f));
                }
                tagTextView.setLayoutParams(params);
                tagTextView.setCompoundDrawablePadding(DensityUtils.dpToPx(holder.getContext(), 3f));
                BadgeUtils.setLeftResDrawable(tagTextView, R.drawable.call_comment_tag);
                holder.callCommentTagLayout.addView(tagTextView);
                // Stops once two tags are shown; for tags a, b, c, a is added, b is added with a
                // margin, the count reaches 2 and c is skipped.
                if (holder.callCommentTagLayout.getChildCount() >= 2) { // 最多显示两个标签
                    break;
                }

            }
        }

        holder.call.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {

                // When calls are disabled the user gets a toast and nothing is tracked or started.
                if (LoginStore.isCallDisabled()) {
                    ToastUtils2.showToast(activity, R.string.call_connect_teacher_error);
                    return;
                }

                // Tracking runs before the call is started, and both are skipped when the service
                // lookup failed.
                if (callService != null) {
                    CallTracker2.trackCallListItemCallClick(uid);
                    CallRouter.startCall(activity, uid);
                }


            }
        });
    }

    /**
     * Views are looked up in field initializers, which Java runs after the super constructor has
     * stored the item view.
     */
    static class TeacherViewHolder extends RViewHolder {
        private RCImageView avatar = getView(R.id.avatar);
        private ImageView online = getView(R.id.online);
        private TextView nickname = getView(R.id.nickname);
        private TextView jobTitle = getView(R.id.job_title);
        private TextView callCount = getView(R.id.call_count);
        private LinearLayout callCommentTagLayout = getView(R.id.call_comment_tag_layout);
        private TextView call = getView(R.id.call);
        private TextView callCost = getView(R.id.call_cost);
        private TextView flag = getView(R.id.flag);

        TeacherViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }

    /**
     * 老师点击监听
     */
    public interface OnTeacherClickListener {
        /**
         * 老师点击监听
         *
         * @param teacherId 老师ID
         */
        void onTeacherClick(String teacherId);
    }


}
