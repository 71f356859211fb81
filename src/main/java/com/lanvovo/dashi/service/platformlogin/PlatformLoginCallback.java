/*
 * Receives the result of a platform login as one model object.
 */
package com.lanvovo.dashi.service.platformlogin;

public interface PlatformLoginCallback {
    void onResult(PlatformLoginModel model);
}
