package com.lanvovo.dashi.home.recomm;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.core.HomeApiClient;
import com.lanvovo.dashi.home.databinding.HomeRecommSecondHeadLayoutBinding;
import com.lanvovo.dashi.home.recomm.model.DaySignModel;
import com.lanvovo.dashi.home.recomm.view.MyTwoLevelHeader;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;

import java.util.Calendar;

import mmc.image.ImageLoader2;

/**
 * The recommend tab's second floor: today's date and day sign, loaded the first time the floor
 * opens; its close button closes the floor.
 */
public class DaySignUIHelper {
    private final FragmentActivity activity;
    private final HomeRecommSecondHeadLayoutBinding binding;
    private boolean loaded;

    public DaySignUIHelper(View contentView, FragmentActivity activity, MyTwoLevelHeader header) {
        this.activity = activity;
        this.binding = HomeRecommSecondHeadLayoutBinding.bind(contentView.findViewById(R.id.second_floor));
        binding.close.setOnClickListener(v -> header.finishTwoLevel());
        Calendar today = Calendar.getInstance();
        binding.year.setText(String.valueOf(today.get(Calendar.YEAR)));
        binding.mouth.setText(String.valueOf(today.get(Calendar.MONTH) + 1));
        binding.day.setText(String.valueOf(today.get(Calendar.DAY_OF_MONTH)));
    }

    public void onRefreshStateChanged(RefreshState state) {
        if (state != RefreshState.TwoLevel || loaded) {
            return;
        }
        loaded = true;
        HomeApiClient.getDaySign(activity, DaySignUIHelper.class.getSimpleName())
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(activity))
                .subscribe(model -> {
                    DaySignModel sign = model.getData();
                    if (sign != null) {
                        binding.desc.setText(sign.getSourceText());
                        ImageLoader2.getInstance().display(activity, sign.getImg(), binding.cover, R.drawable.base_def_img_rect);
                    }
                }, throwable -> {
                    loaded = false;
                    RxClickUtils.getErrorConsumer().accept(throwable);
                });
    }
}
