/*
 * Subclass of Zego's IZegoEventHandler that overrides five room callbacks with empty bodies: room
 * state, users, streams, room extra info and online user count. A listener can extend it and
 * override only the callbacks it uses. Callbacks not overridden here keep whatever
 * IZegoEventHandler itself defines.
 */
package com.lanvovo.dashi.livestream.engine.zego;

import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoRoomExtraInfo;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Zego event handler whose room callbacks do nothing; subclasses override the ones they need.
 */
public class ZegoEventHandlerAdapter extends IZegoEventHandler {

    /**
     * errorCode and extendedData are dropped here; a subclass that tracks room state must override
     * this.
     */
    @Override
    public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {

    }

    @Override
    public void onRoomUserUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoUser> userList) {
    }

    @Override
    public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList) {
    }

    @Override
    public void onRoomExtraInfoUpdate(String roomID, ArrayList<ZegoRoomExtraInfo> roomExtraInfoList) {
    }

    @Override
    public void onRoomOnlineUserCountUpdate(String roomID, int count) {
    }
}
