/*
 * Turns text marked up as $, type character, style, #content#, $ into styled spans, and reads
 * key/value pairs written in the same syntax. A lazily created singleton registers two TagHandler
 * instances, keyed by their type. parseSpans looks up the handler named by the character after
 * each '$', removes the markup and applies the span that handler returns. parseParams reads only
 * tags of the span factory's type into a map.
 */
package oms.mmc.analytics;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import java.util.HashMap;
import java.util.Map;

import oms.mmc.util.StringUtils;

public class TagTextParser {

    /**
     * Keyed by each handler's getType(); lookups use the single character after '$', so only
     * one-character types can ever match.
     */
    HashMap<String, TagHandler> handlers;
    FuSpanProvider tagHandler;
    SpanFactory spanFactory;
    static TagTextParser instance;

    static final String dollarMark = "$";
    static final String hashMark = "#";

    /**
     * Creation is guarded by the class lock; only the context of the first call is used to build
     * the handlers.
     */
    public static TagTextParser getInstance(final Context ctx) {
        synchronized (TagTextParser.class) {
            if (instance == null) {
                instance = new TagTextParser(ctx);
            }
            return instance;
        }
    }

    public TagTextParser(final Context ctx) {
        this.tagHandler = new FuSpanProvider(ctx);
        this.spanFactory = new SpanFactory(ctx);
        this.handlers = new HashMap<String, TagHandler>();
        this.handlers.put(tagHandler.getType(), tagHandler);
        this.handlers.put(spanFactory.getType(), spanFactory);
    }

    /**
     * 把 $类型样式#内容#$ 形式的标签替换为内容，并按类型对应的处理器加上样式
     */
    public SpannableStringBuilder parseSpans(String s) {
        if (StringUtils.isEmpty(s)) {
            return new SpannableStringBuilder("");
        }

        int firstIndex = 0;
        TagHandler tagHandler;
        SpannableStringBuilder spanb = new SpannableStringBuilder(s);
        while (true) {
            char charAt;
            if ((firstIndex = s.indexOf(dollarMark, firstIndex)) != -1) {
                if (s.length() > firstIndex + 1) {
                    charAt = s.charAt(firstIndex + 1);
                } else {
                    break;
                }
            } else {
                break;
            }
            String type = String.valueOf(charAt);
            tagHandler = handlers.get(type);
            // A '$' not followed by a registered type stays as plain text, and the scan moves on
            // by one character.
            if (tagHandler == null) {
                firstIndex = firstIndex + 1;
                continue;
            }
            int begin = firstIndex;
            firstIndex = firstIndex + 1;

            // 开始计算开始标签
            firstIndex = s.indexOf(hashMark, firstIndex);

            if (firstIndex == -1) {
                break;
            }
            int beginPos = firstIndex + 1;
            firstIndex = beginPos;

            firstIndex = s.indexOf(hashMark, firstIndex);
            if (firstIndex == -1) {
                break;
            }
            int endPos = firstIndex;
            // 刚好是闭合标签的结束索引
            int endIndex = s.indexOf(dollarMark, firstIndex + 1);
            if (endIndex == -1) {
                break;
            }
            endIndex = endIndex + 1;

            String content = s.substring(beginPos, endPos);
            // For "$tbold#hi#$" with registered type t: begin=0, the first '#' is at 6 so
            // beginPos=7, endPos=9, endIndex=11, content "hi", style "bold"; the whole 11
            // characters become "hi".
            String style = s.substring(begin + type.length() + 1, beginPos - 1);
            spanb.replace(begin, endIndex, content);
            Object span = tagHandler.createSpan(style, content);
            // A null span still removes the markup, leaving the content unstyled.
            if (span != null) {
                int spbegin = begin;
                int spend = spbegin + content.length();
                spanb.setSpan(span, spbegin, spend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Scanning resumes after the inserted content, so it is not scanned again; s is
            // refreshed because later indices refer to the rewritten text.
            firstIndex = begin + content.length();
            s = spanb.toString();
        }
        return spanb;
    }

    /**
     * 此方法只适用于跟在标签后面的属性,具体格式 $类型键#值#$
     */
    public Map<String, String> parseParams(String s) {
        // Unlike parseSpans, there is no empty check here; an empty s gives an empty map.
        Map<String, String> map = new HashMap<String, String>();
        int firstIndex = 0;
        String startTag = spanFactory.getType();
        while (true) {
            firstIndex = s.indexOf(dollarMark, firstIndex);
            if (firstIndex == -1) {
                break;
            }
            int begin = firstIndex;
            firstIndex = begin + 1;

            String type;
            if (s.length() > firstIndex) {
                type = String.valueOf(s.charAt(firstIndex));
            } else {
                break;
            }

            // Tags of other types are skipped, and firstIndex is already one past their '$'.
            if (!type.equals(startTag)) {
                continue;
            }

            firstIndex = s.indexOf(hashMark, firstIndex);
            if (firstIndex == -1) {
                break;
            }
            int beginPos = firstIndex + 1;

            firstIndex = s.indexOf(hashMark, beginPos);
            if (firstIndex == -1) {
                break;
            }
            // 刚好是闭合标签的结束索引
            int endIndex = s.indexOf(dollarMark, firstIndex + 1);
            if (endIndex == -1) {
                break;
            }
            String value = s.substring(beginPos, firstIndex);
            // For "$tcolor#red#$" with start tag t, the key is "color" and the value "red".
            String key = s.substring(type.length() + begin + 1, beginPos - 1);
            // The text is not rewritten here, so scanning restarts at begin plus the value length
            // (at least one) rather than after the closing '$'; a duplicate key keeps the last value.
            firstIndex = begin + Math.max(1, value.length());
            map.put(key, value);
        }
        return map;
    }
}
