/*
 * Persists SDK identifiers as strings in a private SharedPreferences file named dataPick, behind
 * one lazily created instance. Each setter writes one key and each getter reads it back, returning
 * an empty string for a key that was never written. The instance can only be created after
 * AppContextHolder holds a context.
 */
package com.talmetec.datapick.sdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.talmetec.datapick.sdk.core.AppContextHolder;

public class DataPickStorage {
    /**
     * volatile lets the double-checked getInstance hand a fully built instance to other threads.
     */
    private static volatile DataPickStorage instance;

    private SharedPreferences prefs;

    private DataPickStorage() {
        // Throws if AppContextHolder has no context yet.
        prefs = AppContextHolder.getInstance().getContext().getSharedPreferences("dataPick", Context.MODE_PRIVATE);
    }

    public static DataPickStorage getInstance() {
        // The unlocked check skips synchronization once the instance exists; the second check
        // inside the lock stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (DataPickStorage.class) {
                if (instance == null) {
                    instance = new DataPickStorage();
                }
            }
        }
        return instance;
    }

    public void setUserCenterId(String userCenterId) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getter called right after sees the new value.
        prefs.edit().putString("user_center_id", userCenterId).apply();
    }

    public void setProductId(String productId) {
        prefs.edit().putString("product_id", productId).apply();
    }

    public void setMac(String mac) {
        prefs.edit().putString("mac", mac).apply();
    }

    public void setAppLtvId(String appLtvId) {
        prefs.edit().putString("app_ltv_id", appLtvId).apply();
    }

    public void setImei(String imei) {
        prefs.edit().putString("imei", imei).apply();
    }

    public void setDepositoryName(String depositoryName) {
        prefs.edit().putString("depository_name", depositoryName).apply();
    }

    public void setDefChannel(String defChannel) {
        prefs.edit().putString("def_channel", defChannel).apply();
    }

    public void setAppUserId(String appUserId) {
        prefs.edit().putString("app_user_id", appUserId).apply();
    }

    public void setAppPhone(String appPhone) {
        prefs.edit().putString("app_phone", appPhone).apply();
    }

    /**
     * Passing null removes the key, so getAppId then returns an empty string.
     */
    public void setAppId(String appId) {
        prefs.edit().putString("app_id", appId).apply();
    }

    public void setAndroidId(String androidId) {
        prefs.edit().putString("android_id", androidId).apply();
    }

    public String getProductId() {
        // Returns an empty string when product_id was never set, for example before init.
        return prefs.getString("product_id", "");
    }

    public String getMac() {
        return prefs.getString("mac", "");
    }

    public String getAppLtvId() {
        return prefs.getString("app_ltv_id", "");
    }

    public String getImei() {
        return prefs.getString("imei", "");
    }

    public String getDefChannel() {
        return prefs.getString("def_channel", "");
    }

    public String getAppUserId() {
        return prefs.getString("app_user_id", "");
    }

    public String getUserCenterId() {
        return prefs.getString("user_center_id", "");
    }

    public String getAppPhone() {
        return prefs.getString("app_phone", "");
    }

    public String getAppId() {
        return prefs.getString("app_id", "");
    }

    public String getAndroidId() {
        return prefs.getString("android_id", "");
    }


}
