/*
 * Loads one PK's contribution ranking and lists one side of it. onPrepare reads the ids from the
 * arguments, onBindView finds the status container and list, and onLoadData builds the adapter,
 * shows loading and requests the rank. showRank then picks a side, refills the items list the
 * adapter wraps, and switches the status view.
 */
package com.lanvovo.dashi.live.room.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.live.LiveRoomApi;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.item.PkContributeAdapter;
import com.lanvovo.dashi.livestream.model.PKRankInfoModel;
import com.lanvovo.dashi.livestream.model.PKRankModel;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.view.StatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * 连线 PK 贡献榜：PKContributeListActivity 打开（PKComponent 传入 pk_id 与要看的老师 extra_t_uid），
 * 列出该老师一方的贡献用户（PK 排行接口的 from/to 两方中 uid 相同的一方）。
 */
public class PKContributeListFragment extends BaseLingJiFragment {

    private String pkId;
    private String teacherUid;
    private StatusView statusView;
    private RecyclerView recyclerView;
    private final List<Object> items = new ArrayList<>();
    private RAdapter adapter;

    public static PKContributeListFragment newInstance(Bundle bundle) {
        PKContributeListFragment fragment = new PKContributeListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        Bundle bundle = getArguments();
        // With no arguments, both ids stay null. The request then carries a null pk id, and the to
        // side is shown unless the from side's uid is also null.
        if (bundle != null) {
            pkId = bundle.getString("pk_id");
            teacherUid = bundle.getString("extra_t_uid");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_fragment_pk_contribute_list;
    }

    @Override
    public void onBindView(View view) {
        statusView = view.findViewById(R.id.base_state_container);
        recyclerView = view.findViewById(R.id.base_refresh_list);
    }

    @Override
    public void onLoadData() {
        // The adapter is created here, not in onBindView, so showRank relies on onLoadData having
        // run first.
        adapter = new RAdapter(items);
        adapter.register(PKRankModel.TeacherRankInfoModel.class, new PkContributeAdapter());
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        recyclerView.setAdapter(adapter);
        statusView.showLoading();
        LiveRoomApi.fetchPkRank(getHostActivity(), getClass().getName(), pkId)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(this::showRank, throwable -> statusView.showNetError());
    }

    private void showRank(HttpModel<PKRankInfoModel> model) {
        PKRankModel rank = null;
        PKRankInfoModel info = model == null ? null : model.getData();
        if (info != null) {
            // The from side is taken only when its uid equals teacherUid. Otherwise the to side is
            // used without checking its uid, so from "a", to "b" and teacherUid "c" still shows
            // b's list.
            rank = info.getFromInfo() != null && TextUtils.equals(teacherUid, info.getFromInfo().getUid())
                    ? info.getFromInfo() : info.getToInfo();
        }
        items.clear();
        // A null response, rank or list, or an empty list, all end in the empty state after items
        // has been cleared.
        if (rank == null || rank.getList() == null || rank.getList().isEmpty()) {
            statusView.showEmpty();
        } else {
            items.addAll(rank.getList());
            statusView.showContent();
        }
        adapter.notifyDataSetChanged();
    }
}
