/*
 * Declares the editing operations a rich-text editor bound to a WebView offers: formatting
 * commands, headings, images, undo and redo, and reading or replacing its HTML. Results come back
 * through small callback interfaces rather than return values, and two listeners report style,
 * heading and page changes to the host.
 */
package com.talvavan.richeditor;

import android.webkit.WebView;

import com.talvavan.richeditor.enums.TitleSizeEnum;

public interface Editor {

    void deleteLine();

    void insertImages(String... imagePath);

    /**
     * WebEditor passes both numbers, quoted as strings, to the page's size() function.
     */
    void setFontSize(int highlight, int currentSize);

    void setTitleH0();

    void setTitleSize(TitleSizeEnum size);

    TitleSizeEnum getTitleSize();

    void clear();

    boolean isBooleanCallback(BooleanCallback callback);

    void setBooleanCallback(BooleanCallback callback);

    void undo2();

    void setStyleListener(StyleListener styleListener);

    void redo2();

    void setPageListener(PageListener pageListener);

    boolean isPageListener(PageListener pageListener);

    void insertHorizontalRule();

    void initWebView(WebView webView);

    void destroy();

    void italic2();

    void getImageSrc(int type, Editor.ValueCallback2 callback);

    void bold2();

    void underline2();

    void setPlaceholder(String placeholder);

    void setHtml(String html);

    boolean isStyleListener(StyleListener styleListener);

    /**
     * The markup arrives later through the callback, not as a return value.
     */
    void getHtml(Editor.ValueCallback2 valueCallback);

    public interface BooleanCallback{
        void onResult(boolean result);
    }
    public interface PageListener{
        void onPageChanged(TitleSizeEnum previousTitleSize, TitleSizeEnum currentTitleSize, boolean keyboardOpen);

        /** The start page finished loading (true) or another page replaced it (false). */
        void onPageLoaded(boolean ready);
    }

    public interface ValueCallback2{
        void onReceiveValue(String value);
    }
    public interface StyleListener{
        /**
         * WebEditor reads each flag with Boolean.valueOf, so a flag the page does not report
         * arrives as false, and a missing font arrives as null.
         */
        void onStyleChanged(boolean bold,boolean italic,boolean underline,boolean deleteLine,String font);

        /** The heading level changed; isBodyText is true when the new level is H0. */
        void onTitleSizeChanged(TitleSizeEnum oldTitleSize, TitleSizeEnum newTitleSize, boolean isBodyText);
    }
}
