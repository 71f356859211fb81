/*
 * Builds a path from the base directory, a random 32-character hex UUID and the url, with no
 * separators.
 */
package com.lanvovo.dashi.mediaplayer;

import java.util.UUID;

public class UuidStringJoiner implements PathResolver {
    private static String randomUuid() {
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    @Override
    public String resolvePath(String baseDir, String url) {
        return baseDir + randomUuid() + url;
    }
}
