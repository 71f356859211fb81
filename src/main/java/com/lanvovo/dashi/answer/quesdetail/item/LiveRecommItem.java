/*
 * Binds a recommended live session (a `RecommLiveModel`) to a card whose look depends on whether
 * the session is live now. A live session shows an animated badge and a "go" button that opens the
 * room through `LiveService`, using a `LiveInfoModel` copied from the model. A session that is not
 * live shows its start time and a follow button. Tapping that button sends an asynchronous follow
 * or unfollow request through `MineService`. The model is stored as a tag on the button, so when
 * the reply arrives it can tell whether the recycled holder still shows that model before
 * restyling it.
 */
package com.lanvovo.dashi.answer.quesdetail.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.enums.QuestionTypeEnum;
import com.lanvovo.dashi.answer.quesdetail.QuesDetailCallback;
import com.lanvovo.dashi.answer.quesdetail.model.RecommLiveModel;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.live.LiveService;
import com.lanvovo.dashi.service.mine.MineService;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.view.BaseLiveRoomAnim;
import com.talvavan.lingjidashi.base.lib.view.LingjiRatingBar;

import java.util.Collections;

import mmc.image.ImageLoader2;

public class LiveRecommItem extends ItemViewBinder<RecommLiveModel, LiveRecommItem.LiveViewHolder> {

    private FragmentActivity activity;

    private LiveService liveService;

    public LiveRecommItem(FragmentActivity activity, QuestionTypeEnum questionType, QuesDetailCallback callback) {
        this.activity = activity;
        // This may be null. The watch click checks it before opening a room.
        liveService = (LiveService) NavigationHelper.getService("/lives/main");
    }

