/*
 * Binds each ReportModel row to the report item layout. The row shows the service name and the
 * creation day, and has a button that opens the report link. The link is opened through the home
 * service, which is looked up once by route path when the binder is built.
 */
package com.lanvovo.dashi.answer.reportlist;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ReportListAdapter extends ItemViewBinder<ReportModel, RViewHolder> {
    private HomeService homeService;
    private Activity activity;

    public ReportListAdapter(Activity activity) {
        // The service is fetched by its route path and cast, and is then used by every row's click
        // handler.
        homeService = (HomeService) NavigationHelper.getService("/homes/main");
    }

    @Override
    @NonNull
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.answer_chat_report_list_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull final ReportModel item) {
        holder.setText(R.id.tv_title, item.getServiceName());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // createTime holds seconds, so it is multiplied by 1000 to get the milliseconds that Date
        // expects. A value of 2 gives 2000 ms. The format keeps only year, month and day in the
        // device's default time zone.
        holder.setText(R.id.tv_time, dateFormat.format(new Date(item.getCreateTime() * 1000)));
        holder.getView(R.id.tv_go).setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // The guarded listener runs doClick, which hands the row's raw report link to the
                // home service router.
                homeService.routerUrl(item.getServiceReportLink());
            }
        });
    }

}
