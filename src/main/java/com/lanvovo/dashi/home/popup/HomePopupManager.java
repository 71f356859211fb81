/*
 * Shows the home screen's modal popups (task completion, rank upgrade and lottery prize) through
 * one shared instance that keeps at most one PopupWindow at a time. Each show method checks that
 * the activity is alive, records it in cacheDirty, dismisses any current popup, inflates its
 * layout, dims the activity window and shows the new window centred on the decor view. Button
 * handlers route through HomeService, RxBus, broadcasts or navigation, and almost every close path
 * ends in dismissPopup. That method restores full window alpha and then dismisses the window.
 * cacheDirty must be set before any alpha change, because setWindowAlpha reads it.
 */
package com.lanvovo.dashi.home.popup;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.JsonElement;
import com.lanvovo.dashi.home.HomePageTracker;
import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.recomm.item.RankUpgradeNewPermissionViewBinder;
import com.lanvovo.dashi.live.LiveRouter;
import com.lanvovo.dashi.livestream.model.IMLotteryModel;
import com.lanvovo.dashi.livestream.model.IMUserLevelUpModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.analytics.HomeUrls;
import com.talvavan.lingjidashi.base.lib.config.ConfigStore;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.event.RxBus;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.SpanTextBuilder;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtils;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import mmc.image.ImageLoader2;

import oms.mmc.util.OnDebouncedClickListener;
import oms.mmc.util.AppHelper;

/**
 * 描述：首页上各种自定义弹窗
 *
 */
public class HomePopupManager {
    /**
     * The single popup currently owned by the manager. Every show method replaces it, so only the
     * latest popup can be dismissed through the manager.
     */
    private PopupWindow imageDialog;
    /**
     * Resolved once in the constructor through the router path; it may be null, and the upgrade
     * and new-user VIP paths check for that.
     */
    private HomeService homeService;
    /**
     * Activity whose window is dimmed and restored, and whose resources colour the highlight
     * spans. It is overwritten by each show call, before dismissPopup runs.
     */
    private Activity cacheDirty;

    private HomePopupManager() {
        homeService = (HomeService) NavigationHelper.navigate("/homes/main");
    }

    /**
     * Holder idiom: the instance is created on first access to getInstance, and class
     * initialisation makes that creation happen once.
     */
    private static class InstanceHolder {
        private static final HomePopupManager instance = new HomePopupManager();
    }

    public static HomePopupManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Shows a small wrap-content card with the earned experience, a message and a remote
     * background that falls back to a local drawable. Unlike the other popups it is focusable and
     * closes on outside touches. Its dismiss listener calls dismissPopup, so alpha is restored
     * however it closes.
     */
    public void showTaskCompleteWindow(Activity activity, int exp, String content, String bgUrl) {
        if (activity == null || AppHelper.isActivityGone(activity)) {
            return;
        }

        // Assigned before dismissPopup and setWindowAlpha, because both read cacheDirty.
        cacheDirty = activity;

        dismissPopup();

        LayoutInflater inflater = LayoutInflater.from(activity);
        View contentView = inflater.inflate(R.layout.home_task_complete_window_layout, null);
        TextView tvExp = contentView.findViewById(R.id.tvExp);
        TextView tvContent = contentView.findViewById(R.id.tvContent);
        ImageView ivBg = contentView.findViewById(R.id.ivBg);
        ImageLoader2.getInstance().load(activity, bgUrl, ivBg, R.drawable.home_task_complete_bg);

        // Concatenation turns the int into text; passing the int directly would make setText treat
        // it as a string resource id.
        tvExp.setText(exp + "");
        tvContent.setText(content);

        imageDialog = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageDialog.setOutsideTouchable(true);
        imageDialog.setFocusable(true);
        setWindowAlpha(0.5f);
        imageDialog.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Registered after showAtLocation. When dismissPopup dismisses this window the listener
        // calls dismissPopup again, which only resets alpha because isShowing is already false, so
        // there is no loop.
        imageDialog.setOnDismissListener(this::dismissPopup);
        if (contentView != null) {
            // The window closes itself 1500 ms after it is shown. If it is already closed, this
            // only resets the alpha again. If another popup has replaced it, nothing happens.
            final PopupWindow shownDialog = imageDialog;
            contentView.postDelayed(() -> {
                if (imageDialog == shownDialog) {
                    dismissPopup();
                }
            }, 1500);
        }
    }

