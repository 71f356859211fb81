/*
 * Callback interface whose single method passes a URL string to its implementer.
 */
package com.lanvovo.dashi.home.web;

public interface UrlCallback {

    void onUrlReceived(String url);
}
