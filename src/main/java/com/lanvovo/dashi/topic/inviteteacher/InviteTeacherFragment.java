/*
 * Lists teachers who can be invited to answer a topic, switching between the topic's default
 * invite list and a keyword search depending on whether the search box is empty. Each text change
 * resets paging and selection, then reloads the default list or runs the search. A response is
 * dropped if the box no longer holds the text it was requested for, so a late reply cannot
 * overwrite newer results. Results fill the base fragment's shared items list and adapter, with a
 * quick-answer header on the default list's first page. Tapping a teacher stores that teacher and
 * their row, then submits the invite through TopicClient, whose onResult callback redraws that
 * row.
 */
package com.lanvovo.dashi.topic.inviteteacher;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.TopicClient;
import com.lanvovo.dashi.topic.api.TopicInviteApi;
import com.lanvovo.dashi.topic.inviteteacher.model.InviteTeacherModel;
import com.lanvovo.dashi.topic.inviteteacher.model.InviteTopViewModel;
import com.lanvovo.dashi.topic.inviteteacher.viewbinder.InviteTeacherItemVieBinder;
import com.lanvovo.dashi.topic.inviteteacher.viewbinder.InviteTopViewBinder;
import com.lanvovo.dashi.topic.topicdetail.model.TopicNoAnswerModel;
import com.lanvovo.dashi.topic.topicdetail.viewbinder.NoAnswerViewBinder;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

import io.reactivex.functions.Consumer;

import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

import oms.mmc.util.AppHelper;

/**
 * 邀请老师回答
 */
public class InviteTeacherFragment extends BaseRvFragment implements TopicClient.OperationListener {
    
    /**
     * Passed as the request tag to every TopicInviteApi call and to TopicClient.submitAnswer.
     */
    private static final String TAG = InviteTeacherFragment.class.getName();
    
    @Autowired(name = "extra_topic_id")
    String topicId;
    
    private ImageView backView;
    private EditText searchInput;
    private TextView searchButton;
    private ImageView clearView;
    
    /**
     * Created in onBindView with this fragment as both owner and operation listener.
     */
    private TopicClient topicClient;
    
    //选中的老师
    private InviteTeacherModel selectedTeacher;
    
    //选中的老师位置
    private int selectedPosition;
    
