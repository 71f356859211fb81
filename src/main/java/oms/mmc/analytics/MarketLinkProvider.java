/*
 * Builds clickable spans that open a market page in an in-app browser. The constructor reads the
 * asset datas/market_url.json once into a JSON object. createSpan reads its url argument as a
 * 1-based index into that object's "datas" array. It takes that entry's "url", appends the channel
 * from the manifest meta-data MMC_MARKET_CHANNEL, and wraps the result in MarketLinkSpan with the
 * tag as title. Clicking a span starts WebBrowserActivity and logs an Umeng event labelled with
 * the title. The provider holds the context weakly, while each span holds it strongly.
 */
package oms.mmc.analytics;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;

import oms.mmc.R;
import oms.mmc.util.AppHelper;
import oms.mmc.util.DebugLog;
import oms.mmc.app.WebBrowserActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class MarketLinkProvider extends FuSpanProvider {

    public static final String FILE_NAME = "market_url.json";
    public static final String DATAS_DIR = "datas";
    public static final String TYPE_CODE = "T";

    /**
     * Weak so the provider does not keep the context alive; createSpan returns null once it is
     * cleared.
     */
    private WeakReference<Context> contextRef;
    /**
     * Stays null if the asset cannot be read or parsed; createSpan then fails inside its try and
     * returns null.
     */
    private JSONObject data;

    public MarketLinkProvider(Context context) {
        contextRef = new WeakReference<>(context);
        AssetManager assets = context.getAssets();
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader reader = null;
        try {
            inputStream = assets.open(DATAS_DIR + File.separator + FILE_NAME);
            inputStreamReader = new InputStreamReader(inputStream);
            reader = new BufferedReader(inputStreamReader);
            String readLine;
            StringBuilder stringBuilder = new StringBuilder();
            while ((readLine = reader.readLine()) != null) {
                // readLine drops line breaks; JSON treats them as whitespace, so joining lines
                // leaves the document's meaning unchanged.
                stringBuilder.append(readLine);
            }

            data = new JSONObject(stringBuilder.toString());
        } catch (Exception e) {
            // Errors are logged and not rethrown, so construction succeeds even without the asset.
            DebugLog.logException(e.getMessage(), e);
        } finally {
            // Readers are passed outermost first, the reverse of the order in which they were
            // opened.
            AppHelper.closeAll(reader, inputStreamReader, inputStream);
        }
    }


    @Override
    public Object createSpan(String url, String tag) {
        try {
            Context context = contextRef.get();
            if (context == null) {
                return null;
            }
            // Example: url "1" selects datas[0]. A non-numeric or out-of-range value throws, and
            // the catch below turns that into a null span.
            final int index = Integer.parseInt(url);
            JSONArray datas = data.getJSONArray("datas");
            JSONObject jsonObject = datas.getJSONObject(index - 1);
            String urlns = jsonObject.getString("url").trim();
            String rulst = AppHelper.getMetaData(context, "MMC_MARKET_CHANNEL");
            if (rulst != null) {
                // Example: an entry url "u" with channel "c" becomes "u?channel=c"; with no
                // meta-data the url is used unchanged.
                urlns += "?channel=" + rulst;
            } else {
                DebugLog.w("请在Manifest添加MMC_MARKET_CHANNEL");
            }
            // The tag becomes the span's title, which is later used as the analytics event label.
            return new MarketLinkSpan(urlns, tag, context);
        } catch (Exception e) {
            DebugLog.e(e.getMessage(), e);
        }
        return null;
    }

    @Override
    public String getType() {
        return TYPE_CODE;
    }

    private static class MarketLinkSpan extends ClickableSpan {
        String url;
        String title;
        Context context;

        public MarketLinkSpan(String url, String title, Context context) {
            this.url = url;
            this.title = title;
            this.context = context;
        }

        @Override
        public void onClick(View view) {
            WebBrowserActivity.start(context, url);
            // The "unknown" replacement is kept on the span, so later clicks log it without
            // checking again.
            if (TextUtils.isEmpty(title)) {
                title = "unknown";
            }
            MobclickAgent.onEvent(context, "kaiyun_shop", title);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The link colour is looked up from resources each time the span is drawn, and the
            // text is underlined.
            ds.setColor(context.getResources().getColor(R.color.oms_mmc_link_color));
            ds.setUnderlineText(true);
        }
    }
}
