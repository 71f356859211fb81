/*
 * Hosts a search screen that moves one shared RecyclerView between three pages: a first page, a
 * second page shown when a search fails or finds nothing, and a result page. A keyword can come
 * from the search button, the keyboard search action or a page through KeywordCallback. Each one
 * goes through onKeywordSelected, which fills the input, hands the keyword to every page and asks
 * SearchClient for result page 1. SearchClient answers through onSearchResult, which picks either
 * the result page or the second page. currentPage holds the page on show, and a page's
 * onSearchSuccess is called when the fragment switches to it.
 */
package com.lanvovo.dashi.recommend.search.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.lanvovo.dashi.recommend.R;
import com.lanvovo.dashi.recommend.SearchStatistics;
import com.lanvovo.dashi.recommend.search.SearchClient;
import com.lanvovo.dashi.recommend.search.SearchResultModel;
import com.lanvovo.dashi.recommend.search.presenter.BaseSearchPresenter;
import com.lanvovo.dashi.recommend.search.presenter.KeywordCallback;
import com.lanvovo.dashi.recommend.search.presenter.RecommendTagFragment;
import com.lanvovo.dashi.recommend.search.presenter.SearchPresenter;
import com.lanvovo.dashi.recommend.search.presenter.SearchResultFragment;
import com.lanvovo.dashi.recommend.search.model.FmListModel;
import com.lanvovo.dashi.recommend.search.model.UserListModel;
import com.lanvovo.dashi.recommend.search.model.WarmHeartResultModel;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.loadmore.OnLoadMoreListener;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

import oms.mmc.util.AppHelper;

public class SearchFragment extends BaseLingJiFragment implements KeywordCallback, SearchClient.SearchResultCallback {
    private final static String TAG = SearchFragment.class.getName();

    /**
     * Shared by the adapter and, through bindPagesToList, by every page, so the pages fill the
     * same list the adapter shows.
     */
    private Items items = new Items();
    private RAdapter adapter = new RAdapter(items);

    private RecyclerView recyclerView;

    private ImageView backButton;
    private EditText searchEditText;
    private TextView searchButton;
    private ImageView clearInput;

    private SearchPresenter firstPage;
    private RecommendTagFragment secondPage;
    private SearchResultFragment resultPage;

    /**
     * Starts null, so the first call to switchToFirstPage after initPages always switches.
     */
    private BaseSearchPresenter currentPage;
    /**
     * Filled once by initPages in the order first, second, result; every broadcast helper below
     * walks it in that order.
     */
    private ArrayList<BaseSearchPresenter> pages = new ArrayList<>();
    private SearchClient searchClient;

    private void bindViews(View root) {
        backButton = root.findViewById(R.id.base_search_back);
        searchEditText = root.findViewById(R.id.base_search_text);
        searchButton = root.findViewById(R.id.base_search_search);
        clearInput = root.findViewById(R.id.clear_input);
        recyclerView = root.findViewById(R.id.base_refresh_list);
    }

    /**
     * Any page other than the first counts as a nested state, so back returns to the first page.
     * The host activity is finished only from the first page, and only while it exists and is not
     * gone.
     */
    private void handleBack() {

        if (currentPage != firstPage) {
            switchToFirstPage();
            return;
        }

        if (getHostActivity() != null && !AppHelper.isActivityGone(getHostActivity())) {
            getHostActivity().finish();
        }
    }

    private void hideSearchButton() {
        if (searchButton.getVisibility() != View.GONE) {
            searchButton.setVisibility(View.GONE);
        }
    }

