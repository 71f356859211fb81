/*
 * Defines one abstract step, transform, that turns an IN value into an OUT.
 */
package com.lanvovo.dashi.livestream.audioengine.config;

public abstract class Transformer<IN, OUT> {

    public abstract OUT transform(IN value);
}
