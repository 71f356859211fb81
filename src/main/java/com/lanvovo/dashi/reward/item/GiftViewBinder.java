/*
 * Binds reward coin items to list rows showing an icon, a tag image, a name, a description and an
 * optional top-tip label, and forwards taps on a row to the click callback. For models that allow
 * applying for a call, a free-call bubble is shown once per tag. The first bind records the tag in
 * settings and starts a three-second timer, bound to the activity's lifecycle, that hides the
 * bubble. The binder keeps that one pending timer and the bubble it belongs to, so when that row
 * detaches the hide is cancelled. In test mode the bubble is shown but neither recorded nor
 * hidden.
 */
package com.lanvovo.dashi.reward.item;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.reward.R;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.click.listener.ValueCallback2;
import com.talvavan.lingjidashi.base.lib.AppConfig.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import mmc.image.ImageLoader2;

public class GiftViewBinder extends ItemViewBinder<IMUserRewardCoinModel, GiftViewBinder.ViewHolder> {

    /**
     * Used both for image loading and as the lifecycle owner that the hide timer is bound to.
     */
    private final FragmentActivity activity;

    private final ValueCallback2<IMUserRewardCoinModel> clickListener;

    /**
     * Key for the shown-once record of the free-call bubble. When it is null or empty,
     * showFreeCallTip leaves the bubble's visibility untouched.
     */
    private final String tag;
    boolean attached;

    public GiftViewBinder(FragmentActivity activity, String tag, ValueCallback2<IMUserRewardCoinModel> clickListener) {
        this.activity = activity;
        this.tag = tag;
        this.clickListener = clickListener;
    }

    /**
     * 是否需要加载免费通话的气泡提示
     */
    private void showFreeCallTip(ImageView freeCallTip, IMUserRewardCoinModel model) {
        // Without a model or a tag, nothing is read or changed.
        if (model == null || TextUtils.isEmpty(tag)) {
            return;
        }
        // 可申请通话且还未展示过时显示气泡提示
        if (model.isApplyCall() && !DashiBaseSettings.isRoomFreeCallTipShow(tag)) {
            freeCallTip.setVisibility(View.VISIBLE);
            // 测试模式一直显示
            if (ConfigHolder.getInstance().isTestMode()) {
                return;
            }
            // 记录已展示，3秒后隐藏气泡提示
            DashiBaseSettings.setRoomFreeCallTipShow(tag);
            // This field pair holds the most recent timer and its bubble, and
            // onViewDetachedFromWindow compares a detaching row against them.
            tipView = freeCallTip;
            // Fires once after 3000 ms. The lifecycle binding ties the subscription to the
            // activity, and the consumer hides the bubble view it captured.
            disposable = RxClickUtils.timer(3000, TimeUnit.MILLISECONDS)
                    .compose(ProviderFactory.create())
                    .as(LifecycleTransformers.bindLifecycle(activity))
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            freeCallTip.setVisibility(View.GONE);
                        }
                    });
        } else {
            freeCallTip.setVisibility(View.GONE);
        }
    }

    /**
     * Handle of the pending hide timer; null until a bubble is first shown.
     */
    private Disposable disposable;

    private ImageView tipView;

    @Override
    protected void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        // Only the view whose bubble started the pending hide timer cancels it when leaving the
        // window.
        attached = false;
        super.onViewDetachedFromWindow(holder);
        // The check is by view identity, and isDisposed skips a timer that has already fired or
        // been cancelled. If the matching row detaches early, its bubble stays visible until a
        // later bind hides it through the recorded tag.
        if (holder.freeCallTip == tipView && disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    protected void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        attached = true;
        super.onViewAttachedToWindow(holder);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.reward_ingot_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull IMUserRewardCoinModel model) {
        ImageLoader2.getInstance().display(activity, model.getIcon(), holder.icon, 0);
        // Unlike the backpack row's text badge, the tag here is an image loaded into an ImageView.
        ImageLoader2.getInstance().display(activity, model.getTagImg(), holder.tagIcon, 0);
        holder.name.setText(model.getCoinDesc());
        holder.desc.setText(model.getDescription());
        holder.ingotLayout.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                clickListener.onValue(model);
            }
        });
        // Reset on every bind because recycled rows keep the prior item's selected state.
        holder.ingotLayout.setSelected(model.isSelect());
        // Runs on each bind, so the bubble decision is made again for whatever model a recycled
        // row now shows.
        showFreeCallTip(holder.freeCallTip, model);

        // TextUtils.isEmpty treats null and "" alike, so either one hides the label. The else
        // branch clears a recycled row that showed a label.
        if (!TextUtils.isEmpty(model.getTopTip())) {
            holder.annualTag.setVisibility(View.VISIBLE);
            holder.annualTag.setText(model.getTopTip());
        } else {
            holder.annualTag.setVisibility(View.GONE);
        }
    }

    protected static class ViewHolder extends RViewHolder {

        private final ImageView icon = findViewById(R.id.icon);
        private final ImageView tagIcon = findViewById(R.id.tag_icon);
        private final TextView name = findViewById(R.id.name);
        private final TextView desc = findViewById(R.id.desc);
        private final ConstraintLayout ingotLayout = findViewById(R.id.ingot_layout);
        //免费通话气泡提示
        private ImageView freeCallTip = findViewById(R.id.free_call_tip);
        //年度标签
        private TextView annualTag = findViewById(R.id.annual_tag);


        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