    @NonNull
    @Override
    protected LiveRecommItem.LiveViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.answer_quesdetail_live_item, parent, false);
        return new LiveRecommItem.LiveViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull LiveRecommItem.LiveViewHolder mHolder, @NonNull RecommLiveModel model) {
        ImageLoader2.getInstance().displayImage(activity, model.getNewCover(), mHolder.coverImage, -1);

        // Each branch sets both layouts' visibility and the animation state, because holders are
        // recycled and would otherwise keep the last item's live or preparing look.
        if (model.isLiving()) {
            mHolder.liveAnim.startAnimation();
            // Resource 0 clears any background from the badge view.
            mHolder.liveAnim.setBackgroundResource(0);
            mHolder.liveAnim.setSize(12.0f);
            mHolder.preparingLayout.setVisibility(View.GONE);
            mHolder.livingLayout.setVisibility(View.VISIBLE);
        } else {
            //非直播中
            mHolder.liveAnim.stopAnimation();
            mHolder.preparingLayout.setVisibility(View.VISIBLE);
            mHolder.livingLayout.setVisibility(View.GONE);
            // The start time is only filled in for sessions that are not live. Live cards hide the
            // preparing layout instead.
            mHolder.liveTimeText.setText(model.getStartTimeFormat());
        }
        mHolder.titleText.setText(model.getTitle());
        mHolder.nameText.setText(model.getTeacher().getNickname());
        mHolder.tagText.setText(model.getTeacher().getJobTitle());
        mHolder.ratingBar.setRating(model.getTeacher().getScore());
        // The score is turned into text with String.valueOf, so setText gets a string and not a
        // resource id.
        mHolder.scoreText.setText(String.valueOf(model.getTeacher().getScore()));
        // The visitor count is followed by a localized suffix, so a count of 120 becomes "120"
        // plus that string.
        mHolder.visitorNumText.setText(model.getVirtualNum() + mHolder.getContext().getString(R.string.answer_quest_detail_vivitor_num));
        if (model.isLiving()) {
            mHolder.watchText.setText(mHolder.getString(R.string.answer_ask_go));
            mHolder.watchText.setTextColor(mHolder.getColor(R.color.base_orange2));
            mHolder.watchText.setBackgroundResource(R.drawable.base_cornes_empty_orange_deep_22);
        } else {
            // For a session that is not live, the button mirrors the model's current follow flag.
            updateFollowView(model.isIsFollow(), mHolder.watchText, mHolder);
        }
        // The tag ties the button to the model it shows now. onFollowResult compares against it to
        // ignore replies meant for an earlier binding.
        mHolder.watchText.setTag(R.id.watch, model);
        mHolder.watchText.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                // isLiving is read again at tap time, from the model captured for this binding.
                if (model.isLiving()) {
                    if (liveService != null) {
                        ConsultAnalytics.trackFastDetailsLiveWatchClick(activity,1);
                        LiveInfoModel liveInfo = new LiveInfoModel();
                        liveInfo.setId(model.getId());
                        liveInfo.setLiveId(model.getLiveId());
                        liveInfo.setImGroupId(model.getImGroupId());
                        liveInfo.setStatus(model.getStatus());
                        liveInfo.setUid(model.getUid());
                        liveInfo.setIsVideo(model.getIsVideo());
                        liveService.pareToLive(activity, liveInfo);
                    }
                }else {
                    //关注
                    ConsultAnalytics.trackFastDetailsLiveFollowClick(activity,1);
                    // The request asks for the opposite of the current follow state. The model is
                    // not changed until the server reply succeeds.
                    requestFollow(model.getTeacher().getId(),model,mHolder.watchText,mHolder);
                }
            }
        });
    }

    static class LiveViewHolder extends RViewHolder {
        private ImageView coverImage;
        private TextView liveTimeText;
        private TextView titleText;
        private TextView nameText;
        private TextView tagText;
        private LingjiRatingBar ratingBar;
        private TextView scoreText;
        private TextView visitorNumText;
        private TextView watchText;
        private LinearLayout livingLayout;
        private RelativeLayout preparingLayout;
        private BaseLiveRoomAnim liveAnim;
        public LiveViewHolder(View view) {
            super(view);
            coverImage = findViewById(R.id.image);
            liveTimeText = findViewById(R.id.live_time);
            titleText = findViewById(R.id.title);
            nameText = findViewById(R.id.name);
            tagText = findViewById(R.id.tag);
            ratingBar = findViewById(R.id.rating);
            scoreText = findViewById(R.id.score);
            visitorNumText = findViewById(R.id.visitor_num);
            watchText = findViewById(R.id.watch);
            livingLayout = findViewById(R.id.ll_living);
            preparingLayout = findViewById(R.id.ll_prepare);
            liveAnim = findViewById(R.id.anim);
        }
    }


    /**
     * The follow service is looked up on every tap. If it is null, the tap has no effect beyond
     * the analytics event.
     */
    private void requestFollow(String userId, RecommLiveModel model, TextView textView,LiveRecommItem.LiveViewHolder mHolder) {
        MineService mineService = (MineService) NavigationHelper.getService("/mines/main");
        if (mineService != null) {
            // The desired state is the negation of isIsFollow, sent for a single-element user id
            // list. This class's simple name is also passed, and the reply is routed to
            // onFollowResult.
            mineService.reqFollow(activity, getClass().getSimpleName(), Collections.singletonList(userId), !model.isIsFollow(), httpModel -> onFollowResult(model, mHolder, httpModel));
        }
    }

    private void onFollowResult(RecommLiveModel model, LiveRecommItem.LiveViewHolder mHolder, HttpModel httpModel) {
        // If the reply fails, the model and button stay as they were, so the user can tap again.
        if (BaseClient.isSuccess(httpModel)) {
            // The flag is flipped locally and not read back from the reply. For example, a model
            // with isIsFollow false that succeeds becomes true and shows the "followed" toast.
            model.setIsFollow(!model.isIsFollow());
            if (model.isIsFollow()) {
                ToastUtils2.showToast(activity, activity.getString(R.string.base_followed));
            } else {
                ToastUtils2.showToast(activity, activity.getString(R.string.base_followe_un));
            }
            // The holder may already be rebound to another item when this result arrives; the view
            // is updated only while it still shows this model.
            if (mHolder.watchText.getTag(R.id.watch) == model) {
                updateFollowView(model.isIsFollow(), mHolder.watchText, mHolder);
            }

        }
    }

    /**
     * Not followed shows the follow label in orange, followed shows the "followed" label in gray.
     */
    private void updateFollowView(boolean follow, TextView textView, LiveRecommItem.LiveViewHolder mHolder) {
        // Each branch sets text, color and background together, so a recycled button never mixes
        // styles from two states.
        if (!follow) {
            textView.setText(mHolder.getString(R.string.base_follow1));
            textView.setTextColor(mHolder.getColor(R.color.base_orange2));
            textView.setBackgroundResource(R.drawable.base_cornes_empty_orange_deep_22);
        } else {
            textView.setText(mHolder.getString(R.string.base_followed));
            textView.setBackgroundResource(R.drawable.base_cornes_empty_gray_22);
            textView.setTextColor(mHolder.getColor(R.color.base_common_search_bar_text_color));
        }
    }
}
