/*
 * Mutable, reusable carrier for one audio-room status event: mic or camera changes, kick-out,
 * disconnection, streams or users added and removed, and online-count or stream-info refreshes.
 * The isUpdate… and isAdd…/isRemove… flags say which parts of an event are meaningful, and the id,
 * name and count fields hold the matching data. Setters return this so an event is filled in one
 * chain. reset() lets one instance be refilled for each new event, and clone() takes a copy that
 * stays independent of later changes.
 */
package com.lanvovo.dashi.livestream.event;

import com.talvavan.lingjidashi.base.lib.utils.cache.Resettable;

import java.io.Serializable;

public class AudioRoomStatusInfo implements Resettable<AudioRoomStatusInfo>, Serializable, Cloneable {
    /**
     * 是否需要通知麦克风状态改变
     */
    private boolean isUpdateMic = false;
    /**
     * 是否需要通知摄像头状态改变
     */
    private boolean isUpdateCamera = false;
    /**
     * 是否打开麦克风
     */
    private boolean enableMic;
    /**
     * 是否打开摄像头
     */
    private boolean enableCamera;
    /**
     * 房间id
     */
    private String roomId;

    /**
     * 踢出房间了
     */
    private boolean isKickOut;
    /**
     * 非正常断开连接
     */
    private boolean isDisconnect;
    /**
     * 用户被添加到房间里面了
     */
    private boolean isAddStream;
    /**
     * 用户被房间删除了
     */
    private boolean isRemoveStream;
    /**
     * Flag for a user joining, kept separate from isAddStream. Like the other flags, it changes
     * only through its setter or reset.
     */
    private boolean isAddUser;
    /**
     * 流名称
     */
    private String streamId;

    /**
     * User-level counterpart of isRemoveStream, set through setRemoveUser and cleared by reset.
     */
    private boolean isRemoveUser;

    /**
     * 用户id
     */
    private String userId;

    /**
     * 用户名
     */
    private String userName;
    /**
     * 是否需要刷新在线人数
     */
    private boolean isUpdateOnlineCount;
    /**
     * 在线人数
     */
    private int onlineCount;
    /**
     * 房间虚拟人数
     */
    private int virtualNum;
    /**
     * 是否需要刷新流额外信息
     */
    private boolean isUpdateStreamExtraInfo;

    private static final long serialVersionUID = -1758033934868208332L;

    /**
     * A new instance starts with every flag false, both counts at 0 and all strings null, which is
     * the same state reset() restores.
     */
    public AudioRoomStatusInfo() {

    }

    public int getOnlineCount() {
        return onlineCount;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getStreamId() {
        return streamId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getVirtualNum() {
        return virtualNum;
    }

    public boolean isAddStream() {
        return isAddStream;
    }

    public boolean isAddUser() {
        return isAddUser;
    }

    public boolean isDisconnect() {
        return isDisconnect;
    }

    public boolean isEnableCamera() {
        return enableCamera;
    }

    public boolean isEnableMic() {
        return enableMic;
    }

    public boolean isKickOut() {
        return isKickOut;
    }

    public boolean isRemoveStream() {
        return isRemoveStream;
    }

    public boolean isRemoveUser() {
        return isRemoveUser;
    }

    public boolean isUpdateCamera() {
        return isUpdateCamera;
    }

    public boolean isUpdateMic() {
        return isUpdateMic;
    }

    public boolean isUpdateOnlineCount() {
        return isUpdateOnlineCount;
    }

    public boolean isUpdateStreamExtraInfo() {
        return isUpdateStreamExtraInfo;
    }

    /**
     * Each setter returns this, so an event can be built in one expression, e.g. new
     * AudioRoomStatusInfo().setUpdateMic(true).setEnableMic(true).
     */
    public AudioRoomStatusInfo setAddStream(boolean addStream) {
        isAddStream = addStream;
        return this;
    }

    public AudioRoomStatusInfo setAddUser(boolean addUser) {
        isAddUser = addUser;
        return this;
    }

    public AudioRoomStatusInfo setDisconnect(boolean disconnect) {
        isDisconnect = disconnect;
        return this;
    }

    public AudioRoomStatusInfo setEnableCamera(boolean enableCamera) {
        this.enableCamera = enableCamera;
        return this;
    }

    public AudioRoomStatusInfo setEnableMic(boolean enableMic) {
        this.enableMic = enableMic;
        return this;
    }

    public AudioRoomStatusInfo setKickOut(boolean kickOut) {
        isKickOut = kickOut;
        return this;
    }

    /**
     * Stored as given with no range check, so a negative or zero count is kept unchanged.
     */
    public AudioRoomStatusInfo setOnlineCount(int onlineCount) {
        this.onlineCount = onlineCount;
        return this;
    }

    public AudioRoomStatusInfo setRemoveStream(boolean removeStream) {
        isRemoveStream = removeStream;
        return this;
    }

    public AudioRoomStatusInfo setRemoveUser(boolean removeUser) {
        isRemoveUser = removeUser;
        return this;
    }

    public AudioRoomStatusInfo setRoomId(String roomId) {
        this.roomId = roomId;
        return this;
    }

    public AudioRoomStatusInfo setStreamId(String streamId) {
        this.streamId = streamId;
        return this;
    }

    public AudioRoomStatusInfo setUpdateCamera(boolean updateCamera) {
        isUpdateCamera = updateCamera;
        return this;
    }

    public AudioRoomStatusInfo setUpdateMic(boolean updateMic) {
        isUpdateMic = updateMic;
        return this;
    }

    public AudioRoomStatusInfo setUpdateOnlineCount(boolean updateOnlineCount) {
        isUpdateOnlineCount = updateOnlineCount;
        return this;
    }

    public AudioRoomStatusInfo setUpdateStreamExtraInfo(boolean updateStreamExtraInfo) {
        isUpdateStreamExtraInfo = updateStreamExtraInfo;
        return this;
    }

    public AudioRoomStatusInfo setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public AudioRoomStatusInfo setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    /**
     * Kept apart from onlineCount, so a reader can use either the real count or the virtual one.
     */
    public AudioRoomStatusInfo setVirtualNum(int virtualNum) {
        this.virtualNum = virtualNum;
        return this;
    }

    @Override
    public AudioRoomStatusInfo clone() throws CloneNotSupportedException {
        // Object.clone makes a field-by-field copy. The String fields are shared, which cannot
        // leak changes because String is immutable, and the copy keeps its values when the source
        // instance is later reset and refilled. The class implements Cloneable, so super.clone
        // does not throw CloneNotSupportedException here.
        return (AudioRoomStatusInfo) super.clone();
    }

    /**
     * Clears all fields back to defaults so a reused instance carries no flag from a previous
     * event. isUpdateCamera and enableCamera are cleared here as well.
     */
    @Override
    public AudioRoomStatusInfo reset() {
        isUpdateMic = false;
        isUpdateCamera = false;
        enableMic = false;
        enableCamera = false;
        roomId = null;
        isKickOut = false;
        isDisconnect = false;
        isAddStream = false;
        isRemoveStream = false;
        isAddUser = false;
        streamId = null;
        isRemoveUser = false;
        userId = null;
        userName = null;
        isUpdateOnlineCount = false;
        onlineCount = 0;
        virtualNum = 0;
        isUpdateStreamExtraInfo = false;
        // Returning this lets a caller clear and refill in one chain, e.g.
        // info.reset().setKickOut(true).setRoomId(id).
        return this;
    }
}
