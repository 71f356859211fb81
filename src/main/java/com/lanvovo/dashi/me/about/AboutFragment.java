/*
 * Builds the about page. onBindView wires the top bar and every row, onLoadData fills the version
 * line, and onClick routes each row tap to the home or topic service injected by path.
 * ConfigHolder flags choose the title, the logo and the manage-rule text, and can hide the update
 * row. A hidden gesture of five logo taps within one second opens a dialog showing the device id,
 * user id and push token. onLoadData writes into versionText, which only initViews assigns, so it
 * depends on onBindView having run first.
 */
package com.lanvovo.dashi.me.about;

import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.me.R;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.topic.TopicService;
import com.talvavan.lingjidashi.base.lib.AppConfig.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.AppConfig.LoginStore;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.analytics.ChannelUtils;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpRequestHeaders;
import com.talvavan.lingjidashi.base.lib.utils.SpanTextBuilder;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmSingleDialog;

import oms.mmc.util.PackageUtils;
import oms.mmc.util.StringUtils;

/**
 * 描述：关于
 *
 */
public class AboutFragment extends BaseLingJiFragment implements View.OnClickListener {

    /**
     * Window in milliseconds within which the oldest of the last CLICK_COUNT logo taps must fall
     * for the gesture to fire.
     */
    private static final long CLICK_INTERVAL_MS = 1000L;
    /**
     * Number of logo taps the gesture needs; it also sets the length of clickTimes.
     */
    private static final int CLICK_COUNT = 5;

    private ImageView logo;
    private View ruleLayout, updateLayout, privateLayout, protoLayout, managerLayout;
    private TextView versionText, newVersionText, manageRuleText;


    /**
     * Filled by the generated injector; onClick checks for null before every use.
     */
    @Autowired(name = "/topics/main")
    TopicService topicService;
    @Autowired(name = "/homes/main")
    HomeService homeService;

    /**
     * Sliding window of the last CLICK_COUNT tap times in uptime milliseconds, with the oldest at
     * index 0; zeros mark slots that no tap has filled yet.
     */
    private long[] clickTimes = new long[CLICK_COUNT];

    /**
     * Picks the title from the isDashi flag and makes the left top-bar view close the host
     * activity. It then continues into initViews, so onBindView needs only this one call.
     */
    private void initTopBar(View view) {
        TopBar topBar = view.findViewById(R.id.top_bar);
        topBar.setTitle(ConfigHolder.getInstance().isDashi() ? R.string.me_other_about_us : R.string.me_setting_about);
        topBar.getLeftView().setOnClickListener(this::finishActivity);
        initViews(view);
    }

