/*
 * Shows a dialog that loads live types from LiveHttpApi, lays them out in a two-column grid and
 * lets the user pick one before confirming. The request result moves the StatusView between
 * loading, content and error, and a retry tap runs the same load again. A tap on a grid cell goes
 * through selectType, which keeps a single selected model and enables the commit button. Commit
 * dismisses the dialog and calls the confirm listener, which showForResult turns into an
 * Observable emitting the chosen type wrapped in SelectResult.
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

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.LiveHttpApi;
import com.talvavan.lingjidashi.base.lib.click.LoginClickListener;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulers;
import com.talvavan.lingjidashi.base.lib.utils.RxTimingUtils;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;
import com.talvavan.lingjidashi.base.lib.view.StatusView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.List;

import me.drakeet.multitype.Items;

public class LiveTypeDialog extends BaseDialog {
    private final static String TAG = "ApplyTypeDialog";
    private ImageView close;
    private StatusView status;
    private RecyclerView list;
    private RAdapter adapter;
    private Items items;
    private TextView commit;
    /**
     * The one model currently flagged as selected; it is null until the first tap, and commit
     * stays disabled until then.
     */
    private LiveTypeModel selectedType;
    private ConfirmListener confirmListener;

    public interface ConfirmListener {
        void onConfirm();
    }

    public LiveTypeDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    /**
     * Clears the flag on the previous choice before flagging the new one, so at most one model is
     * selected; tapping the same cell again leaves it selected. The full notifyDataSetChanged
     * redraws both the old and the new cell.
     */
    private void selectType(LiveTypeModel type) {
        commit.setEnabled(true);
        if (this.selectedType != null) {
            this.selectedType.setSelect(false);
        }
        this.selectedType = type;
        type.setSelect(true);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * A successful response refills the grid and then shows it; a non-success response and a
     * stream error both switch to the error state, from which the retry listener calls this again.
     */
    private void loadTypes() {
        LiveHttpApi.getLiveTypes(getContext(), TAG)
                .compose(RxSchedulers.io())
                .as(RxTimingUtils.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<HttpModel<List<LiveTypeModel>>>() {
                    @Override
                    public void accept(HttpModel<List<LiveTypeModel>> listHttpModel) throws Exception {
                        if (BaseClient.isSuccess(listHttpModel)) {
                            updateTypes(listHttpModel.getData());
                            status.showContent();
                        } else {
                            status.showError();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        status.showError();
                    }
                });
    }

    private LiveTypeModel getSelectedType() {
        return selectedType;
    }

    /**
     * initView uses the views looked up here, so this must run first; the retry handler shows the
     * loading state again before reloading.
     */
    private void bindViews(View root) {
        close = root.findViewById(R.id.close);
        status = root.findViewById(R.id.status);
        list = root.findViewById(R.id.list);
        commit = root.findViewById(R.id.commit);
        status.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status.showLoading();
                loadTypes();
            }
        });
    }

    /**
     * Refills the same Items instance the adapter was built with, so the adapter sees the new
     * types once notified.
     */
    private void updateTypes(List<LiveTypeModel> types) {
        this.items.clear();
        this.items.addAll(types);
        this.adapter.notifyDataSetChanged();
    }

    private void bindListeners() {
        close.setOnClickListener(new LoginClickListener() {
            @Override
            public void onDelayedClick(View v) {
                dismiss();
            }
        });
        commit.setOnClickListener(new LoginClickListener() {
            @Override
            public void onDelayedClick(View v) {
                // The dialog is dismissed before the listener runs, and commit is only enabled
                // after selectType, so a selection is set by the time the listener reads it.
                dismiss();
                confirmListener.onConfirm();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_apply_dialog_live_type_layout;
    }

    public void setConfirmListener(ConfirmListener clickListener) {
        confirmListener = clickListener;
    }

    /**
     * Shows the dialog right away and returns a stream that emits one SelectResult per commit tap.
     * Subscribing replaces any listener set through setConfirmListener, so only the latest
     * subscription receives results.
     */
    public Observable<SelectResult> showForResult() {
        show();
        return Observable.create(new ObservableOnSubscribe<SelectResult>() {
            @Override
            public void subscribe(final ObservableEmitter<SelectResult> emitter) throws Exception {
                setConfirmListener(new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        SelectResult result = new SelectResult();
                        result.setLiveType(getSelectedType());
                        emitter.onNext(result);
                    }
                });
            }
        });
    }

    @Override
    public void initView() {
        // The adapter wraps the items list so updateTypes can refill it, and the binder's tap
        // callback routes into selectType.
        commit.setEnabled(false);
        items = new Items();
        adapter = new RAdapter(items);
        adapter.register(LiveTypeModel.class,
                new LiveTypeBinder(item -> selectType(item)));
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        list.setLayoutManager(manager);
        list.setAdapter(adapter);
        status.showLoading();
        loadTypes();
    }

    @Override
    public void onBindView(View view) {
        bindViews(view);
        bindListeners();
    }

    public LiveTypeDialog getDialog() {
        return this;
    }

    @Override
    protected int[] getDialogSize(int screenWidth, int screenHeight) {
        // Width is 82 percent of the screen, truncated: a 1080-pixel screen gives 885; the height
        // wraps the content.
        return new int[]{(int) (screenWidth * 0.82), ViewGroup.LayoutParams.WRAP_CONTENT};
    }

    public static class SelectResult {
        private LiveTypeModel liveType;

        public void setLiveType(LiveTypeModel liveType) {
            this.liveType = liveType;
        }

        public LiveTypeModel getLiveType() {
            return liveType;
        }
    }
}
