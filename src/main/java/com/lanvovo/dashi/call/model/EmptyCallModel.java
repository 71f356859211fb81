/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.lanvovo.dashi.call.model;

public class EmptyCallModel {
}
