/*
 * Builds two ShanYan one-key-login page configurations from one Activity: a compact dialog and a
 * taller banner layout. Each method creates its custom views (an alternative-login text, a header
 * or logo view, a loading view), then sets colors, sizes, offsets, privacy text and agreement
 * links on a ShanYanUIConfig.Builder. It attaches the custom views with click handlers and returns
 * the built config. The caller's VoidCallback is the only path back out, run when the
 * alternative-login text is tapped. No state is kept between calls.
 */
package com.lanvovo.dashi.shanyan.login;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.lanvovo.dashi.shanyan.R;
import com.talvavan.lingjidashi.base.lib.click.listener.VoidCallback;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.analytics.ChannelUtils;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;

/**
 * Holds only static factory methods and no fields, so each configuration depends only on the
 * Activity and callback passed in.
 */
public class LoginDialogFactory {

    /**
     * Builds the compact dialog variant, fixed by setDialogTheme at 315 by 420 with a rounded
     * background drawable; back is invoked each time the alternative-login text is clicked.
     */
    public static ShanYanUIConfig createLoginWindow(Activity activity, VoidCallback back) {
        // Recorded every time the config is built, before the SDK shows anything, so it counts
        // windows prepared rather than logins completed.
        StatisticsHelper.onEvent("login_windows", "登录弹窗");
        // Converts 280 dp to device pixels for the text's top margin; at a density of 3.0 this is
        // 840 px.
        int margin170 = DensityUtils.dpToPx(activity, 280f);
        TextView textView = new TextView(activity);
        textView.setText(activity.getString(R.string.shanyan_other_way_login));
        int normalColor = ContextCompat.getColor(activity, R.color.base_txt_color_hint);
        int colorHint = ContextCompat.getColor(activity, R.color.base_txt_color_hint5);

        textView.setTextColor(normalColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // The params are RelativeLayout.LayoutParams because addRule exists only on that class;
        // the centering rule only has an effect if the view's parent is a RelativeLayout.
        RelativeLayout.LayoutParams txtLoginParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        txtLoginParams.setMargins(0, margin170, 0, 0);
        txtLoginParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textView.setLayoutParams(txtLoginParams);


        // Inflating with a null root drops the layout params from the XML root, which is why
        // explicit params are assigned two steps later.
        View logoView = LayoutInflater.from(activity).inflate(R.layout.login_shanyan_head_view, null, false);
        RelativeLayout.LayoutParams logoViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        logoViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        logoView.setLayoutParams(logoViewParams);

        // The loading view is sized to MATCH_PARENT in both directions, so it covers whatever
        // container the SDK places it in.
        View loadingView = View.inflate(activity, R.layout.base_loading_dialog, null);
        loadingView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        //创建Builder对象
        ShanYanUIConfig.Builder builder = new ShanYanUIConfig.Builder();
        //是否全面屏弹窗
        builder.setLogoHidden(true);
        //左上角标题文字颜色
        builder.setNumberColor(ContextCompat.getColor(activity, R.color.base_text_color_black));
        //左上角标题文字size
        builder.setNumberSize(24);
        //设置导航栏名称偏移量，(距离导航栏底端的距离)
        builder.setNumFieldOffsetY(120);
        //手机号码文字颜色
        builder.setSloganTextColor(colorHint);
        // 设置手机号码距离弹窗顶部距离
        builder.setSloganOffsetY(150);
        // 设置手机号码文字大小
        builder.setLogBtnTextSize(17);
        //设置按钮文字
        builder.setLogBtnText(activity.getString(R.string.shanyan_onekey_login_text));
        //登录按钮文字颜色
        builder.setLogBtnTextColor(ContextCompat.getColor(activity, R.color.oms_mmc_white));
        //登录按钮背景
        builder.setLogBtnImgPath(ContextCompat.getDrawable(activity, R.drawable.base_common_btn_bg6));
        //登录按钮距离顶部距离
        builder.setLogBtnOffsetY(200);
        //设置协议内容文字大小
        builder.setPrivacyTextSize(12);
        // 一键登录适配
        String[] textLoginS = {activity.getString(R.string.login_user_privacy_agreement_tip), "和", "、", "、", ""};
        // Five strings are passed by position; the last one is empty, so nothing follows the final
        // agreement name.
        builder.setPrivacyText(textLoginS[0], textLoginS[1], textLoginS[2], textLoginS[3], textLoginS[4]);
        //服务协议与隐私政策的名称和地址
        builder.setAppPrivacyOne("服务协议", AppConfig.getInstance().getServiceAgreementUrl());
        // Both agreement URLs come from the AppConfig singleton at build time, so a later change
        // to AppConfig does not reach a config that has already been built.
        builder.setAppPrivacyTwo("隐私政策", AppConfig.getInstance().getPrivacyPolicyUrl());
        // Two colors are resolved from resources; the second is the same blue that the banner
        // variant keeps in blueColor.
        builder.setAppPrivacyColor(ContextCompat.getColor(activity, R.color.base_text_color_33),
                ContextCompat.getColor(activity, R.color.base_common_btn_color));
        //授权页隐私栏与底部Dialog的边距
        builder.setPrivacyOffsetBottomY(30);
        //是否隐藏隐私栏checkbox
        builder.Llllllllll(true);
        // 加载框
        builder.setLoadingView(loadingView);
        //是否居中显示隐私栏，true 居中，false 居左
        builder.f(true);
        //设置弹窗底部偏移
        builder.B(0);
        // 配置弹窗属性
        builder.setAuthBGImgPath(ContextCompat.getDrawable(activity, R.drawable.base_corners_11));
        // 自定义弹窗checkbox图标
        builder.setUncheckedImgPath(ContextCompat.getDrawable(activity, R.drawable.login_proto_uncheck));
        // checkbox 选中时候的图标
        builder.setCheckedImgPath(ContextCompat.getDrawable(activity, R.drawable.login_proto_check));
        // 弹窗宽高及偏移
        builder.setDialogTheme(true, 315, 420, 0, 0, false);
        // The dialog variant calls this after the theme is set, while the banner variant calls it
        // first on a fresh builder.
        builder.Llllllllllll(true);

        // back.invoke runs before the analytics event, so if the callback throws, the other-way
        // event is not recorded.
        builder.addCustomView(textView, true, false, new ShanYanCustomInterface() {
            @Override
            public void onClick(Context context, View view) {
                // 其他方式登录
                back.invoke();

                StatisticsHelper.onEvent("login_windows_other_way", "登录弹窗_其他方式登录");
            }
        });
        // The header view gets an empty listener, so tapping it does nothing.
        builder.addCustomView(logoView, true, false, new ShanYanCustomInterface() {
            @Override
            public void onClick(Context context, View view) {
            }
        });


        // The returned config holds views inflated from this activity, so a new config is built on
        // each call instead of being cached.
        return builder.build();
    }

    /**
     * Builds the taller banner variant. It sets no dialog theme and no background drawable,
     * records no analytics events, and places the logo, number, slogan and button at larger
     * offsets.
     */
    public static ShanYanUIConfig createBannerLoginWindow(Activity activity, VoidCallback back) {
        // Converts 480 dp to pixels for the alternative-login text's top margin; at a density of
        // 2.0 this is 960 px.
        int dp170 = DensityUtils.dpToPx(activity, 480f);
        TextView textView = new TextView(activity);
        textView.setText(activity.getString(R.string.shanyan_other_way_login));
        int whiteColor = ContextCompat.getColor(activity, R.color.oms_mmc_white);
        int blueColor = ContextCompat.getColor(activity, R.color.base_common_btn_color);
        int normalTvColor = ContextCompat.getColor(activity, R.color.base_txt_color_normal);
        int colorhint5 = ContextCompat.getColor(activity, R.color.base_txt_color_hint5);
        textView.setTextColor(blueColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        RelativeLayout.LayoutParams txtLoginParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        txtLoginParams.setMargins(0, dp170, 0, 0);
        txtLoginParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textView.setLayoutParams(txtLoginParams);
        View logoView = LayoutInflater.from(activity).inflate(R.layout.login_banner_view, null, false);
        TextView tvAppName = logoView.findViewById(R.id.tv_app_name);
        ImageView logImage = logoView.findViewById(R.id.login_lay_logo);
        // A Baidu build swaps both the logo and the app name, and a Dashi build swaps both; any
        // other channel keeps what the layout XML defines.
        if (AppConfig.getInstance().isBaiduChannel()) {
            logImage.setImageResource(R.drawable.base_common_logo_baidu);
            tvAppName.setText(activity.getResources().getString(R.string.login_login_tzqs));
        } else if (AppConfig.getInstance().isDashiChannel()) {
            logImage.setImageResource(R.drawable.base_launcher_dashi);
            tvAppName.setText(activity.getResources().getString(R.string.login_login_ljds));
        }
        // This check runs after the branches above, so on a Dashi Huawei build this icon replaces
        // the Dashi logo while the Dashi app name stays.
        if (ChannelUtils.isDashiHuaweiChannel(activity)) {
            logImage.setImageResource(R.drawable.base_dashi_huawei_icon);
        }
        // The banner view wraps its content and sits 40 dp from the top, centered horizontally,
        // unlike the full-width header in the dialog variant.
        RelativeLayout.LayoutParams logoViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        logoViewParams.setMargins(0, DensityUtils.dpToPx(activity, 40f), 0, 0);
        logoViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        logoView.setLayoutParams(logoViewParams);
        View loadingView = View.inflate(activity, R.layout.base_loading_dialog, null);
        loadingView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Chooses the SDK logo drawable, defaulting to base_common_logo and swapped only for the
        // Baidu channel; the Dashi and Huawei checks above do not affect it.
        int resourceId = R.drawable.base_common_logo;
        if (AppConfig.getInstance().isBaiduChannel()) {
            resourceId = R.drawable.base_common_logo_baidu;
        }
        //创建Builder对象
        ShanYanUIConfig.Builder builder = new ShanYanUIConfig.Builder();
        builder.Llllllllllll(true);

        // logo及其宽高、上边距
        builder.setLogoImgPath(ContextCompat.getDrawable(activity, resourceId));
        // The SDK logo is set to 96 by 96 with a top offset of 90.
        builder.setLogoWidth(96);
        builder.setLogoHeight(96);
        builder.setLogoOffsetY(90);
        //是否全面屏弹窗
        builder.setLogoHidden(true);

        //左上角标题文字颜色
        builder.setNumberColor(ContextCompat.getColor(activity, R.color.base_text_color_black));
        //左上角标题文字size
        builder.setNumberSize(24);
        //设置导航栏名称偏移量，(距离导航栏底端的距离)
        builder.setNumFieldOffsetY(272);
        //手机号码文字颜色
        builder.setSloganTextColor(colorhint5);

        // 设置手机号码距离弹窗顶部距离
        builder.setSloganOffsetY(308);
        // 设置手机号码文字大小
        builder.setLogBtnTextSize(17);
        //设置按钮文字
        builder.setLogBtnText(activity.getString(R.string.shanyan_onekey_login_text));
        //登录按钮文字颜色
        builder.setLogBtnTextColor(whiteColor);
        //登录按钮背景
        builder.setLogBtnImgPath(ContextCompat.getDrawable(activity, R.drawable.base_common_btn_bg6));
        //登录按钮距离顶部距离
        builder.setLogBtnOffsetY(415);
        //设置协议内容文字大小
        builder.setPrivacyTextSize(12);
        // 一键登录适配
        String[] textLoginS = {activity.getString(R.string.login_user_privacy_agreement_tip), "和", "、", "、", ""};
        builder.setPrivacyText(textLoginS[0], textLoginS[1], textLoginS[2], textLoginS[3], textLoginS[4]);
        //服务协议与隐私政策的名称和地址
        builder.setAppPrivacyOne("服务协议", AppConfig.getInstance().getServiceAgreementUrl());
        builder.setAppPrivacyTwo("隐私政策", AppConfig.getInstance().getPrivacyPolicyUrl());
        // blueColor is reused here, so agreement links share the alternative-login text's color.
        builder.setAppPrivacyColor(ContextCompat.getColor(activity, R.color.base_text_color_33), blueColor);
        //授权页隐私栏与底部Dialog的边距
        builder.setPrivacyOffsetBottomY(30);
        //是否隐藏隐私栏checkbox
        builder.Llllllllll(true);
        // 加载框
        builder.setLoadingView(loadingView);
        //是否居中显示隐私栏，true 居中，false 居左
        builder.f(true);

        // The same unchecked and checked drawables as in the dialog variant keep the checkbox
        // looking the same on both pages.
        builder.setUncheckedImgPath(ContextCompat.getDrawable(activity, R.drawable.login_proto_uncheck));
        builder.setCheckedImgPath(ContextCompat.getDrawable(activity, R.drawable.login_proto_check));

        // Unlike the dialog variant, this click only forwards to back and records no analytics
        // event.
        builder.addCustomView(textView, true, false, new ShanYanCustomInterface() {
            @Override
            public void onClick(Context context, View view) {
                // 其他方式登录
                back.invoke();
            }
        });
        // Clicks on the banner logo view are ignored.
        builder.addCustomView(logoView, true, false, new ShanYanCustomInterface() {
            @Override
            public void onClick(Context context, View view) {
            }
        });


        // Each call builds new views, so the config belongs to this activity and a fresh one is
        // made for each call.
        return builder.build();
    }

}
