/*
 * Hooks for opening the camera or album with a target file path, or opening a picker.
 */
package com.talvavan.lingjidashi.base.lib;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

public interface PhotoCallback {
    void openCamera(Activity activity, String filePath);
    void openAlbum(Activity activity, String filePath);
    void openPicker(FragmentActivity activity);
}
