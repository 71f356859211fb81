/*
 * Binds one teacher row of a leaderboard: avatar, live badge, nickname, a shortened tag line, a
 * figure that depends on the sort type, a call badge and a 1-based rank. The shared sortType
 * string ("evaluation", "popularity" or "repurchase") picks the figure text, the analytics event
 * fired on tap and the order source passed on. A tap opens the teacher's live room when one is
 * active and the live service was found; otherwise it opens the teacher's user center page. Both
 * services are resolved once in the constructor and may be null, which the click handler checks
 * before using them.
 */
package com.lanvovo.dashi.answer.main.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.main.model.TopListNormalModel;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.live.LiveService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;
import com.talvavan.lingjidashi.base.lib.view.BaseLiveRoomAnim;

import java.util.List;

import mmc.image.ImageLoader2;

/**
 * Description: 排行榜 Item
 */
public class TopListNormalAdapter extends ItemViewBinder<TopListNormalModel, TopListNormalAdapter.TopListViewHolder> {

    private FragmentActivity fragmentActivity;
    private ImageLoader2 imageLoader;
    private UCenterService uCenterService;
    private LiveService liveService;

    /**
     * Looks up both services by route path; when either comes back null, the click handler skips
     * live routing or the user center jump.
     */
    public TopListNormalAdapter(FragmentActivity fragmentActivity) {
        this.fragmentActivity = fragmentActivity;
        this.imageLoader = ImageLoader2.getInstance();

        uCenterService = (UCenterService) NavigationHelper.getService("/ucenters/main");
        liveService = (LiveService) NavigationHelper.getService("/lives/main");
    }

    /**
     * Fills the row's views from the user. The live badge and tag view are set on both branches so
     * a recycled row does not keep an earlier teacher's state.
     */
    private void bindItem(String sortType, User user, ImageView avatarView, FrameLayout liveAnimLayout,
                          BaseLiveRoomAnim liveStatusBg, TextView nicknameView, TextView tagView, TextView extraView) {
        String avatar = user.getAvatar();
        imageLoader.display(getActivity(), avatar, avatarView, R.drawable.base_avatar_round);

        User.LiveRoominfoModel liveRoominfo = user.getLiveRoominfo();
        // Missing room info or a status of 0 counts as not live; the animation is stopped as well
        // as hidden so a recycled row stops animating.
        if (liveRoominfo == null || liveRoominfo.getStatus() == 0) {
            liveAnimLayout.setVisibility(View.GONE);
            liveStatusBg.stopAnimation();
        } else {
            liveAnimLayout.setVisibility(View.VISIBLE);
            liveStatusBg.setSize(8);
            liveStatusBg.startAnimation();
        }

        nicknameView.setText(user.getNickname());

        StringBuilder tagBuilder = new StringBuilder();
        List<String> tags = user.getTags();
        if (tags != null && tags.size() > 0) {
            // Tags are joined with "/" until adding the next one would pass 6 characters, and the
            // check does not count the separator. Example: tags "AB", "CD", "EF" give "AB"
            // (0+2≤6), then "AB/CD" (2+2≤6), then stop because 5+2>6. A first tag longer than 6
            // characters leaves the line empty, and the loop skips all later tags once it breaks.
            int backLength = 0;
            backLength += 6;
            for (int i = 0; i < tags.size(); i++) {
                String tag = tags.get(i);
                if (tagBuilder.length() > backLength || (tagBuilder.length() + tag.length() > backLength)) {
                    break;
                }
                if (i != 0) {
                    tagBuilder.append("/");
                }
                tagBuilder.append(tag);
            }
        }

        // An empty result still sets text, which clears any tag left by a recycled row.
        if (TextUtils.isEmpty(tagBuilder.toString())) {
            tagView.setText("");
        } else {
            tagView.setText(tagBuilder.toString());
        }

        Context context = extraView.getContext();
        if ("evaluation".equals(sortType)) {
            // 好评榜
            String goodEvaluate = TimeFormatter.formatDouble(user.getTeacherTargetval()) + "%";
            // The percentage is truncated to an int for the format string, so 98.7 shows as 98.
            int value = (int) user.getTeacherTargetval();
            extraView.setText(context.getString(R.string.answer_ask_teacher_good_evaluate, value));
        } else if ("popularity".equals(sortType)) {
            // 人气榜
            extraView.setText(context.getString(R.string.answer_ask_teacher_help_count, user.getAnswerCount()));
        } else if ("repurchase".equals(sortType)) {
            // 复购榜
            float val = user.getTeacherTargetval();
            int value = (int) (val / 60);
            // The repurchase figure is teacherTargetval truncated to an int, so 12.9 shows as 12.
            extraView.setText(context.getString(R.string.answer_ask_teacher_repurchase_count, (int) val));
        }
    }

