package com.talvavan.richeditor;

import android.text.TextUtils;
import android.webkit.WebView;

import com.talvavan.richeditor.enums.TitleSizeEnum;
import com.talvavan.richeditor.enums.TypeEnum;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class WebEditor extends AbstractWebEditor {
    private static final String INDEX_URL = "file:///android_asset/index.html";
    private static final String STATUS_PREFIX = "status://status";

    @Override
    protected String getStartUrl() {
        return INDEX_URL;
    }

    @Override
    protected boolean shouldOverrideUrlLoading2(WebView view, String url) {
        // Only URLs starting with the prefix count as status reports; returning true keeps the
        // WebView from navigating to them.
        int i = TextUtils.indexOf(url, STATUS_PREFIX);
        if (i == 0) {
            parseStatus(url);
            return true;
        }
        return false;
    }

    /**
     * value must be non-null. Control characters, quotes, backslash, angle brackets, percent,
     * ampersand and the two Unicode line separators become backslash-u escapes, so the text cannot
     * end the literal or break the script.
     */
    private static String escapeJs(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c < 0x20 || c == '\'' || c == '"' || c == '\\' || c == '<' || c == '>'
                    || c == '%' || c == '&' || c == '\u2028' || c == '\u2029') {
                sb.append(String.format(Locale.US, "\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private void parseStatus(String status) {
        Map<String, String> map = new HashMap<String, String>(5);
        // The question mark is escaped because replaceFirst treats its pattern as a regular
        // expression.
        status = status.replaceFirst(STATUS_PREFIX + "\\?", "");
        String[] split = status.split("&");
        for (String s : split) {
            String[] keyValue = s.split("=");
            // A repeated key keeps its last value. Each pair needs a non-empty value after '=',
            // because split drops trailing empty strings.
            map.put(keyValue[0], keyValue[1]);
        }
        Boolean bold = Boolean.valueOf(map.get(TypeEnum.BOLD.getName()));
        Boolean italic = Boolean.valueOf(map.get(TypeEnum.ITALIC.getName()));
        Boolean underline = Boolean.valueOf(map.get(TypeEnum.UNDERLINE.getName()));
        Boolean deleteLine = Boolean.valueOf(map.get(TypeEnum.DELETE_LINE.getName()));
        String currentFont = map.get(TypeEnum.CURRENT_FONT.getName());
        // The listener is optional; without one the parsed style is dropped.
        if (getStyleListener() != null) {
            getStyleListener().onStyleChanged(bold, italic, underline, deleteLine, currentFont);
        }
    }

    @Override
    public void setTitleH0() {
            setTitleSize(TitleSizeEnum.H0);
    }

    @Override
    public void deleteLine(){
        runJs("javascript:deleteline();");
    }

    @Override
    public void insertImages(String... imagePath){
        for(String path : imagePath){
            // String.valueOf turns a null path into the text "null". Each path gets its own call,
            // in argument order.
            runJs("javascript:insertImage('" + escapeJs(String.valueOf(path)) + "');");
        }
    }

    @Override
    public void setFontSize(int highlight, int currentSize){
        runJs("javascript:size('" + highlight + "','" + currentSize + "');");
    }

    @Override
    public void clear(){
        setHtml("");
    }

    @Override
    public void setPlaceholder(String placeholder){
        // A null or empty placeholder is sent as an empty string.
        runJs("javascript:placeholder('" + (TextUtils.isEmpty(placeholder) ? "" : escapeJs(placeholder)) + "');");
    }

    @Override
    public void undo2(){
        runJs("javascript:undo();");
    }

    @Override
    public void redo2(){
        runJs("javascript:redo();");
    }

    @Override
    public void insertHorizontalRule(){
        runJs("javascript:hr();");
    }

    @Override
    public void setTitleSize(TitleSizeEnum size){
        // The page is updated first, then notifyTitleSize(true, size) runs; size must be non-null.
        runJs("javascript:titleSize('" + size.getSize() + "');");
        notifyTitleSize(true, size);
    }

    @Override
    public void underline2(){
        runJs("javascript:underline();");
    }

    @Override
    public void setHtml(String html){
        // Null becomes an empty document, so escapeJs never sees null.
        if (html == null) {
            html = "";
        }
        runJs("javascript:setValue('" + escapeJs(html) + "');");
    }

    @Override
    public void getHtml(final Editor.ValueCallback2 valueCallback) {
        // isJsSupported picks whether getValue() runs directly or wrapped in alert(); runWhenReady
        // receives the callback along with that script.
        runWhenReady(isJsSupported() ?  "javascript:getValue();" : "javascript:alert(getValue());", valueCallback);
    }

    @Override
    public void italic2(){
        runJs("javascript:italic();");
    }

    @Override
    public void bold2(){
        runJs("javascript:bold();");
    }
}
