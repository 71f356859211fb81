/*
 * Fills one list row from a ListenerInfoModel: the question text, up to three thumbnail images,
 * the time, the listen count, an optional answer block, and an "ask again" button. The binder
 * holds the activity and a single image loader that every row it binds shares. It looks up the
 * user-center service once, in the constructor. onCreateViewHolder inflates the row, and the
 * holder finds its views. onBindViewHolder then fills those views for each model and calls
 * bindAskAgain for the action buttons. Because rows are recycled, every click listener is attached
 * again on each bind and captures that bind's data.
 */
package com.lanvovo.dashi.answer.order.chatroom;

import android.text.TextUtils;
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
import com.lanvovo.dashi.answer.order.model.ListenerInfoModel;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.image.LingJiImageLoader;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.addimg.Images;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.ImagePreviewUtils;

import java.util.ArrayList;
import java.util.List;

public class ListenerQuestionBinder extends ItemViewBinder<ListenerInfoModel, ListenerQuestionBinder.ListenerViewHolder> {
    private static final String TAG = "NormalQuickViewBinder";
    private FragmentActivity activity;
    private LingJiImageLoader imageLoader;

    private UCenterService uCenterService;

    public ListenerQuestionBinder(FragmentActivity activity) {
        this.activity = activity;
        this.imageLoader = new LingJiImageLoader();
        // The service is fetched once by its route path and cast. The ask-again click checks it
        // for null, so a failed lookup only turns that button into a no-op.
        uCenterService = (UCenterService) NavigationHelper.getService("/ucenters/main");
    }

