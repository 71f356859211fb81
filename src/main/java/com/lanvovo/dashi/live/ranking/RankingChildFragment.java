/*
 * Loads one ranking type through RankingViewModel and splits each result in two. The first three
 * entries go into the three fixed name and tag views, and the rest feed the anonymous adapter from
 * rank 4 on. newInstance stores the type in the arguments and loadData passes it to the view
 * model. observeViewModel redraws the whole screen on every result it receives. The others list is
 * shared by the observer, which fills it, and the adapter, which reads it.
 */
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
import com.lanvovo.dashi.live.databinding.LiveRankingChildFragmentBinding;
import com.lanvovo.dashi.live.databinding.LiveRankingItemBinding;
import com.lanvovo.dashi.live.ranking.viewmodel.RankingViewModel;
import com.lanvovo.dashi.service.live.RankingModel;
import com.talvavan.lingjidashi.base.lib.http.coroutine.ui.BaseViewModelFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One period's ranking (RankingFragment's tab): the first three on the podium, the others in the list below.
 */
public class RankingChildFragment extends BaseViewModelFragment<RankingViewModel> {
    /**
     * Entries from index 3 onward; position 0 here is overall rank 4.
     */
    private final List<RankingModel> others = new ArrayList<>();
    private LiveRankingChildFragmentBinding binding;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LiveRankingItemBinding item = LiveRankingItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // Empty anonymous subclass, because RecyclerView.ViewHolder is abstract; the holder
            // carries only the item view.
            return new RecyclerView.ViewHolder(item.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Rebinds the item view on each bind instead of keeping the binding in the holder.
            LiveRankingItemBinding item = LiveRankingItemBinding.bind(holder.itemView);
            RankingModel model = others.get(position);
            // Offset by the three podium places: position 0 shows "4" and position 6 shows "10".
            item.ranking.setText(String.valueOf(position + 4));
            item.name.setText(model.getNickname());
            item.tag.setText(model.getJobTitle());
        }

        @Override
        public int getItemCount() {
            return others.size();
        }
    };

    public static RankingChildFragment newInstance(String type) {
        RankingChildFragment fragment = new RankingChildFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_ranking_child_fragment;
    }

    @Override
    public RankingViewModel createViewModel() {
        return new ViewModelProvider(this).get(RankingViewModel.class);
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        binding = LiveRankingChildFragmentBinding.bind(view);
        binding.baseRefreshList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.baseRefreshList.setAdapter(adapter);
    }

    @Override
    public void observeViewModel() {
        viewModel.getMRankingModel().observe(getLifecycleOwner(), model -> {
            // A null model, a failed call, null data or a null list all end as an empty list,
            // which blanks the podium and clears the rest below.
            List<RankingModel> list = model != null && model.success() && model.getData() != null
                    ? model.getData().getList() : null;
            if (list == null) {
                list = new ArrayList<>();
            }
            TextView[] names = {binding.name, binding.name1, binding.name2};
            TextView[] tags = {binding.tag, binding.tag1, binding.tag2};
            for (int i = 0; i < names.length; i++) {
                // Slots past the list's end get null text: with 2 entries, name2 and tag2 are
                // cleared.
                names[i].setText(i < list.size() ? list.get(i).getNickname() : null);
                tags[i].setText(i < list.size() ? list.get(i).getJobTitle() : null);
            }
            others.clear();
            // With 10 entries, indices 3 to 9 are copied into others and shown as ranks 4 to 10;
            // three or fewer leaves others empty.
            if (list.size() > names.length) {
                others.addAll(list.subList(names.length, list.size()));
            }
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void loadData() {
        // Needs the "type" argument set by newInstance; a fragment made any other way has no
        // arguments here.
        viewModel.getHomeLiveRankingList(getArguments().getString("type"));
    }
}
