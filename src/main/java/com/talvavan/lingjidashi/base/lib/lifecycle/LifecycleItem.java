/*
 * Marker with no members that bounds LifecycleItemManager's element type.
 */
package com.talvavan.lingjidashi.base.lib.lifecycle;

public interface LifecycleItem {
}
