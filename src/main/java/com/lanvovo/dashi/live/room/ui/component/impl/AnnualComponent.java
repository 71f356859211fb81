package com.lanvovo.dashi.live.room.ui.component.impl;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.lanvovo.dashi.live.room.ui.component.base.BaseRoomComponent;
import com.lanvovo.dashi.live.room.ui.dialog.annual.AnnualTicketNoticeDialog;
import com.lanvovo.dashi.livestream.model.IMAnnualModel;
import com.lanvovo.dashi.livestream.model.IMChannalBroadcastModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.talvavan.lingjidashi.base.lib.view.share.ShareHelper;

import java.io.Serializable;

/**
 * The room's anniversary event (周年活动): the red-bag notice dialog and the channel announcement
 * that switches to the announced room. The manager registers it among the top components.
 * Written from its callers: the split-out {@link RedBagClickListener} and
 * {@link AnnouncementAction}, and {@link CurrentTime}, the server time the live APIs return.
 */
public class AnnualComponent extends BaseRoomComponent {

    private AnnualTicketNoticeDialog noticeDialog;
    private IMAnnualModel annualModel;
    private View announcementView;
    private boolean announcementActive;
    /**
     * Share image and text, set only for the one refresh after the dialog's invite click.
     */
    private String imageUrl = "";
    private String content = "";

    @Override
    protected void bindView(View view) {
    }

    @Override
    protected void initData() {
    }

    public Fragment hostFragment() {
        return getFragment();
    }

    public Activity hostActivity() {
        return getActivity();
    }

    public IMRoomInfoModel getRoomInfoModel() {
        return getRoomInfoIm();
    }

    public boolean isAnnouncementActive() {
        return announcementActive;
    }

    /**
     * The room an announcement points to: its protocol's action content.
     */
    public LiveInfoModel toLiveInfo(IMChannalBroadcastModel model) {
        if (model == null || model.getProtocol() == null || model.getProtocol().getActionContent() == null) {
            return null;
        }
        return new Gson().fromJson(model.getProtocol().getActionContent(), LiveInfoModel.class);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public static View announcementViewOf(AnnualComponent component) {
        return component.announcementView;
    }

    public static AnnualTicketNoticeDialog noticeDialogOf(AnnualComponent component) {
        return component.noticeDialog;
    }

    public static void setNoticeDialogOf(AnnualComponent component, AnnualTicketNoticeDialog dialog) {
        component.noticeDialog = dialog;
    }

    public static IMAnnualModel annualModelOf(AnnualComponent component) {
        return component.annualModel;
    }

    /**
     * The invite's side of the room: the component itself, which shares the room with the
     * invite's image and text ({@link #refresh()}).
     */
    public static AnnualComponent componentProviderOf(AnnualComponent component) {
        return component;
    }

    public AnnualComponent roomComponent() {
        return this;
    }

    /**
     * Shares the room with the current image and text (set by the red-bag invite just before).
     */
    public void refresh() {
        IMRoomInfoModel roomInfo = getRoomInfoIm();
        ShareHelper.shareWebPageNoPath(getActivity(), roomInfo.getGroupShareUrl(), roomInfo.getTitle(), content, imageUrl, null);
    }

    @Override
    public String getTag() {
        return this.getClass().getSimpleName();
    }

    /**
     * Server time, in seconds.
     */
    public static class CurrentTime implements Serializable {
        private long time;

        public long getTime() {
            return time;
        }
    }
}
