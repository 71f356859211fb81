/*
 * Abstract one-way conversion from an input type to an output type.
 */
package com.talvavan.lingjidashi.base.lib.utils.notification.priority;

public abstract class Converter<IN, OUT> {
    public abstract OUT convert(IN in);
}
