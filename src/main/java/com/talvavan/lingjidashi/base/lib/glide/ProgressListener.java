/*
 * Receives a start signal and percent updates, with a flag that marks completion.
 */
package com.talvavan.lingjidashi.base.lib.glide;

public interface ProgressListener {

    void onStart();

    void onProgress(boolean finish, int percent);
}
