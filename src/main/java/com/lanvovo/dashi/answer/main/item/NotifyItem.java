/*
 * Binds a recommended-teachers row: each row hosts a nested RecyclerView of teacher cards for the
 * model's currently selected category. On bind, the category at getCurrentIndex is looked up, its
 * name is sent to analytics, and the teacher list stored under that category's id in getNewItems
 * is pushed into the holder's adapter. A missing or empty list shows the empty view instead. Each
 * holder builds its own Items list and RAdapter once, registering a teacher binder whose contact
 * and card callbacks log analytics and then route through services resolved when the holder is
 * created.
 */
package com.lanvovo.dashi.answer.main.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.category.item.ServerAreaTeacherListViewBinder;
import com.lanvovo.dashi.answer.category.model.ServiceAreaTeacherModel;
import com.lanvovo.dashi.answer.main.model.ServerCategoryModel;
import com.lanvovo.dashi.answer.main.model.ServerServerListModel;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;

import java.util.List;

import me.drakeet.multitype.Items;

/**
 * 推荐专家
 *
 */

public class NotifyItem extends ItemViewBinder<ServerServerListModel, NotifyItem.ServerListViewHolder> {

    /**
     * Kept so each holder can build its layout manager and teacher binder, and so category
     * analytics get a context on every bind.
     */
    private FragmentActivity activity;


    public NotifyItem(FragmentActivity context) {
        this.activity=context;


    }


    @Override
    @NonNull
    protected ServerListViewHolder onCreateViewHolder(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent) {
        final View itemView = inflater.inflate(R.layout.answer_server_server_list_item, parent, false);
        return new ServerListViewHolder(itemView,activity);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ServerListViewHolder holder, @NonNull final ServerServerListModel model) {
        // A missing or empty category list clears the teachers and shows the empty view.
        if (model==null||model.getCates()==null||model.getCates().size()<=0){
            holder.refreshTeachers(null);
            holder.emptyView.setVisibility(View.VISIBLE);
            return;
        }
        // getCurrentIndex is used without a bounds check, so it must lie within the categories
        // list; with 3 categories, an index of 3 would throw.
        ServerCategoryModel.ItemModel itemModel = model.getCates().get(model.getCurrentIndex());
        ConsultAnalytics.trackRecommendCategory(activity,itemModel.getName());

        String type = itemModel.getId();
        // Teachers are looked up by the category id, not by the index; a category with no stored
        // entry gives null, which refreshTeachers treats as empty.
        List<ServiceAreaTeacherModel> data = model.getNewItems().get(type);
        holder.refreshTeachers(data);
        // Visibility is set on both outcomes because holders are recycled: a view shown for an
        // earlier empty category must be hidden again once data arrives.
        holder.emptyView.setVisibility(ListUtils.isEmpty(data) ? View.VISIBLE : View.GONE);
    }

    static class ServerListViewHolder extends RViewHolder {
        private Items items;
        private RAdapter adapter;
        /**
         * Both services are resolved through the router once per holder and may be null, which is
         * why each callback checks them before use.
         */
        private AnswerService answerService = (AnswerService) NavigationHelper.Navigator.navigate("/answers/main");
        private UCenterService uCenterService = (UCenterService) NavigationHelper.Navigator.navigate("/ucenters/main");
        private RelativeLayout emptyView;
        public ServerListViewHolder(View itemView, final FragmentActivity activity) {
            super(itemView);
            RecyclerView serverList = (RecyclerView) findViewById(R.id.server_list);
            emptyView = (RelativeLayout) findViewById(R.id.empty_view);
            items = new Items();
            adapter = new RAdapter(items);
            // One binder instance serves every teacher card in this holder; the click callbacks
            // capture the activity passed to the constructor.
            adapter.register(ServiceAreaTeacherModel.class, new ServerAreaTeacherListViewBinder(activity, false, new ServerAreaTeacherListViewBinder.TeacherClickListener() {
                @Override
                public void onContact(String teacherId, String type) {
                    // The contact event is logged before routing, so it is recorded even when
                    // answerService is null and nothing opens; the type argument is unused here.
                    ConsultAnalytics.trackServiceRecommendTeacherContact(getContext(),teacherId);
                    if (answerService != null) {
                        answerService.routerFreeConsultingRoomAutoCreate(activity, teacherId,null);
                    }
                }

                @Override
                public void onCard(String teacherId, String type) {
                    ConsultAnalytics.trackServiceRecommendTeacherCard(getContext(),teacherId,type);
                    // The extra list-show event is sent only when the tracking flag in AppConfig
                    // is on; the card event above is sent regardless.
                    if(AppConfig.Holder.getConfigHolder().isTrackingEnabled()){
                        ConsultAnalytics.trackTeacherListMainShow();
                    }
                    if (uCenterService != null) {
                        // The fixed order source passed here tags the resulting teacher-service
                        // page as reached from this recommendation list.
                        uCenterService.goTeaService(teacherId, type, OrderSourceEnum.LJDS_FW_TJ.getSource());
                    }
                }
            }));
            serverList.setLayoutManager(new LinearLayoutManager(activity));
            serverList.setAdapter(adapter);
        }


        /**
         * Replaces the whole list each time: items is cleared first, and the adapter is notified
         * in both branches, so passing null or an empty list removes the previous category's rows.
         */
        void refreshTeachers(List<ServiceAreaTeacherModel> teacherModels) {
            items.clear();
            if (teacherModels != null && teacherModels.size() > 0) {
                items.addAll(teacherModels);
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyDataSetChanged();
            }
        }



    }

}