    /**
     * Shows a full-screen rank upgrade popup with a medal or animation, a bold tip, an optional
     * row of new perks, and close and claim buttons. It sets no outside-touch or focus flags, so
     * these buttons are the ways to close it through the manager.
     */
    public void showRankUpgradePopup(Activity activity, IMUserLevelUpModel levelUpModel) {
        if (activity == null || AppHelper.isActivityGone(activity)) {
            return;
        }

        // Reports the exposure before the activity is stored, so it is sent only for live
        // activities.
        HomePageTracker.reportMemberUpgradeWindow(levelUpModel.getLevel());

        cacheDirty = activity;

        dismissPopup();

        LayoutInflater inflater = LayoutInflater.from(activity);
        View contentView = inflater.inflate(R.layout.home_pw_rank_upgrade_layout, null);
        TextView tvNewPermissionTip = contentView.findViewById(R.id.tvNewPermissionTip);
        TextView tvRankUpgradeTip = contentView.findViewById(R.id.tvRankUpgradeTip);
        TextView tvGetNow = contentView.findViewById(R.id.tvGetNow);
        RecyclerView rvNewPermission = contentView.findViewById(R.id.rvNewPermission);
        LottieAnimationView rankAnim = contentView.findViewById(R.id.rankAnim);
        ImageView ivRankIcon = contentView.findViewById(R.id.ivRankIcon);
        ImageView ivClose = contentView.findViewById(R.id.ivClose);

        // Levels below 7 show the static medal image. Levels 7 and up show the Lottie view
        // instead. For example, level 8 hides ivRankIcon and plays level_eight.json, while level 3
        // shows the medal and hides rankAnim.
        rankAnim.setVisibility(levelUpModel.getLevel() < 7 ? View.GONE : View.VISIBLE);
        ivRankIcon.setVisibility(levelUpModel.getLevel() < 7 ? View.VISIBLE : View.GONE);

        ImageLoader2.getInstance().load(activity, levelUpModel.getMedalUrl(), ivRankIcon, 0);
        loadLevelAnimation(levelUpModel.getLevel(), rankAnim);

        // Formats the tip with the level and hands SpanTextBuilder a bold StyleSpan with range 0
        // to 3 of the formatted string.
        CharSequence content = new SpanTextBuilder(activity.getResources().getString(R.string.home_rank_upgrade_tip, levelUpModel.getLevel()),
                0, 3, new StyleSpan(Typeface.BOLD));
        tvRankUpgradeTip.setText(content);

        List<IMUserLevelUpModel.WelfareBean> welfareBeans = levelUpModel.getWelfare();
        // The perk list and its heading appear only when the model has at least one welfare entry;
        // otherwise both are hidden.
        if (welfareBeans != null && welfareBeans.size() > 0) {
            rvNewPermission.setVisibility(View.VISIBLE);
            tvNewPermissionTip.setVisibility(View.VISIBLE);
            tvNewPermissionTip.setText(activity.getResources().getString(R.string.home_vip_new_permission_txt, levelUpModel.getLevel()));

            Items items = new Items();
            items.addAll(welfareBeans);
            MultiTypeAdapter adapter = new RAdapter(items);
            adapter.register(IMUserLevelUpModel.WelfareBean.class, new RankUpgradeNewPermissionViewBinder(activity));
            // The span count equals the item count, so all perks sit in a single row; three
            // entries give three equal columns.
            rvNewPermission.setLayoutManager(new GridLayoutManager(activity, welfareBeans.size()));
            rvNewPermission.setAdapter(adapter);
        } else {
            rvNewPermission.setVisibility(View.GONE);
            tvNewPermissionTip.setVisibility(View.GONE);
        }

        ivClose.setOnClickListener(this::onUpgradeCloseClick);
        // The lambda captures levelUpModel so the claim handler can read its action and action
        // content.
        tvGetNow.setOnClickListener(v -> onUpgradeGetClick(levelUpModel, v));

        imageDialog = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Dims harder than the other popups, which use 0.5.
        setWindowAlpha(0.2f);
        imageDialog.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        // Sends this broadcast after the popup is on screen.
        BroadcastUtils.sendBroadcast3("action_login_success");
    }

