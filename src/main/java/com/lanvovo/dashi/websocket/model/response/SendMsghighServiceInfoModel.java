/*
 * Carries high-tier service data for a chat message: the last service used, an end time, and a
 * list of offered services. Two static nested Serializable classes model the entries and are
 * filled by Gson from their own snake_case keys. LastService takes its identifier from the key
 * "id", while Service takes it from "service_id". Both share the room and the intro and name
 * fields, so the two JSON shapes must be kept apart when either is changed.
 */
package com.lanvovo.dashi.websocket.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SendMsghighServiceInfoModel extends SendMsgModel {
    private static final long serialVersionUID = 627313197411516687L;

    @SerializedName("last_service")
    private LastService lastService;
    @SerializedName("service_end_at")
    private long serviceEndAt;
    @SerializedName("service_list")
    private List<Service> serviceList;

    /**
     * Shape of the "last_service" object, whose identifier comes from the key "id".
     */
    public static class LastService implements Serializable {

        private static final long serialVersionUID = 6018980858923366354L;

        @SerializedName("id")
        private String id;
        @SerializedName("room_id")
        private String roomId;
        @SerializedName("service_intro")
        private String serviceIntro;
        @SerializedName("service_name")
        private String serviceName;

        public String getId() {
            return id;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getServiceIntro() {
            return serviceIntro;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setServiceIntro(String serviceIntro) {
            this.serviceIntro = serviceIntro;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }
    }

    /**
     * Shape of each "service_list" element, whose identifier comes from "service_id" rather than
     * "id".
     */
    public static class Service implements Serializable {

        @SerializedName("room_id")
        private String roomId;
        @SerializedName("service_id")
        private String serviceId;
        @SerializedName("service_intro")
        private String serviceIntro;
        @SerializedName("service_name")
        private String serviceName;

        public String getRoomId() {
            return roomId;
        }

        public String getServiceId() {
            return serviceId;
        }

        public String getServiceIntro() {
            return serviceIntro;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public void setServiceIntro(String serviceIntro) {
            this.serviceIntro = serviceIntro;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }
    }


    public LastService getLastService()
    {
        return lastService;
    }

    public long getServiceEndAt()
    {
        return serviceEndAt;
    }

    public List<Service> getServiceList()
    {
        return serviceList;
    }

    public void setLastService(LastService lastService)
    {
        this.lastService = lastService;
    }

    public void setServiceEndAt(long serviceEndAt)
    {
        this.serviceEndAt = serviceEndAt;
    }

    public void setServiceList(List<Service> serviceList)
    {
        this.serviceList = serviceList;
    }
}
