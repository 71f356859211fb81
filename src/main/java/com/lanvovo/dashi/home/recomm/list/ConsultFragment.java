/*
 * Builds a tabbed pager of consult lists, with one page for each category read from the
 * "CATEGORY_INFO" argument, and links the pager to a tab strip through HomeNavigator and
 * ViewPagerHelper. Each page is a ConsultListFragment that receives its category id as "ext_data"
 * and loads that category's rooms one page at a time through HomeApiClient. The view binding is
 * set in onBindView and used by onLoadData, so onBindView must run first. ConsultFragmentFactory
 * creates the fragment with its arguments already attached.
 */
package com.lanvovo.dashi.home.recomm.list;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.home.HomeNavigator;
import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.core.HomeApiClient;
import com.lanvovo.dashi.home.databinding.HomeRecommConsultFragmentBinding;
import com.lanvovo.dashi.home.recomm.item.ChatTypeViewBinder;
import com.lanvovo.dashi.home.recomm.model.CategoryTitleTagModel;
import com.lanvovo.dashi.service.home.HomeRecommModel;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseFragmentAdapter;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemModel;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The consult list page (/home/list): one tab per category the recommend tab passes ("CATEGORY_INFO"), each
 * listing that category's consult rooms.
 */
public class ConsultFragment extends BaseLingJiFragment {

    private HomeRecommConsultFragmentBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.home_recomm_consult_fragment;
    }

    @Override
    public void onBindView(View viewRoot) {
        binding = HomeRecommConsultFragmentBinding.bind(viewRoot);
    }

    @Override
    public void onLoadData() {
        CategoryTitleTagModel categories = getArguments() == null ? null
                : (CategoryTitleTagModel) getArguments().getSerializable("CATEGORY_INFO");
        // Without arguments or a category list, nothing is set up and the pager is left without an
        // adapter.
        if (categories == null || categories.getCategories() == null) {
            return;
        }
        List<TabItemModel> tabs = new ArrayList<>();
        BaseFragmentAdapter pages = new BaseFragmentAdapter(getChildFragmentManager(), getContext());
        // Tabs and pages are added in the same loop, so position i in the tab list and in the
        // adapter refer to the same category.
        for (int i = 0; i < categories.getCategories().size(); i++) {
            CategoryTitleTagModel.Category category = categories.getCategories().get(i);
            TabItemModel tab = new TabItemModel(category.getName(), ConsultListFragment.class.getName());
            tabs.add(tab);
            // Each page gets a fresh Bundle, so each list fragment sees only its own category id.
            Bundle args = new Bundle();
            args.putString("ext_data", category.getId());
            pages.addTab(BaseFragmentAdapter.makeFragmentName(binding.viewPager.getId(), i), tab.getFragment(), args, tab.getTitle());
        }
        binding.viewPager.setAdapter(pages);
        HomeNavigator navigator = new HomeNavigator(getContext());
        navigator.bindTabs(binding.viewPager, tabs);
        binding.tabLayout.setNavigator(navigator);
        // Forwards the pager's scroll and selection to the tab strip, keeping the indicator in
        // step when the user swipes.
        ViewPagerHelper.bind(binding.tabLayout, binding.viewPager);
    }

    /** One category's consult rooms ("ext_data": its id), page by page. */
    public static class ConsultListFragment extends BaseRvFragment {

        @Override
        protected void bindAdapter(@NonNull RAdapter adapter) {
            adapter.register(HomeRecommModel.class, new ChatTypeViewBinder(getHostActivity(), this));
        }

        @Override
        protected void loadData() {
            // Requests a page of 20 for the page number that BaseRvFragment tracks, on an IO
            // thread, with the result handled on the main thread. The subscription is tied to this
            // fragment's lifecycle. Thrown errors go to the shared error consumer, not to the
            // status view.
            HomeApiClient.getCategoryInfo(getContext(), "ConsultFragment", getArguments().getString("ext_data"), currentPage, 20)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(LifecycleTransformers.bindLifecycle(this))
                    .subscribe(model -> {
                        // All three levels of the response must be present; a failed or partly
                        // empty reply shows the error state instead of a list.
                        if (model.success() && model.getData() != null && model.getData().getData() != null) {
                            setListData(model.getData().getData().getList());
                        } else {
                            statusView.showError();
                        }
                    }, RxClickUtils.errorConsumer());
        }
    }

    public static class ConsultFragmentFactory {

        /**
         * Arguments are attached before the fragment is used, so onLoadData can find
         * "CATEGORY_INFO" in them.
         */
        public static ConsultFragment newInstance(Bundle args) {
            ConsultFragment fragment = new ConsultFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
