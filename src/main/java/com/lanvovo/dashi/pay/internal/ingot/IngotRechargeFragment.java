/*
 * Shows the user's wallet: the base, given and usable ingot counts, plus a notice when given
 * ingots are about to expire. The counts come from a PayClient created in onBindView, whose
 * callback feeds showUserCoin. They are reloaded each time the fragment becomes visible again.
 * From here the user can open the recharge list, which replaces this screen, or one of three
 * record screens that share one route and differ only in the CoinRecordEnum passed as "ext_data".
 */
package com.lanvovo.dashi.pay.internal.ingot;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lanvovo.dashi.consultservice.code.CoinRecordEnum;
import com.lanvovo.dashi.pay.R;
import com.lanvovo.dashi.pay.internal.PayClient;
import com.lanvovo.dashi.pay.internal.ingot.model.UserCoinModel;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

import me.yokeyword.fragmentation.ISupportFragment;

import oms.mmc.util.OnDebouncedClickListener;

public class IngotRechargeFragment extends BaseLingJiFragment {
    /**
     * Passed to loadUserCoin as the request tag.
     */
    private static final String TAG = IngotRechargeFragment.class.getName();

    private TextView ingotValueView;
    private TextView canUseValueView;
    private TextView givenValueView;
    private TextView givenWillExpireView;

    private PayClient payClient;

    /**
     * On a null model the toast is shown, the old figures stay on screen and LoginStore is not
     * touched.
     */
    private void showUserCoin(@Nullable UserCoinModel userCoinModel) {
        if (null == userCoinModel) {
            ToastUtils2.showToast(getContext(), R.string.pay_ingot_count_fail);
            return;
        }
        // The stored ingot count is the usable total, the same value shown in canUseValueView.
        LoginStore.setIngot(userCoinModel.getCoinNum());
        ingotValueView.setText(userCoinModel.getCoinBase());
        givenValueView.setText(userCoinModel.getCoinGiving());
        canUseValueView.setText(userCoinModel.getCoinNum());

        // GONE rather than INVISIBLE, so the notice takes no room when nothing is about to expire.
        int visibility = userCoinModel.willExpired() ? View.VISIBLE : View.GONE;
        givenWillExpireView.setVisibility(visibility);
    }

    private void onBackClicked(View view) {
        if (null != getHostActivity()) {
            getHostActivity().finish();
        }
    }

    public static ISupportFragment newInstance() {
        return new IngotRechargeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pay_ingot_recharge_layout;
    }


    /**
     * payClient exists only after onBindView has run; before that, onLoadData would fail on a null
     * client, so the reload is skipped.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (payClient != null) {
            onLoadData();
        }
    }

    /**
     * Needs payClient to be set. The result arrives through the callback registered in onBindView
     * and ends in showUserCoin.
     */
    @Override
    public void onLoadData() {
        payClient.loadUserCoin(TAG);
    }

    @Override
    public void onBindView(View viewRoot) {
        StatusBarUtils.setFakeStatusBar(getHostActivity(), viewRoot.findViewById(R.id.fake_status_bar));
        TopBar topBar = findView2(R.id.top_bar);
        topBar.setLeftIcon(R.drawable.base_topview_back_black_deep).setOnClickListener(view -> onBackClicked(view));
        topBar.setTitleTextColor(getResources().getColor(R.color.base_txt_color_normal));
        topBar.setTitle(getString(R.string.pay_my_wallet));

        ingotValueView = viewRoot.findViewById(R.id.pay_ingot_value);
        canUseValueView = viewRoot.findViewById(R.id.pay_can_use_value);
        givenValueView = viewRoot.findViewById(R.id.pay_given_value);
        givenWillExpireView = viewRoot.findViewById(R.id.given_will_expire);
        TextView rechargeView = viewRoot.findViewById(R.id.recharge_list);
        // doClick swaps in the recharge list; when doClick runs is up to LoginGuardClickListener.
        rechargeView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                replaceFragment(IngotRechargeListFragment.newInstance());
            }
        });

        // Created after the views are found and given its callback before any load, so a result
        // has views to fill.
        payClient = new PayClient(IngotRechargeFragment.this);
        payClient.setUserCoinCallback(model -> showUserCoin(model));

        TextView rechargeRecordView = viewRoot.findViewById(R.id.recharge_record);
        TextView consumeRecordView = viewRoot.findViewById(R.id.consume_record);
        LinearLayout givenRecordView = viewRoot.findViewById(R.id.given_record);

        // Each click builds a fresh Bundle, so one entry's record type never carries over to
        // another's.
        rechargeRecordView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("ext_data", CoinRecordEnum.RECHARGE);
                NavigationHelper.navigateWithBundle("/pay/ingot_record", bundle);
            }
        });
        consumeRecordView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("ext_data", CoinRecordEnum.CONSUME);
                NavigationHelper.navigateWithBundle("/pay/ingot_record", bundle);
            }
        });
        givenRecordView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("ext_data", CoinRecordEnum.GIVING);
                NavigationHelper.navigateWithBundle("/pay/ingot_record", bundle);
            }
        });
    }

}
