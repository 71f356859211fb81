/*
 * Lists the user's relax reports in a dialog: the constructor starts the report list request,
 * onBindView builds the list, and the response fills it. Each row shows a report's name and
 * duration. A tap passes that report to the listener given at construction and closes the dialog.
 * When the list ends up empty, a separate empty view is shown instead.
 */
package com.lanvovo.dashi.relax.dialog.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.relax.R;
import com.lanvovo.dashi.relax.main.model.RelaxMainRepository;
import com.lanvovo.dashi.service.relax.RelaxReportModel;
import com.talvavan.lingjidashi.base.lib.click.listener.ValueCallback2;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.HttpErrorUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.view.dialog.BaseDialog;

import me.drakeet.multitype.Items;

/**
 * The user's relax reports (from the report list); picking one hands it to the caller.
 */
public class RelaxReportDialog extends BaseDialog {
    private final ValueCallback2<RelaxReportModel> onResultListener;
    private Items items;
    private RAdapter adapter;
    private View emptyView;

    public RelaxReportDialog(Context context, LifecycleOwner lifecycleOwner, ValueCallback2<RelaxReportModel> onResultListener) {
        super(context, lifecycleOwner);
        this.onResultListener = onResultListener;
        // The request starts before the dialog's view exists. Its success callback reads items,
        // emptyView and adapter, which only onBindView assigns.
        new RelaxMainRepository().getReportList(context)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(lifecycleOwner))
                .subscribe(model -> {
                    if (HttpErrorUtils.checkSuccess(model) && model.getData() != null) {
                        // Appends to whatever the list already holds; the dialog fetches only
                        // once, in its constructor.
                        items.addAll(model.getData());
                    }
                    // This line runs even when the answer is not a success, so a failed or empty
                    // response shows the empty view. A thrown error goes to the shared handler and
                    // leaves the view as it was.
                    emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                    adapter.notifyDataSetChanged();
                }, RxClickUtils.getErrorHandler());
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.relax_dialog_relax_report, container, false);
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        emptyView = view.findViewById(R.id.tv_empty);
        RecyclerView recyclerView = view.findViewById(R.id.report_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list and adapter are shared between this binder and the response callback, which
        // adds to items and then refreshes through adapter.
        items = new Items();
        adapter = new RAdapter(items);
        adapter.register(RelaxReportModel.class, new ItemViewBinder<RelaxReportModel, RViewHolder>() {
            @NonNull
            @Override
            protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
                return new RViewHolder(inflater.inflate(R.layout.relax_report_item, parent, false));
            }

            @Override
            protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull RelaxReportModel item) {
                holder.setText(R.id.tv_name, item.getName());
                holder.setText(R.id.tv_duration, item.getDuration());
                holder.itemView.setOnClickListener(v -> {
                    // The listener runs before dismiss, so it receives the report while the dialog
                    // is still showing.
                    onResultListener.onValue(item);
                    dismiss();
                });
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
