/*
 * Shows a birth chart screen for the injected gender and birthday, in one of two modes chosen by
 * analyzeType. For BA_ZI_USER it loads a single BaziFragment into a container and, unless hasSend
 * is set, offers a Save button. For any other type, null included, it builds five tabbed pages,
 * each given the same birth data, and opens on the page matching analyzeType's index. When hasSend
 * is set, a Send button renders the chart to a cached image and returns its path to the caller as
 * the activity result.
 */
package com.lanvovo.dashi.live.room.bazi;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.bazi.enums.AnalyzeTypeEnum;
import com.lanvovo.dashi.live.room.bazi.fragment.BaziFragment;
import com.lanvovo.dashi.live.room.bazi.fragment.QingganFenXiFragment;
import com.lanvovo.dashi.live.room.bazi.fragment.ShiYeDevelopFragment;
import com.lanvovo.dashi.live.room.bazi.fragment.ShinianDayunFragment;
import com.lanvovo.dashi.live.room.bazi.fragment.XingGeFenXiFragment;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseFragmentAdapter;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.WaitLoadingController;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemModel;
import com.talvavan.lingjidashi.base.lib.view.tab.home.HomeItemModel;
import com.talvavan.lingjidashi.base.lib.view.tab.home.HomeNavigator;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import oms.mmc.util.OnDebouncedClickListener;

/**
 * desc   : 八字排盘
 */
@Route(path = "/live/live_bazi")
public class BaziActivity extends BaseLingJiActivity {
    /**
     * Pages at positions 0 and 1 keep the Send button visible, and every other page hides it.
     */
    private final int baziTabIndex = 0;
    private final int otherTabIndex = 1;

    @Autowired(name = "extra_gender")
    int gender;
    @Autowired(name = "extra_birthday")
    long birthday;
    @Autowired(name = "extra_analyze_type")
    AnalyzeTypeEnum analyzeType;
    @Autowired(name = "extra_has_send")
    boolean hasSend;

    private TopBar topBar;
    private ControllerTab tabLayout;
    private ViewPager viewPager;
    /**
     * Starting page for the tab pager. It is set in onPrepare from analyzeType and applied in
     * initTabItems.
     */
    private int selectedTabIndex;
    private Button saveButton;
    private Button sendButton;
    /**
     * 提交等待进度
     */
    private WaitLoadingController loadingController;

