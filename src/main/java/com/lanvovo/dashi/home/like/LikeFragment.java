package com.lanvovo.dashi.home.like;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.databinding.HomeLikeFragmentBinding;
import com.lanvovo.dashi.home.databinding.HomeLikeItemBinding;
import com.lanvovo.dashi.home.dialog.model.DispatchModel;
import com.lanvovo.dashi.home.like.model.LikeModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtils;

import mmc.image.ImageLoader2;

/**
 * The "you may like" page: the dispatcher's entries (extra key_dispatcher_data, a LikeModel's JSON);
 * a tap runs the entry's action through the home provider.
 */
public class LikeFragment extends BaseLingJiFragment {

    private HomeLikeFragmentBinding binding;

    public static LikeFragment newInstance(Bundle args) {
        LikeFragment fragment = new LikeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_like_fragment;
    }

    @Override
    public void onBindView(View viewRoot) {
        binding = HomeLikeFragmentBinding.bind(viewRoot);
        binding.tvBack.setOnClickListener(v -> getHostActivity().finish());
        binding.baseRefreshList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onLoadData() {
        String data = getArguments() == null ? null : getArguments().getString("key_dispatcher_data");
        LikeModel model = TextUtils.isEmpty(data) ? null : GsonUtils.getGson().fromJson(data, LikeModel.class);
        DispatchModel.DataModel list = model == null ? null : model.getList();
        if (list == null || list.getList() == null || list.getList().isEmpty()) {
            binding.statusView.showEmpty();
            return;
        }
        binding.tvTitle.setText(list.getTitle());
        binding.tvHint.setText(list.getDesc());
        RAdapter adapter = new RAdapter(list.getList());
        adapter.registerItem(DispatchModel.DataModel.ListBean.class, new LikeItemBinder());
        binding.baseRefreshList.setAdapter(adapter);
        binding.statusView.showContent();
    }

    private static class LikeItemBinder extends ItemViewBinder<DispatchModel.DataModel.ListBean, RViewHolder> {

        @NonNull
        @Override
        protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new RViewHolder(HomeLikeItemBinding.inflate(inflater, parent, false).getRoot());
        }

        @Override
        protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull DispatchModel.DataModel.ListBean item) {
            HomeLikeItemBinding itemBinding = HomeLikeItemBinding.bind(holder.itemView);
            ImageLoader2.getInstance().display(holder.itemView.getContext(), item.getImage(), itemBinding.cover, 0);
            holder.itemView.setOnClickListener(v -> {
                HomeService homeService = (HomeService) NavigationHelper.navigate("/homes/main");
                if (homeService != null && item.getActioncontent() != null) {
                    homeService.msgHandle(item.getAction(), item.getActioncontent().toString());
                }
            });
        }
    }
}
