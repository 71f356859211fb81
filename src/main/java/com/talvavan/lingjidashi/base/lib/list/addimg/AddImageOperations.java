/*
 * Builds the two image-source choices for a bottom-sheet menu, camera and then gallery. Each
 * choice pairs a localized label with an id resource that identifies which one was picked.
 */
package com.talvavan.lingjidashi.base.lib.list.addimg;

import android.content.Context;
import android.content.res.Resources;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 注明：图片添加入口
 */
public class AddImageOperations {
    /**
     * getOperations
     *
     * @param context Context
     * @return 图片选择类型 拍照或者从相册
     */
    public static List<OperationModel> getOperations(Context context) {
        Resources resources = context.getResources();
        List<OperationModel> operations = new ArrayList<>();
        // Entries are added in display order: the camera entry comes first and the gallery entry
        // second.
        operations.add(new OperationModel(resources.getString(R.string.base_choose_image_by_camera), R.id.base_pic_choose_camera_id));
        operations.add(new OperationModel(resources.getString(R.string.base_choose_image_by_gallery), R.id.base_pic_choose_gallery_id));
        return operations;
    }
}