    private void initViews(View view) {
        logo = view.findViewById(R.id.logo);
        versionText = view.findViewById(R.id.version);
        updateLayout = view.findViewById(R.id.update_layout);
        newVersionText = view.findViewById(R.id.v_new);
        // The new-version marker starts hidden, and nothing in this class shows it again.
        newVersionText.setVisibility(View.GONE);
        ruleLayout = view.findViewById(R.id.rule_layout);
        managerLayout = view.findViewById(R.id.manager_layout);
        manageRuleText = view.findViewById(R.id.tv_manage_rule);
        privateLayout = view.findViewById(R.id.private_layout);
        protoLayout = view.findViewById(R.id.proto_layout);

        updateLayout.setOnClickListener(this);
        ruleLayout.setOnClickListener(this);
        managerLayout.setOnClickListener(this);
        privateLayout.setOnClickListener(this);
        protoLayout.setOnClickListener(this);

        // The row keeps its click listener, but it cannot be tapped while it is GONE.
        if (ConfigHolder.getInstance().isHideUpdate()) {
            updateLayout.setVisibility(View.GONE);
        }
        // Logo priority: the first branch wins over the isDashi one, and the channel check below
        // runs last, so a match there overrides either choice. The manage-rule text changes only
        // in the isDashi branch.
        if (ConfigHolder.getInstance().isBaidu()) {
            logo.setImageResource(R.drawable.base_common_logo_baidu);
        } else if (ConfigHolder.getInstance().isDashi()) {
            logo.setImageResource(R.drawable.base_launcher_dashi);
            manageRuleText.setText(getString(R.string.me_about_dashi_manage_rule));
        }

        if (ChannelUtils.isDashiHuaweiChannel(getHostActivity())) {
            logo.setImageResource(R.drawable.base_dashi_huawei_icon);
        }

        // 1秒内连续点击5次logo，弹出设备号、用户id和推送Token
        logo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 源数组、源数组开始复制的位置、目标数组、目标数组开始赋值的位置、拷贝元素的个数
                System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
                clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
                // Example: taps at 1000, 1200, 1400, 1600 and 1800 ms leave clickTimes[0] = 1000,
                // and at 1800 the test 1000 >= 800 passes. With fewer than five taps, index 0 is
                // still 0, which fails once uptime exceeds 1000 ms.
                if (clickTimes[0] >= SystemClock.uptimeMillis() - CLICK_INTERVAL_MS) {
                    // Resetting the window means the next dialog needs five fresh taps, rather
                    // than firing again on every tap after the fifth.
                    clickTimes = new long[CLICK_COUNT];
                    ConfirmSingleDialog dialog = new ConfirmSingleDialog(getHostActivity(), getLifecycleOwner());
                    String deviceId = "设备号:" + StringUtils.getDeviceId(getHostActivity());
                    String userId = "用户id:" + LoginStore.getUid();
                    String pushToken = "个推Token:" + ConfigHolder.getInstance().getPushToken();
                    SpanTextBuilder builder = new SpanTextBuilder();
                    builder.append(deviceId);
                    builder.append("\n");
                    builder.append(userId);
                    builder.append("\n");
                    builder.append(pushToken);
                    // The three lines, joined by newlines, become the dialog title.
                    dialog.setTitle(builder);
                    dialog.show();
                }
            }
        });
    }

    /**
     * 关闭页面
     *
     * @param view View
     */
    private void finishActivity(View view) {
        // The null check makes a close tap do nothing when no host activity is returned.
        if (getHostActivity() != null) {
            getHostActivity().finish();
        }
    }

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.me_about;
    }

    @Override
    public void onLoadData() {
        // Version line: the app name (left out when isDashi), then the channel code, two spaces,
        // "V" and the version name. For example, code "abc" and version "1.2.0" give "abc  V1.2.0"
        // under isDashi.
        String version = PackageUtils.getVersionName(getHostActivity());
        String code = HttpRequestHeaders.getChannelCode(getHostActivity());
        StringBuilder sb = new StringBuilder();
        if (!ConfigHolder.getInstance().isDashi()) {
            sb.append(getString(R.string.app_name));
        }
        sb.append(code).append("  V").append(version);
        versionText.setText(sb);
    }

    @Override
    public void onBindView(View view) {
        initTopBar(view);
    }

    @Override
    public void onClick(View v) {
        // Rows are matched by reference against the views found in initViews. Each branch does
        // nothing when its service was not injected.
        if (v == updateLayout) {
            if (homeService != null) {
                homeService.checkAppUpdate(getHostActivity(), getLifecycleOwner());
            }
        } else if (v == ruleLayout) {
            if (homeService != null) {
                // The rule, proto and private rows each pass a different ConfigHolder URL to the
                // same homeService.routerUrl call.
                homeService.routerUrl(ConfigHolder.getInstance().getRuleUrl());
            }
        } else if (v == managerLayout) {
            if (topicService != null) {
                // The manager row is the only one that uses the topic service; it opens its rule
                // dialog with false as the last argument.
                topicService.showRuleDialog(getHostActivity(), getSelf3(), false);
            }
        } else if (v == protoLayout) {
            if (homeService != null) {
                homeService.routerUrl(ConfigHolder.getInstance().getProtoUrl());
            }
        } else if (v == privateLayout) {
            if (homeService != null) {
                homeService.routerUrl(ConfigHolder.getInstance().getPrivateUrl());
            }
        }
    }
}
