/*
 * Gives search-page presenters a shared lifecycle skeleton. The final entry points init, onResume
 * and onInitAdapter hand off to the abstract onInitRequest, doResume and initRecyclerView, while
 * onPause calls doPause and subclasses may still override it. init must run first, since it stores
 * the activity that getActivity and getAppContext read. Keywords from setKeyword pass through
 * onSearchKeyword to saveKeyword.
 */
package com.lanvovo.dashi.recommend.search.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.lingjidashi.base.lib.list.RAdapter;

import me.drakeet.multitype.Items;

public abstract class BaseSearchPresenter implements ISearchPresenter {

    /**
     * Null until init runs, so getAppContext would throw and getActivity would return null if
     * called earlier.
     */
    private FragmentActivity activity;

    public abstract void initRecyclerView(RecyclerView recyclerView, RAdapter adapter, Items items);

    protected void saveKeyword(String keyword) {
    }

    protected void clearItemDecorations(RecyclerView recyclerView) {
        // With three decorations the loop removes index 2, then 1, then 0, leaving none.
        int count = recyclerView.getItemDecorationCount();
        // 从后往前移除，避免下标越界
        for (int index = count - 1; index >= 0; index--) {
            recyclerView.removeItemDecorationAt(index);
        }
    }

    public abstract void doResume();

    protected abstract void doPause();

    public abstract void onInitRequest(FragmentActivity activity, LifecycleOwner lifecycleOwner, KeywordCallback callback);

    protected Context getAppContext() {
        return activity.getApplicationContext();
    }

    protected Activity getActivity() {
        return activity;
    }

    @Override
    public final void onResume() {
        doResume();
    }

    @Override
    public final void onInitAdapter(RecyclerView recyclerView, RAdapter adapter, Items items) {
        initRecyclerView(recyclerView, adapter, items);
    }

    @Override
    public final void init(FragmentActivity activity,
                           LifecycleOwner lifecycleOwner,
                           KeywordCallback callBack) {
        // Stored before onInitRequest, so the subclass's request setup can already call
        // getActivity or getAppContext.
        this.activity = activity;
        onInitRequest(activity, lifecycleOwner, callBack);
    }

    @Override
    public void onSearchKeyword(String keyword) {
        // saveKeyword does nothing here, so a keyword is only kept if a subclass overrides it.
        saveKeyword(keyword);
    }

    @Override
    public void onPause() {
        doPause();
    }

    /** Nothing to set up beyond the adapter by default. */
    @Override
    public void onInitView() {
    }

    /** The keyword searched in the box: the same as onSearchKeyword. */
    @Override
    public void setKeyword(String keyword) {
        // Routed through onSearchKeyword, so a subclass override of that method also sees keywords
        // set this way.
        onSearchKeyword(keyword);
    }

    /** A failed search leaves the page as it is by default. */
    @Override
    public void onSearchFailed() {
    }

    /** Asks for the next page of results; pages without paging ignore it. */
    public void loadMore() {
    }
}
