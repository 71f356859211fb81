/*
 * Shows a teacher's profile inside a live room: avatar, name, sex icon, authentication badge,
 * counts, description, a tag grid and, for online teachers only, a three-column row of operation
 * buttons. Data enters through setTeacherInfo, which stores a TeacherInfo and rebinds every view;
 * setFollowedState changes that stored info and rebinds again. Binding writes to the view fields
 * that bindContent assigns, so it relies on bindContent having run first. showAsync shows the
 * dialog and returns an Observable whose subscription installs the OperateListener. Operation
 * clicks and the edit button then come out as DialogTag values, and the one flag set on each tag
 * tells which action was chosen.
 */
package com.lanvovo.dashi.live.room.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.live.LiveRoomTracker;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.ui.dialog.item.TeacherAcademicViewBinder;
import com.lanvovo.dashi.service.base.SexEnum;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.view.AvatarDialog;
import com.talvavan.lingjidashi.base.lib.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import oms.mmc.util.AppHelper;

/**
 * <p>Description: 老师信息</p>
 *
 */
public class TeacherInfoDialog extends AvatarDialog {
    /**
     * View references filled in by bindContent from the inflated content layout and overwritten on
     * every bindTeacherInfo call.
     */
    private TextView name;
    private ImageView sex;
    private ImageView authentication;
    private TextView followCount;
    private TextView fansCount;
    private TextView liveCount;
    private TextView solveQuestionCount;
    private TextView desc;
    private RecyclerView tagList;
    /**
     * 老师信息
     */
    private TeacherInfo teacherInfo;
    /**
     * 操作事件监听
     */
    private OperateListener operateListener;
    /**
     * Grid of operation buttons; it and horizontalDivider are made visible only when the teacher
     * is online.
     */
    private RecyclerView operateList;
    private View horizontalDivider;
    /**
     * Visible only when TeacherInfo.isEditable(); its click dismisses the dialog and then reports
     * onOtherClick.
     */
    private TextView editRoomInfo;

    public TeacherInfoDialog(@NonNull Context context, LifecycleOwner owner) {
        super(context, owner);
    }

    /**
     * Each tag factory sets exactly one flag plus the teacher id as text, so a showAsync
     * subscriber tells actions apart by the flag: highlight means the home button.
     */
    private DialogTag createHighlightTag(String text) {
        DialogTag tag = new DialogTag();
        tag.setHighlight(true);
        tag.setText(text);
        return tag;
    }

    /**
     * Clickable flag marks a follow click.
     */
    private DialogTag createPlainTag(String text) {
        DialogTag tag = new DialogTag();
        tag.setClickable(true);
        tag.setText(text);
        return tag;
    }

    /**
     * Bold flag marks a private chat click.
     */
    private DialogTag createBoldTag(String text) {
        DialogTag tag = new DialogTag();
        tag.setBold(true);
        tag.setText(text);
        return tag;
    }

    /**
     * Notice flag marks the edit-room click reported through onOtherClick.
     */
    private DialogTag createNoticeTag(String text) {
        DialogTag tag = new DialogTag();
        tag.setNotice(true);
        tag.setText(text);
        return tag;
    }

    @Override
    protected void onHeadWearLoaded(ImageView wearImage) {
        wearImage.setBackgroundResource(R.drawable.live_room_teacher_head_wear);
    }

    @Override
    protected void inflateContent(LayoutInflater inflater, FrameLayout contentContainer) {
        // attachToRoot is true, so the inflated layout is added straight into contentContainer.
        inflater.inflate(R.layout.live_room_dialog_teacher_info_content, contentContainer, true);
    }

    @Override
    protected void bindContent(View contentView) {
        name = contentView.findViewById(R.id.name);
        sex = contentView.findViewById(R.id.sex);
        authentication = contentView.findViewById(R.id.authentication);
        followCount = contentView.findViewById(R.id.follow_count);
        fansCount = contentView.findViewById(R.id.fans_count);
        liveCount = contentView.findViewById(R.id.live_badge_live_count_num);
        solveQuestionCount = contentView.findViewById(R.id.live_badge_solve_question_num);
        desc = contentView.findViewById(R.id.desc);
        tagList = contentView.findViewById(R.id.tag_list);
        editRoomInfo = contentView.findViewById(R.id.edit_room_info);
        horizontalDivider = contentView.findViewById(R.id.horizontal_divider);
        operateList = contentView.findViewById(R.id.operate_list);
        // INVISIBLE rather than GONE hides the close button but keeps its space in the layout.
        findViewById(R.id.close).setVisibility(View.INVISIBLE);

    }

