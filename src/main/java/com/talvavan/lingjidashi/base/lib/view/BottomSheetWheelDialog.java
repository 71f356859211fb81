/*
 * Shows a bottom sheet whose wheel lists the names of a set of OperationModel options and reports
 * the chosen model to one listener. onBindView looks up the title, wheel and cancel views, and
 * setOptions then copies the options into those views, so the views must be bound first. Each
 * wheel pick goes to the single listener field, which setListener or observeSelection fills.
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
import com.talvavan.lingjidashi.base.lib.view.BaseBottomSheetDialog;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetWheelDialog extends BaseBottomSheetDialog {

    private TextView titleView;
    private BaseWheelView wheelView;
    private TextView cancelView;
    /**
     * Filled by copying the caller's elements, so later changes to the caller's list do not shift
     * which model a wheel index maps to.
     */
    private List<OperationModel> options = new ArrayList<>();
    private String title;
    private OnOptionSelectedListener listener;

    public BottomSheetWheelDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    public BottomSheetWheelDialog setOptions(String title,
                                             List<? extends OperationModel> options,
                                             boolean showCancel) {
        this.title = title;
        this.options.clear();
        this.options.addAll(options);
        // Cancel is only ever hidden here, so a later call with showCancel true does not show it
        // again.
        if (!showCancel) {
            cancelView.setVisibility(View.GONE);
        }
        updateContent();
        return this;
    }

    public BottomSheetWheelDialog setOptions(String title,
                                             List<? extends OperationModel> options) {
        return setOptions(title, options, true);
    }

    private void updateContent() {
        getContext();
        titleView.setText(title);
        // With no options only the title changes, and the wheel keeps its earlier items and
        // callback.
        if (options.size() > 0) {
            final List<String> items = new ArrayList<>();
            for (OperationModel option : options) {
                items.add(option.getOperationName());
            }
            // The second argument is the middle index: 5 options give 2, 4 give 2, 1 gives 0.
            wheelView.setItems(items, options.size() / 2);
            wheelView.setWheelViewSelectedListener(new BaseWheelView.OnWheelViewSelectedListener() {
                @Override
                public void onItemSelected(BaseWheelView wheel,
                                           List<String> items, int selectedIndex) {
                    // listener is read when the wheel fires, so one set after setOptions still
                    // gets picks. The bound check stops a wheel index past the options list from
                    // throwing.
                    if (listener != null && selectedIndex < options.size()) {
                        listener.onSelected(options.get(selectedIndex));
                    }
                }
            });
        }
    }

    private void bindViews(View self) {
        titleView = self.findViewById(R.id.title);
        wheelView = self.findViewById(R.id.wheel_view);
        cancelView = self.findViewById(R.id.cancel);
        // Cancel only dismisses and does not call the listener.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomSheetWheelDialog.this.dismissDialog();
            }
        });
    }

    public void setListener(OnOptionSelectedListener listener) {
        this.listener = listener;
    }

    public Observable<OperationModel> observeSelection() {
        // The dialog is shown as soon as this is called, before anyone subscribes.
        show();
        return Observable.create(new ObservableOnSubscribe<OperationModel>() {
            @Override
            public void subscribe(final ObservableEmitter<OperationModel> emitter) throws Exception {
                // Each subscriber overwrites the single listener, so only the latest one gets
                // picks. The stream emits one item per pick and does not complete by itself.
                setListener(new OnOptionSelectedListener() {
                    @Override
                    public void onSelected(OperationModel model) {
                        emitter.onNext(model);
                    }
                });
            }
        });
    }

    @Override
    protected View inflateContentView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.base_bottom_sheet_option_dialog, parent, false);
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
    }

    @Override
    public void onBindView(View self) {
        super.onBindView(self);
        bindViews(self);
    }

    public interface OnOptionSelectedListener {

        void onSelected(OperationModel model);
    }

    /** The option listener under this name. */
    public interface OnSelectListener extends OnOptionSelectedListener {
    }
}
