/*
 * Gson-mapped, serializable snapshot of a room: its id, timing values, status, pin flag, the users
 * involved, the recommended service and customer fields. Most members are plain accessors.
 * getOverTime works out the seconds left, and isFreeConsultValid, isClose and isTop turn raw ints
 * into booleans. Only setRoomId and setIsTop return the instance for chaining; every other setter
 * returns void.
 */
package com.lanvovo.dashi.websocket.model.response;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.websocket.model.response.msg.RecommendServerMsg;

import java.io.Serializable;
import java.util.List;

public class RoomInfoModel implements Serializable {

    /**
     * Fixed so that serialized instances stay compatible while the class shape changes.
     */
    private static final long serialVersionUID = 1787242746581042856L;

    @SerializedName("room_id")
    private String roomId;
    /**
     * Treated as epoch seconds, because getOverTime compares it with the current time in seconds.
     */
    @SerializedName("room_close_time")
    private long roomCloseTime;
    /**
     * A positive value is taken as the remaining seconds directly; zero or less makes getOverTime
     * fall back to roomCloseTime.
     */
    @SerializedName("end_seconds")
    private int endSeconds;
    @SerializedName("room_open_seconds")
    private int roomOpenSeconds;
    @SerializedName("is_top")
    private int isTop;
    /**
     * 房间状态 0为关闭
     */
    private int status;

    @SerializedName("newcomer_over_time")
    private int newcomerOverTime;

    @SerializedName("to_user")
    private RoomUserModel toUser;

    @SerializedName("from_user")
    private RoomUserModel fromUser;

    @SerializedName("to_users")
    private List<RoomUserModel> toUsers;

    /**
     * The JSON key "service" fills this field even though the field has a different name.
     */
    @SerializedName("service")
    private RecommendServerMsg serverInfo;

    /**
     * 服务名称
     */
    @SerializedName("service_name")
    private String serviceName;
    /**
     * 标签
     */
    @SerializedName("customer_tag")
    private String customerTag;

    /**
     * 客户类型
     */
    @SerializedName("customer_type")
    private int customerType;

    public RoomInfoModel() {
    }

    /**
     * Returns this so it can chain with setIsTop, e.g. new
     * RoomInfoModel().setRoomId(id).setIsTop(1).
     */
    public RoomInfoModel setRoomId(String roomId) {
        this.roomId = roomId;
        return this;
    }

    public RoomInfoModel setIsTop(int isTop) {
        this.isTop = isTop;
        return this;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomCloseTime(long roomCloseTime) {
        this.roomCloseTime = roomCloseTime;
    }

    public long getRoomCloseTime() {
        return roomCloseTime;
    }

    public void setEndSeconds(int endSeconds) {
        this.endSeconds = endSeconds;
    }

    public int getEndSeconds() {
        return endSeconds;
    }

    /**
     * Reads the clock on each call. Example: endSeconds 0, now 1000 and roomCloseTime 1090 give
     * 90; endSeconds -5 after the close time has passed gives -5.
     */
    public int getOverTime() {
        int overTime = getEndSeconds();
        if (overTime <= 0) {
            long now = System.currentTimeMillis() / 1000;
            long endTime = getRoomCloseTime();
            if (now < endTime) {
                // The difference is narrowed to int, and overTime changes only if the result stays
                // positive.
                int tmpEndTime = (int) (endTime - now);
                if (tmpEndTime > 0) {
                    overTime = tmpEndTime;
                }
            }
        }
        return overTime;
    }

    public int getIsTop() {
        return isTop;
    }

    /**
     * Only the value 1 counts as true; any other value, including 2, gives false.
     */
    public boolean isTop() {
        return getIsTop() == 1;
    }

    public void setRoomOpenSeconds(int roomOpenSeconds) {
        this.roomOpenSeconds = roomOpenSeconds;
    }

    public int getRoomOpenSeconds() {
        return roomOpenSeconds;
    }

    /**
     * Status 0 means closed, and any other value counts as open.
     */
    public boolean isClose() {
        return getStatus() == 0;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setNewcomerOverTime(int newcomerOverTime) {
        this.newcomerOverTime = newcomerOverTime;
    }

    public int getNewcomerOverTime() {
        return newcomerOverTime;
    }

    /**
     * Becomes false on its own once the close time passes, because getOverTime reads the clock on
     * each call.
     */
    public boolean isFreeConsultValid() {
        return getOverTime() > 0;
    }

    public void setServerInfo(RecommendServerMsg serverInfo) {
        this.serverInfo = serverInfo;
    }

    public RecommendServerMsg getServerInfo() {
        return serverInfo;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getCustomerTag() {
        return customerTag;
    }

    public void setCustomerTag(String customerTag) {
        this.customerTag = customerTag;
    }

    public int getCustomerType() {
        return customerType;
    }

    public void setCustomerType(int customerType) {
        this.customerType = customerType;
    }

    public RoomUserModel getToUser() {
        return toUser;
    }

    public void setToUser(RoomUserModel toUser) {
        this.toUser = toUser;
    }

    public RoomUserModel getFromUser() {
        return fromUser;
    }

    public void setFromUser(RoomUserModel fromUser) {
        this.fromUser = fromUser;
    }

    public List<RoomUserModel> getToUsers() {
        return toUsers;
    }

    public void setToUsers(List<RoomUserModel> toUsers) {
        this.toUsers = toUsers;
    }
}
