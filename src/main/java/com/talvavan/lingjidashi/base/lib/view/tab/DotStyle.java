/*
 * Enum of two dot styles, SINGLE_DOT and WITH_CONTENT_DOT.
 */
package com.talvavan.lingjidashi.base.lib.view.tab;

public enum DotStyle {
    SINGLE_DOT,
    WITH_CONTENT_DOT

}
