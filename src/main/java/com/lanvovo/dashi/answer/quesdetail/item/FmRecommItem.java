/*
 * Binds a recommended FM program (a `RecommFmModel`) to a list card that shows its cover, name,
 * the teacher's nickname and avatar, and its play count. Tapping the card records an analytics
 * event and hands the program's type, id and audio id to the FM service, which is looked up once
 * through the router in the constructor. If that lookup returns null, taps do nothing at all.
 */
package com.lanvovo.dashi.answer.quesdetail.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.enums.QuestionTypeEnum;
import com.lanvovo.dashi.answer.quesdetail.QuesDetailCallback;
import com.lanvovo.dashi.answer.quesdetail.model.RecommFmModel;
import com.lanvovo.dashi.service.fm.FMService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import mmc.image.ImageLoader2;

public class FmRecommItem extends ItemViewBinder<RecommFmModel, FmRecommItem.FmViewHolder> {

    private FragmentActivity activity;

    private QuestionTypeEnum questionType;

    private QuesDetailCallback callback;

    private ImageLoader2 imageLoader;

    private UCenterService ucenterService;

    private FMService fmService;

    public FmRecommItem(FragmentActivity activity, QuestionTypeEnum questionType, QuesDetailCallback callback) {
        this.activity = activity;
        this.questionType = questionType;
        this.imageLoader = ImageLoader2.getInstance();
        this.ucenterService = (UCenterService) NavigationHelper.getService("/ucenters/main");
        this.callback = callback;
        // Router lookups can return null, so the click handler checks fmService before using it.
        fmService = (FMService) NavigationHelper.getService("/fms/main");
    }

    @NonNull
    @Override
    protected FmRecommItem.FmViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.answer_quesdetail_teacher_fm_item, parent, false);
        return new FmRecommItem.FmViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull FmRecommItem.FmViewHolder mHolder, @NonNull RecommFmModel model) {
        // The image loader is fetched from ImageLoader2 on each bind.
        ImageLoader2.getInstance().displayImage(activity, model.getCover(), mHolder.coverImage, -1);
        mHolder.fmNameText.setText(model.getName());
        // The view held as timeText shows the teacher's nickname, not a time.
        mHolder.timeText.setText(model.getTeacher().getNickname());
        // The count is turned into text first, because an int passed straight to setText would be
        // looked up as a string resource id.
        mHolder.playCountText.setText(String.valueOf(model.getPlayTotal()));
        ImageLoader2.getInstance().displayAvatar(activity, model.getTeacher().getAvatar(), mHolder.subImage, -1);
        // A new listener is set on every bind, so a recycled card never keeps the previous item's
        // model.
        mHolder.itemView.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                // With no FM service, the analytics event is skipped too, so only taps that open
                // the program are counted.
                if (fmService != null) {
                    ConsultAnalytics.trackFastDetailsFmClick(activity,1);
                    fmService.goFMLive(String.valueOf(model.getType()), model.getId(), model.getAudioId());
                }
            }
        });
    }


    /**
     * Looks up each child view once when the holder is created, and keeps it for every later bind
     * of that card.
     */
    static class FmViewHolder extends RViewHolder {
        private ImageView coverImage;
        private TextView fmNameText;
        private ImageView subImage;
        private TextView timeText;
        private TextView playCountText;

        public FmViewHolder(View view) {
            super(view);
            coverImage = findViewById(R.id.image);
            fmNameText = findViewById(R.id.fm_name);
            subImage = findViewById(R.id.sub_image);
            timeText = findViewById(R.id.time);
            playCountText = findViewById(R.id.play_count);
        }
    }
}
