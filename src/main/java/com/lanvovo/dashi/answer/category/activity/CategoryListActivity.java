/*
 * Shows a category list screen. Its tabs come from the intent, and each tab is a
 * CategoryListFragment inside a ViewPager under a collapsing header. The header shows a background
 * image plus teacher, consult and call counts, which are fetched again for each selected tab using
 * the tab bundle's "ext_data" value. onLoadData relies on the intent data read in onPrepare and on
 * the views found in onBindView, so it must run after both. Audit mode hides the statistics block
 * and skips every statistics request. Only when the app bar is fully collapsed does the pinned tab
 * strip appear and pager swiping become possible.
 */
package com.lanvovo.dashi.answer.category.activity;

import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.AskTeacherClient;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.category.fragment.CategoryListFragment;
import com.lanvovo.dashi.answer.category.model.ServiceStatisticsModel;
import com.lanvovo.dashi.answer.dialog.PlatformRecommendTimer;
import com.lanvovo.dashi.answer.widget.ServerTabWithDotNavigator;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.recommend.RecommendService;
import com.lanvovo.dashi.service.topic.TopicService;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseFragmentStateAdapter;
import com.talvavan.lingjidashi.base.lib.base.fragment.TabInFo;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerViewPager;
import com.talvavan.lingjidashi.base.lib.view.tab.DotStyle;
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemWithDotModel;

import java.util.ArrayList;
import java.util.List;

import mmc.image.ImageLoader2;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * 描述：分类筛选列表
 *
 */
@Route(path = "/answer/category_server_list")
public class CategoryListActivity extends BaseLingJiActivity {

    private static final String TAG = CategoryListActivity.class.getSimpleName();
    /**
     * Used both as the threshold and as the divisor when counts are shown in units of ten
     * thousand.
     */
    private static final int TEN_THOUSAND = 10000;
    /**
     * Null when the intent carries no tab list. initTabs and onLoadData both check for this before
     * using it.
     */
    private ArrayList<TabInFo> tabList;
    private String currentTitle;
    private String currentExtData;
    private int selectedIndex;
    private ControllerViewPager viewPager;
    private ControllerTab tabLayout;

    private ImageView ivTabBack;
    private ImageView ivTitleBack;
    private FrameLayout flTabContainer;
    private View statusBarView;
    private View tabContainer;

    private ImageView ivBg;

    private TextView tvCallCountTip;
    private TextView tvCallCount;

    private TextView tvConsultCountTip;
    private TextView tvConsultCount;

    private TextView tvTeacherCountTip;
    private TextView tvTeacherCount;

    private TextView tvTitle;

    private ConstraintLayout clBasicContainer;
    private AppBarLayout topLayout;
    private CoordinatorLayout rootContent;
    private PlatformRecommendTimer recommendTimer;

    /**
     * Created in onLoadData, so loadTabData only works after onLoadData has run.
     */
    private AskTeacherClient askTeacherClient;

    //话题服务
    private TopicService topicService;

    //答案服务
    private AnswerService answerService;

    //推荐服务
    private RecommendService recommendService;

    /**
     * Shared by the back icon in the title area and the back icon on the pinned tab strip.
     */
    private View.OnClickListener backClickListener = new LoginGuardClickListener() {
        @Override
        public void doClick(View v) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    };

    @Override
    public void onPrepare() {
        super.onPrepare();
        topicService = (TopicService) NavigationHelper.getService("/topics/main");
        answerService = (AnswerService) NavigationHelper.getService("/answers/main");
        recommendService = (RecommendService) NavigationHelper.getService("/recoms/main");
        selectedIndex = getIntent().getIntExtra("extra_category_server_list_type", 0);
        // Index and list both come from the launching intent. The index defaults to 0 and is only
        // range-checked in onLoadData.
        tabList = getIntent().getParcelableArrayListExtra("extra_category_server_list");
    }

