/*
 * Binds one teacher row of a consult-service list. It loads the avatar, shows the online dot,
 * nickname, optional job title, work years and an answer count whose first two characters are
 * recolored. The avatar opens the teacher's live room when the teacher is live (status 1) and
 * LoginStore.getVerified() is false; otherwise it reports onTeacherClick. The whole row reports
 * onConsultEntryClick, and the private-consult icon asks AnswerService to open a free consulting
 * room. Both services are looked up once in the private constructor and shared by every row this
 * binder binds.
 */
package com.lanvovo.dashi.answer.main.dashi.item;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.category.model.ServiceAreaTeacherModel;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.live.LiveService;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.view.BaseLiveRoomAnim;

import mmc.image.ImageLoader2;

import oms.mmc.util.OnDebouncedClickListener;

public class DaShiConsultServiceTeacherViewBinder extends ItemViewBinder<ServiceAreaTeacherModel, DaShiConsultServiceTeacherViewBinder.ViewHolder> {

    private final String tag = this.getClass().getSimpleName();
    private LayoutInflater inflater;
    private FragmentActivity activity;
    private TeacherClickListener listener;
    private int layoutRes;
    private AnswerService answerService;
    private LiveService liveService;

    public static class ViewHolder extends RViewHolder {

        /**
         * Java runs these initializers after super(context, view) returns, so RViewHolder already
         * holds the inflated view when findViewById is called.
         */
        private RCImageView avatarView = findViewById(R.id.avatar);
        private ImageView onlineView = findViewById(R.id.online);
        private TextView nicknameView = findViewById(R.id.tv_nickname);
        private TextView serviceCountView = findViewById(R.id.tv_service_count);
        private TextView jobTitleView = findViewById(R.id.tv_job_title);
        private TextView workYearView = findViewById(R.id.tv_work_year);
        private ImageView privateConsultView = findViewById(R.id.iv_private_consult);

        //正在直播的tip
        private LinearLayout livingTipLayout = findViewById(R.id.llLivingTip);
        private BaseLiveRoomAnim livingAnimView = findViewById(R.id.livingAnim);

        ViewHolder(Context context, View view) {
            super(context, view);
        }
    }

