package com.lanvovo.dashi.home.composition.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.composition.model.AlloyPlateMessageModel;
import com.lanvovo.dashi.home.core.HomeRequestApi;
import com.lanvovo.dashi.home.databinding.HomeFragmentAlloyPlateOrMessageBinding;
import com.lanvovo.dashi.home.databinding.HomeMessageItemBinding;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseFragmentAdapter;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import mmc.image.ImageLoader2;

/**
 * The synastry records and messages page: the user's records and the synastries with messages, switched by the
 * two labels; the back button closes it.
 */
public class AlloyPlateOrMessageFragment extends BaseLingJiFragment {

    private HomeFragmentAlloyPlateOrMessageBinding binding;

    public static AlloyPlateOrMessageFragment newInstance(Bundle args) {
        AlloyPlateOrMessageFragment fragment = new AlloyPlateOrMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_alloy_plate_or_message;
    }

    @Override
    public void onBindView(View viewRoot) {
        binding = HomeFragmentAlloyPlateOrMessageBinding.bind(viewRoot);
        binding.ivBack.setOnClickListener(v -> getHostActivity().finish());
    }

    @Override
    public void onLoadData() {
        Bundle records = new Bundle();
        records.putString("ext_data", "self");
        BaseFragmentAdapter pages = new BaseFragmentAdapter(getChildFragmentManager(), getContext());
        pages.addTab(BaseFragmentAdapter.makeFragmentName(binding.viewPager.getId(), 0),
                CompositionRecordFragment.class.getName(), records, binding.tvCompoundRecord.getText().toString());
        pages.addTab(BaseFragmentAdapter.makeFragmentName(binding.viewPager.getId(), 1),
                MessagesFragment.class.getName(), new Bundle(), binding.tvCompoundMessage.getText().toString());
        binding.viewPager.setAdapter(pages);
        binding.tvCompoundRecord.setOnClickListener(v -> binding.viewPager.setCurrentItem(0));
        binding.tvCompoundMessage.setOnClickListener(v -> binding.viewPager.setCurrentItem(1));
    }

    /** The messages page's count of messages not yet seen, shown by its label. */
    void showUnreadCount(int count) {
        binding.tvUnreadCount.setText(String.valueOf(count));
        binding.tvUnreadCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /** The synastries with messages, page by page; a row opens its messages. */
    public static class MessagesFragment extends BaseRvFragment {

        @Override
        protected void bindAdapter(@NonNull RAdapter adapter) {
            adapter.register(AlloyPlateMessageModel.class, new MessageItemBinder());
        }

        @Override
        protected void loadData() {
            HomeRequestApi.getAlloyPlateMessages(getContext(), "AlloyPlateOrMessageFragment", currentPage)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(LifecycleTransformers.<HttpModel<HttpListModel<AlloyPlateMessageModel>>>bindLifecycle(this))
                    .subscribe(model -> {
                        handleListResponse(model);
                        if (model.success() && model.getData() != null && getParentFragment() instanceof AlloyPlateOrMessageFragment) {
                            int unread = 0;
                            for (AlloyPlateMessageModel message : model.getData().getList()) {
                                unread += message.getUnReadCount();
                            }
                            ((AlloyPlateOrMessageFragment) getParentFragment()).showUnreadCount(unread);
                        }
                    }, RxClickUtils.errorConsumer());
        }
    }

    private static class MessageItemBinder extends ItemViewBinder<AlloyPlateMessageModel, RViewHolder> {

        @NonNull
        @Override
        protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new RViewHolder(HomeMessageItemBinding.inflate(inflater, parent, false).getRoot());
        }

        @Override
        protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull AlloyPlateMessageModel item) {
            HomeMessageItemBinding binding = HomeMessageItemBinding.bind(holder.itemView);
            binding.msgText.setText(item.getMsg());
            binding.unreadCountText.setText(String.valueOf(item.getUnReadCount()));
            if (item.getUserInfoBean() != null) {
                binding.nameText.setText(item.getUserInfoBean().getNickname());
                ImageLoader2.getInstance().displayAvatar(holder.itemView.getContext(), item.getUserInfoBean().getAvatar(), binding.avatar, 0);
            }
            binding.container.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("alloyPlateId", item.getAlloyPlateId());
                NavigationHelper.navigateWithBundle("/home/composition/message", bundle);
            });
        }
    }
}
