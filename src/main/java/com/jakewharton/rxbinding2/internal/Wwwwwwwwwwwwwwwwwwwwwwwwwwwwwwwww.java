/*
 * Declares a marker annotation with no members for methods; with SOURCE retention the compiler
 * discards it, so nothing sees it at runtime.
 */
package com.jakewharton.rxbinding2.internal;

import androidx.annotation.RestrictTo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.METHOD)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public @interface Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww {
}