    /**
     * Either value of isVertical selects the same item layout, so the flag does not change which
     * layout is inflated.
     */
    public DaShiConsultServiceTeacherViewBinder(FragmentActivity activity, boolean isVertical, TeacherClickListener listener) {
        this(activity, listener, isVertical ? R.layout.answer_consult_service_teacher_item : R.layout.answer_consult_service_teacher_item);
    }

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A layoutRes of 0 falls back to the default item layout. attachToRoot is false so the
        // list can add the row to the parent itself.
        View root = inflater.inflate(layoutRes == 0 ? R.layout.answer_consult_service_teacher_item : layoutRes, parent, false);
        return new ViewHolder(inflater.getContext(), root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ServiceAreaTeacherModel item) {
        final ServiceAreaTeacherModel.TeacherBean teacher = item.getTeacher();

        // base_def_img_rect is passed as the default image for the avatar view.
        mmc.image.ImageLoader2.getInstance().displayImage(activity, teacher.getAvatar(), holder.avatarView, R.drawable.base_def_img_rect);
        holder.onlineView.setVisibility(item.isOnline() ? View.VISIBLE : View.GONE);
        holder.nicknameView.setText(teacher.getNickname());

        // The title is cleared as well as hidden, so a recycled holder keeps no earlier teacher's
        // text.
        if (!TextUtils.isEmpty(teacher.getJob_title())) {
            holder.jobTitleView.setVisibility(View.VISIBLE);
            holder.jobTitleView.setText(teacher.getJob_title());
        } else {
            holder.jobTitleView.setVisibility(View.GONE);
            holder.jobTitleView.setText("");
        }

        holder.workYearView.setText(holder.getString(R.string.answer_ask_question_job_year, item.getYear()));

        SpannableString spannableString = new SpannableString(holder.getString(R.string.answer_dashi_answer_count_txt, teacher.getAnswers()));
        // The color span covers characters 0 to 2 of the formatted text, so that string must be at
        // least two characters long or setSpan throws. INCLUSIVE_EXCLUSIVE means text inserted at
        // index 0 also takes the color.
        spannableString.setSpan(new ForegroundColorSpan(holder.getColor(R.color.base_txt_color_normal_second)), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.serviceCountView.setText(spannableString);

        // Listeners are set again on every bind, so a recycled holder always acts on the item it
        // currently shows.
        holder.avatarView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {

                ServiceAreaTeacherModel.LiveRoomInfoBean liveRoomInfo = item.getLiveRoomInfo();
                // This is the same live condition that shows the living tip below, so the avatar
                // opens the live room exactly when the tip is visible. The room's ids come from
                // getLiveRoomInfo and the uid from the teacher.
                if (item.getLiveStatus() == 1 && !LoginStore.getVerified()) {
                    LiveInfoModel liveInfoModel = new LiveInfoModel();
                    liveInfoModel.setId(liveRoomInfo.getId());
                    liveInfoModel.setLiveId(liveRoomInfo.getLiveId());
                    liveInfoModel.setImGroupId(liveRoomInfo.getImGroupId());
                    liveInfoModel.setStatus(item.getLiveStatus());
                    liveInfoModel.setUid(teacher.getUid());
                    liveInfoModel.setIsVideo(liveRoomInfo.getIsVideo());
                    liveService.pareToLive(activity, liveInfoModel);
                } else {
                    if (null != listener) {
                        // The avatar fallback reports onTeacherClick, while the row click reports
                        // onConsultEntryClick.
                        listener.onTeacherClick(teacher.getUid(),String.valueOf(item.getService_id()));
                    }
                }
            }
        });

        // The uid is read once and shared by the row and private-consult listeners.
        final String uid = teacher.getUid();
        // The row's action runs in doClick of LoginGuardClickListener rather than in onClick.
        holder.itemView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (null != listener) {
                    listener.onConsultEntryClick(uid,String.valueOf(item.getService_id()));
                }
            }
        });

        holder.privateConsultView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                // The call runs only when the "/answers/main" route produced a service, and it
                // passes null as its last argument.
                if (null != answerService) {
                    answerService.routerFreeConsultingRoomAutoCreate(activity, uid, null);
                }
            }
        });

        // For a live, unverified teacher the tip is shown and its animation started. Otherwise the
        // animation is stopped, so a recycled row does not keep animating.
        holder.livingTipLayout.setVisibility(item.getLiveStatus() == 1 && !LoginStore.getVerified() ? View.VISIBLE : View.GONE);
        if (item.getLiveStatus() == 1 && !LoginStore.getVerified()) {
            // The background resource is set to 0 before the animation starts, so the view has no
            // background behind the animation.
            holder.livingAnimView.setBackgroundResource(0);
            holder.livingAnimView.startAnimation();
        } else {
            holder.livingAnimView.stopAnimation();
        }
    }

    /**
     * Services are fetched by route path and cast. A path that maps to another type would make
     * these casts throw at construction.
     */
    private DaShiConsultServiceTeacherViewBinder(FragmentActivity activity, TeacherClickListener listener, @LayoutRes int layoutRes) {
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.listener = listener;
        this.layoutRes = layoutRes;
        this.answerService = (AnswerService) NavigationHelper.getService("/answers/main");
        this.liveService = (LiveService) NavigationHelper.getService("/lives/main");
    }

    /**
     * Both callbacks receive the teacher uid and the item's service id converted with
     * String.valueOf.
     */
    public interface TeacherClickListener {
        void onTeacherClick(String uid,String serviceId);

        void onConsultEntryClick(String uid,String serviceId);
    }
}
