/*
 * Binds one item of a topic's answer list: the answer body is shown in a WebView that loads a
 * bundled HTML page, alongside a date label and an optional relax tip. After the page finishes
 * loading, WebReady() is called on it, and when the registered JavaScript handler fires its event,
 * the item's escaped content is pushed into the page through WebFillContent. Link taps go first to
 * handleUrl for native handling; unhandled http links are passed to homeService for routing. The
 * services are looked up once in the constructor and may be null, so every use is guarded.
 */
package com.lanvovo.dashi.topic.answer.viewbinder;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.relax.GoRelaxSourceEnum;
import com.lanvovo.dashi.service.relax.RelaxService;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.TopicAnalytics;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.ApiContracts;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import oms.mmc.codec.SignatureHelper;
import oms.mmc.util.AppHelper;
import oms.mmc.util.PackageUtils;

/**
 * 回复所有内容 界面 ViewBinder
 */
public class AnswerAllViewBinder extends ItemViewBinder<TopicAllItemModel, AnswerAllViewBinder.AnswerAllViewHolder> {
    private FragmentActivity activity;
    private HomeService homeService;
    private RelaxService relaxService;

    public AnswerAllViewBinder(FragmentActivity activity) {
        this.activity = activity;

        // Both services are resolved by route path and can come back null, which is why each later
        // call site checks for null first.
        homeService = (HomeService) ApiContracts.getService("/homes/main");
        relaxService = (RelaxService) ApiContracts.getService("/relaxs/main");
    }

