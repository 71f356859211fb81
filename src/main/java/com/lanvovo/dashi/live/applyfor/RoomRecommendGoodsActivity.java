/*
 * Searches the logged-in user's goods by keyword and returns the tapped row to the caller as the
 * activity result. onBindView reads the already chosen goods from the intent, sets up the adapter
 * and wires the search box. onLoadData starts with an empty keyword, and every text change runs
 * loadGoods again. Replies share the items list with the adapter, and lastKeyword lets only the
 * newest search update the screen. choose is the only path that sets RESULT_OK and finishes.
 */
package com.lanvovo.dashi.live.applyfor;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.live.LiveRoomApi;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.databinding.LiveRoomRecommGoodsBinding;
import com.lanvovo.dashi.live.databinding.LiveRoomRecommGoodsItemBinding;
import com.lanvovo.dashi.livestream.model.IMGoodsModel;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.click.SimpleTextWatcher;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;

import java.util.ArrayList;
import java.util.List;

import mmc.image.ImageLoader2;

/**
 * 直播推荐商品: the master's goods, searchable by keyword. Tapping a row's button hands the goods back
 * to the apply form under "extra_recommend_goods"; the goods already chosen (passed in "ext_data")
 * offers "cancel" instead, which hands it back marked as not recommended (isRec 1).
 */
public class RoomRecommendGoodsActivity extends BaseLingJiActivity {

    private static final String TAG = RoomRecommendGoodsActivity.class.getName();
    /**
     * Written through setIsRec only on goods whose id matches current; other goods go back with
     * the isRec the server sent.
     */
    private static final int NOT_RECOMMENDED = 1;

    private LiveRoomRecommGoodsBinding binding;
    /**
     * Backing list handed to RAdapter once; it is cleared and refilled in place, so the adapter
     * keeps the same reference.
     */
    private final List<Object> items = new ArrayList<>();
    private RAdapter adapter;
    /**
     * Null when the intent has no extras or no "ext_data"; isCurrent is then false for every row,
     * so all rows offer choose.
     */
    private IMGoodsModel current;
    /**
     * Keyword of the newest request; replies carrying any other keyword are dropped.
     */
    private String lastKeyword;

    @Override
    public int getLayoutId() {
        return R.layout.live_room_recomm_goods;
    }

    @Override
    public void onBindView(View view) {
        binding = LiveRoomRecommGoodsBinding.bind(view);
        if (getIntent().getExtras() != null) {
            // Assumes "ext_data", when present, holds an IMGoodsModel; any other type fails the
            // cast here.
            current = (IMGoodsModel) getIntent().getExtras().getSerializable("ext_data");
        }
        adapter = new RAdapter(items);
        adapter.register(IMGoodsModel.class, new GoodsBinder());
        binding.refreshList.setLayoutManager(new LinearLayoutManager(this));
        binding.refreshList.setAdapter(adapter);
        // Paging and pull-to-refresh are both off, so each keyword shows only the single page
        // requested in loadGoods.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
        binding.searchText.addTextChangedListener(new SimpleTextWatcher<String>() {
            @Override
            public void afterTextChanged(Editable s) {
                binding.clearInput.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                // Trimmed, so " tea " and "tea" send the same keyword; a request goes out on every
                // edit.
                loadGoods(s.toString().trim());
            }
        });
        // Setting empty text fires afterTextChanged, which hides this button and reloads with an
        // empty keyword.
        binding.clearInput.setOnClickListener(v -> binding.searchText.setText(""));
    }

    @Override
    public void onLoadData() {
        loadGoods("");
    }

    private void loadGoods(String keyword) {
        // Set before the request so stale replies can be spotted: typing "ab" sends "a" and then
        // "ab", and if "a" answers last it fails the check below.
        lastKeyword = keyword;
        binding.stateContainer.showLoading();
        // Page 1 for the uid from LoginStore; the trimmed keyword goes as typed, and "" lists
        // everything the search returns.
        LiveRoomApi.searchGoods(this, TAG, 1, LoginStore.getUid(), keyword)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(this))
                .subscribe(model -> {
                    if (!TextUtils.equals(keyword, lastKeyword)) {
                        return;
                    }
                    // Cleared even on failure, so an error state never leaves the old keyword's
                    // rows behind it.
                    items.clear();
                    if (model.success() && model.getData() != null && model.getData().getList() != null) {
                        items.addAll(model.getData().getList());
                    }
                    adapter.notifyDataSetChanged();
                    // Failure shows error, success with no rows (including a null data or list)
                    // shows empty, and anything else shows content.
                    if (!model.success()) {
                        binding.stateContainer.showError();
                    } else if (items.isEmpty()) {
                        binding.stateContainer.showEmpty();
                    } else {
                        binding.stateContainer.showContent();
                    }
                }, e -> {
                    // Stale failures are ignored too, so they can't cover a newer keyword's
                    // result.
                    if (TextUtils.equals(keyword, lastKeyword)) {
                        binding.stateContainer.showError();
                    }
                });
    }

    private boolean isCurrent(IMGoodsModel goods) {
        // TextUtils.equals treats two null ids as equal, so a null-id row matches a null-id
        // current.
        return current != null && TextUtils.equals(current.getId(), goods.getId());
    }

    private void choose(IMGoodsModel goods) {
        if (isCurrent(goods)) {
            // Changes the list's own object before it is sent back.
            goods.setIsRec(NOT_RECOMMENDED);
        }
        Intent data = new Intent();
        data.putExtra("extra_recommend_goods", goods);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    private class GoodsBinder extends ItemViewBinder<IMGoodsModel, GoodsBinder.Holder> {

        class Holder extends RecyclerView.ViewHolder {
            final LiveRoomRecommGoodsItemBinding item;

            Holder(LiveRoomRecommGoodsItemBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }

        @NonNull
        @Override
        protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new Holder(LiveRoomRecommGoodsItemBinding.inflate(inflater, parent, false));
        }

        @Override
        protected void onBindViewHolder(@NonNull Holder holder, @NonNull IMGoodsModel goods) {
            holder.item.title.setText(goods.getTitle());
            holder.item.price.setText(goods.getFinalPrice());
            holder.item.originPrice.setText(goods.getOriginPrice());
            holder.item.buyCount.setText(String.valueOf(goods.getSoldNum()));
            // 1-based rank within the current results, so row 0 shows "1".
            holder.item.tvSort.setText(String.valueOf(holder.getAdapterPosition() + 1));
            ImageLoader2.getInstance().display(RoomRecommendGoodsActivity.this, goods.getImage(), holder.item.cover, 0);
            holder.item.recommend.setText(isCurrent(goods) ? R.string.live_recommend_goods_cancel : R.string.live_recommend_goods_choose);
            // Each bind sets a new listener capturing this row's goods, so recycled views never
            // keep an old item.
            holder.item.recommend.setOnClickListener(v -> choose(goods));
        }
    }
}