    public static SearchFragment newInstance(Bundle args) {
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passes this fragment in both trailing arguments; it implements KeywordCallback and
     * SearchClient.SearchResultCallback.
     */
    private void attachPages() {
        for (BaseSearchPresenter page : pages) {
            page.init(getHostActivity(), this, this);
        }
    }

    /**
     * Calls doResume on every page; onLoadData runs this before it shows the first page.
     */
    private void pausePages() {
        for (BaseSearchPresenter page : pages) {
            page.doResume();
        }
    }

    /**
     * Sends loadMore to all three pages, not only to currentPage.
     */
    private void loadMorePages() {
        for (BaseSearchPresenter page : pages) {
            page.loadMore();
        }
    }

    private void notifyPagesSearch(String keyword) {
        for (BaseSearchPresenter page : pages) {
            page.setKeyword(keyword);
        }
    }

    private void bindPagesToList() {
        for (BaseSearchPresenter page : pages) {
            page.initRecyclerView(recyclerView, adapter, items);
        }
    }

    /**
     * Puts the cursor at the end of the new text. setText fires the textChanges listener, so an
     * empty string also sends the screen back to the first page.
     */
    private void setSearchText(String str) {
        searchEditText.setText(str);
        searchEditText.setSelection(str.length());
    }

    /**
     * Pages must exist before bindEvents, because bindPagesToList and the first textChanges
     * emission both use them.
     */
    private void initPages() {
        firstPage = new SearchPresenter();
        secondPage = new RecommendTagFragment();
        resultPage = new SearchResultFragment();

        pages.add(firstPage);
        pages.add(secondPage);
        pages.add(resultPage);

        attachPages();
    }

    /**
     * Calls onSearchSuccess with a null keyword and a null model; nothing happens when the first
     * page is already current.
     */
    private void switchToFirstPage() {
        if (currentPage != firstPage) {
            currentPage = firstPage;
            firstPage.onSearchSuccess(null, null);
        }
    }

    private void switchToSecondPage() {
        if (currentPage != secondPage) {
            currentPage = secondPage;
            secondPage.onSearchSuccess(null, null);
        }
    }

    /**
     * On the first arrival at the result page, and on each later search while it is on show, the
     * keyword and model are handed to it. The second branch is reached only when resultPage is
     * already current.
     */
    private void showResult(String keyword, HttpModel<SearchResultModel> model) {
        if (currentPage != resultPage) {
            currentPage = resultPage;
            resultPage.onSearchSuccess(keyword, model);
        } else if (currentPage instanceof SearchResultFragment) {
            currentPage.onSearchSuccess(keyword, model);
        }
    }

    private void showSearchButton() {
        if (searchButton.getVisibility() != View.VISIBLE) {
            searchButton.setVisibility(View.VISIBLE);
        }
    }

    private void bindEvents() {
        // A back click passes only while the activity is not gone; handleBack ignores the mapped
        // activity and reads it again itself.
        RxClickUtils.clicks(backButton)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        return !AppHelper.isActivityGone(getHostActivity());
                    }
                })
                .map(new Function<Object, Activity>() {
                    @Override
                    public Activity apply(Object o) throws Exception {
                        return getHostActivity();
                    }
                })
                .compose(LifecycleTransformers.bindLifecycle(this))
                .subscribe(new Consumer<Activity>() {
                    @Override
                    public void accept(Activity o) throws Exception {
                        handleBack();
                    }
                });

        RxClickUtils.clicks(searchButton)
                .map(new Function<Object, String>() {
                    @Override
                    public String apply(Object o) throws Exception {
                        // Trimmed, so input made only of spaces counts as empty and shows the tip
                        // instead of starting a search.
                        return searchEditText.getText().toString().trim();
                    }
                })
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String keyword) throws Exception {
                        boolean empty = TextUtils.isEmpty(keyword);
                        if (empty) {
                            showToastRes(R.string.recommend_search_input_empty_tip);
                        }
                        return !empty;
                    }
                })
                .compose(LifecycleTransformers.bindLifecycle(this))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String keyword) throws Exception {
                        onKeywordSelected(keyword);
                        StatisticsHelper.onEvent("V185_search_button", "搜索按钮");
                    }
                });

        RxClickUtils.clicks(clearInput)
                .compose(LifecycleTransformers.bindLifecycle(this))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        clearSearchText();
                    }
                });

        // textChanges also emits the current text when subscribed. With an empty field this
        // already shows the first page during onBindView. Emptying the field later, by typing or
        // by clearInput, hides the clear icon, brings back the search button that
        // onKeywordSelected hid, and returns to the first page.
        RxTextView.textChanges(searchEditText)
                .compose(LifecycleTransformers.bindLifecycle(this))
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        if (TextUtils.isEmpty(charSequence)) {
                            clearInput.setVisibility(View.GONE);
                            showSearchButton();
                            switchToFirstPage();
                        } else {
                            clearInput.setVisibility(View.VISIBLE);
                            StatisticsHelper.onEvent("V185_search_input", "搜索输入框");
                        }
                    }
                });

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    // Unlike the button path, the text is not trimmed here; onKeywordSelected
                    // still rejects an empty string.
                    String keyword = textView.getText().toString();
                    onKeywordSelected(keyword);
                    return true;
                }

                return false;
            }
        });

        bindPagesToList();

        // When the listener calls onSearchFailed, every page gets loadMore; onItemVisible keeps
        // the interface's default behaviour.
        recyclerView.addOnScrollListener(new OnLoadMoreListener(new OnLoadMoreListener.LoadMoreCallback() {
            @Override
            public void onSearchFailed() {
                loadMorePages();
            }

            @Override
            public void onItemVisible(int position) {
                OnLoadMoreListener.LoadMoreCallback.super.onItemVisible(position);
            }
        }));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
    }

    private void clearSearchText() {
        setSearchText("");
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        // Must exist before onKeywordSelected runs, since that method calls searchClient without a
        // null check; replies come back through onSearchResult.
        searchClient = new SearchClient(getHostActivity());
        searchClient.setSearchResultCallback(this);
    }

    @Override
    public void onKeywordSelected(String str) {
        if (TextUtils.isEmpty(str)) {
            showToastRes(R.string.recommend_search_input_empty_tip);
            return;
        }

        // setText fires the textChanges listener, which shows the clear icon for a non-empty
        // keyword.
        setSearchText(str);
        hideSearchButton();
        hideKeyboard();
        // Pages receive the keyword before the request goes out, so they already hold it when the
        // reply arrives.
        notifyPagesSearch(str);

        SearchStatistics.trackMainSearch(getHostActivity(), str);

        // Asks for page 1, tagged with this class name; the answer comes back in onSearchResult.
        searchClient.requestSearchResult(TAG, str, 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.recommend_search_layout;
    }

    @Override
    public void onLoadData() {
        // After resuming the pages, switchToFirstPage does nothing if the textChanges emission in
        // onBindView already made the first page current.
        pausePages();
        //展示第一页
        switchToFirstPage();
    }

    @Override
    public boolean onBackPressed() {
        // Same rule as handleBack: leave a nested page first, and let the base class handle back
        // only on the first page.
        if (currentPage != firstPage) {
            switchToFirstPage();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onBindView(View root) {
        // Order matters: views are needed by the pages and the listeners, and the pages are needed
        // by bindEvents.
        bindViews(root);
        initPages();
        bindEvents();
    }

    @Override
    public void onSearchResult(HttpModel<SearchResultModel> mode) {
        // A missing model or data, or a failed response, goes to the second page. So does a
        // response whose user list, FM list and warm-heart list are all null or empty. If any one
        // of them has items, the result page is shown. For example, empty users, two FM items and
        // null warm-heart make noFmResult false, so showResult runs.
        boolean showSecondPage = false;
        if (mode == null || mode.getData() == null || !mode.success()) {
            showSecondPage = true;
        } else {
            SearchResultModel model = mode.getData();
            UserListModel userModel = model.getUserResult();
            FmListModel fmModel = model.getFm();
            List<WarmHeartResultModel> heartModel = model.getWarmHeart();
            boolean noUserResult = userModel == null || userModel.getList() == null || userModel.getList().isEmpty();
            boolean noFmResult = fmModel == null || fmModel.getList() == null || fmModel.getList().isEmpty();
            boolean noHeartResult = heartModel == null || heartModel.isEmpty();
            if (noUserResult && noFmResult && noHeartResult) {
                showSecondPage = true;
            } else {
                // The keyword is read back from the input field, which onKeywordSelected filled
                // before sending the request.
                showResult(searchEditText.getText().toString(), mode);
            }
        }

        if (showSecondPage) {
            switchToSecondPage();
        }
    }
}
