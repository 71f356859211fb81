package com.talvavan.richeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebViewClient;

import com.talvavan.richeditor.enums.TitleSizeEnum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RichEditorWebViewTest {
    private static final String START_PAGE = "file:///android_asset/index.html";

    private TalvavanRichEditorWebView view;
    private ShadowWebView shadow;
    private WebViewClient client;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RichEditor.getInstance().init(activity, null, () -> false);
        view = new TalvavanRichEditorWebView(activity);
        activity.setContentView(view);
        shadow = shadowOf(view);
        client = shadow.getWebViewClient();
    }

    @Test
    public void editorOpensItsPageAndHoldsScriptsUntilThePageHasLoaded() {
        assertEquals(START_PAGE, shadow.getLastLoadedUrl());

        view.getEditor().setHtml("<b>it's</b>");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertNull(shadow.getLastEvaluatedJavascript());

        client.onPageFinished(view, START_PAGE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("javascript:setValue('\\u003cb\\u003eit\\u0027s\\u003c/b\\u003e');",
                shadow.getLastEvaluatedJavascript());
    }

    @Test
    public void htmlFromThePageComesBackUnescapedWithItsRealBackslashes() {
        final List<String> html = new ArrayList<>();
        client.onPageFinished(view, START_PAGE);
        view.getEditor().getHtml(html::add);
        shadowOf(Looper.getMainLooper()).idle();

        // evaluateJavascript hands the value back as a JSON string
        shadow.getLastEvaluatedJavascriptCallback().onReceiveValue(
                "\"\\u003Cp class=\\\"note\\\">C:\\\\tarot\\u003C/p>\"");
        assertEquals("[<p class=\"note\">C:\\tarot</p>]", html.toString());
    }

    @Test
    public void statusUrlsFromThePageReachTheStyleListener() {
        final List<String> styles = new ArrayList<>();
        view.getEditor().setStyleListener(new Editor.StyleListener() {
            @Override
            public void onStyleChanged(boolean bold, boolean italic, boolean underline, boolean deleteLine, String font) {
                styles.add(bold + " " + italic + " " + underline + " " + deleteLine + " " + font);
            }

            @Override
            public void onTitleSizeChanged(TitleSizeEnum oldTitleSize, TitleSizeEnum newTitleSize, boolean isBodyText) {
                styles.add(oldTitleSize + "->" + newTitleSize + " " + isBodyText);
            }
        });
        client.onPageFinished(view, START_PAGE);

        assertTrue(client.shouldOverrideUrlLoading(view,
                "status://status?bold=true&italic=false&underline=true&font=serif"));
        // Only a URL that starts with the status prefix is taken as a status report.
        assertFalse(client.shouldOverrideUrlLoading(view, "https://127.0.0.1/?status://status?bold=true"));

        view.getEditor().setTitleSize(TitleSizeEnum.H2);
        view.getEditor().setTitleH0();
        assertEquals("[true false true false serif, H0->H2 false, H2->H0 true]", styles.toString());
        assertEquals(TitleSizeEnum.H0, view.getEditor().getTitleSize());
    }
}