    @NonNull
    @Override
    protected AnswerAllViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.topic_answer_detail_answer_all_item, parent, false);
        return new AnswerAllViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull AnswerAllViewHolder holder, @NonNull TopicAllItemModel item) {
        // JavaScript has to be on, or neither WebReady nor WebFillContent could run in the bundled
        // page.
        holder.contentView.getSettings().setJavaScriptEnabled(true);
        holder.contentView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every page load, so the page's own functions already exist when
                // WebReady() is invoked.
                holder.contentView.loadUrl("javascript:WebReady();");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 优先使用原生的跳转处理
                if (!handleUrl(view, url)) {
                    // 未处理的http链接交给路由打开
                    if (url.startsWith("http")) {
                        if (homeService != null) {
                            homeService.routerUrl(url);
                        }
                    }
                }
                // Returning true in every case stops the WebView from navigating by itself,
                // whether or not anything handled the URL.
                return true;
            }
        });
        // Registered as MMCWKEventClient; the callback captures this holder and item, so the
        // content injected is always the one bound here.
        holder.contentView.addJavascriptInterface(new AnswerWebJsHandler(getActivity(), new AnswerWebJsHandler.WebJsEvent() {
            @Override
            public void notifyWebJsEvent() {
                // The content is escaped first because it is placed inside a single-quoted JS
                // literal; '%' is escaped as well, so the javascript: URL carries no raw percent
                // signs.
                holder.contentView.loadUrl(String.format("javascript:WebFillContent('%s');", toJsStringContent(item.getContent())));
            }
        }), "MMCWKEventClient");
        holder.contentView.loadUrl("file:///android_asset/viewpoint/article.html");

        // createTime is multiplied by 1000L to get milliseconds in long arithmetic; for example,
        // 1,700,000,000 becomes 1,700,000,000,000, which would overflow an int.
        holder.dateView.setText(TimeFormatter.formatDate("MM-dd HH:mm", item.getCreateTime() * 1000L));
        holder.relaxTipView.setVisibility(item.isShowRelaxTool() ? View.VISIBLE : View.GONE);
        // A click reports the analytics event and then opens the relax index with the POINT
        // source; if relaxService is null, only the report happens.
        holder.relaxTipView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                TopicAnalytics.reportPointDetailMoodCard();
                if (relaxService != null) {
                    relaxService.goRelaxIndex(GoRelaxSourceEnum.POINT, null);
                }
            }
        });
    }


    public FragmentActivity getActivity() {
        return activity;
    }

    /**
     * 将文本转义为可放入JS单引号字符串中的内容
     */
    private static String toJsStringContent(String value) {
        // String.valueOf turns a null value into the text "null" instead of throwing.
        String text = String.valueOf(value);
        // Each escaped character grows from 1 to 6 characters, so the extra 16 only partly covers
        // the growth and the builder may still expand.
        StringBuilder sb = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < 0x20 || c == '\'' || c == '"' || c == '\\' || c == '%' || c == '<' || c == '>'
                    || c == '&' || c == '\u2028' || c == '\u2029') {
                String hex = Integer.toHexString(c);
                sb.append("\\u");
                for (int p = hex.length(); p < 4; p++) {
                    sb.append('0');
                }
                sb.append(hex);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * 处理链接
     *
     * @param view 当前WebView
     * @param url  链接
     * @return 是否已处理
     */
    public boolean handleUrl(WebView view, String url) {
        if (AppConfig.getInstance().isDebug()) {
            String msg = "shouldOverrideUrlLoading 地址 -------------> " + url;
        }
        // Branches that never reassign handle (the dashi scheme and Play Store branches) report
        // the URL as handled even if nothing opens.
        boolean handle = true;
        if (url.startsWith("http://weixin.qq.com/r/")) {// 微信二維碼
            handle = AppHelper.openWeixin(view.getContext(), url, false);
        } else if (url.endsWith(".apk")) { // 直接下載
            handle = AppHelper.openUrlInBrowser(view.getContext(), url);
        } else if (url.startsWith("wtai:")) {// 打電話
            String telUrl = url.replace("wtai://wp/mc;", "tel:");
            // This stays false unless startActivity returns without throwing.
            handle = false;
            Intent call = new Intent(Intent.ACTION_VIEW, Uri.parse(telUrl));
            call.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                view.getContext().startActivity(call);
                handle = true;
            } catch (Exception e) {

            }
        } else if (!url.startsWith("http")) {
            Uri uri = Uri.parse(url);
            if (uri == null) {
                return false;
            }
            // Only dashi: links are dispatched. Other non-http schemes return false, and since
            // they also fail the caller's http check, they are simply dropped.
            if (!uri.getScheme().equals("dashi")) {
                return false;
            }
            String action = uri.getQueryParameter("action");
            if (TextUtils.isEmpty(action)) {
                return false;
            }
            // actioncontent is decoded and read as UTF-8 before being passed with action to
            // msgHandle; if it is empty, nothing is dispatched but the URL still counts as
            // handled.
            String actioncontent = uri.getQueryParameter("actioncontent");
            try {
                if (!TextUtils.isEmpty(actioncontent)) {
                    actioncontent = actioncontent.trim();
                    actioncontent = new String(SignatureHelper.decode(actioncontent), StandardCharsets.UTF_8);
                    if (homeService != null) {
                        homeService.msgHandle(action, actioncontent);
                    }
                }
            } catch (IOException e) {
                // A decode failure is only logged, and the URL is still reported as handled.
                e.printStackTrace();
            }
        } else if (url.contains("https://play.google.com") && url.contains("id=")) {// Google
            String pkg = url.split("id=")[1].split("&")[0];
            if (PackageUtils.getPackageInfo(view.getContext(), pkg) == null) {
                AppHelper.openMarketStore(view.getContext(), pkg);
            }
        } else {
            // 不在自己处理
            return false;
        }

        return handle;
    }

    /**
     * Looks up its three child views once at construction, so binding never searches the layout
     * again.
     */
    static class AnswerAllViewHolder extends RViewHolder {
        private WebView contentView;
        private TextView dateView;
        private TextView relaxTipView;

        AnswerAllViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            initViews();
        }

        private void initViews() {
            contentView = (WebView) findView(R.id.topic_answer_content);
            dateView = (TextView) findView(R.id.topic_answer_date);
            relaxTipView = (TextView) findView(R.id.relax_guide_tip);
        }
    }
}
