/*
 * Contract for any object that can report a name through getName.
 */
package com.talvavan.lingjidashi.base.lib.base;

public interface callback {
    String getName();
}
