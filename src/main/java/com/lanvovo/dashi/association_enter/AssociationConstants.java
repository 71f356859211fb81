/*
 * Holds fixed build settings for this module: release build type, application id, debugging off.
 */
package com.lanvovo.dashi.association_enter;

public final class AssociationConstants {

	public static final String BUILD_TYPE = "release";

	public static final String APPLICATION_ID = "com.lanvovo.dashi.association_enter";


	public static final boolean DEBUG = false;
}
