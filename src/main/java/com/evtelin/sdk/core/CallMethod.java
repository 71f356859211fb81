/*
 * Marker annotation with no elements, kept at runtime for reflection and allowed only on methods.
 */
package com.evtelin.sdk.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CallMethod {
}
