/*
 * Binds a list row that shows the teachers of the currently selected recommendation category, with
 * an empty-state view when that category has none. onBindViewHolder picks the category at the
 * model's current index, logs a tracking event for it, looks up that category's teacher list by id
 * in the model's map, and hands the list to the holder. Each holder builds its nested
 * RecyclerView, Items and adapter once in its constructor, and each bind refills them. Its
 * teacher-card callbacks log tracking events, then route to a teacher service page or a free
 * consulting room through services resolved from the router.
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

import com.lanvovo.dashi.answer.ConsultEventTracker;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.category.item.ServerAreaTeacherListViewBinder;
import com.lanvovo.dashi.answer.category.model.ServiceAreaTeacherModel;
import com.lanvovo.dashi.answer.main.model.ServerCategoryModel;
import com.lanvovo.dashi.answer.main.model.ServerServerListModel;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.event.AppConfig;
import com.talvavan.lingjidashi.base.lib.list.ItemBinder;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.RouterNavigator;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;

import java.util.List;

import me.drakeet.multitype.Items;

public class ServerListItemBinder extends ItemBinder<ServerServerListModel, ServerListItemBinder.ServerListViewHolder> {
    /**
     * Passed to every holder so its nested binder, layout manager and consulting-room routing all
     * use the same activity.
     */
    private FragmentActivity activity;

    public ServerListItemBinder(FragmentActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected ServerListViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.answer_server_server_list_item, parent, false);
        return new ServerListViewHolder(view, activity);
    }

    @Override
    protected void onBindViewHolder(@NonNull ServerListViewHolder holder, @NonNull ServerServerListModel item) {
        // Rows with no categories are skipped entirely, so a recycled holder keeps whatever
        // teachers and empty state it showed before.
        if ((item != null) && (item.getCates() != null) && (item.getCates().size() > 0)) {
            // With cates [A, B] and current index 1, B is bound; the category tracking event fires
            // on every bind, including rebinds while scrolling.
            ServerCategoryModel.ItemModel model = item.getCates().get(item.getCurrentIndex());
            ConsultEventTracker.trackRecommendCategory(activity,model.getName());
            String categoryId = model.getId();
            // A category id with no entry in the map gives null, which updateTeachers treats as an
            // empty list.
            List<ServiceAreaTeacherModel> list = item.getNewItems().get(categoryId);
            holder.updateTeachers(list);
            holder.emptyView.setVisibility(ListUtils.isNotEmpty(list) ? View.GONE : View.VISIBLE);
        }
    }

    static class ServerListViewHolder extends RViewHolder {
        private final RelativeLayout emptyView;
        /**
         * Resolved once per holder when it is created; the result can be null, so the click
         * callbacks check it before routing.
         */
        private AnswerService answerService = (AnswerService) RouterNavigator.navigateTo("/answers/main");
        private UCenterService uCenterService = (UCenterService) RouterNavigator.navigateTo("/ucenters/main");
        private RAdapter adapter;
        private Items items;

        public ServerListViewHolder(View itemView, FragmentActivity activity) {
            super(itemView);
            RecyclerView rvList = findViewById(R.id.server_list);
            emptyView = findViewById(R.id.empty_view);
            items = new Items();
            adapter = new RAdapter(items);
            // The nested binder is registered once per holder; its click callbacks capture the
            // holder's services and the activity.
            adapter.register(ServiceAreaTeacherModel.class, new ServerAreaTeacherListViewBinder(activity,false,new ServerAreaTeacherListViewBinder.TeacherClickListener() {
                @Override
                public void onChatRequested(String teacherUid, String serviceId) {
                    ConsultEventTracker.trackRecommendTeacherServiceCard(getContext(), teacherUid, serviceId);
                    // The extra main-list event is sent only when the app config reports that it
                    // is enabled.
                    if (AppConfig.getInstance().isEnabled()) {
                        ConsultEventTracker.trackTeacherListMain();
                    }
                    if (uCenterService != null) {
                        // Opens the teacher's service with the teacher and service ids plus the
                        // LJDS_FW_TJ order source; nothing happens if the service was not
                        // resolved.
                        uCenterService.goTeaService(teacherUid, serviceId, OrderSourceEnum.LJDS_FW_TJ.getSource());
                    }
                }

                @Override
                public void onConsultRequested(String teacherUid, String serviceId) {
                    ConsultEventTracker.trackRecommendTeacherContact(getContext(), teacherUid);
                    if (answerService != null) {
                        // Requests a consulting room with this teacher, passing null as the third
                        // argument.
                        answerService.routerFreeConsultingRoomAutoCreate(activity,teacherUid, null);
                    }
                }
            }));
            rvList.setLayoutManager(new LinearLayoutManager(activity));
            rvList.setAdapter(adapter);
        }

        /**
         * Clearing first means a recycled row never keeps teachers from an earlier category. Both
         * branches notify the adapter, so the nested list also redraws when it has become empty.
         */
        void updateTeachers(List<ServiceAreaTeacherModel> serviceTeacherList) {
            items.clear();
            if ((serviceTeacherList != null) && (serviceTeacherList.size() > 0)) {
                items.addAll(serviceTeacherList);
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
