/*
 * Drives the reward drawer's bottom controls by binding the reward, pack-gift, recharge,
 * gift-count and frozen-count views from a supplied root and forwarding their clicks to an
 * OnRewardClickListener. Whether the reward button or the pack input is visible follows two
 * LiveData streams of an activity-scoped RewardLiveModel. The recharge text comes from showReward,
 * and the frozen count is fetched once at build time when requested, then shown through
 * showPbCount.
 */
package com.lanvovo.dashi.reward.drawer;

import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import com.lanvovo.dashi.reward.R;
import com.lanvovo.dashi.reward.RewardCoinListener;
import com.lanvovo.dashi.reward.model.PbNumModel;
import com.lanvovo.dashi.reward.model.RewardLiveModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.click.ThrottledClickListener;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.common.DashiSettings;
import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.SpanTextBuilder;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

import io.reactivex.functions.Consumer;
import oms.mmc.util.OnDebouncedClickListener;

public class RewardDrawerPanel {
    private DrawerCallback callback;

    public interface DrawerCallback {
        void onCoinsLoaded(String coins);
    }

    public void setCallback(DrawerCallback callback) {
        this.callback = callback;
    }

    /**
     * 打赏
     */
    private TextView rewardView;
    /**
     * 冻结币明细
     */
    private TextView pbCountView;
    /**
     * Obtained from the activity's ViewModel store, so it is shared with any other user of
     * RewardLiveModel in the same activity rather than owned by this panel.
     */
    private final RewardLiveModel rewardModel;
    private TextView rewardPackGiftView;
    private LinearLayout packInput;
    /**
     * 赠送多少个礼物
     */
    private LinearLayout rewardNumLayout;
    /**
     * 充值按钮
     */
    private TextView ingotRechargeView;

    private FragmentActivity activity;
    /**
     * Runtime class name, passed as the last argument of the frozen-count request.
     */
    private String className = getClass().getName();

    /**
     * The listener must be non-null, since the click handlers call it without a check; the owner
     * bounds how long the two LiveData observers stay active.
     */
    RewardDrawerPanel(FragmentActivity activity, LifecycleOwner owner, View root, boolean needLoadPbNum, OnRewardClickListener listener) {
        this.activity = activity;
        rewardModel = ViewModelProviders.of(activity).get(RewardLiveModel.class);
        rewardView = root.findViewById(R.id.reward);
        ingotRechargeView = root.findViewById(R.id.ingot_recharge);
        pbCountView = root.findViewById(R.id.pb_count);
        packInput = root.findViewById(R.id.pack_input);
        rewardPackGiftView = root.findViewById(R.id.reward_pack_gift);
        rewardNumLayout = root.findViewById(R.id.reward_num_layout);
        rewardView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View view) {
                listener.onRewardClick();
            }
        });
        rewardPackGiftView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View view) {
                listener.onPackGiftClick();
            }
        });
        // Fills the recharge button with the user's coins at build time; callers update it later
        // through showReward.
        showReward(LoginStore.getRoomRate());
        ingotRechargeView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View view) {
                // Visitors are sent to the recharge page through the home service router instead
                // of the listener, so onIngotRechargeClick only fires for non-visitors.
                if (LoginStore.isVisitor()) {
                    HomeService homeService = (HomeService) NavigationHelper.navigate("/homes/main");
                    homeService.routerUrl(DashiSettings
                            .builder()
                            .add("teacher_recharge_url",
                                    "https://m.app.example/dist/recharge"));
                } else {
                    listener.onIngotRechargeClick();
                }
            }
        });
        rewardNumLayout.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                listener.onRewardNumClick();
            }
        });
        // When false, pbCountView keeps its layout visibility until showPbCount is called from
        // elsewhere in the package.
        if (needLoadPbNum) {
            loadPbNum();
        }

        // Registered last, after every view is found, because LiveData hands an already-set value
        // to a newly active observer and both handlers touch packInput and rewardView.
        rewardModel.getSuccessLiveData().observe(owner, this::updatePackVisibility);
        rewardModel.getLoadingLiveData().observe(owner, this::updateRewardVisibility);
    }

    /**
     * Loading wins over the success flag: while true both controls are hidden; once false the
     * choice is remade from the current success value, e.g. loading false with success true shows
     * rewardView and hides packInput.
     */
    private void updateRewardVisibility(Boolean isLoading) {
        if (isLoading) {//加载中则都不显示
            packInput.setVisibility(View.GONE);
            rewardView.setVisibility(View.GONE);
        } else {//否则，打包赠送或打赏二选一显示。
            if (rewardModel.getSuccessLiveData().getValue()) {
                packInput.setVisibility(View.GONE);
                rewardView.setVisibility(View.VISIBLE);
            } else {
                packInput.setVisibility(View.VISIBLE);
                rewardView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Ignores the loading flag, so a success update arriving during loading shows a control until
     * the next loading=true hides both again.
     */
    private void updatePackVisibility(Boolean isSuccess) {
        if (isSuccess) {//显示普通打赏
            packInput.setVisibility(View.GONE);
            rewardView.setVisibility(View.VISIBLE);
        } else {//显示打包赠送
            packInput.setVisibility(View.VISIBLE);
            rewardView.setVisibility(View.GONE);
        }
    }

    /**
     * 加载冻结数量并显示
     */
    private void loadPbNum() {
        // Any failure, an unsuccessful HttpModel or a stream error, is shown as count 0, which
        // stores 0 and hides the frozen-count view.
        RewardCoinListener
                .bindPbNum(LoginStore.getToken(), activity, className)
                .compose(ProviderFactory.ioToMain())
                .as(LifecycleTransformers.bindLifecycle(activity))
                .subscribe(new Consumer<HttpModel<PbNumModel>>() {
                    @Override
                    public void accept(HttpModel<PbNumModel> model) throws Exception {
                        if (HttpModel.dataSuccess(model)) {
                            showPbCount(model.getData().getNumber());
                        } else {
                            showPbCount(0);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showPbCount(0);
                    }
                });
    }


    /**
     * 设置充值按钮上的打赏文本
     *
     * @param num 显示的数值
     */
    void showReward(String num) {
        if (ingotRechargeView == null) {
            return;
        }
        SpanTextBuilder rewardBuilder = new SpanTextBuilder();
        int orangeColor = activity.getResources().getColor(R.color.base_orange);
        // Text is the number in bold orange, a space, then the reward_value string; a null num
        // appears as the text null.
        rewardBuilder.append(String
                .valueOf(num), new ForegroundColorSpan(orangeColor), new StyleSpan(android.graphics.Typeface.BOLD))
                .append(" ")
                .append(activity.getString(R.string.reward_value));
        ingotRechargeView.setText(rewardBuilder);
    }


    void showPbCount(int count) {
        // Saved before the zero check, so a zero result also overwrites any earlier stored value.
        DashiBaseSettings.setRoomFreezeNum(count);
        // Example: count 3 shows the view with reward_pb_count formatted with 3; count 0 hides it.
        if (count != 0) {
            pbCountView.setVisibility(View.VISIBLE);
            pbCountView.setText(activity.getString(R.string.reward_pb_count, count));
        } else {
            pbCountView.setVisibility(View.GONE);
        }
    }

    /**
     * Each method maps to one control bound in the constructor.
     */
    public interface OnRewardClickListener {
        void onRewardClick();

        void onIngotRechargeClick();

        void onPackGiftClick();

        void onRewardNumClick();
    }
}
