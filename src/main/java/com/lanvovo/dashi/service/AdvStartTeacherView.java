/*
 * A FrameLayout that shows a ranking badge, hidden until a ranking request succeeds, then showing
 * "NO <rank>" over a cover image. loadRankingData requests data for a location, bound to the
 * activity's lifecycle. onRankingLoaded fills the views and sets a throttled click handler. The
 * click either passes the action to the caller's listener or, when there is no listener, sends an
 * analytics event chosen by setType and forwards the action to the home service. The child views
 * are found only in onFinishInflate, which runs when this view is inflated from a layout.
 */
package com.lanvovo.dashi.service;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.click.ThrottledClickListener;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.view.DraggableView;

import mmc.image.ImageLoader2;

public class AdvStartTeacherView extends FrameLayout {

    /**
     * Codes passed to setType that pick the analytics event sent on a click when there is no
     * listener; any other value, including the default 0, sends none.
     */
    public static final int TYPE_LIVE_ROOM = 1;
    public static final int TYPE_COMMUNITY = 2;
    public static final int TYPE_ORDER_DETAIL = 3;
    public static final int TYPE_CONSULT_ROOM = 4;

    private final String tag = getClass().getSimpleName();

    /**
     * Offset of the badge from the bottom, in pixels, read from the bottomMargin attribute, with
     * 100 px as the fallback.
     */
    private float bottomMargin;

    private FrameLayout rootLayout;
    private ConstraintLayout rankingLayout;
    private TextView rankingText;
    private ImageView coverImage;

    private DraggableView<ConstraintLayout> layoutHelper;

    private int type;

    public AdvStartTeacherView(@NonNull Context context) {
        this(context, null);
    }

    public AdvStartTeacherView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdvStartTeacherView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The children are inflated straight into this view with attachToRoot set to true, so
        // initViews can find them with findViewById.
        LayoutInflater.from(context).inflate(R.layout.service_adv_start_teacher_layout, this, true);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AdvStartTeacherView);
        bottomMargin = a.getDimension(R.styleable.AdvStartTeacherView_bottomMargin, 100);
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    public void setType(int type) {
        this.type = type;
    }

    private void initViews() {
        rootLayout = findViewById(R.id.fl_root);
        rankingLayout = findViewById(R.id.fl_ranking);
        rankingText = findViewById(R.id.tv_ranking);
        coverImage = findViewById(R.id.iv_cover);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rankingLayout.getLayoutParams();
        // The int cast truncates the value: for example, a bottomMargin of 100.7 px becomes a
        // margin of 100.
        params.bottomMargin = (int) bottomMargin;

        // 绑定浮标与根布局
        layoutHelper = new DraggableView<>(getContext());
        layoutHelper.attach(rootLayout, rankingLayout);

        // The view starts hidden, and only onRankingLoaded makes it visible.
        setVisibility(GONE);
    }

    /**
     * 加载排名图标
     */
    public void loadRankingData(String location, FragmentActivity fragmentActivity, OnRankingActionListener listener) {
        // The error callback does nothing, so a failed request leaves the view hidden with no
        // notice.
        ServiceApi
                .getAdvStartTeacher(getContext(), tag, location)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(fragmentActivity))
                .subscribe(model -> onRankingLoaded(fragmentActivity, listener, model), throwable -> {
                });
    }

    private void onRankingLoaded(FragmentActivity fragmentActivity, OnRankingActionListener listener, HttpModel model) throws Exception {
        // Returns early on a null response, a response not marked as successful, or one without
        // data, so the view stays GONE in all three cases.
        if (model == null || !model.success() || model.getData() == null) {
            return;
        }

        setVisibility(VISIBLE);

        AdvStartTeacherModel data = (AdvStartTeacherModel) model.getData();
        int rank = data.getRank();
        // For example, a rank of 3 is shown as "NO 3".
        rankingText.setText("NO " + rank);

        // 封面图
        ImageLoader2.getInstance()
                .loadUrlImage(fragmentActivity, data.getCover(), coverImage, R.drawable.base_bg_rank);

        // Each load replaces any earlier click listener, and data is captured here, so a click
        // uses the latest response.
        rankingLayout.setOnClickListener(new ThrottledClickListener() {

            @Override
            public void doClick(View view) {
                if (listener != null) {
                    // toString is called on getActioncontent, so it must be non-null; this path
                    // sends no analytics event.
                    listener.onAction(data.getAction(), data.getActioncontent().toString());
                } else {
                    // The event is sent before the action is forwarded, using the type set by
                    // setType.
                    reportFestivalIconEvent();
                    handleHomeMessage(data.getAction(), data.getActioncontent().toString());
                }
            }
        });
    }

    /**
     * 处理首页通用消息
     *
     * @param msgType    行为
     * @param msgContent 内容
     */
    private void handleHomeMessage(String msgType, String msgContent) {
        // Looks up the home service by its route path; when it is not registered, the message is
        // dropped without notice.
        HomeService homeService = (HomeService) NavigationHelper.getService("/homes/main");
        if (homeService != null) {
            homeService.msgHandle(msgType, msgContent);
        }
    }

    private void reportFestivalIconEvent() {
        switch (type){
            case TYPE_LIVE_ROOM:
                StatisticsHelper.onEvent("liveroom_annual_festival_icon", "直播间_年度盛典icon");
                break;
            case TYPE_COMMUNITY:
                StatisticsHelper.onEvent("community_annual_festival_icon", "社群_年度盛典icon");
                break;
            case TYPE_ORDER_DETAIL:
                StatisticsHelper.onEvent("my_flash_test_annual_festival_icon", "闪测订单详情_年度盛典icon");

                break;
            case TYPE_CONSULT_ROOM:
                StatisticsHelper.onEvent("chat_room_annual_festival_icon", "咨询室_年度盛典icon");

                break;
        }
    }

    /**
     * Lets the host handle the badge click itself: when a listener is set, it receives the action
     * and its content as text in place of the home-service handling and the analytics event.
     */
    public interface OnRankingActionListener {

        void onAction(String action, String actionContent);
    }
}
