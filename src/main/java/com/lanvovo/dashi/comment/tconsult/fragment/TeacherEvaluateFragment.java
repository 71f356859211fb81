/*
 * Shows a teacher's evaluations as a paged list, with a row of selectable tags at the top, inside
 * the refresh and load-more list that BaseRvFragment provides. The first page loads tags and
 * evaluations together and rebuilds the whole list. Later pages and tag changes fetch evaluations
 * only and keep the tag row at index 0. The teacher id and the starting tag come from the
 * arguments bundle, and the selected tag filters every evaluation request. A request counter
 * shared by both load paths lets evaluation responses that a newer first-page load has replaced be
 * dropped, and the server's pager sets currentPage and totalPages, which decide whether more can
 * load.
 */
package com.lanvovo.dashi.comment.tconsult.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.comment.R;
import com.lanvovo.dashi.comment.CommentApi;
import com.lanvovo.dashi.comment.tconsult.activity.TeacherEvaluateActivity;
import com.lanvovo.dashi.comment.tconsult.item.EvaluateTagViewBinder;
import com.lanvovo.dashi.comment.tconsult.item.EvaluateViewBinder;
import com.lanvovo.dashi.comment.tconsult.model.EvaluateTagModel;
import com.lanvovo.dashi.comment.tconsult.model.TeacherEvaluateModel;
import com.lanvovo.dashi.comment.tconsult.model.TeacherEvaluateTagModel;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.refresh.LRefreshHeader;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.io.Serializable;
import java.util.List;

public class TeacherEvaluateFragment extends BaseRvFragment {
    /**
     * Read from the arguments in onPrepare and sent with every request; it stays null if no bundle
     * was given.
     */
    private String teacherUid;
    /**
     * Id of the selected tag, or null for no filter; sent as the filter and used to mark the
     * matching tag as selected when tags arrive.
     */
    private String evaluateTag;
    /**
     * Raised whenever a first-page load starts on either path; load-more requests reuse the
     * current value, so starting a newer first-page load makes any pending loadEvaluates response
     * stale.
     */
    private int requestSeq;
    /**
     * Passed as the second argument of each CommentApi call.
     */
    private static final String className = TeacherEvaluateFragment.class.getName();

