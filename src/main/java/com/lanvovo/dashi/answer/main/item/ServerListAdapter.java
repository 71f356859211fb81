/*
 * Renders the recommended-consultation block of a list. Each ServerServerListModel gets one outer
 * row, and that row's holder hosts its own vertical list of three rows: a title row of category
 * tabs, the model itself, and a "more" row. Tapping a tab writes the tapped index into the bound
 * model and rebinds the holder. Tapping "more" builds tab entries from the categories and hands
 * them, with the current index, to AnswerService. When every category's item list is empty, the
 * holder passes the categories to CategoryCallback instead of building rows.
 */
package com.lanvovo.dashi.answer.main.item;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.category.model.ServiceAreaTeacherModel;
import com.lanvovo.dashi.answer.main.model.ServerCategoryModel;
import com.lanvovo.dashi.answer.main.model.ServerServerListModel;
import com.lanvovo.dashi.answer.main.model.ServerServerListMoreModel;
import com.lanvovo.dashi.answer.main.model.ServerServerListTitleModel;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.base.fragment.TabInFo;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpSuccessCallback;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;

/**
 * Outer binder that only inflates the row and delegates all work to ServerListHolder, passing
 * along the activity and callback given to the constructor.
 */
public class ServerListAdapter extends ItemViewBinder<ServerServerListModel, ServerListAdapter.ServerListHolder> {
    /**
     * The activity passed to this instance; holders created by this instance use it.
     */
    private FragmentActivity fragmentActivity;
    /**
     * Receives the category list when a bound model has no recommended items; the holder checks it
     * for null before calling it.
     */
    private CategoryCallback categoryCallback;

    /**
     * Implemented by the owner to react when the holder finds that no category has recommended
     * items; it receives the model's full category list.
     */
    public interface CategoryCallback {
        void onCategoriesChanged(List<ServerCategoryModel.ItemModel> categoryList);
    }

    public ServerListAdapter(FragmentActivity fragmentActivity, CategoryCallback categoryCallback) {
        this.fragmentActivity = fragmentActivity;
        this.categoryCallback = categoryCallback;
    }