    @NonNull
    @Override
    protected ListenerViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View view = inflater.inflate(R.layout.answer_order_touting_item, parent, false);
        return new ListenerViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ListenerViewHolder holder, @NonNull ListenerInfoModel model) {
        // The question info is dereferenced without a check, so every model must carry one.
        final ListenerInfoModel.ListenerQuesInfo info = model.getListenerQuesInfo();
        holder.question.setText(info.getAskText());
        final List<Images> askImages = model.getAskImages();
        // With a null or empty list, the whole image row is hidden.
        if (askImages == null || askImages.isEmpty()) {
            holder.imageContainer.setVisibility(View.GONE);
        } else {
            holder.imageContainer.setVisibility(View.VISIBLE);
            // At most three thumbnails are shown. For example, five images show slots 0 to 2,
            // while a preview still gets all five. Unused slots are set INVISIBLE rather than
            // GONE, so they keep their space and the shown thumbnails stay where they are.
            if (askImages.size() >= 3) {
                holder.image1.setVisibility(View.VISIBLE);
                holder.image2.setVisibility(View.VISIBLE);
                holder.image3.setVisibility(View.VISIBLE);
                // Thumbnails use getThumbUrl; the preview below uses the full getImageUrl.
                getImageLoader().loadUrlImageToCornerWithCrop(getActivity(),
                        holder.image1,
                        askImages.get(0).getThumbUrl(),
                        -1, 8);
                getImageLoader().loadUrlImageToCornerWithCrop(getActivity(),
                        holder.image2,
                        askImages.get(1).getThumbUrl(),
                        -1, 8);
                getImageLoader().loadUrlImageToCornerWithCrop(getActivity(),
                        holder.image3,
                        askImages.get(2).getThumbUrl(),
                        -1, 8);
            } else if (askImages.size() >= 2) {
                holder.image1.setVisibility(View.VISIBLE);
                holder.image2.setVisibility(View.VISIBLE);
                holder.image3.setVisibility(View.INVISIBLE);
                getImageLoader().loadUrlImageToCornerWithCrop(getActivity(),
                        holder.image1,
                        askImages.get(0).getThumbUrl(),
                        -1, 8);
                getImageLoader().loadUrlImageToCornerWithCrop(getActivity(),
                        holder.image2,
                        askImages.get(1).getThumbUrl(),
                        -1, 8);
            } else {
                holder.image1.setVisibility(View.VISIBLE);
                holder.image2.setVisibility(View.INVISIBLE);
                holder.image3.setVisibility(View.INVISIBLE);
                getImageLoader().loadUrlImageToCornerWithCrop(getActivity(),
                        holder.image1,
                        askImages.get(0).getThumbUrl(),
                        -1, 8);
            }
        }

        // Each listener builds the full-size URL list from this bind's askImages and opens the
        // preview at its slot's index: 0 here, 1 and 2 below. A recycled holder gets new
        // listeners, so a tap never shows an earlier row's images.
        holder.image1.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                ArrayList<String> imageList = new ArrayList<>();
                for (Images img : askImages) {
                    imageList.add(img.getImageUrl());
                }
                ImagePreviewUtils.previewImages(activity, imageList, 0);
            }
        });
        holder.image2.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                ArrayList<String> imageList = new ArrayList<>();
                for (Images img : askImages) {
                    imageList.add(img.getImageUrl());
                }
                ImagePreviewUtils.previewImages(activity, imageList, 1);
            }
        });
        holder.image3.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                ArrayList<String> imageList = new ArrayList<>();
                for (Images img : askImages) {
                    imageList.add(img.getImageUrl());
                }
                ImagePreviewUtils.previewImages(activity, imageList, 2);
            }
        });


        holder.dateTime.setText(info.getAnswerTimeFormat());
        // The listen count is placed into a string resource, so the wording comes from resources.
        String formatCount = holder.getString(R.string.answer_ask_touting_count_desc, info.getTouting());
        holder.listenCount.setText(formatCount);
        // The answer block, with avatar, score and voice length, only appears when the answer text
        // is non-empty. In that case the answer user is read without a null check.
        if (TextUtils.isEmpty(info.getAnswer())) {
            holder.answerContainer.setVisibility(View.GONE);
        } else {
            User user = model.getAnswerUser();
            // Worked example of the clamp: 6.2 becomes 5, -1 becomes 0, and 4.5 is kept.
            // String.valueOf then shows these as "5.0", "0.0" and "4.5".
            float score = user.getScore();
            // keep the score within 0..5
            if (score > 5) {
                score = 5;
            } else if (score < 0) {
                score = 0;
            }
            holder.answerContainer.setVisibility(View.VISIBLE);
            getImageLoader()
                    .loadUrlImageToCornerWithCrop(getActivity(), holder.avatar, user.getAvatar(), R.drawable.base_avatar_round, 8);
            holder.score.setText(String.valueOf(score));
            // The media time fills the shared chat voice-time string resource.
            String mediaTime = holder.getString(R.string.base_chat_voice_time, info.getMediaTime());
            holder.resultVoiceTime.setText(mediaTime);
        }

        // This runs on every bind, so a recycled row always ends up in the ask-again state.
        bindAskAgain(info, holder.orderMore, holder.operationLeft, holder.operationRight);
        // Tapping anywhere else on the row opens the detail screen for this question's id.
        holder.itemView.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                AnswerRouter.openToutingDetail(info.getId());
            }
        });
    }


    /**
     * The more-icon and the left button are hidden on each call, leaving only the right button.
     * That button is labelled "ask again" and opens the answerer's user center, with a fixed
     * order-source value, so the order can be traced to this list.
     */
    private void bindAskAgain(final ListenerInfoModel.ListenerQuesInfo info, ImageView orderMoreView, TextView operationLeftView, TextView operationRightView) {
        orderMoreView.setVisibility(View.GONE);
        operationLeftView.setVisibility(View.GONE);
        operationRightView.setText(getStringRes(R.string.answer_ask_question_one_again));
        operationRightView.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                // A null service means the lookup in the constructor failed; the tap then does
                // nothing.
                if (uCenterService != null) {
                    uCenterService.goUCenter(info.getAnswerUid(), OrderSourceEnum.LJDS_DDLB_TT_ZCZX.getSource(), null);
                }
            }
        });
    }


    /**
     * Strings are resolved through the stored activity, so the binder must be built with a
     * non-null activity.
     */
    private String getStringRes(int res) {
        return getActivity().getString(res);
    }

    /**
     * This is the same loader instance for every row this binder fills.
     */
    public LingJiImageLoader getImageLoader() {
        return imageLoader;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    /**
     * Field initializers run after super(itemView) returns, so every view is looked up once, when
     * the holder is created. Binding then reuses these references instead of searching the row
     * again.
     */
    static class ListenerViewHolder extends RViewHolder {
        private TextView question = findViewById(R.id.question);
        private LinearLayout imageContainer = findViewById(R.id.image_container);
        private ImageView image1 = findViewById(R.id.image1);
        private ImageView image2 = findViewById(R.id.image2);
        private ImageView image3 = findViewById(R.id.image3);
        private TextView dateTime = findViewById(R.id.date_time);
        private TextView listenCount = findViewById(R.id.listen_count);
        private ConstraintLayout answerContainer = findViewById(R.id.answer_container);
        private ImageView avatar = findViewById(R.id.avatar);
        private TextView score = findViewById(R.id.score);
        private TextView resultVoiceTime = findViewById(R.id.result_voice_time);
        private ImageView orderMore = findViewById(R.id.order_more);
        private TextView operationLeft = findViewById(R.id.operation_left);
        private TextView operationRight = findViewById(R.id.operation_right);


        ListenerViewHolder(View itemView) {
            super(itemView);
        }
    }

}
