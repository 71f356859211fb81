/*
 * Lists users recommended for a live room in a two-column grid and opens a free consulting room
 * with the one tapped. onBindView binds the views, hooks the close and change clicks, and looks up
 * AnswerService. setRoomInfo then stores the room and sender, builds the title and adapter, and
 * starts the first load, so it must follow binding. Every load goes through loadTeachers: a
 * success replaces the shared items list, and the outcome picks the loading, empty, content or
 * error state of the StatusView.
 */
package com.lanvovo.dashi.live.room.ui.dialog;

import android.content.Context;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.live.LiveRoomApi;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.ui.dialog.item.RecommendTeacherViewBinder2;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.SpanTextBuilder;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;
import com.talvavan.lingjidashi.base.lib.view.StatusView;

import java.util.List;

import me.drakeet.multitype.Items;

public class RecommendTeacherDialog extends BaseDialog {

    private static final String TAG = "RecommendTeacherDialog";

    private ImageView closeView;
    private TextView titleText;
    private StatusView statusView;
    private RecyclerView recyclerView;
    private TextView changeView;

    private String roomId;
    private IMSendUserModel imSendUser;
    private AnswerService answerService;
    private RAdapter adapter;
    /**
     * Backing list shared with the adapter; updateItems changes it in place, so the adapter sees
     * new data without being rebuilt.
     */
    private Items items = new Items();


    public RecommendTeacherDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_room_dialog_recommend_teacher;
    }

    /**
     * Loading is started by setRoomInfo, not here; this only shows the dialog.
     */
    public void showDialog() {


        show();
    }

    /**
     * Needs bound views, since initViews writes to titleText, recyclerView and statusView; calling
     * it again builds a new adapter over the same items and starts another load.
     */
    public RecommendTeacherDialog setRoomInfo(String roomId, IMSendUserModel imSendUser) {
        this.roomId = roomId;
        this.imSendUser = imSendUser;
        initViews();
        return this;
    }

    private void initViews() {
        int color = getActivity().getResources().getColor(R.color.base_color_accent);
        SpanTextBuilder builder = new SpanTextBuilder();
        builder.append(getContext().getString(R.string.live_room_im_recommend_text));
        // The room id is the only colored span, placed between the two string resources in the
        // accent color.
        builder.append(roomId, new ForegroundColorSpan(color));
        builder.append(getContext().getString(R.string.live_room_im_recommend_text2));
        titleText.setText(builder);

        adapter = new RAdapter(items);

        // Only User entries are registered, matching the raw list that updateItems treats as
        // List<User>.
        adapter.register(User.class, new RecommendTeacherViewBinder2(getActivity(), user -> {
            onTeacherClick(user);
        }));

        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Loading is shown here and on retry but not by the change button, which keeps the current
        // grid visible until the new result arrives.
        statusView.showLoading();
        loadTeachers();
    }

    @Override
    public void onBindView(View view) {
        bindViews(view);
        initListeners();

        // May yield null; onTeacherClick checks for that and then only dismisses.
        answerService = (AnswerService) NavigationHelper.getService("/answers/main");
    }

    private void bindViews(View view) {
        closeView = view.findViewById(R.id.close);
        titleText = view.findViewById(R.id.text);
        statusView = view.findViewById(R.id.status);
        recyclerView = view.findViewById(R.id.list);
        changeView = view.findViewById(R.id.change);
        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusView.showLoading();
                loadTeachers();
            }
        });
    }

    private void initListeners() {
        // Both click streams are bound to the dialog's lifecycle owner through
        // LifecycleTransformers.
        RxClickUtils.clicks(closeView)
                .compose(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(obj -> onCloseClick(obj));
        RxClickUtils.clicks(changeView)
                .compose(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(obj -> onChangeClick(obj));
    }

    private void onCloseClick(Object obj) throws Exception {
        dismiss();
    }

    private void onChangeClick(Object obj) throws Exception {
        loadTeachers();
    }


    private void loadTeachers() {
        // Reads imSendUser, so it throws a NullPointerException if setRoomInfo has not set a
        // sender; the request is bound to the lifecycle owner, and results go to the success or
        // error handler.
        LiveRoomApi.fetchTaggedUsers(getActivity(), imSendUser.getUid(), roomId).compose(ProviderFactory.create())
                .compose(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(httpModel -> onLoadSuccess(httpModel), throwable -> onLoadError(throwable));
    }

    private void onLoadSuccess(HttpModel httpModel) throws Exception {
        // An empty or failed response keeps any list already shown and shows the empty view only
        // when nothing is displayed yet. If items exist, the content view is shown again.
        if (httpModel != null && httpModel.success() && httpModel.getData() != null) {
            if (((List) httpModel.getData()).isEmpty()) {
                if (items.isEmpty()) {
                    statusView.showEmpty();
                } else {
                    statusView.showContent();
                }
            } else {
                updateItems((List) httpModel.getData());
                statusView.showContent();
            }
        } else {
            if (items.isEmpty()) {
                statusView.showEmpty();
            } else {
                statusView.showContent();
            }
        }
    }

    private void onLoadError(Throwable throwable) throws Exception {
        // Unlike an empty result, an error shows the error state even when earlier teachers are
        // listed; its retry reloads.
        throwable.printStackTrace();
        statusView.showError();
    }

    private void updateItems(List<User> data) {
        // Replaces rather than appends, so each change shows only the latest batch.
        items.clear();
        items.addAll(data);
        adapter.notifyDataSetChanged();
    }

    private void onTeacherClick(User user) {
        // Dismisses first, so the dialog closes even when no AnswerService was found; the route is
        // requested with the tapped user's id.
        dismiss();
        if (null != answerService) {
            answerService.routerFreeConsultingRoomAutoCreate(getLifecycleOwner(), user.getId(), null);
        }
    }

    @Override
    protected int[] computeSize(int screenWidth, int screenHeight) {
        // Same sizing as the recharge dialog: 83% of screen width, truncated, with height wrapping
        // content; a 720 px screen gives 597 px.
        return new int[]{(int) (screenWidth * 0.83), ViewGroup.LayoutParams.WRAP_CONTENT};
    }
}