    @NonNull
    @Override
    protected ServerListHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.answer_server_list_item, parent, false);
        return new ServerListHolder(view, fragmentActivity, categoryCallback);
    }

    @Override
    protected void onBindViewHolder(@NonNull ServerListHolder holder, @NonNull ServerServerListModel headModel) {
        holder.bindModel(headModel);
    }

    /**
     * The last bound model is kept in model, and both click callbacks read it, so they act on
     * whatever model was most recently bound to this row. The inner items list and adapter are
     * created once here and reused by every bind.
     */
    static class ServerListHolder extends RViewHolder {
        private CategoryCallback callback;
        private AnswerService answerService;
        private Items items;
        private RAdapter adapter;
        private UCenterService uCenterService;
        private ServerServerListModel model;
        private FragmentActivity fragmentActivity;

        ServerListHolder(View view, FragmentActivity fragmentActivity, CategoryCallback categoryCallback) {
            super(view);
            callback = categoryCallback;
            this.fragmentActivity = fragmentActivity;
            // Both services are looked up through the router when the holder is created;
            // answerService is null-checked before the "more" action uses it.
            answerService = (AnswerService) NavigationHelper.navigateWithBundle("/answers/main");
            uCenterService = (UCenterService) NavigationHelper.navigateWithBundle("/ucenters/main");
            RecyclerView topList = (RecyclerView) findViewById(R.id.top_list);
            items = new Items();
            adapter = new RAdapter(items);
            // Title-row callback that receives the index of the tapped tab.
            adapter.register(ServerServerListTitleModel.class, new ServerListTitleAdapter(fragmentActivity, new HttpSuccessCallback<Integer>() {
                @Override
                public void onSuccess(Integer pos) {
                    // Rebinding only on a change skips rebuilding the inner rows when the already
                    // selected tab is tapped again; otherwise bindModel rebuilds the title, body
                    // and "more" rows for the new index.
                    if (model.getCurrentIndex() != pos.intValue()) {
                        //记录选中的
                        model.setCurrentIndex(pos);
                        bindModel(model);
                    }
                }
            }));
            adapter.register(ServerServerListModel.class, new ServerListItemBinder(fragmentActivity));
            adapter.register(ServerServerListMoreModel.class, new ServerListMoreViewBinder(new HttpSuccessCallback<String>() {
                @Override
                public void onSuccess(String id) {
                    // Both lists are read below, so the action does nothing unless both are
                    // present.
                    if (model.getCates() == null || model.getOtherCates() == null) {
                        return;
                    }
                    StatisticsHelper.recordEvent("service_recommend_more", "\u670d\u52a1tab_\u63a8\u8350\u54a8\u8be2_\u67e5\u770b\u66f4\u591a");
                    // Each tab entry carries the category id under ext_data and the category name
                    // as its title, with main categories added first.
                    ArrayList<TabInFo> list = new ArrayList<>();
                    for (ServerCategoryModel.ItemModel item : model.getCates()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("ext_data", item.getId());
                        list.add(new TabInFo("", "", bundle, item.getName()));
                    }
                    List<ServerCategoryModel.ItemModel> otherCates = model.getOtherCates();
                    // At most four other categories are added. With 7 others, subList(0, 4) keeps
                    // the first 4, so 3 main categories give 7 tabs in all.
                    if (otherCates != null && otherCates.size() > 4) {
                        otherCates = otherCates.subList(0, 4);
                    }
                    for (ServerCategoryModel.ItemModel item : otherCates) {
                        Bundle bundle = new Bundle();
                        bundle.putString("ext_data", item.getId());
                        list.add(new TabInFo("", "", bundle, item.getName()));
                    }
                    if (answerService != null) {
                        // Main categories come first in the list, so index i in cates is also tab
                        // i here, and the current index selects the matching tab.
                        answerService.routerCategotyList(list, model.getCurrentIndex());
                    }
                }
            }));
            topList.setLayoutManager(new LinearLayoutManager(fragmentActivity));
            topList.setAdapter(adapter);
        }

        /**
         * Returns false at the first category whose list is non-empty; an empty map gives true.
         */
        private boolean isAllEmpty(HashMap<String, List<ServiceAreaTeacherModel>> newItems) {
            for (Map.Entry<String, List<ServiceAreaTeacherModel>> entry : newItems.entrySet()) {
                if (!ListUtils.isEmpty(entry.getValue())) {
                    return false;
                }
            }

            return true;
        }

        public void bindModel(ServerServerListModel headModel) {
            model = headModel;
            // With no model or no categories, the rows are left as they were and only refreshed.
            // model is still replaced, so the click actions see the new value.
            if (headModel == null || headModel.getCates() == null || headModel.getCates().size() <= 0) {
                adapter.notifyDataSetChanged();
                return;
            }

            List<ServerCategoryModel.ItemModel> cates = headModel.getCates();
            // currentIndex indexes cates directly; for example, 2 picks the third category. Its
            // name is sent to analytics on every bind, including rebinds from a tab tap.
            ServerCategoryModel.ItemModel itemModel = cates.get(headModel.getCurrentIndex());
            ConsultAnalytics.trackRecommendCategory(fragmentActivity, itemModel.getName());
            //推荐咨询分类都为空时，通知回调
            if (isAllEmpty(headModel.getNewItems())) {
                // In this case the method returns before items is touched.
                if (callback != null) {
                    callback.onCategoriesChanged(cates);
                }
                return;
            }

            //添加 标题  分类  更多
            items.clear();
            // The rows are rebuilt in the order title, body, more. The body row is headModel
            // itself, drawn by ServerListItemBinder.
            items.add(new ServerServerListTitleModel(cates));
            items.add(headModel);
            items.add(new ServerServerListMoreModel());
            adapter.notifyDataSetChanged();
        }
    }
}
