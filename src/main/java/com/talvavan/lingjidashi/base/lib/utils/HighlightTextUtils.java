package com.talvavan.lingjidashi.base.lib.utils;

/**
 * Highlighted text under this name ({@link TextViewUtils#setHighlightText}).
 */
public class HighlightTextUtils extends TextViewUtils {
}
