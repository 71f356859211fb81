/*
 * Opens the in-app customer service chat through the Unicorn SDK. openCustomerService supplies the
 * FAQ group id from ConfigHolder. openServiceWithGroup then builds the title, source tag and
 * consult source, and settles which user the session belongs to, falling back to the stored login
 * user and then the device id. buildUserData turns that user into the JSON field list attached to
 * the session. Unicorn.setUserInfo runs before the service activity opens.
 */
package com.lanvovo.dashi.home.support;

import android.content.Context;
import android.text.TextUtils;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.persistence.LoginUserRepository;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpRequestHeaders;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

import oms.mmc.util.PackageUtils;
import oms.mmc.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomerServiceLauncher {
    /**
     * A null user is allowed here; openServiceWithGroup resolves it.
     */
    public static void openCustomerService(Context context, User user) {
        openServiceWithGroup(context, ConfigHolder.getInstance().getServiceGroupId(), user);
    }

    private static void openServiceWithGroup(Context context, long groupId, User user) {
        String appName = context.getString(R.string.app_name);
        // When ConfigHolder reports the Lingji build, a fixed name replaces the app_name resource,
        // and that name flows into both the title and the source tag.
        if(ConfigHolder.getInstance().isLingji()) appName = "灵机";
        String title = appName + "客服";
        // For example, name A with version name V gives the tag "Android_A_vV".
        String sourceTag = "Android_" + appName + "_v" + PackageUtils.getVersionName(context);
        // The extend message is a store page address built from this app's package name.
        String extendMessage = "http://a.app.qq.com/o/simple.jsp?pkgname=" + context.getPackageName();
        ConsultSource consultSource = new ConsultSource(extendMessage, sourceTag, "点击了");
        consultSource.faqGroupId = groupId;
        YSFUserInfo info = new YSFUserInfo();
        // When no user was passed, the user is looked up by LoginStore's uid, and that lookup can
        // still give null.
        if (user == null) {
            user = new LoginUserRepository().findUserById(LoginStore.getUid());
        }
        // With no user at all, the device id becomes the support user id, so the session still has
        // an identity.
        if (null == user) {
            info.userId = StringUtils.getDeviceId(context);
        } else {
            info.userId = user.getId();
        }
        // buildUserData receives the same possibly-null user, so its logged-out branch lines up
        // with the device-id identity chosen above.
        info.data = buildUserData(context, user);
        Unicorn.setUserInfo(info);
        Unicorn.openServiceActivity(context, title, consultSource);

    }

    /**
     * Builds a JSON array of key/value entries, where entries that also carry index and label are
     * extra display fields. For a user with nickname N, no phone, uid 42, device id d and level 0,
     * the entries are real_name N, name N, uid 42, device d, version and channel. If any exception
     * occurs, it is printed and the entries added so far are still returned.
     */
    private static String buildUserData(Context context, User user) {
        JSONArray array = new JSONArray();
        try {
            String deviceId = StringUtils.getDeviceId(context);
            if (null != user) {
                String userName = user.getNickname();
                String userNick = user.getNickname();
                String tel = user.getPhone();
                int level = user.getLevel();
                String uid = user.getId();
                // Each profile field is added only when it is non-empty, so missing data leaves no
                // entry rather than a blank one.
                if (!TextUtils.isEmpty(userName)) {
                    JSONObject object = new JSONObject();
                    object.put("key", "real_name");
                    object.put("value", userName);

                    array.put(object);
                }
                if (!TextUtils.isEmpty(tel)) {
                    JSONObject object = new JSONObject();
                    object.put("key", "mobile_phone");
                    object.put("value", tel);
                    array.put(object);
                }
                if (!TextUtils.isEmpty("")) {
                    JSONObject object = new JSONObject();
                    object.put("key", "email");
                    object.put("value", "");
                    array.put(object);
                }

                if (!TextUtils.isEmpty(userNick)) {
                    JSONObject object = new JSONObject();
                    object.put("index", 0);
                    object.put("key", "name");
                    object.put("label", "昵称");
                    object.put("value", userNick);
                    array.put(object);
                }
                if (!TextUtils.isEmpty(uid)) {
                    JSONObject object = new JSONObject();
                    object.put("index", 1);
                    object.put("key", "uid");
                    object.put("label", "UserId");
                    object.put("value", uid);
                    array.put(object);
                }
                if (!TextUtils.isEmpty(deviceId)) {
                    JSONObject object = new JSONObject();
                    object.put("index", 2);
                    object.put("key", "device");
                    object.put("label", "设备号");
                    object.put("value", deviceId);
                    array.put(object);
                }

                // A level of 0 counts as unknown and is left out.
                if (level != 0) {
                    JSONObject object = new JSONObject();
                    object.put("index", 3);
                    object.put("key", "level");
                    object.put("label", "等级");
                    object.put("value", level);
                    array.put(object);
                }
            } else {

                // When logged out, the device id fills both a real_name entry and a device entry.
                if (!TextUtils.isEmpty(deviceId)) {
                    JSONObject object = new JSONObject();
                    object.put("key", "real_name");
                    object.put("value", deviceId);
                    array.put(object);
                }

                if (!TextUtils.isEmpty(deviceId)) {
                    JSONObject object = new JSONObject();
                    object.put("index", 0);
                    object.put("key", "device");
                    object.put("label", "设备号");
                    object.put("value", deviceId);
                    array.put(object);
                }
            }

            // The version and channel entries are appended in both branches, always after the user
            // fields.
            JSONObject object1 = new JSONObject();
            object1.put("index", 3);
            object1.put("key", "version");
            object1.put("label", "版本号");
            object1.put("value", PackageUtils.getVersionName(context));
            array.put(object1);

            JSONObject object2 = new JSONObject();
            object2.put("index", 4);
            object2.put("key", "channel");
            object2.put("label", "渠道");
            // The channel value comes from the same channel code that HttpRequestHeaders supplies.
            object2.put("value", HttpRequestHeaders.getChannelCode(context));
            array.put(object2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return array.toString();
    }
}