    @Override
    protected void initDialog() {
        super.initDialog();
        // Tapping outside the dialog dismisses it, and a statistics event is recorded each time
        // initDialog runs.
        setCanceledOnTouchOutside(true);

        StatisticsHelper.onEvent("melterio_live_teacher_information_window", "老师资料弹窗");
    }

    public void initWindow() {
        setCancelable(true);
    }

    /**
     * Does nothing until setTeacherInfo has stored info. Otherwise it rebinds everything, and that
     * rebuilds the operate row, so the follow button switches between the active "add follow" item
     * and the disabled "following" item.
     */
    public void setFollowedState(boolean followed) {
        if (null != teacherInfo) {
            teacherInfo.setFollowed(followed);
            setTeacherInfo(teacherInfo);
        }
    }

    public void setOperateListener(OperateListener operateListener) {
        this.operateListener = operateListener;
    }

    /**
     * 显示老师信息
     *
     * @return 老师信息的tag
     */
    public Observable<DialogTag> showAsync() {
        // When the activity is gone the dialog is not shown, and the stream emits one empty
        // DialogTag with every flag false and null text, so subscribers must read that as no
        // action.
        if (AppHelper.isActivityGone(getActivity())) {
            return Observable.just(new DialogTag());
        }

        show();

        // Reads teacherInfo directly, so setTeacherInfo is expected to have been called before
        // showAsync.
        LiveRoomTracker.trackTeacherAvatarClick(getContext(), teacherInfo.teacherUid, teacherInfo.teacherId);

        // The listener is installed only at subscription time and replaces any listener set
        // earlier. It emits once per click, and since nothing here calls onComplete, the stream
        // stays open until it is disposed.
        return Observable.create((ObservableEmitter<DialogTag> emitter) -> {
            setOperateListener(new OperateListener() {
                @Override
                public void onFollowClick(String teacherId) {
                    // When checkLoginAndRedirect returns true the click emits nothing. Follow,
                    // private chat and edit go through this check; home does not.
                    if (BaseLingJiFragment.checkLoginAndRedirect()) {
                        return;
                    }
                    emitter.onNext(createPlainTag(teacherId));
                }

                @Override
                public void onPrivateChatClick(String teacherId) {
                    if (BaseLingJiFragment.checkLoginAndRedirect()) {
                        return;
                    }
                    emitter.onNext(createBoldTag(teacherId));
                }

                @Override
                public void onHomeClick(String teacherId) {
                    emitter.onNext(createHighlightTag(teacherId));
                }

                @Override
                public void onOtherClick(String teacherId) {
                    if (BaseLingJiFragment.checkLoginAndRedirect()) {
                        return;
                    }
                    emitter.onNext(createNoticeTag(teacherId));
                }
            });
        });
    }

    /**
     * Stores the info and binds it at once; returns this so the call can be chained after
     * construction.
     */
    public TeacherInfoDialog setTeacherInfo(TeacherInfo teacherInfo) {
        this.teacherInfo = teacherInfo;
        bindTeacherInfo();
        return this;
    }

    private void bindTeacherInfo() {
        // With no activity the views are left untouched, but the info stays stored for a later
        // rebind.
        if (getActivity() == null) {
            return;
        }

        loadAvatar(null != teacherInfo ? teacherInfo.getAvatar() : null);

        // 老师名字
        name.setText(teacherInfo.getName());

        // Male and female codes pick an icon; any other code hides it. TeacherInfo defaults to the
        // female code, so an unset sex shows the female icon.
        if (User.isMale(teacherInfo.getSex())) {
            sex.setVisibility(View.VISIBLE);
            sex.setImageResource(R.drawable.live_room_user_sex_male);
        } else if (User.isFemale(teacherInfo.getSex())) {
            sex.setVisibility(View.VISIBLE);
            sex.setImageResource(R.drawable.live_room_user_sex_female);
        } else {
            sex.setVisibility(View.GONE);
        }

        // 认证图标
        authentication.setVisibility(teacherInfo.isAuthentication() ? View.VISIBLE : View.GONE);

        // The follow count goes through a formatted string resource, while fans and
        // solved-question counts are set as raw strings.
        followCount.setText(getContext().getString(R.string.live_room_follow_count, teacherInfo.getFollowCount()));

        // 粉丝数
        fansCount.setText(teacherInfo.getFansCount());
        // 直播次数和解答题目数
        liveCount.setText(getContext().getString(R.string.live_room_live_count, teacherInfo.getLiveCount()));
        solveQuestionCount.setText(teacherInfo.getSolveQuestionCount());
        desc.setText(teacherInfo.getDesc());

        if (teacherInfo.isEditable()) {
            editRoomInfo.setVisibility(View.VISIBLE);
        } else {
            editRoomInfo.setVisibility(View.GONE);
        }
        // The click stream is tied to the lifecycle owner. The filter drops clicks while no
        // listener or info is present, and the dialog is dismissed before the listener is told.
        RxClickUtils.clicks(editRoomInfo)
                .filter(o -> operateListener != null && teacherInfo != null)
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(o -> {
                    dismiss();
                    operateListener.onOtherClick(teacherInfo.getTeacherId());
                });
        // Tags are rebuilt first, then the operate row; both build fresh adapters on each bind.
        initTagList();
        buildOperateItems();
    }

