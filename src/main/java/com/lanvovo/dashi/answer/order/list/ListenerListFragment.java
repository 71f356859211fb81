/*
 * Shows a paged list of ListenerInfoModel entries. loadData fetches page currentPage from
 * AnswerApi and passes the response, or null on error, to the base fragment's handleListResponse.
 * bindAdapter makes ListenerQuestionBinder draw every row; this list handles no row actions and no
 * refresh events.
 */
package com.lanvovo.dashi.answer.order.list;

import android.view.View;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.AnswerApi;
import com.lanvovo.dashi.answer.order.chatroom.ListenerQuestionBinder;
import com.lanvovo.dashi.answer.order.model.ListenerInfoModel;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

import io.reactivex.functions.Consumer;

public class ListenerListFragment extends BaseRvFragment {
    private static final String logTag = "ListenerListFragment";

    @Override
    public void onBindView(View rootView) {
        super.onBindView(rootView);
        statusView.setBackgroundColor(getResources().getColor(R.color.base_common_gray_color));
    }

    @Override
    protected void loadData() {
        // The request runs on IO, delivers on the main thread, and is bound to the fragment's
        // lifecycle owner.
        AnswerApi.getListenerInfos(this.getHostActivity(), logTag, this.currentPage)
                .compose(ProviderFactory.ioToMain())
                .as(LifecycleTransformers.bindLifecycle(this.getLifecycleOwner()))
                .subscribe(new Consumer<HttpModel<HttpListModel<ListenerInfoModel>>>() {
                    @Override
                    public void accept(HttpModel<HttpListModel<ListenerInfoModel>> model) throws Exception {
                        handleListResponse(model);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error is turned into null so the base class handles it as a failed
                        // load.
                        handleListResponse(null);
                    }
                });
    }

    @Override
    protected void bindAdapter(RAdapter adapter) {
        // One binder, created with the host activity, renders every ListenerInfoModel item.
        adapter.registerBinder(ListenerInfoModel.class, new ListenerQuestionBinder(getHostActivity()));
    }
}
