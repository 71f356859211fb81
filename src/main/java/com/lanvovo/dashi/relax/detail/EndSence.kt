/*
 * Shows the result of an ended relax session from the arguments DetailMainSence pushes: the
 * nickname and duration from the end record, and a share text built from the tool type, the
 * duration and today's count. The share link combines the type and play id. uploadShareImage
 * writes a bitmap to the cache and uploads it with the chosen group's ids.
 */
package com.lanvovo.dashi.relax.detail

import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import com.lanvovo.dashi.relax.R
import com.lanvovo.dashi.relax.detail.model.DetailType
import com.lanvovo.dashi.relax.detail.model.PlayEndModel
import com.lanvovo.dashi.service.UploadClient
import com.talvavan.lingjidashi.base.lib.analytics.ApiContracts
import com.talvavan.lingjidashi.base.lib.scene.base.BaseScene
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils
import java.io.File
import java.io.FileOutputStream

/**
 * The result of a finished relax session (the server's end record): who, how long, today's
 * count; what a share of it to a group sends.
 */
class EndSence : BaseScene() {
    private var type = ""
    private var playId = ""
    private var record: PlayEndModel? = null

    override fun getLayoutId(): Int = R.layout.relax_end_sence

    override fun onBindView(view: View) {
        type = arguments?.getString(KEY_TYPE) ?: ""
        playId = arguments?.getString(KEY_PLAY_ID) ?: ""
        // A missing record, or one that is not a PlayEndModel, gives null, and the text views and
        // share title then show blanks.
        record = arguments?.getSerializable(KEY_RECORD) as? PlayEndModel
        view.findViewById<TextView>(R.id.name).text = record?.nickname
        view.findViewById<TextView>(R.id.tv_duration).text = record?.duration
        view.findViewById<TextView>(R.id.content).text = getShareTitle()
    }

    fun getShareTitle(): String {
        // Returns an empty title when the scene is detached from its activity.
        val activity = activity ?: return ""
        return activity.getString(
            R.string.base_warm_report_content,
            DetailType.getTypeString(activity, type), record?.duration ?: "", record?.todayCount ?: ""
        )
    }

    /**
     * Empty arguments give empty segments: type "sleep" with no play id yields the base URL
     * followed by "/sleep/".
     */
    fun getShareLink(): String = ApiContracts.RELAX_BASE_URL + "/" + type + "/" + playId

    /** Uploads the result picture for the group (its id and IM group go with it). */
    fun uploadShareImage(groupId: String?, imGroupId: String?, bitmap: Bitmap) {
        val activity = activity ?: return
        // There is one file per play id, so sharing the same session again overwrites it. use
        // closes the stream even if compress throws, and the quality value is ignored for PNG.
        val file = File(activity.cacheDir, "relax_share_$playId.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val params = HashMap<String, Any>()
        params["group_id"] = groupId ?: ""
        params["im_group_id"] = imGroupId ?: ""
        UploadClient.uploadImageFile(activity, TAG, file, params)
            .compose(ProviderFactory.create())
            .`as`(LifecycleTransformers.bindLifecycle(this))
            .subscribe({}, RxClickUtils.getErrorHandler())
    }

    companion object {
        private const val TAG = "EndSence"
        const val KEY_TYPE = "type"
        const val KEY_PLAY_ID = "play_id"
        const val KEY_RECORD = "record"
    }
}
