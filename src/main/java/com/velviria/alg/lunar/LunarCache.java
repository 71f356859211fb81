/*
 * Holds two package-wide static maps, one from long keys to Lunar objects and one from strings to
 * long keys; clearCaches empties both.
 */
package com.velviria.alg.lunar;

import java.util.HashMap;
import java.util.Map;

public class LunarCache {
	protected static HashMap<Long, Lunar> lunarByKey = new HashMap<Long, Lunar>();
	protected static Map<String, Long> keyCache = new HashMap<String, Long>();
	
	public static void clearCaches() {
		lunarByKey.clear();
		keyCache.clear();
	}

}
