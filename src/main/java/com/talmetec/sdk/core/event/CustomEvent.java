/*
 * Collects user-attribute fields into a string map and passes them to EventReporter as a
 * JSONObject. Callers fill an EventBuilder through its public setters. build() then adds the
 * device fields and the phone value, and moves the collected pairs into a new CustomEvent.
 * sendEvent() fills every key in content that is still absent with an empty string, then chooses
 * report or reportUpdate from the LogType. setPhone also writes a non-empty value into the
 * EventReporter and DeviceIds caches as a side effect.
 */
package com.talmetec.sdk.core.event;

import android.os.Build;
import android.text.TextUtils;

import com.talmetec.sdk.core.EventReporter;
import com.talmetec.sdk.core.device.DeviceIds;
import com.bigdata.sdk.core.device.DeviceInfo;
import com.velviria.lamandys.liba_datapick.enums.LogType;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 用户属性事件，由 EventBuilder 装配字段后通过 sendEvent 上报
 */
public class CustomEvent extends KeyValueStore{
    /**
     * Decides which reporting call sendEvent makes. When it is null, the fields are still padded
     * but nothing is sent.
     */
    private LogType logType;
    //可能传入的fields
    private String[] content = {
            "$username",
            "$alias",
            "$gender",
            "$birthday",
            "$city",
            "$province",
            "$equipment_code",
            "$ip",
            "$wechat",
            "$qq",
            "$marital_status",
            "$work_status",
            "$mail",
            "$phone",
            "$token_umeng",
            "$token_person",
            "$app_userid",
            "$openid",
            "$equipment_brand",
            "$equipment_id",
            "$equipment_code",
            "$sys_version",
            "$screen_width",
            "$screen_height",
            "$phone_operator",
            "$token_phone",
            "$push_brand",
            "$vip_states",
            "$vip_start_time",
            "$vip_end_time"

    };
    /**
     * Copies each builder pair into the inherited store and then clears the builder's map. The
     * CustomEvent then holds the only copy, and pairs set before one build() do not carry into the
     * next.
     */
    private CustomEvent(LinkedHashMap<String, String> params, LogType type) {
        this.logType = type;

        for (Map.Entry<String, String> entry : params.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
        params.clear();
    }


    //发送装配内容
    public void sendEvent() {
        //装配 用户字段 若没有则补充空字段
        for (String key : content) {
            // A key that is already present keeps its value, even an empty or null one. Only
            // absent keys get the empty string.
            if (!getMap().containsKey(key)) {
                put(key,"");
            }
        }
        // This check comes after the padding, so a null type still leaves the map filled but
        // reports nothing.
        if (logType == null){
            return;
        }
        // isInfo is tested first, so a type for which both checks hold goes only to report. A type
        // that matches neither check is dropped without notice.
        if (logType.isInfo()){
            // The JSONObject copies the map at send time, so later puts on this event do not
            // change what was already sent.
            EventReporter.getInstance().report(new JSONObject(getMap()));
        }else if (logType.isInfo_update()){
            EventReporter.getInstance().reportUpdate(new JSONObject(getMap()));
        }
    }

    /**
     * A fluent builder in which each setter writes one "$"-prefixed key into params and returns
     * this. A later call for the same key replaces the earlier value, because params is a map.
     */
    public static class EventBuilder {

        private LinkedHashMap<String, String> params;
        private LogType type;
        /**
         * Kept apart from params so build() can tell whether a phone was set. It is also the value
         * build() passes back through setPhone.
         */
        private String phone;

        public EventBuilder(LogType type) {
            this.type = type;
            this.params = new LinkedHashMap<>();
        }

        private EventBuilder setProvince(String province) {
            params.put("$province", province);
            return this;
        }

        private EventBuilder setIp(String ip) {
            params.put("$ip", ip);
            return this;
        }

        private EventBuilder setCountry(String country) {
            params.put("$country", country);
            return this;
        }

        private EventBuilder setCity(String city) {
            params.put("$city", city);
            return this;
        }

        private EventBuilder setUserAgent(String userAgent) {
            params.put("$useragent", userAgent);
            return this;
        }


        private EventBuilder setPhoneOperator(String phoneOperator) {
            params.put("$phone_operator", phoneOperator);
            return this;
        }

        private EventBuilder setScreenWidth(String screenWidth) {
            params.put("$screen_width", screenWidth);
            return this;
        }

        private EventBuilder setScreenSize(String screenSize) {
            params.put("$screen_size", screenSize);
            return this;
        }

        private EventBuilder setScreenHeight(String screenHeight) {
            params.put("$screen_height", screenHeight);
            return this;
        }

        private EventBuilder setSysVersion(String systemVer) {
            params.put("$sys_version", systemVer);
            return this;
        }

        private EventBuilder setSys(String sys) {
            params.put("$sys", sys);
            return this;
        }

        private EventBuilder setEquipmentId(String id) {
            params.put("$equipment_id", id);
            return this;
        }

        private EventBuilder setEquipmentCode(String key) {
            params.put("$equipment_code", key);
            return this;
        }

        private EventBuilder setEquipmentBrand(String equipmentBrand) {
            params.put("$equipment_brand", equipmentBrand);
            return this;
        }

        public EventBuilder setWorkStatus(String workStatus) {
            params.put("$work_status", workStatus);
            return this;
        }

        public EventBuilder setOpenId(String openId) {
            params.put("$openid", openId);
            return this;
        }
        public EventBuilder setWechat(String wechat) {
            params.put("$wechat", wechat);
            return this;
        }
        /**
         * Stored as text, so true becomes "true".
         */
        public EventBuilder setVipStates(boolean vipState) {
            params.put("$vip_states", String.valueOf(vipState));
            return this;
        }
        public EventBuilder setVipStartTime(String vipStartTime) {
            params.put("$vip_start_time", vipStartTime);
            return this;
        }
        public EventBuilder setVipEndTime(String vipEndTime) {
            params.put("$vip_end_time", vipEndTime);
            return this;
        }

        public EventBuilder setTokenUmeng(String token) {
            params.put("$token_umeng", token);
            return this;
        }

        public EventBuilder setTokenPhone(String token) {
            params.put("$token_phone", token);
            return this;
        }

        public EventBuilder setTokenPerson(String token) {
            params.put("$token_person", token);
            return this;
        }

        public EventBuilder setQq(String qq) {
            params.put("$qq", qq);
            return this;
        }
        public EventBuilder setPushBrand(String pushBand) {
            params.put("$push_brand", pushBand);
            return this;
        }

        public EventBuilder setProfession(String profession) {
            params.put("$profession", profession);
            return this;
        }

        public EventBuilder setUsername(String username) {
            params.put("$username", username);
            return this;
        }

        public EventBuilder setMail(String mail) {
            params.put("$mail", mail);
            return this;
        }

        public EventBuilder setGender(String gender) {
            params.put("$gender", gender);
            return this;
        }

        public EventBuilder setBirthday(String birthday) {
            params.put("$birthday", birthday);
            return this;
        }

        public EventBuilder setAlias(String alias) {
            params.put("$alias", alias);
            return this;
        }

        /**
         * Stored as text, so an age of 30 becomes "30".
         */
        public EventBuilder setAge(int age) {
            params.put("$age", String.valueOf(age));
            return this;
        }

        /**
         * Always writes $phone, even when the value is null or empty. Only a non-empty value is
         * also passed to EventReporter.cachePhone and DeviceIds.setPhoneNumber. Because build()
         * calls this method as well, those caches are written again on every build.
         */
        public EventBuilder setPhone(String phone) {
            this.phone = phone;
            params.put("$phone", phone);
            if (!TextUtils.isEmpty(this.phone)) {
                EventReporter.getInstance().cachePhone(this.phone);
                DeviceIds.getInstance().setPhoneNumber(this.phone);
            }
            return this;
        }

        public EventBuilder setMaritalStatus(String maritalStatus) {
            params.put("$marital_status", maritalStatus);
            return this;
        }


        /**
         * Stores the key exactly as given, with no "$" added. Any key that build() also writes,
         * such as "$sys" or "$screen_width", is overwritten when build() runs, and "$phone" is
         * rewritten from the phone field.
         */
        public EventBuilder setParam(String key, String value) {
            params.put(key, value);
            return this;
        }

        public EventBuilder setAppUserId(String appUserId) {
            params.put("$app_userid", appUserId);
            return this;
        }

        /**
         * The device fields are written after all caller setters, so they replace any setParam
         * value for the same keys. When no phone was set, the device id goes through setPhone,
         * lands in the phone caches and stays in this.phone for later builds.
         */
        public CustomEvent build() {
            // 未设置手机号时以设备标识代替
            this.setPhone(TextUtils.isEmpty(phone) ? DeviceInfo.getDeviceId() : phone)
                    .setSys("ANDROID")
                    .setScreenSize(DeviceInfo.getScreenSize())
                    .setEquipmentBrand(Build.BRAND)
                    .setEquipmentCode(Build.PRODUCT)
                    .setEquipmentId(DeviceInfo.getEquipmentId())
                    .setSysVersion(Build.VERSION.RELEASE)
                    .setScreenWidth(DeviceInfo.getScreenWidth())
                    .setScreenHeight(DeviceInfo.getScreenHeight())
                    .setPhoneOperator(DeviceInfo.getPhoneOperator());
            // The constructor empties params, so building again from this builder starts with only
            // the fields build() adds itself, plus any set afterwards.
            return new CustomEvent(params, type);
        }
    }
}