    @Override
    public void onPrepare() {
        super.onPrepare();
        // A null analyzeType, as when the extra was never sent, opens on the BA_ZI page. For
        // example, a caller passing a type whose index is 3 starts on the fourth tab.
        if (analyzeType == null) {
            selectedTabIndex = AnalyzeTypeEnum.BA_ZI.getIndex();
        } else {
            selectedTabIndex = analyzeType.getIndex();
        }
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public int getLayoutId() {
        // BA_ZI_USER gets a bare container with a top bar, because setupTopBar then loads one
        // BaziFragment instead of tabs. Every other type, null included, uses the tab layout.
        if (analyzeType != null && analyzeType.getIndex() == AnalyzeTypeEnum.BA_ZI_USER.getIndex()) {
            return R.layout.base_container_with_topbar;
        } else {
            return R.layout.live_room_bazi_activity;
        }
    }

    @Override
    public void onBindView(View rootView) {
        // Views must be looked up first, because setupTopBar reads topBar and, on the tab path,
        // tabLayout and viewPager.
        initLoading();
        bindViews(rootView);
        setupTopBar();
    }

    /**
     * Builds five tab descriptors, each pairing a title string with a fragment key and normal and
     * pressed icons, then creates the pages and jumps to selectedTabIndex. List order fixes page
     * positions, so moving an entry changes which pages show Send and which page an analyzeType
     * index opens.
     */
    private void initTabItems() {
        List<HomeItemModel> itemModels = new ArrayList<>();
        itemModels.add(new HomeItemModel(
                getString(R.string.live_bazi_bazimingpan), BaziFragment.TAG
                , Gravity.TOP, 1,
                R.drawable.live_room_bazi_paipan,
                R.drawable.live_room_bazi_paipan_press,
                11));
        itemModels.add(new HomeItemModel(
                getString(R.string.live_bazi_shiniandayun), ShinianDayunFragment.className
                , Gravity.TOP, 1,
                R.drawable.live_room_bazi_dayun,
                R.drawable.live_room_bazi_dayun_press,
                11));
        itemModels.add(new HomeItemModel(
                getString(R.string.live_bazi_xinggefenxi), XingGeFenXiFragment.className
                , Gravity.TOP, 1,
                R.drawable.live_room_bazi_xingge,
                R.drawable.live_room_bazi_xingge_press,
                11));
        itemModels.add(new HomeItemModel(
                getString(R.string.live_bazi_shiyefenxi), ShiYeDevelopFragment.TAG
                , Gravity.TOP, 1,
                R.drawable.live_room_bazi_shiye,
                R.drawable.live_room_bazi_shiye_press,
                11));
        itemModels.add(new HomeItemModel(
                getString(R.string.live_bazi_ganqingfenxi), QingganFenXiFragment.TAG
                , Gravity.TOP, 1,
                R.drawable.live_room_bazi_ganqing,
                R.drawable.live_room_bazi_ganqing_press,
                11));
        setupViewPager(itemModels);
        // This must follow setupViewPager, because a pager with no adapter has no page to select.
        viewPager.setCurrentItem(selectedTabIndex);
    }

    private void initLoading() {
        loadingController = new WaitLoadingController(getActivity(), this);
        // The dialog is not cancelable, so the user cannot dismiss it while the chart image is
        // being saved for sending.
        loadingController.setCancelable(false);
    }

    /**
     * Registers one page per item, each with the gender, birthday and its own item model as
     * ext_data. It then binds the navigator to the pager, and ViewPagerHelper forwards the pager's
     * scroll and selection events to the tab strip.
     */
    private void setupViewPager(List<HomeItemModel> itemModels) {
        BaseFragmentAdapter fragmentAdapter
                = new BaseFragmentAdapter(getSupportFragmentManager(), getActivity());
        for (int i = 0; i < itemModels.size(); i++) {
            String title = itemModels.get(i).getFragment();
            TabItemModel item = itemModels.get(i);
            Bundle args = new Bundle();
            // Every tab gets the birth data: the chart and luck cycle (live/bazi/text) and the
            // analyses (live/bazi/detail) are all of this birthday.
            args.putInt("extra_gender", gender);
            args.putLong("extra_birthday", birthday);
            args.putParcelable("ext_data", item);
            fragmentAdapter.addTab(title, item.getFragment(), args, item.getTitle());
        }
        // With five pages the limit is five, so every page stays loaded once created and is not
        // torn down when the user moves to a distant tab.
        viewPager.setOffscreenPageLimit(fragmentAdapter.getCount());
        viewPager.setAdapter(fragmentAdapter);
        HomeNavigator homeNavigator = new HomeNavigator(getActivity());
        homeNavigator.bindViewPager(viewPager, itemModels);
        homeNavigator.setAdjustMode(true);
        tabLayout.setNavigator(homeNavigator);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // For example, moving to page 2 hides Send with INVISIBLE, so the top bar keeps
                // its layout. The null checks are needed because sendButton exists only when
                // hasSend is true.
                if(position == baziTabIndex || position == otherTabIndex){
                    if(sendButton != null){
                        sendButton.setVisibility(View.VISIBLE);
                    }
                }else{
                    if(sendButton != null){
                        sendButton.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        ViewPagerHelper.bind(tabLayout, viewPager);
    }

    private void onBackClicked(View v) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Only the tab path reads tabLayout and viewPager; the BA_ZI_USER container path uses topBar
     * alone.
     */
    private void bindViews(View rootView) {
        topBar = rootView.findViewById(R.id.top_bar);
        tabLayout = rootView.findViewById(R.id.tab_layout);
        viewPager = rootView.findViewById(R.id.view_pager);
    }

    private void setupTopBar() {

        if (analyzeType != null && analyzeType.getIndex() == AnalyzeTypeEnum.BA_ZI_USER.getIndex()) {
            topBar.setTitle(R.string.live_eight_tray_txt);
            // Save appears only for BA_ZI_USER when the chart is not to be sent. It saves the
            // image through the current BaziFragment once that fragment reports it is ready, and
            // debouncing stops a double tap from saving twice.
            if(!hasSend){
                saveButton = topBar.addRightButton(R.string.base_save, R.id.live_save);
                saveButton.setOnClickListener(new OnDebouncedClickListener() {
                    @Override
                    protected void onDebouncedClick(View v) {
                        BaziFragment fragment = findFragment(BaziFragment.class);
                        if (fragment != null && fragment.checkReadyToSend()) {
                           fragment.saveImage();
                        }
                    }
                });
            }
        } else {
            topBar.setTitle(R.string.live_bazi_bazipaipan);
        }
        topBar.setTitleGravity(Gravity.CENTER);
        topBar.getLeftView().setOnClickListener(this::onBackClicked);
        // hasSend adds Send in either mode, so a BA_ZI_USER screen shows Send but never Save. On
        // the tab path its visibility afterwards follows onPageSelected.
        if(hasSend){
            sendButton = topBar.addRightButton(R.string.base_send, R.id.live_sendbazi);
            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    capture();
                }
            });
        }
        // The single BaziFragment gets the same birth data as the tab pages, plus
        // extra_is_bazi_user set to true.
        if (analyzeType != null && analyzeType.getIndex() == AnalyzeTypeEnum.BA_ZI_USER.getIndex()) {
            BaziFragment fragment = new BaziFragment();
            Bundle args = new Bundle();
            args.putInt("extra_gender", gender);
            args.putLong("extra_birthday", birthday);
            args.putBoolean("extra_is_bazi_user", true);
            fragment.setArguments(args);
            loadRoot(R.id.base_container, fragment);
        }else{
            initTabItems();
        }
    }