    /**
     * The bundle is expected to carry the topic id under extra_topic_id, which the activity
     * forwards from its intent extras.
     */
    public static ISupportFragment newInstance(Bundle bundle) {
        InviteTeacherFragment fragment = new InviteTeacherFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.topic_answer_detail_invite_teacher_fragment;
    }
    
    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        backView = (ImageView) findView(R.id.base_search_back);
        searchInput = (EditText) findView(R.id.base_search_text);
        searchButton = (TextView) findView(R.id.base_search_search);
        clearView = (ImageView) findView(R.id.clear_input);
        searchInput.setHint(R.string.topic_answer_detail_invite_teacher_search_input_key);
        // Registering this fragment as the listener routes invite results to onResult.
        topicClient = new TopicClient(this);
        topicClient.setOperationListener(this);
        initListeners();
    }
    
    /**
     * 添加监听
     */
    private void initListeners() {
        //返回
        backView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // The host activity is finished only when AppHelper does not report it as already
                // gone.
                if (!AppHelper.isActivityGone(getHostActivity())) {
                    getHostActivity().finish();
                }
            }
        });
        //点击搜索
        searchButton.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                popChild();
                doSearch();
            }
        });
        
        // Every edit, including the clear button's setText(""), reaches onSearchTextChanged; the
        // subscription is bound to this fragment's lifecycle.
        RxClickUtils.textChanges(searchInput)
                .as(LifecycleTransformers.bindLifecycle(this))
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        onSearchTextChanged(charSequence);
                    }
                });
        
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed and runs the same steps as the
                // search button; any other action returns false and keeps its default handling.
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    popChild();
                    doSearch();
                    return true;
                }
                return false;
            }
        });
        
        clearView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                searchInput.setText("");
            }
        });
    }
    
    @Override
    protected void loadData() {
        // Refresh and paging reuse whichever source matches the box: an empty box loads the
        // default invite list, and any other text re-runs the search at currentPage.
        if (TextUtils.isEmpty(searchInput.getText().toString())) {
            loadInviteTeachers();
        } else {
            doSearch();
        }
    }
    
    @Override
    protected void bindAdapter(RAdapter adapter) {
        adapter.register(InviteTopViewModel.class, new InviteTopViewBinder());
        adapter.register(TopicNoAnswerModel.class, new NoAnswerViewBinder(null));
        // A row click passes its model and adapter position to inviteTeacher.
        adapter.register(InviteTeacherModel.class, new InviteTeacherItemVieBinder(getHostActivity(), (model, pos) -> {
            inviteTeacher(model, pos);
        }));
    }
    
    @Override
    public void onResult(HttpModel httpModel) {
        // Redraws only the row recorded by inviteTeacher; the contents of httpModel are not read
        // here.
        adapter.notifyItemChanged(selectedPosition);
    }
    
    private void loadInviteTeachers() {
        TopicInviteApi.getTopicInviteTeachers(getContext(), TAG, currentPage, topicId)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(this))
                .subscribe(httpListModel -> {
                    // A reply is applied only while the box is still empty, so a default-list
                    // reply that arrives after the user starts typing cannot replace search
                    // results.
                    if (isSearchTextEmpty()) {
                        onInviteTeachersLoaded(httpListModel);
                    }
                }, error -> {
                    if (isSearchTextEmpty()) {
                        onInviteTeachersError(error);
                    }
                });
    }
    
    private void onInviteTeachersLoaded(HttpModel httpListModel) throws Exception {
        hideLoading();
        HttpListModel<InviteTeacherModel> model = (HttpListModel<InviteTeacherModel>) httpListModel.getData();
        if (model != null && model.getList() != null && !model.getList().isEmpty()) {
            // totalPages comes from the response pager and is what later paging is checked
            // against.
            totalPages = ((HttpListModel<InviteTeacherModel>) httpListModel.getData()).getPager().getTotalPage();
            showList(model.getList());
            statusView.showContent();
        } else {
            // 如果没有可邀请的老师，展示快捷回答
            if (currentPage == 1) {
                // Only the first page swaps in the header plus no-answer item; an empty later page
                // leaves the existing items and simply refreshes the adapter.
                items.clear();
                items.add(new InviteTopViewModel(getString(R.string.topic_answer_detail_invite_teacher_quick_answer2)));
                items.add(new TopicNoAnswerModel());
            }
            adapter.notifyDataSetChanged();
            statusView.showContent();
        }
    }
    
    private void onInviteTeachersError(Throwable error) throws Exception {
        hideLoading();
        statusView.showError();
    }
    
    private void inviteTeacher(InviteTeacherModel data, int position) {
        selectedTeacher = data;
        this.selectedPosition = position;
        // The teacher's uid and the topic id are submitted; the outcome arrives later through
        // onResult.
        topicClient.submitAnswer(TAG, data.getUid(), topicId);
    }
    
    private void onSearchTextChanged(CharSequence charSequence) {
        // Paging restarts for every new text, e.g. after scrolling to page 3, typing "a" sets
        // currentPage to 1, so showList replaces the items instead of appending to them.
        currentPage = 1;
        selectedPosition = 0;
        selectedTeacher = null;
        totalPages = 1;
        
        if (TextUtils.isEmpty(charSequence)) {
            clearView.setVisibility(View.GONE);
            // The search button is shown again while the box is empty, reversing the hideEmptyView
            // call made in doSearch.
            showEmptyView();
            loadInviteTeachers();
        } else {
            clearView.setVisibility(View.VISIBLE);
            doSearch();
        }
    }
    
    private void doSearch() {
        // A blank box only shows a toast and sends no request, e.g. when the search button is
        // tapped before anything is typed.
        if (TextUtils.isEmpty(searchInput.getText().toString())) {
            showToastRes(R.string.topic_answer_detail_search_no_empty);
            return;
        }
        
        // The search button stays hidden while a query is active.
        hideEmptyView();
        
        // The query is captured so each callback can compare it with the live text; for instance,
        // if "ab" is typed and then "abc", a late reply for "ab" is ignored.
        final String query = searchInput.getText().toString();
        TopicInviteApi.searchInviteTeachers(getContext(), TAG, currentPage, query, topicId)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(this))
                .subscribe(httpListModel -> {
                    if (query.equals(searchInput.getText().toString())) {
                        onSearchLoaded(httpListModel);
                    }
                }, error -> {
                    if (query.equals(searchInput.getText().toString())) {
                        onSearchError(error);
                    }
                });
    }
    
    private void onSearchLoaded(HttpModel httpListModel) throws Exception {
        hideLoading();
        HttpListModel<InviteTeacherModel> model = (HttpListModel<InviteTeacherModel>) httpListModel.getData();
        if (model != null && model.getList() != null && !model.getList().isEmpty()) {
            totalPages = ((HttpListModel<InviteTeacherModel>) httpListModel.getData()).getPager().getTotalPage();
            showList(model.getList());
            statusView.showContent();
        } else {
            // Searches have no quick-answer fallback; an empty result only switches the status
            // view to its empty state.
            statusView.showEmpty();
        }
    }
    
    private void onSearchError(Throwable error) throws Exception {
        hideLoading();
        statusView.showError();
    }
    
    private boolean isSearchTextEmpty() {
        return TextUtils.isEmpty(searchInput.getText().toString());
    }
    
    private void showList(List<InviteTeacherModel> list) {
        // Page 1 replaces the items and adds the quick-answer header only on the default list;
        // later pages are appended after the existing rows.
        if (currentPage == 1) {
            items.clear();
            if (isSearchTextEmpty()) {
                //快速回答
                items.add(new InviteTopViewModel(getString(R.string.topic_answer_detail_invite_teacher_quick_answer)));
            }
        }
        items.addAll(list);
        adapter.notifyDataSetChanged();
    }
    
    private void showEmptyView() {
        // The visibility is set only when it differs from the current state.
        if (searchButton.getVisibility() != View.VISIBLE) {
            searchButton.setVisibility(View.VISIBLE);
        }
    }
    
    private void hideEmptyView() {
        if (searchButton.getVisibility() != View.GONE) {
            searchButton.setVisibility(View.GONE);
        }
    }
    
    private void hideLoading() {
        // Both calls are made so the spinner stops whether the request came from pull-to-refresh
        // or from load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
