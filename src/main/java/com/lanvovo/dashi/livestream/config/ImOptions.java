package com.lanvovo.dashi.livestream.config;

/**
 * The options the IM session is set up with: the client's (app id, debug) and a group's.
 */
public interface ImOptions {

    /** The IM client's options, as ImClientOptions holds them. */
    interface ClientOptions {
    }

    /** A group's options, as GroupInfo holds them. */
    interface GroupOptions {
    }
}