    /**
     * Does nothing, with no message, unless a BaziFragment is found and ready. Otherwise the
     * stream from saveChartToCache shows the wait dialog on subscribe, releases it when the stream
     * ends or is disposed, and is tied to the activity lifecycle.
     */
    private void capture() {
        BaziFragment fragment = findFragment(BaziFragment.class);
        if (fragment != null && fragment.checkReadyToSend()) {
            fragment.saveChartToCache()
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            if(loadingController != null){
                                loadingController.show();
                            }
                        }
                    })
                    .doFinally(new Action() {
                        @Override
                        public void run() throws Exception {
                            if(loadingController != null){
                                loadingController.release();
                            }
                        }
                    })
                    .doOnError(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if(loadingController != null){
                                loadingController.show();
                            }
                        }
                    })
                   .compose(LifecycleTransformers
                            .bindLifecycle((LifecycleOwner) getActivity()))
                    .subscribe(new Consumer<String>() {
                        // On success, the cached image path goes back to the caller under
                        // extra_ba_zi_analyze_result_path with RESULT_OK, and the screen closes.
                        @Override
                        public void accept(String imagePath) throws Exception {
                            Intent intent = new Intent();
                            intent.putExtra("extra_ba_zi_analyze_result_path", imagePath);
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                    }, new Consumer<Throwable>() {
                        // A failure keeps the screen open and only shows a send-failed toast, so
                        // the user can tap Send again.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.getMessage();
                            ToastUtils2.showToast(getApplicationContext(), R.string.live_room_send_bazi_fail);
                        }
                    });
        }
    }
}
