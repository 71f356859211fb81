/*
 * Defines a one-method conversion from an input type to an output type.
 */
package com.talvavan.lingjidashi.base.lib.utils.channel.convert;

public abstract class Converter<IN, OUT> {
    public abstract OUT convert(IN input);
}