    /**
     * 初始化 tab
     */
    private void initTabs() {
        // Without tabs no adapter is set, so the pager stays empty.
        if (tabList == null) {
            return;
        }
        List<TabItemWithDotModel> list = new ArrayList<>();
        BaseFragmentStateAdapter adapter = new BaseFragmentStateAdapter(getSupportFragmentManager(), getActivity());

        for (int i = 0; i < tabList.size(); i++) {
            TabInFo tabInFo = tabList.get(i);
            // Every tab uses the same fragment class, and tabs differ only by the bundle passed to
            // addTab.
            String clazz = CategoryListFragment.class.getName();
            list.add(new TabItemWithDotModel(tabInFo.getTitle(), clazz, "0", DotStyle.SINGLE_DOT));
            // The fragment name combines the tab layout id with the position, so each page gets
            // its own name within this adapter.
            adapter.addTab(BaseFragmentStateAdapter.makeFragmentName(tabLayout.getId(), i), clazz, tabInFo.getBundle(), tabInFo.getTitle());
        }
        viewPager.setAdapter(adapter);

        ServerTabWithDotNavigator onlyTextNavigator = new ServerTabWithDotNavigator(getActivity());
        onlyTextNavigator.bindTabs(viewPager, list);
        // Adjust mode is only turned on in audit mode, and only when there are at most four tabs.
        if (ConfigHolder.getInstance().isAuditMode() && list.size() < 5) {
            onlyTextNavigator.setAdjustMode(true);
        }
        tabLayout.setNavigator(onlyTextNavigator);
        ViewPagerHelper.bind(tabLayout, viewPager);
        // The initial page is set before the listener is added, so onPageSelected does not fire
        // for it. onLoadData sets the first title and loads the first statistics itself.
        viewPager.setCurrentItem(selectedIndex);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentTitle = tabList.get(position).getTitle();
                tvTitle.setText(currentTitle);
                ConsultAnalytics.trackCategoryListUv(CategoryListActivity.this, currentTitle);
                // The fragment is looked up through the adapter at the pager's current item, and
                // it may be null if that page has not been created yet.
                CategoryListFragment fragment = (CategoryListFragment) adapter.getFragment(viewPager.getCurrentItem());
                if (fragment != null) {
                    fragment.setFilterPopupWindow(null);
                }
                // In audit mode the title changes but no statistics request is made.
                if (!ConfigHolder.getInstance().isAuditMode()) {
                    loadTabData(position);
                }
            }
        });
    }

    /**
     * AppBelLayout监听拖动再调整，处理状态栏占位
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Full collapse is detected when the absolute offset equals the app bar height. For
        // example, with a height of 600 this happens at an offset of -600. Any smaller offset
        // hides the status bar placeholder and the pinned tab strip and locks paging again.
        if (Math.abs(verticalOffset) == topLayout.getHeight()) {
            StatusBarUtils.setTopViewBg(getActivity(), statusBarView);
            statusBarView.setVisibility(View.VISIBLE);
            flTabContainer.setVisibility(View.VISIBLE);
            viewPager.setEnableScrollable(true);
        } else {
            statusBarView.setVisibility(View.GONE);
            flTabContainer.setVisibility(View.GONE);
            viewPager.setEnableScrollable(false);
        }
    }

    /**
     * 调整顶部背景图高度（加状态栏高度）
     */
    private void adjustTopImageHeight() {
        // Adds the status bar height to the image's measured height. It is called only once,
        // through the post in onBindView, because each call would grow the image again.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(getActivity());
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) ivBg.getLayoutParams();
        lp.height = statusBarHeight + ivBg.getHeight();
        ivBg.setLayoutParams(lp);
    }

    private void onStatisticsLoaded(HttpModel result) throws Exception {
        // The cast assumes the response data is a ServiceStatisticsModel. In an RxJava onNext
        // lambda, a failing cast or any other exception thrown here goes to the error consumer.
        ServiceStatisticsModel model = (ServiceStatisticsModel) result.getData();
        if (model != null) {
            ServiceStatisticsModel.StatisticsBean statisticsBean = model.getStatistics();

            // The background image is loaded even when the statistics part is missing.
            ImageLoader2.getInstance().display(this, model.getBackgroud_image(), ivBg, -1);
            if (statisticsBean != null) {
                int teacherNum = statisticsBean.getTeacher_num();
                if (teacherNum > TEN_THOUSAND) {
                    // Counts above ten thousand are divided and shown with one decimal, for
                    // example 23456 becomes "2.3" with the first tip string. The format uses the
                    // default locale, so the decimal separator can vary by locale.
                    tvTeacherCount.setText( String.format("%.1f", teacherNum * 1.0 / TEN_THOUSAND));
                    tvTeacherCountTip.setText(getResources().getString(R.string.answer_teacher_num1));
                } else {
                    // Counts of ten thousand or less, including exactly 10000, are shown as whole
                    // numbers with the second tip string.
                    tvTeacherCount.setText(teacherNum + "");
                    tvTeacherCountTip.setText(getResources().getString(R.string.answer_teacher_num2));
                }

                int askUser = statisticsBean.getAsk_user();
                if (askUser > TEN_THOUSAND) {
                    tvConsultCount.setText( String.format("%.1f", askUser * 1.0 / TEN_THOUSAND));
                    tvConsultCountTip.setText(getResources().getString(R.string.answer_ask_user_num1));
                } else {
                    tvConsultCount.setText(askUser + "");
                    tvConsultCountTip.setText(getResources().getString(R.string.answer_ask_user_num2));
                }

                int vocUser = statisticsBean.getVoc_user();
                if (vocUser > TEN_THOUSAND) {
                    tvCallCount.setText( String.format("%.1f", vocUser * 1.0 / TEN_THOUSAND));
                    tvCallCountTip.setText(getResources().getString(R.string.answer_voc_user_num1));
                } else {
                    tvCallCount.setText(vocUser + "");
                    tvCallCountTip.setText(getResources().getString(R.string.answer_voc_user_num2));
                }
            }

        }
    }

    public void loadTabData(int position) {
        // Stores the "ext_data" value from the selected tab's bundle, which is the key for the
        // statistics request.
        this.currentExtData = tabList.get(position).getBundle().getString("ext_data");
        // Failures go to the shared error consumer, and the header keeps whatever values it showed
        // before.
        askTeacherClient.getServiceStatistics(this, TAG, currentExtData)
                .compose(ProviderFactory.create())
                .compose(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                .subscribe(model -> onStatisticsLoaded(model), RxClickUtils.getErrorConsumer());
    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_server_category_list_activity;
    }

    @Override
    public void onLoadData() {
        askTeacherClient = new AskTeacherClient(this);
        ivTitleBack.setOnClickListener(this.backClickListener);
        ivTabBack.setOnClickListener(this.backClickListener);
        // An index outside the list leaves the title unset here, and the check below also skips
        // the first statistics load.
        if (tabList != null && selectedIndex < tabList.size()) {
            tvTitle.setText(tabList.get(selectedIndex).getTitle());
        }
        initTabs();
        // The initial statistics load happens here because onPageSelected is not called for the
        // starting page.
        if (!ConfigHolder.getInstance().isAuditMode() && tabList != null && selectedIndex < tabList.size()) {
            loadTabData(selectedIndex);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindView(View view) {
        rootContent = view.findViewById(R.id.root_content);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvTeacherCount = view.findViewById(R.id.tvTeacherCount);
        tvTeacherCountTip = view.findViewById(R.id.tvTeacherCountTip);
        tvConsultCount = view.findViewById(R.id.tvConsultCount);
        tvConsultCountTip = view.findViewById(R.id.tvConsultCountTip);
        tvCallCount = view.findViewById(R.id.tvCallCount);
        tvCallCountTip = view.findViewById(R.id.tvCallCountTip);
        ivBg = view.findViewById(R.id.ivBg);

        topLayout = view.findViewById(R.id.topLayout);
        clBasicContainer = view.findViewById(R.id.clBasicContainer);

        tabContainer = view.findViewById(R.id.tab_container);
        statusBarView = findViewById(R.id.vStatusBar);
        flTabContainer = view.findViewById(R.id.flTabContainer);
        ivTitleBack = view.findViewById(R.id.ivTitleBack);
        ivTabBack = view.findViewById(R.id.ivTabBack);
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.view_pager);

        tabContainer.setVisibility(View.VISIBLE);

        StatusBarUtils.initStatusBar(this);
        StatusBarUtils.setTopViewBg(getActivity(), findViewById(R.id.top_view_bg));

        // Runs after layout, so ivBg.getHeight already holds the measured height and not 0.
        ivBg.post(() -> adjustTopImageHeight());
        // Audit mode hides the whole statistics block.
        clBasicContainer.setVisibility(ConfigHolder.getInstance().isAuditMode() ? View.GONE : View.VISIBLE);


        // Swiping stays disabled until onAppBarOffsetChanged sees the app bar fully collapsed.
        viewPager.setEnableScrollable(false);
        topLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset)
                -> onAppBarOffsetChanged(appBarLayout, verticalOffset));

        recommendTimer = new PlatformRecommendTimer(this, "service_teacherlist");
        // The timer is started only here, so after onStop clears it, it does not run again unless
        // onBindView runs again.
        recommendTimer.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        //平台推荐
        if (recommendTimer != null) {
            // The popup is dismissed before the timer is cancelled, and the field is then nulled
            // so repeated onStop calls skip this block.
            recommendTimer.dismissPopupView();
            recommendTimer.cancel();
            recommendTimer = null;
        }
    }

}