    @Override
    public void onPrepare() {
        super.onPrepare();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Keys must match those put into the bundle handed to newInstance.
            teacherUid = bundle.getString("extra_teacher_uid");
            evaluateTag = bundle.getString("extra_evaluate");
        }
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        Context context = getContext();
        if (context == null) {
            return;
        }
        refreshLayout.setRefreshHeader(new LRefreshHeader(context));
        ClassicsFooter footer = new ClassicsFooter(context);
        refreshLayout.setRefreshFooter(footer);
        // Converts 10dp to pixels, giving a gap above the first row.
        recyclerView.setPadding(0, DensityUtils.dipToPx(getContext(), 10F), 0, 0);
    }

    @Override
    protected void loadData() {
        // Any page past the first only appends evaluations; otherwise both tags and evaluations
        // are requested and the list is rebuilt.
        if (currentPage > 1) {
            //加载更多时只加载评价数据...
            loadEvaluates();
        } else {
            // 判断是否加载所有分类
            // 首次加载加载所有分类即评价信息...
            loadTagsAndEvaluates();
        }

    }

    @Override
    protected void bindAdapter(RAdapter adapter) {
        adapter.register(EvaluateTagModel.class, new EvaluateTagViewBinder(true, new EvaluateTagViewBinder.TagSelectListener() {
            @Override
            public void onTagSelected(String id, String name) {
                // An empty id or name counts as clearing the selection.
                if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(name)) {
                    // 重新选择分类...
                    if (id.equals(evaluateTag)) {
                        // 点击的是当前选中分类...
                        return;
                    }
                    // Resetting to page 1 makes loadEvaluates treat this as a first page: it
                    // raises requestSeq and replaces every row after the tag row.
                    currentPage = 1;
                    evaluateTag = id;
                    loadEvaluates();
                } else {
                    //取消选择...
                    currentPage = 1;
                    evaluateTag = null;
                    loadEvaluates();
                }
            }
        }));
        adapter.register(TeacherEvaluateModel.EvaluateItem.class, new EvaluateViewBinder(R.color.oms_mmc_white, getHostActivity()));
    }

    private void loadEvaluates() {
        // Decides whether rows are replaced or appended, and whether a failure steps the page
        // back.
        final boolean isFirstPage = currentPage == 1;
        // Example: requestSeq is 3 and a load-more captures 3; the user then picks a tag, which
        // captures 4, so when the load-more answer arrives its 3 no longer matches and it is
        // ignored.
        final int seq = isFirstPage ? ++requestSeq : requestSeq;
        CommentApi.getTeacherEvaluateList(getHostActivity(), className, teacherUid, evaluateTag, currentPage, 20)
                .compose(ProviderFactory.applySchedulers())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<HttpModel<TeacherEvaluateModel>>() {
                    @Override
                    public void accept(HttpModel<TeacherEvaluateModel> model) throws Exception {
                        // Drops responses from a load that a newer first-page load has replaced.
                        if (seq != requestSeq) return;
                        boolean success = model != null && model.success();
                        if (success) {
                            TeacherEvaluateModel modelData = model.getData();
                            List<TeacherEvaluateModel.EvaluateItem> list = modelData.getList();
                            // Whatever sits at index 0 is kept as the header; everything after it
                            // is replaced by the new page.
                            if (isFirstPage) {
                                // 保留列表第一项(分类标签)
                                Object header = null;
                                if (items.size() > 0) {
                                    header = items.get(0);
                                }
                                items.clear();
                                if (header != null) {
                                    items.add(header);
                                }
                                items.addAll(list);
                                adapter.notifyDataSetChanged();
                            } else {
                                // Example: 21 rows (tag row plus 20 evaluations) and 20 new ones
                                // give notifyItemRangeInserted(21, 20).
                                int oldLen = adapter.getItemCount();
                                items.addAll(list);
                                adapter.notifyItemRangeInserted(oldLen, list.size());
                            }
                            Pager pager = modelData.getPager();
                            // With a usable pager the server's page numbers are taken; without one
                            // the current page is treated as the last, which closes load-more.
                            if (pager != null && pager.getTotalPage() > 0) {
                                currentPage = pager.getCurrentPage();
                                totalPages = pager.getTotalPage();
                            } else {
                                totalPages = currentPage;
                            }
                            // Example: totalPages 5 and currentPage 2 keep load-more open; 5 and 5
                            // show the no-more-data footer.
                            if (totalPages > currentPage) {
                                refreshLayout.finishLoadMore(true);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // A failed first page leaves the list as it is; a failed load-more
                            // steps currentPage back by one and ends the load as failed.
                            if (!isFirstPage) {
                                --currentPage;
                                refreshLayout.finishLoadMore(false);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Same staleness check; errors on a first-page load are not shown.
                        if (seq != requestSeq) return;
                        if (!isFirstPage) {
                            --currentPage;
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                });
    }

    private void loadTagsAndEvaluates() {
        // 合并两个数据请求...
        ++requestSeq;
        // concatArrayEager subscribes to both requests at once but emits in argument order, tags
        // before evaluations; each failure becomes empty, so toList yields 0, 1 or 2 responses,
        // delivered on the main thread.
        Observable.concatArrayEager(
                CommentApi.getTeacherEvaluateTags(getHostActivity(), className, teacherUid)
                        .subscribeOn(Schedulers.io())
                        .onErrorResumeNext((Throwable throwable) -> Observable.empty()),
                CommentApi.getTeacherEvaluateList(getHostActivity(), className, teacherUid, evaluateTag, currentPage, 20)
                        .subscribeOn(Schedulers.io())
                        .onErrorResumeNext((Throwable throwable) -> Observable.empty())).toList()
                .toObservable()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<List<HttpModel<? extends Serializable>>>() {
                    @Override
                    public void accept(List<HttpModel<? extends Serializable>> list) throws Exception {
                        // The refresh indicator is ended on every outcome.
                        refreshLayout.finishRefresh();
                        if (list == null) {
                            // 请求结果为null, 显示错误页面...
                            statusView.showError();
                            return;
                        }
                        if (list.size() == 0) {
                            // Both requests failed, so the error page shows.
                            statusView.showError();
                            return;
                        }
                        //开始处理数据
                        items.clear();
                        for (HttpModel<? extends Serializable> model : list) {
                            Serializable serializable = model.getData();
                            // The two responses are told apart by the type of their data; a
                            // response whose data is null matches neither branch and adds nothing.
                            if (serializable instanceof HttpListModel) {
                                HttpListModel<TeacherEvaluateTagModel> listModel = (HttpListModel<TeacherEvaluateTagModel>) serializable;
                                if (listModel.getList() == null || listModel.getList().size() == 0) {
                                    // 请求分类返回空...
                                    continue;
                                }
                                List<TeacherEvaluateTagModel> tags = listModel.getList();
                                // Marks only the first tag whose id equals evaluateTag; if none
                                // matches, no tag is shown as selected, but evaluateTag still
                                // filters the evaluations.
                                for (int i = 0; i < tags.size(); i++) {
                                    TeacherEvaluateTagModel tag = tags.get(i);
                                    if (!TextUtils.isEmpty(evaluateTag) && evaluateTag.equals(tag.getId())) {
                                        tag.setSelect(true);
                                        break;
                                    }
                                }
                                // All tags go into one row; since the tag response comes first,
                                // this row lands at index 0, which loadEvaluates keeps as its
                                // header.
                                items.add(new EvaluateTagModel(listModel.getList()));
                            } else if (serializable instanceof TeacherEvaluateModel) {
                                TeacherEvaluateModel modelData = (TeacherEvaluateModel) serializable;
                                List<TeacherEvaluateModel.EvaluateItem> evaluateList = modelData.getList();
                                if (evaluateList != null && !evaluateList.isEmpty()) {
                                    items.addAll(evaluateList);
                                }
                                Pager pager = modelData.getPager();
                                // Same pager rule as in loadEvaluates; the total count reaches the
                                // host whenever a pager is present, and nothing is reported
                                // without one.
                                if (pager != null && pager.getTotalPage() > 0) {
                                    currentPage = pager.getCurrentPage();
                                    totalPages = pager.getTotalPage();
                                    int totalCount = pager.getTotalCount();
                                    updateEvaluateCount(totalCount);
                                } else {
                                    totalPages = currentPage;
                                    if (pager != null) {
                                        int totalCount = pager.getTotalCount();
                                        updateEvaluateCount(totalCount);
                                    }
                                }
                            }
                        }
                        // Empty only when no tags came back and there are no evaluations.
                        if (items.isEmpty()) {
                            statusView.showEmpty();
                        } else {
                            statusView.showContent();
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //  请求出现异常
                        refreshLayout.finishRefresh();
                        // 请求结果异常, 显示错误页面
                        statusView.showError();
                    }
                });
    }

    private void updateEvaluateCount(int count) {
        // The count is shown only when the host is a TeacherEvaluateActivity; any other host
        // ignores it.
        FragmentActivity activity = getHostActivity();
        if (activity instanceof TeacherEvaluateActivity) {
            ((TeacherEvaluateActivity)activity).showEvaluateCount(count);
        }
    }

    /**
     * The bundle should carry extra_teacher_uid and may carry extra_evaluate to preselect a tag;
     * onPrepare reads both.
     */
    public static TeacherEvaluateFragment newInstance(Bundle bundle) {
        TeacherEvaluateFragment fragment = new TeacherEvaluateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
