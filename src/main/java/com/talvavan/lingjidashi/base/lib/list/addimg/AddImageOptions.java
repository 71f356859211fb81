/*
 * Builds the two choices offered when adding a picture, camera and gallery, each pairing a
 * localized label with a resource id that identifies which one was picked.
 */
package com.talvavan.lingjidashi.base.lib.list.addimg;

import android.content.Context;
import android.content.res.Resources;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择相机选择照片
 *
 */
public class AddImageOptions {

    /**
     * Returns a new list on each call, with the camera entry at index 0 and the gallery entry at
     * index 1; the context must be non-null because its resources supply the labels.
     */
    public static List<OperationModel> buildOptions(final Context context) {
        Resources resources = context.getResources();
        List<OperationModel> lt = new ArrayList<>();
        lt.add(new OperationModel(
                resources.getString(R.string.base_choose_image_by_camera), R.id.base_pic_choose_camera_id));
        lt.add(new OperationModel(
                resources.getString(R.string.base_choose_image_by_gallery), R.id.base_pic_choose_gallery_id));
        return lt;
    }


}
