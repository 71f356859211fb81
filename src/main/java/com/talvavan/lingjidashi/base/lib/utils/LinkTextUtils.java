/*
 * Works with web links found by Patterns.WEB_URL. containsLink only tests for a match. setLinkText
 * wraps every match in a ClickableSpan that passes the matched text to the caller's Function1,
 * then turns on LinkMovementMethod so that taps reach those spans.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.regex.Matcher;

import kotlin.jvm.functions.Function1;

/**
 * Texts with web links: each link is shown clickable and a tap hands its URL to the caller's
 * action.
 */
public class LinkTextUtils {

    private LinkTextUtils() {
    }

    public static boolean containsLink(String text) {
        // Null and empty text give false without running the matcher.
        return !TextUtils.isEmpty(text) && Patterns.WEB_URL.matcher(text).find();
    }

    public static void setLinkText(TextView textView, String text, final Function1 onLinkClick) {
        if (TextUtils.isEmpty(text)) {
            // Null or empty text is set unchanged, and the movement method is left as it was.
            textView.setText(text);
            return;
        }
        SpannableString span = new SpannableString(text);
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        while (matcher.find()) {
            // Captured per match, so each span reports its own URL rather than the last one found.
            final String url = matcher.group();
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // With a null callback the links are still drawn as links, but a tap does
                    // nothing.
                    if (onLinkClick != null) {
                        onLinkClick.invoke(url);
                    }
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(span);
        // Without this movement method the TextView would not route taps to the ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
