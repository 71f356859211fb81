package com.lanvovo.dashi.live.ranking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.ranking.viewmodel.RankingViewModel;
import com.lanvovo.dashi.service.live.RankingModel;
import com.talvavan.lingjidashi.base.lib.http.coroutine.ui.BaseViewModelFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:直播排行榜 (RankingActivity's page): the teachers' ranking of a period ("day" unless the route's extra "type"
 * names another), loaded through RankingViewModel.
 */
public class RankingFragment extends BaseViewModelFragment<RankingViewModel> {
    private final List<RankingModel> items = new ArrayList<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_ranking_item, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            RankingModel model = items.get(position);
            ((TextView) holder.itemView.findViewById(R.id.live_ranking_rank)).setText(String.valueOf(position + 1));
            ((TextView) holder.itemView.findViewById(R.id.live_ranking_name)).setText(model.getNickname());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    };

    public static RankingFragment newInstance(Bundle args) {
        RankingFragment fragment = new RankingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_ranking_fragment;
    }

    @Override
    public RankingViewModel createViewModel() {
        return new ViewModelProvider(this).get(RankingViewModel.class);
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        RecyclerView list = view.findViewById(R.id.live_ranking_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
    }

    @Override
    public void observeViewModel() {
        viewModel.getMRankingModel().observe(getLifecycleOwner(), model -> {
            items.clear();
            if (model != null && model.success() && model.getData() != null && model.getData().getList() != null) {
                items.addAll(model.getData().getList());
            }
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void loadData() {
        Bundle args = getArguments();
        String type = args == null ? null : args.getString("type");
        viewModel.getHomeLiveRankingList(type == null ? "day" : type);
    }
}
