/*
 * Shows one list row holding the recommended teachers of the currently selected service category
 * in a nested RecyclerView. The binder picks the category at getCurrentIndex, looks up that
 * category's teachers in getNewItems by its id, and hands them to the holder. The holder rebuilds
 * its Items and notifies its RAdapter. Each holder owns its own Items and RAdapter, with a
 * DaShiConsultServiceTeacherViewBinder registered for ServiceAreaTeacherModel, and teacher taps
 * are routed through services looked up by router path. The "more" link reports 0 to the callback
 * given at construction.
 */
package com.lanvovo.dashi.answer.main.dashi.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.category.model.ServiceAreaTeacherModel;
import com.lanvovo.dashi.answer.main.model.ServerCategoryModel;
import com.lanvovo.dashi.answer.main.model.ServerServerListModel;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpSuccessCallback;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;

import java.util.List;

import me.drakeet.multitype.Items;

import oms.mmc.util.OnDebouncedClickListener;

public class DaShiConsultServiceTeacherAdapter extends ItemViewBinder<ServerServerListModel, DaShiConsultServiceTeacherAdapter.ServiceTeacherViewHolder> {

    private FragmentActivity activity;

    private HttpSuccessCallback<Integer> listener;

    private AnswerService answerService;

    public DaShiConsultServiceTeacherAdapter(FragmentActivity activity, HttpSuccessCallback<Integer> listener) {
        this.activity = activity;
        this.listener = listener;
        answerService = (AnswerService) NavigationHelper.navigate("/answers/main");
    }

    @Override
    @NonNull
    protected ServiceTeacherViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.answer_dashi_consult_service_teacher_list, parent, false);
        // The activity is handed to the holder because the nested list's layout manager and the
        // consult-room route both need it.
        return new ServiceTeacherViewHolder(rootView, activity);
    }

    @Override
    protected void onBindViewHolder(@NonNull ServiceTeacherViewHolder viewHolder, @NonNull ServerServerListModel category) {
        // An absent or empty category list clears the holder and shows the empty view.
        if (category == null || category.getCates() == null || category.getCates().size() <= 0) {
            viewHolder.updateItems(null);
            viewHolder.emptyView.setVisibility(View.VISIBLE);
            viewHolder.moreLayout.setOnClickListener(null);
            return;
        }

        // getCurrentIndex must be a valid index into getCates, or get throws; for example, with
        // three categories and a current index of 1, the second category is chosen.
        ServerCategoryModel.ItemModel currentCate = category.getCates().get(category.getCurrentIndex());
        // Runs on every bind, so re-binding the same row logs the category again.
        ConsultAnalytics.trackRecommendCategory(activity, currentCate.getName());
        String cateId = currentCate.getId();

        // A category id with no entry yields null, which updateItems treats like an empty list, so
        // the empty view is shown below.
        List<ServiceAreaTeacherModel> items = category.getNewItems().get(cateId);
        viewHolder.updateItems(items);
        viewHolder.emptyView.setVisibility(ListUtils.isEmpty(items) ? View.VISIBLE : View.GONE);
        // The listener is set again on each bind, so a recycled holder never keeps the one from an
        // earlier bind.
        viewHolder.moreLayout.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                if (null != listener) {
                    // Always reports 0, whichever category is currently selected.
                    listener.onSuccess(0);
                }
            }
        });
    }

    /**
     * Built once per row view and reused for every category bound to it, so updateItems must fully
     * replace what an earlier bind left.
     */
    static class ServiceTeacherViewHolder extends RViewHolder {

        private RelativeLayout emptyView;

        private LinearLayout moreLayout;

        private Items items;

        private RAdapter adapter;

        private AnswerService answerService;
        
        private UCenterService uCenterService;

        public ServiceTeacherViewHolder(@NonNull View itemView, @NonNull FragmentActivity activity) {
            super(itemView);
            // Each lookup can yield null; the click handlers check before calling, so a missing
            // service only skips navigation.
            answerService = (AnswerService) NavigationHelper.navigate("/answers/main");
            uCenterService = (UCenterService) NavigationHelper.navigate("/ucenters/main");

            RecyclerView serverListView = findViewById(R.id.server_list);
            emptyView = findViewById(R.id.empty_view);
            moreLayout = findViewById(R.id.ll_more);
            // The RAdapter reads this same Items instance, so updateItems changes it in place and
            // then notifies instead of swapping lists.
            items = new Items();
            adapter = new RAdapter(items);
            adapter.register(ServiceAreaTeacherModel.class, new DaShiConsultServiceTeacherViewBinder(activity, false,
                    new DaShiConsultServiceTeacherViewBinder.TeacherClickListener() {
                        @Override
                        public void onConsultEntryClick(String ucenterId, String cate) {
                            // Tracking comes before the null check, so the tap is logged even when
                            // no answer service is available.
                            ConsultAnalytics.trackServiceRecommendTeacherContact(getContext(), ucenterId);
                            if (null != answerService) {
                                answerService.routerFreeConsultingRoomAutoCreate(activity, ucenterId, null);
                            }
                        }

                        @Override
                        public void onTeacherClick(String ucenterId, String cate) {
                            ConsultAnalytics.trackServiceRecommendTeacherCard(getContext(), ucenterId, cate);
                            // The extra list-show event is sent only while the app config flag is
                            // on.
                            if(com.talvavan.lingjidashi.base.lib.AppConfig.ConfigHolder.getInstance().isTrackTeacherEnabled()){
                                ConsultAnalytics.trackTeacherListMainShow();
                            }
                            if (null != uCenterService) {
                                // LJDS_FW_TJ supplies the order source passed along with the
                                // teacher and category.
                                uCenterService.goTeaService(ucenterId, cate, OrderSourceEnum.LJDS_FW_TJ.getSource());
                            }
                        }
                    }));
            serverListView.setLayoutManager(new LinearLayoutManager(activity));
            serverListView.setAdapter(adapter);
        }

        /**
         * Clearing first means teachers from a previously bound category never linger; both
         * branches notify, so a null or empty list leaves the nested list blank.
         */
        void updateItems(List<ServiceAreaTeacherModel> list) {
            items.clear();
            if (list != null && list.size() > 0) {
                items.addAll(list);
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyDataSetChanged();
            }
        }

    }
}
