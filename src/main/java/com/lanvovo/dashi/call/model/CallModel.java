/*
 * Declares an empty model class with no fields or methods.
 */
package com.lanvovo.dashi.call.model;

public class CallModel {
}
