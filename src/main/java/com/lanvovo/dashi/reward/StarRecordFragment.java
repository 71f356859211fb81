/*
 * Dialog that fetches the star records once its view is bound and fills a LinearLayout with one
 * TextView per record. The request is tied to this fragment's lifecycle, and showRecords only runs
 * when a response arrives.
 */
package com.lanvovo.dashi.reward;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvovo.dashi.reward.model.StarRecordModel;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseDialogFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;

/**
 * The user's guardian-star records (fans star game, "record"): one row per record, its draw date
 * and the number of stars.
 */
public class StarRecordFragment extends BaseDialogFragment {

    private LinearLayout listView;

    @Override
    protected int getLayoutId() {
        return R.layout.reward_star_record_layout;
    }

    @Override
    protected void onBindView(View view) {
        listView = view.findViewById(R.id.star_record_list);
        view.findViewById(R.id.star_record_close).setOnClickListener(v -> dismiss());
        // The class name serves as the request tag. Errors go to RxClickUtils.errorConsumer() and
        // never reach showRecords.
        EditProfileEvent.fetchStarRecords(getHostActivity(), StarRecordFragment.class.getName())
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(this))
                .subscribe(this::showRecords, RxClickUtils.errorConsumer());
    }

    private void showRecords(HttpModel<HttpListModel<StarRecordModel>> model) {
        // A failed response or a null list returns before clearing, so rows already shown stay. An
        // empty list clears the view and adds nothing.
        if (!HttpModel.dataSuccess(model) || model.getData().getList() == null) {
            return;
        }
        // Clearing first keeps a second response from appending duplicate rows.
        listView.removeAllViews();
        for (StarRecordModel record : model.getData().getList()) {
            TextView row = new TextView(getHostActivity());
            // reward_star_record_row gets the draw date and the number as its two format
            // arguments.
            row.setText(getString(R.string.reward_star_record_row, record.getDrawDate(), record.getNumber()));
            listView.addView(row);
        }
    }
}