    /**
     * Fires the card-tap analytics event that matches the sort type, with the given teacher id; an
     * unknown type fires nothing.
     */
    private void routeByType(Context context, String sortType, String teacherUuid, String roomId) {
        if ("evaluation".equals(sortType)) {
            // 好评榜
            ConsultAnalytics.trackEvaluationTeacherCard(context, teacherUuid);
        } else if ("popularity".equals(sortType)) {
            // 人气榜
            ConsultAnalytics.trackPopularTeacherCard(context, teacherUuid);
        } else if ("repurchase".equals(sortType)) {
            // 复购榜
            ConsultAnalytics.trackRepurchaseTeacherCard(context, teacherUuid);
        }
    }

    @NonNull
    @Override
    protected TopListViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.answer_server_top_list_item, parent, false);
        return new TopListViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull TopListViewHolder holder, @NonNull TopListNormalModel model) {
        String sortType = model.getSortType();
        User user = model.getUser();
        bindItem(sortType, user, holder.avatarView, holder.liveAnimLayout, holder.liveStatusBg, holder.nicknameView, holder.tagView, holder.extraView);
        // The call badge follows isEnableCall, but the app-wide hide flag then forces it GONE; the
        // later call wins, so the two steps must stay in this order.
        holder.onlineView.setVisibility(model.getUser().isEnableCall() ? View.VISIBLE : View.GONE);
        if (AppConfig.getInstance().isHideExtra()) {
            holder.onlineView.setVisibility(View.GONE);
        }

        // Rank is the adapter position plus one, so the first row shows 1.
        holder.rankingView.setText(String.valueOf(holder.getAdapterPosition() + 1));

        // The listener captures this bind's user and model, so each bind gives the recycled holder
        // a new listener.
        holder.itemView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                if (user == null) {
                    return;
                }
                String teacherId = user.getId();

                User.LiveRoominfoModel liveRoominfo = user.getLiveRoominfo();
                // A live room is opened only when room info exists, its status is non-zero and the
                // live service was resolved. Otherwise the tap falls through to the teacher page,
                // which still fires analytics.
                if (liveRoominfo != null && liveRoominfo.getStatus() != 0 && liveService != null) {
                    // 点击直播
                    routeByType(getActivity(), model.getSortType(), null, liveRoominfo.getId());
                    LiveInfoModel liveModel = new LiveInfoModel();
                    liveModel.setImGroupId(liveRoominfo.getImGroupId());
                    liveModel.setLiveId(liveRoominfo.getLiveId());
                    liveModel.setId(liveRoominfo.getId());
                    liveService.routerLiveRoom(liveModel);
                } else {
                    routeByType(getActivity(), model.getSortType(), teacherId, null);

                    if (uCenterService != null) {
                        // Maps the sort type to the order source sent with the user center jump;
                        // any other type sends null.
                        String sourceFrom;
                        if ("evaluation".equals(model.getSortType())) {
                            // 推荐位：好评榜
                            sourceFrom = OrderSourceEnum.LJDS_FW_HPBD.getSource();
                        } else if ("popularity".equals(model.getSortType())) {
                            // 推荐位：人气榜
                            sourceFrom = OrderSourceEnum.LJDS_FW_RQBD.getSource();
                        } else if ("repurchase".equals(model.getSortType())) {
                            // 推荐位：复购榜
                            sourceFrom = OrderSourceEnum.LJDS_FW_HFBD.getSource();
                        } else {
                            sourceFrom = null;
                        }

                        uCenterService.goUCenter(teacherId, sourceFrom, null);
                    }
                }
            }
        });
    }

    /**
     * Field initializers run after super(itemView) completes, so each view lookup happens once per
     * inflated row, in declaration order.
     */
    static class TopListViewHolder extends RViewHolder {

        // 头像
        private RCImageView avatarView = findViewById(R.id.avatar);
        // 直播状态动画背景
        private FrameLayout liveAnimLayout = findViewById(R.id.flLivingAnim);
        // 直播状态动画背景
        private BaseLiveRoomAnim liveStatusBg = findViewById(R.id.live_status_bg);
        // 昵称
        private TextView nicknameView = findViewById(R.id.nickname);
        // 在线状态
        private ImageView onlineView = findViewById(R.id.online);
        // 标签
        private TextView tagView = findViewById(R.id.tag);
        // 额外信息
        private TextView extraView = findViewById(R.id.server_extra);
        // 排名
        private TextView rankingView = findViewById(R.id.ranking);

        TopListViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Returns the activity given at construction; it supplies the context for image loading and
     * analytics.
     */
    public FragmentActivity getActivity() {
        return fragmentActivity;
    }
}
