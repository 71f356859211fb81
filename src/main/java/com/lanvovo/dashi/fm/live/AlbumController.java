/*
 * Ties the FM player page to its album data. The constructor builds one FMControlUIHelper from its
 * arguments and three services looked up by route; bindView hands that helper the page's view, and
 * loadData fetches the album and passes the chosen audio to helper.updateAlbumInfo. The activity
 * serves as context, as an argument of the helper and as the lifecycle that ends the request.
 */
package com.lanvovo.dashi.fm.live;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.fm.FmApi;
import com.lanvovo.dashi.fm.live.model.AlbumInfoModel;
import com.lanvovo.dashi.service.fm.FMService;
import com.lanvovo.dashi.service.fm.model.AudioListItemModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;

import java.util.List;

/**
 * 电台播放页的专辑 (/fm/live): loads the album "key_type"/"key_type_id" (FmApi.getAlbumInfo) and hands it
 * to FMControlUIHelper with the audio "key_audio_id" (the first one when absent) to play.
 */
public class AlbumController {
    private static final String TAG = "FMLiveFragment";

    private final FragmentActivity activity;
    private final String type;
    private final String typeId;
    private final String audioId;
    private final String audioProgress;
    private final FMControlUIHelper helper;

    public AlbumController(FragmentActivity activity, String type, String typeId, String audioId, String audioProgress) {
        this.activity = activity;
        this.type = type;
        this.typeId = typeId;
        this.audioId = audioId;
        this.audioProgress = audioProgress;
        // The activity is passed twice, as the first and the eighth argument; a null or empty
        // progress becomes an empty string.
        this.helper = new FMControlUIHelper(activity, type, typeId, audioId,
                (FMService) NavigationHelper.navigate("/fms/main"),
                (HomeService) NavigationHelper.navigate("/homes/main"),
                (UCenterService) NavigationHelper.navigate("/ucenters/main"),
                activity, TextUtils.isEmpty(audioProgress) ? "" : audioProgress); // its start point, in seconds
    }

    public void bindView(View view) {
        helper.onViewCreated(view);
    }

    public void loadData() {
        // Request errors are dropped, so a failed load leaves the helper without album data.
        FmApi.getAlbumInfo(activity, TAG, type, typeId, "")
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(activity))
                .subscribe(this::onAlbumLoaded, RxUtil.ignoreError());
    }

    private void onAlbumLoaded(HttpModel<AlbumInfoModel> model) {
        // Stops on a missing or failed response or an absent audio block, so the helper never gets
        // partial data.
        if (model == null || !model.success() || model.getData() == null || model.getData().getAudio() == null) {
            return;
        }
        List<AudioListItemModel> audios = model.getData().getAudio().getList();
        if (audios == null || audios.isEmpty()) {
            return;
        }
        // Falls back to the first audio: if audioId matches no id, e.g. 7 against ids 3 and 5,
        // index stays 0; when ids repeat, the first match wins.
        int index = 0;
        for (int i = 0; i < audios.size(); i++) {
            if (TextUtils.equals(audios.get(i).getId(), audioId)) {
                index = i;
                break;
            }
        }
        helper.updateAlbumInfo(model.getData().getAlbum(), model.getData().getAudio(), index, audios.get(index));
    }

    /** The back key: the player page just closes. */
    public boolean handleBackPressed() {
        // Returning false leaves the back press unhandled here.
        return false;
    }

    /** The page is back: the helper follows the page's lifecycle itself (onLifecycleResume). */
    public void onResume() {
    }
}
