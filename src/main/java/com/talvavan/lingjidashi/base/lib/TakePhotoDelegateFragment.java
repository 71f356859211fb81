/*
 * Drives the picture-selector library for camera capture, gallery image or video picking and
 * preview, and turns its result into file paths for the caller. Each pick method stores the
 * callback and crop flag in fields. Then, through executeDelegate and a storage-and-camera
 * permission check, it opens the selector with shared settings under request code CHOOSE_REQUEST.
 * onActivityResult reads those same fields when the result arrives, keeps the chosen LocalMedia
 * for swapMedia and previewImages, and calls onResult or onCancel. A second pick before a result
 * arrives replaces the stored callback and flag.
 */
package com.talvavan.lingjidashi.base.lib;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.Nullable;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.lifecycle.BaseDelegateFragment;
import com.talvavan.lingjidashi.base.lib.lifecycle.IDelegateFragment;
import com.talvavan.lingjidashi.base.lib.lifecycle.LingJiDelegateFragment;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oms.mmc.permissionsutil.PermissionHandlers;
import oms.mmc.permissionsutil.PermissionTips;
import oms.mmc.permissionsutil.PermissionsHelper;

public class TakePhotoDelegateFragment extends LingJiDelegateFragment {

    public interface PhotoResultCallback {
        void onResult(ArrayList<String> paths);

        void onCancel();
    }

    public static class EmptyPhotoResultCallback implements PhotoResultCallback {
        @Override
        public void onResult(ArrayList<String> result) {

        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * Set by each pick call and read in onActivityResult; when null, results and cancels are
     * dropped.
     */
    private PhotoResultCallback resultCallback;
    /**
     * Chooses single or multiple selection in applySelectorConfig and, in onActivityResult,
     * whether each path is the cut file or the original.
     */
    private boolean cropEnabled;
    /**
     * Null until the first OK result for CHOOSE_REQUEST; each later result replaces the whole list
     * rather than adding to it.
     */
    private List<LocalMedia> selectedMedia;

    /**
     * Storage read, write and camera are requested together; the runnable runs only on grant,
     * while a denial shows the denied-tip toast and nothing opens.
     */
    private void checkPermissionsThen(Runnable runnable) {
        PermissionsHelper.requestPermissions(this, new PermissionHandlers.BasePermissionHandler(getHostActivity(), new PermissionTips.PermissionRationale[]{new PermissionTips.PermissionRationale(getHostActivity(),
                R.string.base_permission_record_storage_tip,
                R.string.base_permission_record_storage_denied_tip)}) {

            @Override
            public void onDenied(List<String> permissions) {
                ToastUtils.showToast(TakePhotoDelegateFragment.this.getHostActivity(), R.string.base_permission_record_storage_denied_tip);
            }

            @Override
            public void onGranted() {
                runnable.run();
            }
        }, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
    }

    /**
     * Crop mode switches to single selection, multiple otherwise; the crop frame is a square whose
     * side is the base_dimen_345 pixel size, at least one item is required, the camera entry is
     * shown and compression is off.
     */
    private PictureSelectionModel applySelectorConfig(PictureSelectionModel model, int max) {
        int cropSize = getResources().getDimensionPixelOffset(R.dimen.base_dimen_345);
        return model
                .minSelectNum(1)
                .maxSelectNum(max)
                .selectionMode(cropEnabled ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                .showCropFrame(cropEnabled)
                .cropWH(cropSize, cropSize)
                .withAspectRatio(1, 1)
                .isCamera(true)
                .compress(false);
    }

    /**
     * Reorders the kept results, e.g. swapping 0 and 2 in [a, b, c] gives [c, b, a], so a later
     * previewImages index follows the new order.
     */
    public void swapMedia(int fromPosition, int toPosition) {
        Collections.swap(selectedMedia, fromPosition, toPosition);
    }

    public void takePhoto(PhotoResultCallback callback) {
        takePhotoWithCrop(callback, false);
    }

    public void takePhotoWithCrop(PhotoResultCallback callback, boolean crop) {
        resultCallback = callback;
        cropEnabled = crop;
        executeDelegate(new IDelegateFragment.FragmentCallback() {
            @Override
            public void execute(BaseDelegateFragment fragment) {
                // Capture is capped at one item; crop comes from the argument captured when
                // takePhotoWithCrop was called.
                checkPermissionsThen(() -> applySelectorConfig(PictureSelector.create(TakePhotoDelegateFragment.this).openCamera(PictureMimeType.ofImage()), 1)
                        .imageEngine(ImageEngineFactory.create())
                        .enableCrop(crop)
                        .forResult(PictureConfig.CHOOSE_REQUEST));
            }
        });
    }

    public void selectImages(PhotoResultCallback callback, int maxSelectCount) {
        selectImagesWithCrop(callback, maxSelectCount, false);
    }

    public void selectImagesWithCrop(PhotoResultCallback callback, int maxSelectCount, boolean enableCrop) {
        resultCallback = callback;
        cropEnabled = enableCrop;
        executeDelegate(new IDelegateFragment.FragmentCallback() {
            @Override
            public void execute(BaseDelegateFragment fragment) {
                // maxSelectCount bounds how many images the gallery lets the user pick.
                checkPermissionsThen(() -> applySelectorConfig(PictureSelector.create(TakePhotoDelegateFragment.this).openGallery(PictureMimeType.ofImage()), maxSelectCount)
                        .imageEngine(ImageEngineFactory.create())
                        .isEnableCrop(cropEnabled)
                        .forResult(PictureConfig.CHOOSE_REQUEST));
            }
        });
    }

    public void selectVideos(PhotoResultCallback callback, int maxSelectCount) {
        resultCallback = callback;
        // Crop is forced off, so onActivityResult returns original paths for videos.
        cropEnabled = false;
        executeDelegate(new IDelegateFragment.FragmentCallback() {
            @Override
            public void execute(BaseDelegateFragment fragment) {
                checkPermissionsThen(() -> applySelectorConfig(PictureSelector.create(TakePhotoDelegateFragment.this).openGallery(PictureMimeType.ofVideo()), maxSelectCount)
                        .imageEngine(ImageEngineFactory.create())
                        .isEnableCrop(cropEnabled)
                        .forResult(PictureConfig.CHOOSE_REQUEST));
            }
        });
    }

    /**
     * Opens the default-themed viewer over the kept results starting at startIndex; no permission
     * check is made here.
     */
    public void previewImages(int startIndex) {
        executeDelegate(new IDelegateFragment.FragmentCallback() {
            @Override
            public void execute(BaseDelegateFragment fragment) {
                PictureSelector.create(TakePhotoDelegateFragment.this)
                        .themeStyle(R.style.picture_default_style)
                        .openExternalPreview(startIndex, selectedMedia);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with CHOOSE_REQUEST produces paths; a cancel for any request code goes to
        // onCancel, and other result codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                selectedMedia = PictureSelector.obtainMultipleResult(data);
                ArrayList<String> paths = new ArrayList<>();
                for (LocalMedia media : selectedMedia) {
                    if (cropEnabled) {
                        paths.add(media.getCutPath());
                    } else {
                        // Below Android Q the path from getPath is used, from Q on getRealPath.
                        paths.add(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? media.getRealPath() : media.getPath());
                    }
                }
                if (resultCallback != null) {
                    resultCallback.onResult(paths);
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (resultCallback != null) {
                resultCallback.onCancel();
            }
        }
    }
}
