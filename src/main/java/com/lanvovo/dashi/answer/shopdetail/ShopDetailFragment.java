/*
 * Shows one shop item followed by recommended teachers in a single RecyclerView list. onPrepare
 * reads the ShopInfo from the argument key "ext_data", and loadData puts it first in items.
 * loadData then requests recommended teachers for the shop's teacher id, or "1" when there is no
 * teacher. On a non-empty response it appends a title row, one wrapper per teacher and a closing
 * StringHolder, then refreshes the adapter; an empty or failed response switches the status view
 * to its empty state. bindAdapter maps each model class to the row view that draws it.
 */
package com.lanvovo.dashi.answer.shopdetail;

import android.os.Bundle;
import android.view.View;

import com.lanvovo.dashi.answer.AnswerApi;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.enums.QuestionTypeEnum;
import com.lanvovo.dashi.answer.order.chatroom.ShopDetailAdapter;
import com.lanvovo.dashi.answer.order.model.ShopInfo;
import com.lanvovo.dashi.answer.quesdetail.item.BottomCornerItem;
import com.lanvovo.dashi.answer.quesdetail.item.BottomCornerSeItem;
import com.lanvovo.dashi.answer.quesdetail.item.RecommendTeacherModel;
import com.lanvovo.dashi.answer.quesdetail.item.RecommendTitleItem;
import com.lanvovo.dashi.answer.quesdetail.item.TeacherRecommendItem;
import com.lanvovo.dashi.answer.quesdetail.model.GoodTeacheInfoModelWraper;
import com.lanvovo.dashi.answer.quesdetail.model.RecommTeaTitleModel;
import com.lanvovo.dashi.answer.quesdetail.model.SecondStringHolder;
import com.lanvovo.dashi.answer.quesdetail.model.StringHolder;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：商品详情
 *
 */
public class ShopDetailFragment extends BaseRvFragment {

    /**
     * Null when the arguments carry no ShopInfo under "ext_data"; loadData then does nothing.
     */
    private ShopInfo shopInfo;

    /**
     * Last teacher list received; it is set before addTeacherItems reads it.
     */
    private List<RecommendTeacherModel> recommendTeachers;

    public static ShopDetailFragment newInstance(Bundle bundle) {
        ShopDetailFragment shopDetailFragment = new ShopDetailFragment();
        shopDetailFragment.setArguments(bundle);
        return shopDetailFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_order_shop_detail_fragment;
    }


    @Override
    public void onPrepare() {
        super.onPrepare();
        // newInstance always sets arguments, so getArguments is non-null here, and the caller must
        // store the ShopInfo under this exact key.
        shopInfo = (ShopInfo) getArguments().getSerializable("ext_data");
        // finishActivity does not stop this lifecycle, so later calls such as loadData must check
        // shopInfo for null.
        if (shopInfo == null) {
            finishActivity();
        }
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        // Both pull gestures are off, so the list is built once from loadData and cannot be
        // reloaded by the user.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void loadData() {
        if (shopInfo == null) {
            return;
        }
        // Added first, so the shop row is always position 0, ahead of any teacher rows.
        items.add(shopInfo);
        // With no teacher the id falls back to "1"; the second argument is always "1".
        loadRecommendTeachers(shopInfo.getTeacher() == null ? "1" : shopInfo.getTeacher().getId(), "1");
    }

    @Override
    protected void bindAdapter(RAdapter adapter) {
        // The same NORMAL type is given to both the title row and the teacher rows.
        QuestionTypeEnum questionType = QuestionTypeEnum.NORMAL;

        adapter.register(RecommTeaTitleModel.class, new RecommendTitleItem(questionType));
        adapter.register(ShopInfo.class, new ShopDetailAdapter(getHostActivity()));
        adapter.register(StringHolder.class, new BottomCornerItem());
        adapter.register(SecondStringHolder.class, new BottomCornerSeItem());
        adapter.register(GoodTeacheInfoModelWraper.class, new TeacherRecommendItem(getHostActivity(), questionType));
    }

    private void loadRecommendTeachers(String id, String serverId) {
        // The request goes through the ProviderFactory transformer and is bound to this fragment's
        // lifecycle owner before subscribing.
        AnswerApi.getRecommendTeachers(getHostActivity(), "TAG", id, serverId).compose(ProviderFactory.create()).as(LifecycleTransformers.bindLifecycle(getLifecycleOwner())).subscribe(HttpModel -> {
            // Treats a null response, a non-success flag and null data the same way.
            boolean isSuccess = HttpModel != null && HttpModel.success() && HttpModel.getData() != null;
            // An empty list also shows the empty state, even though the shop item is already in
            // items.
            if (isSuccess && HttpModel.getData().size() > 0) {
                statusView.showContent();
                recommendTeachers = HttpModel.getData();
                addTeacherItems();
                // Needed because items grew after the adapter was bound.
                adapter.notifyDataSetChanged();
            } else {
                statusView.showEmpty();
            }
        }, e -> {
            // A failed request ends the same way as an empty one.
            e.printStackTrace();
            statusView.showEmpty();
        });
    }

    private void addTeacherItems() {
        final List<RecommendTeacherModel> list = recommendTeachers;
        // The title row comes before the teachers; true and 0 are passed to the model as they are.
        items.add(new RecommTeaTitleModel(getResources().getString(R.string.answer_shop_detail_good_teacher), true, 0));

        List<GoodTeacheInfoModelWraper> goodTeacheInfoModelWrapers = new ArrayList<>();
        for (RecommendTeacherModel recommendTeacherModel : list) {
            goodTeacheInfoModelWrapers.add(new GoodTeacheInfoModelWraper(recommendTeacherModel));
        }

        items.addAll(goodTeacheInfoModelWrapers);
        // Closes the list with a row drawn by BottomCornerItem; for 3 teachers, items ends as
        // shop, title, 3 wrappers, holder.
        items.add(new StringHolder());
    }
}