    /**
     * Sets the image folder and animation file for levels 7, 8 and 9. Any other level leaves the
     * view without an animation; showRankUpgradePopup hides the view for levels below 7.
     */
    private void loadLevelAnimation(int level, LottieAnimationView rankAnim) {
        switch (level) {
            case 7:
                rankAnim.setImageAssetsFolder("level_seven_images");
                rankAnim.setAnimation("level_seven.json");
                break;
            case 8:
                rankAnim.setImageAssetsFolder("level_eight_images");
                rankAnim.setAnimation("level_eight.json");
                break;
            case 9:
                rankAnim.setImageAssetsFolder("level_nine_images");
                rankAnim.setAnimation("level_nine.json");
                break;
            default:
                break;
        }
    }

    /**
     * Changes the alpha of the whole activity window, content included, by writing the attributes
     * back to the window. dismissPopup calls it with 1 to restore the window.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = cacheDirty.getWindow().getAttributes();
        lp.alpha = alpha;
        cacheDirty.getWindow().setAttributes(lp);
    }

    /**
     * Shows a prize popup whose cover size, labels and buttons depend on the model's prize type.
     * The type string drives both the layout here and the action of the main button.
     */
    public void showLotteryPopup(Activity activity, IMLotteryModel model) {
        if (activity == null || AppHelper.isActivityGone(activity)) {
            return;
        }

        cacheDirty = activity;

        dismissPopup();
        // Local lookup that shadows the field; the zxcs click handler below routes through this
        // instance.
        HomeService homeService = (HomeService) NavigationHelper.navigate("/homes/main");

        LayoutInflater inflater = LayoutInflater.from(activity);
        View contentView = inflater.inflate(R.layout.home_lottery_pw, null);
        ImageView ivTopTip = contentView.findViewById(R.id.iv_top_tip);
        ImageView ivPriceTip = contentView.findViewById(R.id.iv_price_tip);
        TextView tvWarmPrompt = contentView.findViewById(R.id.tv_warm_prompt);
        TextView tvRedeemCode = contentView.findViewById(R.id.tv_redeem_code);
        ImageView ivBtn = contentView.findViewById(R.id.iv_btn);
        LinearLayout llVoteContainer = contentView.findViewById(R.id.ll_vote_container);
        TextView tvVoteCount = contentView.findViewById(R.id.tv_vote_count);
        ImageView ivCheckTip = contentView.findViewById(R.id.iv_check_tip);
        ImageView ivCover = contentView.findViewById(R.id.iv_cover);
        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        ImageView ivVoteConfirm = contentView.findViewById(R.id.iv_vote_confirm);

        // Passes -1 as the placeholder argument for the cover image.
        ImageLoader2.getInstance().load(activity, model.getImageUrl(), ivCover, -1);

        IMLotteryModel.DescBean desc = model.getDesc();
        if (desc != null) {
            List<String> highlightList = desc.getHighlight();
            setHighlightText(tvWarmPrompt, desc.getContent(), highlightList);
        }

        IMLotteryModel.ExtraInfoBean extraInfoBean = model.getExtraInfo();
        // Edits the cover's existing layout params object in place before the popup is shown, so
        // the new sizes apply at first layout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivCover.getLayoutParams();
        // Final so the anonymous click listeners below can read it.
        final String prizeType = model.getPrizeType();

        if ("avatar".equals(prizeType)) {
            params.width = DensityUtils.dp2px(activity, 70);
            params.height = DensityUtils.dp2px(activity, 74);
            ivBtn.setImageResource(R.drawable.home_iv_watch_teacher_live);
            ivPriceTip.setImageResource(R.drawable.home_iv_avatar_txt);
        } else if ("coupon".equals(prizeType)) {
            params.width = DensityUtils.dp2px(activity, 76);
            params.height = DensityUtils.dp2px(activity, 77);
            ivBtn.setImageResource(R.drawable.home_iv_check_my_coupon);

            if (extraInfoBean != null) {
                // A couponWhich value of 1 picks the second coupon label; any other value,
                // including 0, picks the first.
                if (extraInfoBean.getCouponWhich() == 1) {
                    ivPriceTip.setImageResource(R.drawable.home_iv_coupon_txt_2);
                } else {
                    ivPriceTip.setImageResource(R.drawable.home_iv_coupon_txt_1);
                }
            }

        } else if ("zxcs".equals(prizeType)) {
            // The cover is resized and the redeem code shown only when a code is present. zsType 1
            // gives a 90 by 90 dp square; any other type gives 200 by 115 dp.
            if (extraInfoBean != null && !TextUtils.isEmpty(extraInfoBean.getZsCode())) {
                params.width = DensityUtils.dp2px(activity, extraInfoBean.getZsType() == 1 ? 90 : 200);
                params.height = DensityUtils.dp2px(activity, extraInfoBean.getZsType() == 1 ? 90 : 115);
                tvRedeemCode.setVisibility(View.VISIBLE);
                tvRedeemCode.setText(extraInfoBean.getZsCode());
            }

            IMLotteryModel.TitleBean titleBean = model.getTitle();
            if (titleBean != null) {
                ImageLoader2.getInstance().load(activity, titleBean.getImage(), ivPriceTip, -1);
            }

            ivBtn.setImageResource(R.drawable.home_iv_copy_and_estimate_now);

        } else if ("vote_ticket".equals(prizeType)) {
            params.width = DensityUtils.dp2px(activity, 104);
            params.height = DensityUtils.dp2px(activity, 51);
            // Vote ticket prizes replace the close icon with a confirm button, so confirm is the
            // way out of this popup.
            ivVoteConfirm.setVisibility(View.VISIBLE);
            ivClose.setVisibility(View.GONE);
            ivPriceTip.setVisibility(View.GONE);

            if (extraInfoBean != null) {
                llVoteContainer.setVisibility(View.VISIBLE);
                tvVoteCount.setText(extraInfoBean.getVoteTicket() + "");
            }

        } else if ("shakedown_success".equals(prizeType)) {
            params.width = DensityUtils.dp2px(activity, 104);
            params.height = DensityUtils.dp2px(activity, 51);
            // Shakedown success uses its own top image and hides the prize label, vote row and
            // remaining-times tip, leaving only the confirm button.
            ivTopTip.setImageResource(R.drawable.home_iv_shakedown_success);
            ivVoteConfirm.setVisibility(View.VISIBLE);
            ivClose.setVisibility(View.GONE);
            ivPriceTip.setVisibility(View.GONE);
            llVoteContainer.setVisibility(View.GONE);
            ivCheckTip.setVisibility(View.GONE);
        }

        // Runs after the type branches, so it also sets an image on ivCheckTip when
        // shakedown_success has just hidden it. remainTimes 1 picks the one-time label; 0 or less
        // picks the no-time label.
        ivCheckTip.setImageResource(model.getRemainTimes() > 0 ? R.drawable.home_iv_remain_one_time_txt : R.drawable.home_iv_remain_no_time_txt);

        ivVoteConfirm.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                dismissPopup();

                // For shakedown success the confirm button also broadcasts so a separate success
                // dialog can close.
                if ("shakedown_success".equals(prizeType)) {
                    BroadcastUtils.sendBroadcast3("closeShakeDownSuccessDialog");
                }
            }
        });

        ivBtn.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                // Avatar prizes post a close-live-room event and then enter the live room named by
                // the extra info. The cast requires the activity to be a FragmentActivity.
                if ("avatar".equals(prizeType)) {
                    IMLotteryModel.ExtraInfoBean extra = model.getExtraInfo();
                    if (extra != null) {
                        LiveInfoModel liveInfoModel = new LiveInfoModel();
                        liveInfoModel.setLiveId(extra.getLiveId());
                        liveInfoModel.setImGroupId(extra.getImGroupId());
                        liveInfoModel.setId(extra.getLid());

                        RxBus.getInstance().post("action_close_live_room", "");
                        LiveRouter.enterLiveRoom((FragmentActivity) activity, liveInfoModel);
                    }
                } else if ("coupon".equals(prizeType)) {
                    NavigationHelper.navigate("/pay/user_prize");
                } else if ("zxcs".equals(prizeType) || "zxcs_mll".equals(prizeType)) {
                    IMLotteryModel.ExtraInfoBean extra = model.getExtraInfo();
                    // Copies the redeem code to the clipboard, shows a toast and then routes to
                    // the link. Nothing happens unless a link is present.
                    if (extra != null && !TextUtils.isEmpty(extra.getZsLink())) {
                        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText(null, extra.getZsCode()));
                        ToastUtils2.showToast(activity, "复制成功");
                        homeService.routerUrl(extra.getZsLink());
                    }
                }

                // Runs for every prize type, including ones no branch above matched.
                dismissPopup();
            }
        });

        ivClose.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                dismissPopup();
            }
        });

        // Full width and content height, unlike the full-screen upgrade popup.
        imageDialog = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setWindowAlpha(0.5f);
        imageDialog.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Colours highlighted substrings of content and sets the result on textView; with no
     * highlights it sets the raw content, which may be null.
     */
    private void setHighlightText(TextView textView, String content, List<String> highlightList) {
        if (highlightList == null || highlightList.isEmpty()) {
            textView.setText(content);
            return;
        }
        // Only the first occurrence of each entry is coloured. All matching entries are coloured
        // in the same text, and the content is shown even if nothing matches.
        SpannableString sequence = new SpannableString(TextUtils.isEmpty(content) ? "" : content);
        for (String highlight : highlightList) {
            if (!TextUtils.isEmpty(content) && content.contains(highlight)) {
                int start = content.indexOf(highlight);
                // The colour resource is read through cacheDirty, which the calling show method
                // has already set.
                sequence.setSpan(new ForegroundColorSpan(cacheDirty.getResources().getColor(R.color.base_color_eed589)),
                        start, start + highlight.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(sequence);
    }

    // 新人专享会员
    private void openNewUserVip() {
        // Reads the configured URL, defaulting to empty.
        String newUserVipUrl = ConfigStore.getInstance().getString("new_user_vip_url", "");

        // Falls back to the built-in URL when the feature flag hides it, when the value is empty,
        // or when it does not start with "http". A value like "abc" therefore opens the default
        // page.
        if (ConfigHolder.getInstance().isNewUserVipHidden() || TextUtils.isEmpty(newUserVipUrl)
                || !newUserVipUrl.startsWith("http")) {
            newUserVipUrl = HomeUrls.defaultNewUserVipUrl;
        }

        if (homeService != null) {
            homeService.routerUrl(newUserVipUrl);
        }
    }

    /**
     * Records the claim event and then chooses a destination. A non-empty global_type in the
     * action content hands the action and the serialized content to HomeService. A missing or null
     * content, a missing, null or empty global_type, or a missing service opens the new-user VIP
     * page instead. The popup is dismissed in every case.
     */
    private void onUpgradeGetClick(IMUserLevelUpModel levelUpModel, View it) {
        StatisticsHelper.onEvent("homepage_member_upgrade_gift", "首页_会员_升级弹窗_领取升级好礼");
        //do jump function
        JsonElement actionContent = levelUpModel.getActionContent();
        if (actionContent != null) {
            // getAsJsonObject requires actionContent to be a JSON object; an array or primitive
            // would throw here.
            JsonElement globalType = actionContent.getAsJsonObject().get("global_type");
            boolean globalTypeNotNull = globalType != null && !globalType.isJsonNull()
                    && !TextUtils.isEmpty(globalType.getAsString());
            if (globalTypeNotNull) {
                if (homeService != null) {
                    homeService.msgHandle(levelUpModel.getAction(), GsonUtils.toJson(actionContent));
                } else {
                    openNewUserVip();
                }
            } else {
                openNewUserVip();
            }
        } else {
            openNewUserVip();
        }
        dismissPopup();
    }

    /**
     * Records the close event before dismissing.
     */
    private void onUpgradeCloseClick(View it) {
        StatisticsHelper.onEvent("homepage_member_upgrade_close", "首页_会员_升级弹窗_关闭");
        dismissPopup();
    }

    /**
     * Restores full window alpha first, so the alpha is reset even when the popup is already
     * closed. The dismiss call is guarded because the task window's dismiss listener calls this
     * method again.
     */
    private void dismissPopup() {
        setWindowAlpha(1f);

        if (imageDialog != null && imageDialog.isShowing()) {
            imageDialog.dismiss();
        }
    }
}
