/*
 * Generic one-way conversion contract: subclasses turn an IN value into an OUT value.
 */
package com.lanvovo.dashi.share.userinfo;

public abstract class Mapper<IN, OUT> {
    public abstract OUT map(IN in);
}