    /**
     * The click handler ignores clicks when there is no info or the teacher id is empty. It then
     * dispatches on the item's text resource id, which serves as the action key, tracks an event
     * with a fixed label and forwards to operateListener if one is set.
     */
    private void buildOperateItems() {
        // 下面是操作按钮,如果不是在线的,就不展示这部分
        List<Object> items = new ArrayList<>();
        MultiTypeAdapter operateAdapter = new RAdapter(items);
        operateAdapter.register(OperateItem.class, new OperateAdapter(item -> {
            if (teacherInfo == null) {
                return;
            }
            String teacherId = teacherInfo.getTeacherId();

            if (TextUtils.isEmpty(teacherId)) {
                return;
            }
            int textRes = item.getTextRes();
            // The "following" item never reaches here because it is built disabled and doClick
            // drops its clicks, so only "add follow" triggers onFollowClick.
            if (textRes == R.string.live_host_operate_add_follow) {
                //关注
                LiveRoomTracker.trackTeacherAvatarCloseEvent("关注");
                if (operateListener != null) {
                    operateListener.onFollowClick(teacherId);
                }
                return;
            }

            if (textRes == R.string.live_host_operate_private_chat) {
                //私聊
                LiveRoomTracker.trackTeacherAvatarCloseEvent("私聊");
                LiveRoomTracker.trackTeacherAvatarChatClick(getContext(), teacherInfo.teacherUid, teacherInfo.teacherId);
                if (operateListener != null) {
                    operateListener.onPrivateChatClick(teacherId);
                }
                return;
            }

            if (textRes == R.string.live_host_operate_jump_home) {
                //主页
                LiveRoomTracker.trackTeacherAvatarCloseEvent("主页");
                LiveRoomTracker.trackTeacherAvatarCenterClick(getContext(), teacherInfo.teacherUid, teacherInfo.teacherId);
                if (operateListener != null) {
                    operateListener.onHomeClick(teacherId);
                }
                return;
            }
        }));

        // With null info neither the row nor the divider changes visibility.
        if (teacherInfo != null) {
            boolean isOnline = teacherInfo.isOnline();
            boolean isFollowed = teacherInfo.followed;

            // 只展示在线老师的操作
            if (isOnline) {
                // Items are added in a fixed order, private chat, follow state, home, giving
                // exactly three entries to match the three-column grid below.
                horizontalDivider.setVisibility(View.VISIBLE);
                operateList.setVisibility(View.VISIBLE);

                // 私聊
                items.add(new OperateItem(R.string.live_host_operate_private_chat, true, R.color.base_txt_color_blue));
                // 关注按钮的展示
                if (isFollowed) {
                    // The disabled "following" item is drawn in a secondary color to show it
                    // cannot be pressed.
                    items.add(new OperateItem(R.string.live_host_operate_following, false, R.color.base_txt_color_normal_second3));
                } else {
                    items.add(new OperateItem(R.string.live_host_operate_add_follow));
                }
                // 回到主页
                items.add(new OperateItem(R.string.live_host_operate_jump_home));

                // 最后一个去掉分割线
                ((OperateItem) items.get(items.size() - 1)).setHideDivider(true);

                // The adapter is attached after its list is filled, so no change notification is
                // needed here.
                operateList.setAdapter(operateAdapter);
                operateList.setLayoutManager(new GridLayoutManager(getContext(), 3));
            } else {
                horizontalDivider.setVisibility(View.GONE);
                operateList.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Rebuilds the tag grid with a new adapter whose String items are drawn by
     * TeacherAcademicViewBinder.
     */
    private void initTagList() {
        List<Object> items = new Items();
        RAdapter adapter = new RAdapter(items);
        adapter.register(String.class, new TeacherAcademicViewBinder());
        // Reads teacherInfo without a null check, so it relies on the caller having stored info.
        List<String> tags = teacherInfo.getTags();
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);

        tagList.setLayoutManager(layoutManager);
        tagList.setAdapter(adapter);

        // The same RecyclerView is reused on every rebind; without this check each rebind would
        // stack another 10-unit divider decoration.
        if (tagList.getItemDecorationCount() == 0) {
            tagList.addItemDecoration(new DividerItemDecoration(getContext(), RecyclerView.HORIZONTAL,
                    10, R.color.oms_mmc_white));
        }

        // Null or empty tags leave the grid empty. That guard also keeps the span count from being
        // set to 0, which GridLayoutManager rejects.
        if (null != tags && !tags.isEmpty()) {
            // Fewer than three tags shrink the span so they fill the row: with 2 tags the span
            // becomes 2 and each takes half the width.
            if (tags.size() < 3) {
                layoutManager.setSpanCount(tags.size());
            }
            // The adapter is already attached, so the added tags need an explicit
            // notifyDataSetChanged.
            items.addAll(tags);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * 老师信息Tag内容
     */
    public static class DialogTag {
        /**
         * Only one flag is set on tags made by the factories above, while the empty tag from
         * showAsync has none; text carries the teacher id.
         */
        private boolean bold;
        private boolean highlight;
        private boolean clickable;
        private boolean notice;
        private String text;

        void setText(String text) {
            this.text = text;
        }

        public void setBold(boolean bold) {
            this.bold = bold;
        }

        public void setHighlight(boolean highlight) {
            this.highlight = highlight;
        }

        public void setClickable(boolean clickable) {
            this.clickable = clickable;
        }

        void setNotice(boolean notice) {
            this.notice = notice;
        }

        public boolean isBold() {
            return bold;
        }

        public boolean isHighlight() {
            return highlight;
        }

        public boolean isClickable() {
            return clickable;
        }

        public boolean isNotice() {
            return notice;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * Implemented inside showAsync. onOtherClick is fired by the edit-room button, and the other
     * three by operate row items.
     */
    public interface OperateListener {
        /**
         * 关注点击事件
         *
         * @param teacherId 老师id
         */
        void onFollowClick(String teacherId);

        /**
         * 私聊点击事件
         *
         * @param teacherId 老师id
         */
        void onPrivateChatClick(String teacherId);

        /**
         * 主页点击事件
         *
         * @param teacherId 老师id
         */
        void onHomeClick(String teacherId);

        /**
         * 其他点击事件
         *
         * @param teacherId 老师id
         */
        void onOtherClick(String teacherId);
    }

    /**
     * 老师信息
     */
    public static class TeacherInfo {
        /**
         * Defaults keep a partly filled info displayable: empty strings for text, "0" for counts,
         * the female sex code, not authenticated, and null tags.
         */
        private String avatar = "";
        private String name = "";
        private String teacherId;
        private String teacherUid;
        private int sex = SexEnum.FEMALE.getCode();
        private boolean authentication = false;
        private boolean followed;
        private boolean editable;
        private boolean online;
        /**
         * Counts are strings and are displayed as given, with no numeric formatting.
         */
        private String followCount = "0";
        private String fansCount = "0";
        private String liveCount = "0";
        private String solveQuestionCount = "0";
        private String desc = "";
        /**
         * Left null unless set; initTagList treats null the same as an empty list.
         */
        private List<String> tags;

        /**
         * Every setter returns this so a TeacherInfo can be built in one chained expression.
         */
        public TeacherInfo setAvatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public TeacherInfo setName(String name) {
            this.name = name;
            return this;
        }

        public TeacherInfo setFollowCount(String followCount) {
            this.followCount = followCount;
            return this;
        }

        public TeacherInfo setAuthentication(boolean authentication) {
            this.authentication = authentication;
            return this;
        }

        public TeacherInfo setSex(int sex) {
            this.sex = sex;
            return this;
        }

        public TeacherInfo setFansCount(String fansCount) {
            this.fansCount = fansCount;
            return this;
        }

        public TeacherInfo setTeacherId(String teacherId) {
            this.teacherId = teacherId;
            return this;
        }

        public TeacherInfo setTeacherUid(String teacherUid) {
            this.teacherUid = teacherUid;
            return this;
        }

        public TeacherInfo setFollowed(boolean followed) {
            this.followed = followed;
            return this;
        }

        public TeacherInfo setLiveCount(String liveCount) {
            this.liveCount = liveCount;
            return this;
        }

        public TeacherInfo setSolveQuestionCount(String solveQuestionCount) {
            this.solveQuestionCount = solveQuestionCount;
            return this;
        }

        public TeacherInfo setEditable(boolean editable) {
            this.editable = editable;
            return this;
        }

        public TeacherInfo setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public TeacherInfo setOnline(boolean online) {
            this.online = online;
            return this;
        }

        public TeacherInfo setTags(List<String> tags) {
            this.tags = tags;
            return this;
        }

        public boolean isAuthentication() {
            return authentication;
        }

        public boolean isFollowed() {
            return followed;
        }

        public boolean isEditable() {
            return editable;
        }

        public boolean isOnline() {
            return online;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public String getTeacherUid() {
            return teacherUid;
        }

        public int getSex() {
            return sex;
        }

        public String getFollowCount() {
            return followCount;
        }

        public String getFansCount() {
            return fansCount;
        }

        public String getLiveCount() {
            return liveCount;
        }

        public String getSolveQuestionCount() {
            return solveQuestionCount;
        }

        public String getDesc() {
            return desc;
        }

        public List<String> getTags() {
            return tags;
        }

    }

    /**
     * One operate button. textRes is both the label and the key the click dispatcher matches on,
     * and a disabled item swallows its clicks.
     */
    private static class OperateItem {
        private int textRes;
        private int colorRes;
        private boolean hideDivider;
        private boolean enabled;

        /**
         * Default item: enabled and drawn in the normal text color.
         */
        OperateItem(int textRes) {
            this.textRes = textRes;
            enabled = true;
            this.colorRes = R.color.base_txt_color_normal;
        }

        /**
         * Used for the private chat and "following" items, which need a custom color or the
         * disabled state.
         */
        OperateItem(int textRes, boolean enabled, int colorRes) {
            this.textRes = textRes;
            this.enabled = enabled;
            this.colorRes = colorRes;
        }

        public void setHideDivider(boolean hideDivider) {
            this.hideDivider = hideDivider;
        }

        public boolean isHideDivider() {
            return hideDivider;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public int getTextRes() {
            return textRes;
        }

        public int getColorRes() {
            return colorRes;
        }
    }

    /**
     * Binds OperateItem rows and forwards enabled clicks to the dispatcher given by
     * buildOperateItems.
     */
    private static class OperateAdapter extends RItemViewBinder<OperateItem, OperateAdapter.OperateViewHolder> {
        public interface OnOperateClickListener {
            void onOperateClick(OperateItem item);
        }

        private OnOperateClickListener listener;

        OperateAdapter(OnOperateClickListener listener) {
            this.listener = listener;
        }

        @NonNull
        @Override
        protected OperateViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new OperateViewHolder(inflater.getContext(),
                    inflater.inflate(R.layout.live_teacher_dialog_operate_item, parent, false));
        }

        @Override
        protected void onBindViewHolder(@NonNull OperateViewHolder holder, @NonNull OperateItem item) {
            // Color, label and divider are reapplied on every bind, because holders may be
            // recycled between items.
            holder.operateText.setTextColor(holder.getColor(item.getColorRes()));
            holder.operateText.setText(item.getTextRes());
            holder.divider.setVisibility(item.isHideDivider() ? View.GONE : View.VISIBLE);

            // A new click listener is set on each bind, replacing the one left from any earlier
            // item bound to this holder.
            holder.itemView.setOnClickListener(new SafeClick.LoginGuardClickListener() {
                @Override
                public void doClick(View v) {
                    // Disabled items, the "following" button in this dialog, do nothing on click.
                    if (!item.isEnabled()) {
                        return;
                    }
                    if (null != listener) {
                        listener.onOperateClick(item);
                    }
                }
            });
        }

        /**
         * Holds the label and divider views looked up once per inflated row.
         */
        private static class OperateViewHolder extends RViewHolder {
            private final TextView operateText;
            private final View divider;

            OperateViewHolder(Context context, View itemView) {
                super(context, itemView);
                operateText = findView(R.id.operate);
                divider = findView(R.id.divider);

            }
        }

    }


}
