/*
 * Builds two ShanYan one-key login screen configurations from app resources: a compact dialog and
 * a banner layout with channel-specific branding. Each method creates three views: an other-way
 * text, a header inflated from a layout, and a full-size loading view. It places them with
 * RelativeLayout params, then hands them to a ShanYanUIConfig builder together with colors,
 * offsets, privacy links and checkbox images. The caller's ActionCallback runs when the other-way
 * text is tapped. Channel checks on the context set some builder flags and, in the banner, pick
 * the logo and app name. The AppConfig used here is the base library singleton, not the constants
 * class of this package.
 */
package com.lanvovo.dashi.shanyan.dialog;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.lanvovo.dashi.shanyan.R;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.common.ChannelUtils;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.event.bus2.ActionCallback;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;

/**
 * 支持闪验一键登录弹出框
 *
 */

public class LoginPopupFactory {


    /**
     * Dialog variant: logs the login_windows event on every call, when the config is built rather
     * than when the user acts. It passes 315 and 420 as size arguments to the dialog theme and
     * adds a tracked other-way link.
     */
    public static ShanYanUIConfig createLoginDialog(Activity context, ActionCallback callback) {

        StatisticsHelper.trackClick("login_windows", "登录弹窗");

        // The other-way text is a plain TextView, 16sp, horizontally centered, with a top margin
        // converted from 280dp to pixels for the screen density.
        TextView otherWayLoginView = new TextView(context);
        otherWayLoginView.setText(context.getString(R.string.shanyan_other_way_login));
        // colorPrimary here is the hint color used for the other-way text; textGrayColor is reused
        // below for the slogan.
        int colorPrimary = ContextCompat.getColor(context, R.color.base_txt_color_hint);
        int textGrayColor = ContextCompat.getColor(context, R.color.base_txt_color_hint5);
        otherWayLoginView.setTextColor(colorPrimary);
        otherWayLoginView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        RelativeLayout.LayoutParams otherLp =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        otherLp.setMargins(0, DensityUtils.dp2px(context, 280), 0, 0);
        otherLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        otherWayLoginView.setLayoutParams(otherLp);

        // Inflating with a null parent drops the layout root's own layout attributes, which is why
        // explicit RelativeLayout params are set right after.
        View mHeadView = LayoutInflater.from(context).inflate(R.layout.login_shanyan_head_view, null, false);

        RelativeLayout.LayoutParams lp =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mHeadView.setLayoutParams(lp);

        // The loading view gets MATCH_PARENT in both directions so it covers the whole auth area
        // while shown.
        View loadingView = View.inflate(context, R.layout.base_loading_dialog, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        loadingView.setLayoutParams(layoutParams);
        // The ascending vertical offsets 120, 150 and 200 stack the phone number, slogan and login
        // button from top to bottom. The privacy line links a service agreement and a privacy
        // policy whose URLs come from the base AppConfig singleton. The Huawei channel check runs
        // twice, and its negation feeds two builder flags.
        ShanYanUIConfig uiConfig = new ShanYanUIConfig.Builder()
                .setLogoHidden(true)
                .setNumberColor(ContextCompat.getColor(context, R.color.base_text_color_black))
                .setNumberSize(24)
                .setNumFieldOffsetY(120)
                .setSloganTextColor(textGrayColor)
                .setSloganOffsetY(150)
                .setLogBtnTextSize(17)
                .setLogBtnText(context.getString(R.string.shanyan_onekey_login_text))
                .setLogBtnTextColor(ContextCompat.getColor(context, R.color.oms_mmc_white))
                .setLogBtnImgPath(ContextCompat.getDrawable(context,R.drawable.base_common_btn_bg6))
                .setLogBtnOffsetY(200)
                .setPrivacyTextSize(12)
                .setPrivacyText(context.getString(R.string.login_user_privacy_agreement_tip),
                        "和", "、", "、", "")
                .setAppPrivacyOne("服务协议", AppConfig.getInstance(
                ).getServiceAgreementUrl())
                .setAppPrivacyTwo("隐私政策", AppConfig.getInstance(
                ).getPrivacyPolicyUrl())
                .setAppPrivacyColor(ContextCompat.getColor(context, R.color.base_text_color_33), ContextCompat.getColor(context, R.color.base_common_btn_color))
                .setPrivacyOffsetBottomY(30)
                .B(0)
                .setAuthBGImgPath(ContextCompat.getDrawable(context, R.drawable.base_corners_11))
                .Llllllllll(!ChannelUtils.isHuaweiChannel(context))
                .setLoadingView(loadingView)
                .f(!ChannelUtils.isHuaweiChannel(context))
                .setUncheckedImgPath(ContextCompat.getDrawable(context, R.drawable.base_cb_agreement_un_select_icon))
                .setCheckedImgPath(ContextCompat.getDrawable(context, R.drawable.base_cb_agreement_selected_icon))
                .setDialogTheme(true, 315, 420, 0, 0, false)
                .Llllllllllll(true)
                .addCustomView(otherWayLoginView, true, false, new ShanYanCustomInterface() {
                    // callback.onAction runs before the other_way click is logged, so the caller's
                    // action starts even if tracking is slow.
                    @Override
                    public void onClick(Context context, View view) {
                        callback.onAction();
                        StatisticsHelper.trackClick("login_windows_other_way", "登录弹窗_其他方式登录");
                    }
                })
                .addCustomView(mHeadView, true, false, new ShanYanCustomInterface() {
                    @Override
                    public void onClick(Context context, View v) {


                    }
                })
                .build();
        // Nothing is displayed here; only the configuration is returned for the caller to use.
        return uiConfig;
    }

    /**
     * Banner variant: sets no dialog theme and uses larger offsets (272, 308, 415), with the
     * other-way text lower at 480dp. It logs no analytics events, and it brands the header by
     * channel.
     */
    public static ShanYanUIConfig createBannerLoginDialog(Activity context, ActionCallback callback) {
        TextView otherWayLoginView = new TextView(context);
        otherWayLoginView.setText(context.getString(R.string.shanyan_other_way_login));
        int colorPrimary = ContextCompat.getColor(context, R.color.oms_mmc_white);

        colorPrimary = ContextCompat.getColor(context, R.color.base_common_btn_color);


        int textColor = ContextCompat.getColor(context, R.color.base_txt_color_normal);
        int textGrayColor = ContextCompat.getColor(context, R.color.base_txt_color_hint5);
        otherWayLoginView.setTextColor(colorPrimary);
        otherWayLoginView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        RelativeLayout.LayoutParams otherLp =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // A 480dp top margin keeps the other-way text below the login button, which is placed at
        // offset 415.
        otherLp.setMargins(0, DensityUtils.dp2px(context, 480), 0, 0);
        otherLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        otherWayLoginView.setLayoutParams(otherLp);

        // The banner header comes from its own layout, whose app-name text and logo image are
        // replaced below for some channels.
        View mHeadView = LayoutInflater.from(context).inflate(R.layout.login_banner_view, null, false);

        TextView tv_app_name = (TextView) mHeadView.findViewById(R.id.tv_app_name);
        ImageView logoIv = (ImageView) mHeadView.findViewById(R.id.login_lay_logo);

        // The Baidu check comes first, so a build matching both channels gets Baidu branding; any
        // other channel keeps the images and text from the layout.
        if (AppConfig.getInstance().isBaiduChannel()) {
            logoIv.setImageResource(R.drawable.base_common_logo_baidu);
            tv_app_name.setText(context.getResources().getString(R.string.login_login_tzqs));
        } else if (ChannelUtils.isHuaweiChannel(context)) {
            logoIv.setImageResource(R.drawable.base_dashi_huawei_icon);
            tv_app_name.setText(context.getResources().getString(R.string.login_login_ljds));
        }

        // Unlike the dialog header, which spans the full width, this header wraps its content, is
        // centered, and sits 40dp from the top.
        RelativeLayout.LayoutParams lp =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, DensityUtils.dp2px(context, 40), 0, 0);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mHeadView.setLayoutParams(lp);

        View loadingView = View.inflate(context, R.layout.base_loading_dialog, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        loadingView.setLayoutParams(layoutParams);
        // Defaults to the common logo and switches to the Baidu logo under the same channel check
        // as the header.
        int logoImage = R.drawable.base_common_logo;
        if (AppConfig.getInstance().isBaiduChannel()) {
            logoImage = R.drawable.base_common_logo_baidu;
        }
        ShanYanUIConfig uiConfig = new ShanYanUIConfig.Builder()
                .Llllllllllll(true)
                .setLogoImgPath(ContextCompat.getDrawable(context, logoImage))
                .setLogoWidth(96)
                .setLogoHeight(96)
                .setLogoOffsetY(90)

                .setLogoHidden(true)
                .setNumberColor(ContextCompat.getColor(context, R.color.base_text_color_black))
                .setNumberSize(24)
                .setNumFieldOffsetY(272)
                .setSloganTextColor(textGrayColor)
                .setSloganOffsetY(308)
                .setLogBtnTextSize(17)
                .setLogBtnText(context.getString(R.string.shanyan_onekey_login_text))
                .setLogBtnTextColor(ContextCompat.getColor(context, R.color.oms_mmc_white))
                .setLogBtnImgPath(ContextCompat.getDrawable(context, R.drawable.base_common_btn_bg6))
                .setLogBtnOffsetY(415)
                .setPrivacyTextSize(12)
                .setPrivacyText(context.getString(R.string.login_user_privacy_agreement_tip),
                        "和", "、", "、", "")
                .setAppPrivacyOne("服务协议", AppConfig.getInstance(
                ).getServiceAgreementUrl())
                .setAppPrivacyTwo("隐私政策", AppConfig.getInstance(
                ).getPrivacyPolicyUrl())
                .setAppPrivacyColor(ContextCompat.getColor(context, R.color.base_text_color_33), ContextCompat.getColor(context, R.color.base_common_btn_color))
                .setPrivacyOffsetBottomY(30)
                .Llllllllll(!ChannelUtils.isHuaweiChannel(context))
                .setLoadingView(loadingView)
                .f(!ChannelUtils.isHuaweiChannel(context))
                .setUncheckedImgPath(ContextCompat.getDrawable(context, R.drawable.base_cb_agreement_un_select_icon))
                .setCheckedImgPath(ContextCompat.getDrawable(context, R.drawable.base_cb_agreement_selected_icon))
                .addCustomView(otherWayLoginView, true, false, new ShanYanCustomInterface() {
                    // This other-way tap only forwards to the callback; unlike the dialog variant,
                    // it logs no click event.
                    @Override
                    public void onClick(Context context, View view) {
                        callback.onAction();
                    }
                })
                .addCustomView(mHeadView, false, false, new ShanYanCustomInterface() {
                    // The header is registered with false as its first flag, where
                    // createLoginDialog passes true for its header.
                    @Override
                    public void onClick(Context context, View v) {


                    }
                })
                .build();
        // As with the dialog variant, the built configuration is only returned, not shown.
        return uiConfig;
    }
}
