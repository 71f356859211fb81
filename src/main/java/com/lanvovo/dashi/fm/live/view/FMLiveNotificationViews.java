/*
 * Builds the RemoteViews for a live FM audio notification from a current-track model, a cover
 * bitmap and the notification id, on top of the shared RemoteViewsBuilder base. All four
 * light/dark and collapsed/expanded variants inflate the same big-view layout and fill it through
 * bindContentViews. The dark variants only add a title colour on top. Close, pause and next
 * buttons get click intents from Holder: a cancel intent for the notification id, and jump intents
 * whose payload is a JSON-serialised FMLiveJumpNotificationModel carrying an action type and the
 * audio id.
 */
package com.lanvovo.dashi.fm.live.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.lanvovo.dashi.fm.R;
import com.lanvovo.dashi.fm.live.FMLiveNotificationHelper;
import com.lanvovo.dashi.fm.live.model.FMLiveJumpNotificationModel;
import com.lanvovo.dashi.mediaplayer.MediaPlayerController;
import com.lanvovo.dashi.service.home.FMLiveCurrentModel;
import com.talvavan.lingjidashi.base.lib.utils.channel.Holder;
import com.talvavan.lingjidashi.base.lib.utils.channel.RemoteViewsBuilder;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtils;

public class FMLiveNotificationViews extends RemoteViewsBuilder {
    /**
     * Passed to Holder.createCancel so the close button dismisses this same notification.
     */
    private int notificationId;
    private FMLiveCurrentModel currentModel;
    private Bitmap iconBitmap;

    public FMLiveNotificationViews(Context context, int notificationId, FMLiveCurrentModel currentModel, Bitmap iconBitmap) {
        super(context);
        this.notificationId = notificationId;
        this.currentModel = currentModel;
        this.iconBitmap = iconBitmap;
        initViews();
    }

    /**
     * Collapsed and expanded light views are built identically from the big layout.
     */
    @Override
    public RemoteViews buildLightCollapsedViews(String packageName) {
        RemoteViews remoteViews = new RemoteViews(packageName, R.layout.fm_live_notification_big_view);
        bindContentViews(remoteViews);
        return remoteViews;
    }

    @Override
    public RemoteViews buildDarkCollapsedViews(String packageName) {
        // Starts from the light expanded builder, which inflates the same layout and binding as
        // the collapsed one, then only recolours the title.
        RemoteViews remoteViews = buildLightExpandedViews(packageName);
        applyTitleColor(remoteViews);
        return remoteViews;
    }

    @Override
    public RemoteViews buildLightExpandedViews(String packageName) {
        RemoteViews remoteViews = new RemoteViews(packageName, R.layout.fm_live_notification_big_view);
        bindContentViews(remoteViews);
        return remoteViews;
    }

    @Override
    public RemoteViews buildDarkExpandedViews(String packageName) {
        // Same as the dark collapsed case: the light collapsed builder gives the same views, and
        // only the title colour is added.
        RemoteViews remoteViews = buildLightCollapsedViews(packageName);
        applyTitleColor(remoteViews);
        return remoteViews;
    }

    /**
     * Reads title, username and audio id from currentModel, so the model must be non-null before
     * any builder method runs.
     */
    private void bindContentViews(RemoteViews remoteViews) {
        setText(remoteViews, R.id.title, currentModel.getTitle());
        setText(remoteViews, R.id.name, currentModel.getUsername());
        setImageBitmap(remoteViews, R.id.icon, iconBitmap);
        MediaPlayerController player = FMLiveNotificationHelper.PlayerManager.createPlayer(getContext());
        // The icon reflects isPlaying() only at build time, so the views have to be rebuilt after
        // playback state changes to update it.
        setImageResource(remoteViews, R.id.pause, player.isPlaying() ? R.drawable.fm_notify_play_icon : R.drawable.fm_notify_pause_icon);
        //closeBtn
        setOnClick(remoteViews, R.id.close, Holder.createCancel(getContext(), notificationId));
        //pause
        FMLiveJumpNotificationModel pauseModel = buildJumpModel("audio_pause", currentModel.getAudioId());
        // Pause and next differ only in the data type string; both send the same jump code with
        // JSON such as {globalType:"fm", funcType:"fm_media_play_only_android",
        // data:{type:"audio_pause", audioId:…}}.
        setOnClick(remoteViews, R.id.pause, Holder.createJump(getContext(), "110", GsonUtils.toJson(pauseModel)));
        //next
        FMLiveJumpNotificationModel nextModel = buildJumpModel("audio_next", currentModel.getAudioId());
        setOnClick(remoteViews, R.id.next, Holder.createJump(getContext(), "110", GsonUtils.toJson(nextModel)));
    }

    private void applyTitleColor(RemoteViews remoteViews) {
        setTextColorRes(remoteViews, R.id.title, R.color.base_text_color_primary);
    }

    /**
     * The data argument becomes DataModel.type, which tells the handler which action was tapped.
     */
    private FMLiveJumpNotificationModel buildJumpModel(String data, String audioId) {
        FMLiveJumpNotificationModel jumpModel = new FMLiveJumpNotificationModel();
        jumpModel.setGlobalType("fm");
        jumpModel.setFuncType("fm_media_play_only_android");
        FMLiveJumpNotificationModel.DataModel dataModel = new FMLiveJumpNotificationModel.DataModel();
        dataModel.setType(data);
        dataModel.setAudioId(audioId);
        jumpModel.setData(dataModel);
        return jumpModel;
    }
}
