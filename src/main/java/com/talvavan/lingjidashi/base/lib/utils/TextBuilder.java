package com.talvavan.lingjidashi.base.lib.utils;

/**
 * The span builder under this name ({@link SpanTextBuilder}).
 */
public class TextBuilder extends SpanTextBuilder {
}
