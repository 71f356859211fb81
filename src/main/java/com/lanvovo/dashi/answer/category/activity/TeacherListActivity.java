/*
 * Shows a teacher list for one category and may add a pre-sales banner on top of it. The category
 * id comes from the intent and goes to TeacherListFragment. onBindView caches the top bar and the
 * banner views. onLoadData then wires the top bar and requests the pre-sales data. When the
 * request succeeds, showPreSales fills the banner and routes clicks to the AnswerService found by
 * path. onBindView must run before onLoadData, or topBar is still null.
 */
package com.lanvovo.dashi.answer.category.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.answer.AnswerApi;
import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.category.fragment.TeacherListFragment;
import com.lanvovo.dashi.answer.category.model.PreSales;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.answer.CancelConsultOrderEnum;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.talvavan.lingjidashi.base.lib.view.DraggableView;

import io.reactivex.functions.Consumer;

import mmc.image.ImageLoader2;

/**
 * Description: 老师列表
 */
@Route(path = "/answer/ask_teacher_list")
public class TeacherListActivity extends BaseLingJiActivity {

    private static final String TAG = TeacherListActivity.class.getSimpleName();
    /**
     * Only used as the analytics label for pre-sales clicks. No shown code reassigns it.
     */
    private String title = "老师列表";

    private String categoryServerId;

    private TopBar topBar;

    private DraggableView<FrameLayout> imageBanner;
    private FrameLayout preSalesContainer;
    private FrameLayout preSalesView;
    private LinearLayout preSalesContent;
    private ImageView preSalesClose;
    private ImageView preSalesImage;
    private TextView preSalesTitle;

    /**
     * Looked up by router path in onPrepare. It may be null, and then pre-sales clicks do nothing.
     */
    private AnswerService answerService;

    /**
     * 图片加载器
     */
    private ImageLoader2 imageLoader;

    /**
     * Called only with data from a successful response. Requires the views and imageLoader set up
     * in onBindView.
     */
    private void showPreSales(PreSales preSales) {
        preSalesContainer.setVisibility(View.VISIBLE);
        imageBanner.attach(preSalesContainer, preSalesView);

        preSalesClose.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                // Close hides only the inner content. The container stays visible and stays
                // attached to the draggable banner.
                preSalesContent.setVisibility(View.GONE);
            }
        });

        // Title and subtitle are joined on two lines, for example "A" and "B" become "A\nB".
        preSalesTitle.setText(preSales.getTitle() + "\n" + preSales.getSubtitle());
        imageLoader.loadImage(getActivity(), preSales.getImages(), preSalesImage, 0);

        // One listener is shared by the title and the image, so tapping either one gives the same
        // tracking and routing.
        View.OnClickListener onClickListener = new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                if (answerService != null) {
                    if (!TextUtils.isEmpty(title)) {
                        ConsultAnalytics.trackPreSalesClick(getActivity(), title);
                    }
                    // Passes the SERVICE_LIST source and no extra arguments, so the consulting
                    // room opens without a specific teacher.
                    answerService.routerPreConsultingRoomAuto(getLifecycleOwner(), CancelConsultOrderEnum.SERVICE_LIST.getSource(), null, null);
                }
            }
        };
        preSalesTitle.setOnClickListener(onClickListener);
        preSalesImage.setOnClickListener(onClickListener);
    }

    private void loadPreSales() {
        // The request is bound to this screen's lifecycle owner. Failures go to the shared error
        // consumer, and the banner stays hidden.
        AnswerApi.getPreSales(getActivity(), TAG)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bind(getLifecycleOwner()))
                .subscribe(new Consumer<HttpModel<PreSales>>() {
                    @Override
                    public void accept(HttpModel<PreSales> model) throws Exception {
                        // The banner only shows when dataSuccess accepts the model. Any other
                        // response leaves the pre-sales container untouched.
                        if (HttpModel.dataSuccess(model)) {
                            showPreSales(model.getData());
                        }
                    }
                }, RxClickUtils.errorConsumer());
    }

    private void onBackClick(View view) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        answerService = (AnswerService) NavigationHelper.navigation("/answers/main");
        Intent intent = getIntent();
        // This may be null if the extra is missing. It is passed to the fragment unchanged.
        categoryServerId = intent.getStringExtra("extra_category_server_id");
    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_teacher_list_activity;
    }

    @Override
    public void onLoadData() {

        topBar.getBackView().setOnClickListener(
                v -> TeacherListActivity.this.onBackClick(v)
        );
        topBar.setTitle(R.string.answer_ask_teacher_server_category_teacher_list);
        topBar.setTitleGravity(Gravity.CENTER);

        // Runs after the top bar is wired, so the page stays usable while the pre-sales response
        // is pending.
        loadPreSales();
    }

    @RequiresApi(23)
    @Override
    public void onBindView(View view) {
        topBar = view.findViewById(R.id.top_bar);

        // The fragment is added only if one is not already present. It uses categoryServerId, so
        // onPrepare must have run first.
        if (findFragment(TeacherListFragment.class) == null) {
            loadRoot(R.id.page_container, TeacherListFragment.newInstance(categoryServerId));
        }

        // The banner and the image loader are created here, before any pre-sales response can call
        // showPreSales.
        imageBanner = new DraggableView<>(getActivity());
        imageLoader = ImageLoader2.getInstance();
        preSalesContainer = view.findViewById(R.id.pre_sales_container);
        preSalesView = view.findViewById(R.id.pre_sales);
        preSalesContent = view.findViewById(R.id.pre_sales_content);
        preSalesClose = view.findViewById(R.id.pre_sales_close);
        preSalesTitle = view.findViewById(R.id.pre_sales_title);
        preSalesImage = view.findViewById(R.id.pre_sales_image);
    }

}
