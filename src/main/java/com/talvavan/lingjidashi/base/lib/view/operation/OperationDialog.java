/*
 * Shows a bottom sheet that lists selectable operations in a RecyclerView. setOperations fills the
 * shared item list with operation rows, small dividers and an optional cancel row, then builds a
 * multi-type adapter over it. That adapter step uses recyclerView, which onBindView sets, so
 * setOperations must run after the view is bound. Tapping an operation dismisses the dialog and
 * passes the model to the current listener, while cancel only dismisses. observeSelection turns
 * that listener into an Observable.
 */
package com.talvavan.lingjidashi.base.lib.view.operation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.view.bottomdialog.BaseBottomSheetDialog;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.item.CancelOperationViewBinder;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.item.DividerViewBinder;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.item.OperationViewBinder;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.item.SmallDividerViewBinder;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.CancelOperationModel;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.DividerModel;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.SmallDividerModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class OperationDialog extends BaseBottomSheetDialog {
    /**
     * 操作界面操作按钮选中事件监听
     */
    public interface OnOperationSelectListener {
        /**
         * 操作按钮选中
         */
        public void onOperationSelected(OperationModel model);
    }

    private RecyclerView recyclerView;
    private OnOperationSelectListener actionListener;
    /**
     * Each setupAdapter call wraps this same list in a new adapter, after setOperations has
     * cleared and refilled it.
     */
    private Items items = new Items();
    /**
     * Kept so onReleaseContent can detach its click listener.
     */
    private CancelOperationViewBinder cancelBinder;

    public OperationDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    /**
     * 绑定界面控件
     */
    private void bindViews2(View contentView) {
        recyclerView = (RecyclerView) contentView.findViewById(R.id.operation_list);
    }

    private void setupAdapter() {
        Context context = getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        MultiTypeAdapter adapter = new RAdapter(items);
        adapter.register(OperationModel.class, new OperationViewBinder(new OperationViewBinder.OnOperationClickListener() {
            @Override
            public void onOperationClick(OperationModel m) {
                // The dialog closes before the listener runs, so the listener sees it already
                // dismissed.
                dismiss();
                // With no listener set, a tap only closes the dialog.
                if (actionListener != null) {
                    actionListener.onOperationSelected(m);
                }
            }
        }));
        adapter.register(SmallDividerModel.class, new SmallDividerViewBinder());
        adapter.register(DividerModel.class, new DividerViewBinder());
        cancelBinder = new CancelOperationViewBinder(getLifecycleOwner(), new CancelOperationViewBinder.OnCancelClickListener() {
            @Override
            public void onCancelClick(CancelOperationModel m) {
                dismiss();
            }
        });
        adapter.register(CancelOperationModel.class, cancelBinder);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 设置决策按钮被选中监听事件
     */
    public void setActionListener(OnOperationSelectListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * 获取操作选择监听
     */
    public Observable<OperationModel> observeSelection() {
        // The dialog is shown as soon as this is called, not when the result is subscribed.
        show();
        return Observable.create(new ObservableOnSubscribe<OperationModel>() {
            @Override
            public void subscribe(final ObservableEmitter<OperationModel> emitter) throws Exception {
                // Subscribing replaces any listener set through setActionListener, and a later
                // subscription replaces an earlier one. Only onNext is called here, so each
                // selection is emitted and the stream does not complete.
                setActionListener(new OnOperationSelectListener() {
                    @Override
                    public void onOperationSelected(OperationModel model) {
                        emitter.onNext(model);
                    }
                });
            }
        });
    }

    public OperationDialog setOperations(List<? extends OperationModel> operations, boolean appendCancel) {
        items.clear();
        // Three operations with appendCancel true give op, small divider, op, small divider, op,
        // divider, cancel, which is seven items.
        for (int i = 0; i < operations.size(); i++) {
            OperationModel operation = operations.get(i);
            items.add(operation);
            // No small divider follows the last operation.
            if (i != operations.size() - 1) {
                items.add(new SmallDividerModel());
            }
        }
        if (appendCancel) {
            // An empty list with cancel gives only the cancel row, with no leading divider.
            if (operations.size() > 0) {
                items.add(new DividerModel());
            }
            items.add(new CancelOperationModel());
        }
        // A new adapter is registered and attached on every call.
        setupAdapter();
        return this;
    }

    public OperationDialog setOperationsWithCancel(List<? extends OperationModel> operations) {
        return setOperations(operations, true);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.base_bottom_sheet_operation_dialog, container, false);
    }

    @Override
    protected void onReleaseContent() {
        super.onReleaseContent();
        if (cancelBinder != null) {
            // Drops the cancel binder's listener when the content is released.
            cancelBinder.setListener(null);
        }
    }

    @Override
    public void onBindView(View contentView) {
        super.onBindView(contentView);
        // Stores the list view that setOperations later fills.
        bindViews2(contentView);
    }
}
