package com.talvavan.lingjidashi.base.lib.utils;

/**
 * Highlighted text under this name ({@link TextViewUtils#setHighlightText}).
 */
public class TextHighlightUtils extends TextViewUtils {
}
