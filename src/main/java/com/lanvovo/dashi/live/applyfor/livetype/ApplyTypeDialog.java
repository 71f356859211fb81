/*
 * Shows a dialog with a two-column grid of live types loaded from the server, lets the user mark
 * one, and hands the choice back through a callback or an Observable. onBindView finds the views
 * and wires the close and commit buttons. onLoadData builds the adapter and starts the request, so
 * it depends on those views already being found. The request fills an Items list shared with the
 * adapter, while a status view moves between loading, content and an error state whose retry
 * repeats the request. Tapping a cell calls selectType, which enables commit and moves the single
 * selected flag; commit dismisses the dialog and fires the callback.
 */
package com.lanvovo.dashi.live.applyfor.livetype;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.live.LiveRoomApi;
import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;
import com.talvavan.lingjidashi.base.lib.view.StatusView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.List;

import me.drakeet.multitype.Items;

public class ApplyTypeDialog extends BaseDialog {

    /**
     * Passed as the request tag to fetchLiveTypes.
     */
    private static final String TAG = "ApplyTypeDialog";
    private RecyclerView listView;
    private TextView commitView;
    private ImageView closeView;
    private StatusView statusView;
    // 回调
    private SuccessCallback callback;
    /**
     * Backing list shared with the adapter; setItems changes this same instance in place, so the
     * adapter sees new rows after notifyDataSetChanged.
     */
    private Items items;
    private RAdapter adapter;

    /**
     * The only model with its select flag set; null until the first tap, and read on commit to
     * build the result.
     */
    private LiveTypeModel selectedType;

    public ApplyTypeDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    private void bindListeners() {
        closeView.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                dismiss();
            }
        });

        // Dismisses first, then calls onComplete on whatever callback is set, so a callback must
        // be set through setCallback or a showForResult subscription before commit is tapped.
        commitView.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                dismiss();
                callback.onComplete();
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.live_apply_dialog_live_type_layout;
    }

    public void setCallback(SuccessCallback callback) {
        this.callback = callback;
    }

    /**
     * 获取结果
     */
    public Observable<TypeResult> showForResult() {
        // Shows the dialog at once rather than on subscribe; the callback below is installed only
        // when a subscriber arrives, replacing any set earlier.
        show();

        return Observable.create(new ObservableOnSubscribe<TypeResult>() {
            @Override
            public void subscribe(ObservableEmitter<TypeResult> emitter) throws Exception {
                // Each commit emits one TypeResult holding the selection at that moment; nothing
                // here ends the stream, so subscribers get no onComplete or onError from it.
                ApplyTypeDialog.this.setCallback(new SuccessCallback() {
                    @Override
                    public void onComplete() {
                        TypeResult result = new TypeResult();

                        result.setType(getSelectedType());
                        emitter.onNext(result);
                    }
                });
            }
        });
    }

    /**
     * Looks up the views by id in the inflated layout; bindListeners and onLoadData both use these
     * fields, so this must run first.
     */
    private void initViews(View view) {
        closeView = view.findViewById(R.id.close);
        statusView = view.findViewById(R.id.status);
        listView = view.findViewById(R.id.list);
        commitView = view.findViewById(R.id.commit);
        // Retry shows loading again and repeats the same request that onLoadData starts.
        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusView.showLoading();
                loadLiveTypes();

            }
        });

    }

    /**
     * Replaces the whole list rather than appending, so repeated loads do not duplicate rows.
     */
    private void setItems(List<LiveTypeModel> types) {
        items.clear();
        items.addAll(types);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadData() {
        // Commit stays disabled until selectType runs, so no result is sent before a cell is
        // picked.
        commitView.setEnabled(false);
        items = new Items();

        // Each LiveTypeModel row is bound by LiveTypeAdapter, which gets selectType as its tap
        // handler.
        adapter = new RAdapter(items);
        // 绑定视图
        adapter.register(LiveTypeModel.class, new LiveTypeAdapter(model -> selectType(model)));

        // Two cells per row; for example, five types fill three rows.
        listView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        listView.setAdapter(adapter);

        statusView.showLoading();
        loadLiveTypes();

    }


    /**
     * Applies the shared provider transformer and binds the subscription to the lifecycle owner
     * given at construction. A response that BaseClient.isSuccess accepts fills the grid and shows
     * content. A rejected response and a thrown error both show the error state, and its retry
     * calls this method again.
     */
    private void loadLiveTypes() {
        LiveRoomApi.fetchLiveTypes(getContext(), TAG)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<HttpModel<List<LiveTypeModel>>>() {
                    @Override
                    public void accept(HttpModel<List<LiveTypeModel>> listHttpModel) throws Exception {
                        if (BaseClient.isSuccess(listHttpModel)) {
                            setItems(listHttpModel.getData());
                            statusView.showContent();
                        } else {
                            statusView.showError();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        statusView.showError();
                    }
                });
    }


    @Override
    public void onBindView(View mRootView) {
        // Views must be found before listeners are bound, since bindListeners sets click handlers
        // on them.
        initViews(mRootView);
        bindListeners();

    }

    public ApplyTypeDialog getDialog() {
        return this;
    }

    /**
     * Clears the previous model's flag before setting the new one, so at most one stays selected.
     * For example, tapping A then B leaves only B flagged, and tapping A twice leaves A flagged. A
     * full notifyDataSetChanged redraws both the old and the new cell.
     */
    private void selectType(LiveTypeModel model) {
        commitView.setEnabled(true);

        if (selectedType != null) {
            selectedType.setSelect(false);
        }

        selectedType = model;
        selectedType.setSelect(true);
        adapter.notifyDataSetChanged();
    }

    private LiveTypeModel getSelectedType() {
        return selectedType;
    }

    /**
     * 成功的回调
     */
    public interface SuccessCallback {
        void onComplete();
    }

    /**
     * Carries the selected LiveTypeModel out of showForResult.
     */
    public static class TypeResult {

        private LiveTypeModel type;

        public void setType(LiveTypeModel type) {
            this.type = type;
        }

        public LiveTypeModel getType() {
            return type;
        }

    }


    /**
     * Dialog width is 82% of the given width, truncated to int, and height wraps content; for
     * example, 1080 gives 885.6, which becomes 885.
     */
    @Override
    protected int[] computeSize(int width, int height) {
        return new int[]{(int) (width * 0.82), ViewGroup.LayoutParams.WRAP_CONTENT};
    }
}
