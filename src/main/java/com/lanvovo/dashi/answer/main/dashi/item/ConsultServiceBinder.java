/*
 * Shows a consult-service row as a nested vertical list with three rows: a title, a category tab
 * strip, and the teacher list for the selected category. Picking a tab stores the new index on the
 * model and rebinds the row. Clicking the title, or the callback from the teacher list, opens the
 * category server list. That screen's tabs come from the model's categories plus up to four extra
 * categories. When every category's teacher list is empty, the row passes its categories to the
 * owner's listener and leaves its nested list unchanged.
 */
package com.lanvovo.dashi.answer.main.dashi.item;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.answer.AnswerRouter;
import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.category.model.ServiceAreaTeacherModel;
import com.lanvovo.dashi.answer.main.item.ServerListTitleAdapter;
import com.lanvovo.dashi.answer.main.model.ServerCategoryModel;
import com.lanvovo.dashi.answer.main.model.ServerFeedTitleModel;
import com.lanvovo.dashi.answer.main.model.ServerServerListModel;
import com.lanvovo.dashi.answer.main.model.ServerServerListTitleModel;
import com.talvavan.lingjidashi.base.lib.base.fragment.TabInFo;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import me.drakeet.multitype.Items;

public class ConsultServiceBinder extends ItemViewBinder<ServerServerListModel, ConsultServiceBinder.ConsultServiceViewHolder> {

    /**
     * The activity passed to this instance; holders created by this instance use it.
     */
    private FragmentActivity activity;
    /**
     * Called only when a bound model has categories but no teachers in any of them; it may be
     * null, and every call site checks for that.
     */
    private OnCategoriesChangedListener listener;

    public ConsultServiceBinder(FragmentActivity activity, OnCategoriesChangedListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ConsultServiceViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View v = inflater.inflate(R.layout.answer_dashi_consult_service_item, parent, false);
        return new ConsultServiceViewHolder(v, activity, listener);
    }

    @Override
    protected void onBindViewHolder(@NonNull ConsultServiceViewHolder holder, @NonNull ServerServerListModel item) {
        holder.bindData(item);
    }

    /**
     * Owns the nested RecyclerView for one row. Every click callback acts on the model from the
     * most recent bindData call.
     */
    static class ConsultServiceViewHolder extends RViewHolder {

        /**
         * This is the adapter's backing list, so bindData edits it in place and then notifies the
         * adapter.
         */
        private Items items;
        private RAdapter adapter;

        /**
         * Stores the latest bound model; the tab and click callbacks read and change its current
         * index.
         */
        private ServerServerListModel model;

        private OnCategoriesChangedListener listener;
        private FragmentActivity activity;

        ConsultServiceViewHolder(View itemView, FragmentActivity activity, OnCategoriesChangedListener listener) {
            super(itemView);
            this.listener = listener;
            this.activity = activity;

            RecyclerView topList = (RecyclerView) findViewById(R.id.top_list);

            // The nested adapter picks a binder by model class. The bound ServerServerListModel
            // itself is added as the third row, and DaShiConsultServiceTeacherAdapter draws it
            // here instead of this binder.
            items = new Items();
            adapter = new RAdapter(items);
            adapter.register(ServerFeedTitleModel.class, new ConsultServiceTitleItem(this::onRecommendTitleClick));
            adapter.register(ServerServerListTitleModel.class, new ServerListTitleAdapter(activity, this::onTabSelected));
            adapter.register(ServerServerListModel.class, new DaShiConsultServiceTeacherAdapter(activity, this::onTeacherTabRefresh));
            topList.setLayoutManager(new LinearLayoutManager(activity));
            topList.setAdapter(adapter);
        }

        /**
         * Builds the tab list with cates first, then otherCates, so a currentIndex taken from
         * cates points at the same tab. For example, 3 cates and 6 otherCates give 3 + 4 = 7 tabs.
         * Each tab carries its category id in a Bundle under "ext_data".
         */
        private void openTabs(int currentIndex) {
            ArrayList<TabInFo> tabArrayList = new ArrayList<>();
            if (model.getCates() != null) {
                for (ServerCategoryModel.ItemModel item : model.getCates()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ext_data", item.getId());
                    tabArrayList.add(new TabInFo("", "", bundle, item.getName()));
                }
            }
            List<ServerCategoryModel.ItemModel> models = model.getOtherCates();
            // Only the first four extra categories become tabs. subList is a view of the model's
            // list, not a copy.
            if (models != null && models.size() > 4) {
                models = models.subList(0, 4);
            }
            if (models != null) {
                for (ServerCategoryModel.ItemModel item : models) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ext_data", item.getId());
                    tabArrayList.add(new TabInFo("", "", bundle, item.getName()));
                }
            }
            AnswerRouter.openCategoryServerList(tabArrayList, currentIndex);
        }

        /**
         * The Integer argument is not used; the screen opens at the model's current index instead.
         */
        private void onTeacherTabRefresh(Integer integer) {
            if (model.getCates() != null || model.getOtherCates() != null) {
                openTabs(model.getCurrentIndex());
            }
        }

        /**
         * Selecting the tab that is already current returns early, which skips a rebuild and a
         * duplicate analytics event.
         */
        private void onTabSelected(Integer integer) {
            if (model.getCurrentIndex() == integer) {
                return;
            }
            model.setCurrentIndex(integer);
            bindData(model);
        }

        private Unit onRecommendTitleClick() {
            if (model.getCates() != null || model.getOtherCates() != null) {
                openTabs(model.getCurrentIndex());
            }
            return null;
        }

        /**
         * Returns true for an empty map and for a map whose lists are all empty. Any single
         * non-empty list makes it return false.
         */
        private boolean allEmpty(HashMap<String, List<ServiceAreaTeacherModel>> map) {
            for (Map.Entry<String, List<ServiceAreaTeacherModel>> entry : map.entrySet()) {
                if (!ListUtils.isEmpty(entry.getValue())) {
                    return false;
                }
            }
            return true;
        }

        public void bindData(ServerServerListModel data) {
            this.model = data;
            if (data != null && data.getCates() != null && data.getCates().size() > 0) {
                List<ServerCategoryModel.ItemModel> categories = data.getCates();
                // currentIndex must be a valid index into cates. That holds here because the list
                // is non-empty and the index is only changed through onTabSelected.
                ServerCategoryModel.ItemModel currentCategory = categories.get(data.getCurrentIndex());
                ConsultAnalytics.trackRecommendCategory(activity, currentCategory.getName());
                // This returns before items.clear(), so the rows from the previous bind stay in
                // place and the adapter is not notified.
                if (allEmpty(data.getNewItems())) {
                    // No teachers in any category: let the owner handle the categories instead
                    if (listener != null) {
                        listener.onCategoriesChanged(categories);
                    }
                    return;
                }
                // The rows are rebuilt from scratch on every successful bind, so switching tabs
                // re-adds the title, the tab strip and the list for the new index.
                items.clear();
                ServerFeedTitleModel titleModel = new ServerFeedTitleModel("recomm_ask");
                titleModel.setTitle(activity.getResources().getString(R.string.answer_dashi_consult_service_txt));
                items.add(titleModel);
                items.add(new ServerServerListTitleModel(categories));
                items.add(data);
                adapter.notifyDataSetChanged();
            } else {
                // When data is null or has no categories, the adapter is refreshed with whatever
                // rows are already there, which is nothing on a first bind.
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The argument is the bound model's cates list itself, as passed through by bindData.
     */
    public interface OnCategoriesChangedListener {
        void onCategoriesChanged(List<ServerCategoryModel.ItemModel> cates);
    }
}
