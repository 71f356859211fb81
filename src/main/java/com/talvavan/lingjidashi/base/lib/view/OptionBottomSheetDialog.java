/*
 * Bottom sheet that lists options on a wheel and reports the one the user picks. onBindView binds
 * the title, wheel and cancel views; setOptions then copies the options, hides cancel if asked,
 * and fills the wheel with each option's name, preselecting the middle one. A wheel selection
 * indexes back into the copied list and goes to the listener. showForResult shows the dialog and,
 * on subscription, installs a listener that emits each chosen option.
 */
package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.view.BottomSheetDialogs.BaseBottomSheetDialog;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 选项底部弹窗
 **/
public class OptionBottomSheetDialog extends BaseBottomSheetDialog {
    /**
     * Internal copy refilled by setOptions; wheel indexes map straight into it, so its order must
     * match the wheel items.
     */
    private List<OperationModel> operations = new ArrayList<>();
    private TextView titleView;
    private BaseWheelView wheelView;
    private TextView cancelView;
    private OnOptionSelectedListener listener;
    private String title;

    public OptionBottomSheetDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    private void bindViews(View view) {
        titleView = view.findViewById(R.id.title);
        wheelView = view.findViewById(R.id.wheel_view);
        cancelView = view.findViewById(R.id.cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes; no option is reported.
                dismissDialog();
            }
        });
    }

    private void updateContent() {
        getContext();
        titleView.setText(title);
        // With an empty list the wheel and its listener stay as they were, including any earlier
        // items.
        if(operations.size() > 0) {
            List<String> textList = new ArrayList<>();
            for (OperationModel model : operations) {
                textList.add(model.getOperationName());
            }
            // Middle entry by integer division: 5 options give index 2, 4 give 2, 1 gives 0.
            int selectedIndex = operations.size() / 2;
            wheelView.setItems(textList, selectedIndex);
            wheelView.setWheelViewSelectedListener(new BaseWheelView.OnWheelViewSelectedListener() {
                @Override
                public void onItemSelected(BaseWheelView view, List<String> items, int index) {
                    if(listener != null) {
                        // The wheel items were built one per operation in the same order, so the
                        // index selects the matching model.
                        listener.onOptionSelected(operations.get(index));
                    }
                }
            });
        }
    }

    public interface OnOptionSelectedListener {
        void onOptionSelected(OperationModel operationModel);
    }

    public void setActionListener(OnOptionSelectedListener actionListener) {
        this.listener = actionListener;
    }

    public Observable<OperationModel> showForResult() {
        // Shown at call time; the listener is only replaced on subscribe, so picks made before
        // that go to the previous listener.
        show();
        return Observable.create(new ObservableOnSubscribe<OperationModel>() {
            @Override
            public void subscribe(final ObservableEmitter<OperationModel> emitter) throws Exception {
                setActionListener(new OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(OperationModel operationModel) {
                        // Emits one onNext per selection and never completes, so subscribers keep
                        // receiving until they dispose.
                        emitter.onNext(operationModel);
                    }
                });
            }
        });
    }

    /**
     * 设置选项集合
     *
     * @param title 标题
     * @param operations 选项列表
     * @param showCancel 是否显示取消按钮
     * @return 当前弹窗
     */
    public OptionBottomSheetDialog setOptions(String title, List<? extends OperationModel> operations, boolean showCancel) {
        // Must run after onBindView, because it uses cancelView, titleView and wheelView.
        this.title = title;
        // Copies the caller's list, so later changes to that list do not affect the dialog.
        this.operations.clear();
        this.operations.addAll(operations);
        // Cancel is only ever hidden here; a later call with true does not show it again.
        if (!showCancel) {
            cancelView.setVisibility(View.GONE);
        }
        updateContent();
        return this;
    }

    public OptionBottomSheetDialog setOptions(String title, List<? extends OperationModel> operations) {
        return setOptions(title, operations, true);
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup layoutHost) {
        return inflater.inflate(R.layout.base_bottom_sheet_option_dialog, layoutHost, false);
    }

    @Override
    protected void initDialog() {
        super.initDialog();
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        // Base binding runs first; then the dialog's own views are looked up in the inflated
        // layout.
        bindViews(view);
    }
}
