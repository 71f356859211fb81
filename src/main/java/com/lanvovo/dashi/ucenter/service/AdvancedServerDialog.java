/*
 * Shows a dialog that explains the advanced service as a horizontal, page-snapping carousel of
 * tips, one page per tip, with a close button and a confirm button that both dismiss it. The views
 * are found in onBindView and the list, adapter and layout manager are created in onLoadData,
 * while the constructor fills the list through setupList. That means both BaseDialog hooks must
 * already have run by the time super(context, owner) returns, or setupList would find adapter,
 * items and recyclerView unset.
 */
package com.lanvovo.dashi.ucenter.service;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.service.item.WhatIsAdvancedServerExplainViewBinder;
import com.lanvovo.dashi.ucenter.service.model.WhatIsAdvancedServerExplainModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.view.DividerItemDecoration;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;

import java.util.List;

import me.drakeet.multitype.Items;

/**
 * 进阶服务弹窗
 */

public class AdvancedServerDialog extends BaseDialog {
    private ImageView closeButton;
    private RecyclerView recyclerView;
    private TextView knowButton;
    private Items items;
    private RAdapter adapter;
    private List<User.AdvisoryTipsModel> tips;
    private Activity activity;

    /**
     * Keeps the tips and the activity before calling setupList, because the view binder registered
     * there needs the activity and the loop reads the tips.
     */
    public AdvancedServerDialog(@NonNull Activity context, LifecycleOwner owner, List<User.AdvisoryTipsModel> tips) {
        super(context, owner);
        this.tips = tips;
        activity = context;
        setupList();
    }

    /**
     * Registers the binder, attaches the adapter and divider, and adds a PagerSnapHelper so a
     * fling stops on exactly one tip page.
     */
    private void setupList() {
        adapter.register(WhatIsAdvancedServerExplainModel.class, new WhatIsAdvancedServerExplainViewBinder(activity));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayout.HORIZONTAL,
                20, R.color.base_text_color_primary));
        final PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(recyclerView);
        // A null or empty tip list leaves the carousel with no pages, although the dialog still
        // shows.
        if (tips != null && tips.size() > 0) {
            for (int i = 0; i < tips.size(); i++) {
                // Only the tip at index 0 is built with the flag set, so for three tips the flags
                // are true, false, false.
                boolean isFirstEnable = i == 0;
                items.add(new WhatIsAdvancedServerExplainModel(tips.get(i).getName(), tips.get(i).getImage(), isFirstEnable));
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void bindViews(View view) {
        closeButton = view.findViewById(R.id.close);
        recyclerView = view.findViewById(R.id.recycler_view);
        knowButton = view.findViewById(R.id.my_know_the);
    }

    private void initView() {
        // One listener serves both buttons, since each of them only closes the dialog.
        final View.OnClickListener validClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        closeButton.setOnClickListener(validClickListener);
        knowButton.setOnClickListener(validClickListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The adapter wraps this same Items instance, so anything setupList adds appears once
        // notifyDataSetChanged is called.
        items = new Items();
        adapter = new RAdapter(items);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ucenter_what_is_advanced_server_dialog;
    }

    @Override
    public void onLoadData() {
        initView();
    }

    @Override
    public void onBindView(View contentView) {
        bindViews(contentView);
    }

    @Override
    protected int[] computeSize(int screenWidth, int screenHeigh) {
        return new int[]{(int) (screenWidth * 0.9), FrameLayout.LayoutParams.WRAP_CONTENT};
    }
}
