/*
 * Turns the key-value profile map from the social SDK into a ThirdPartyUserInfo by reading fixed
 * keys for the id, union id, gender, avatar, nickname and location. A null map yields null.
 */
package com.lanvovo.dashi.share.userinfo;

import android.text.TextUtils;

import com.lanvovo.dashi.share.ThirdPartyUserInfo;

import java.util.Map;

public class UserInfoConverter extends com.lanvovo.dashi.share.converter.Converter<Map<String, String>, ThirdPartyUserInfo> {

    @Override
    public ThirdPartyUserInfo convert(Map<String, String> from) {
        ThirdPartyUserInfo to = new ThirdPartyUserInfo();
        // The freshly created object is discarded here, so callers get null rather than an empty
        // record.
        if (null == from) return null;
        String openId = "";
        // Fall back to uid when no openid is present
        try {
            openId = from.get("openid");
            // Empty covers both a missing key and an empty string. For example, with openid absent
            // and uid "42", the openid becomes "42".
            if (TextUtils.isEmpty(openId)) {
                openId = from.get("uid");
            }
        } catch (Exception e) {
            openId = from.get("uid");
        }
        to.setOpenid(openId);

        try {
            to.setUnionid(from.get("unionid"));
        } catch (Exception ignored) {
        }

        // 1 = male, 2 = female, 0 = unknown
        String gender = from.get("gender");
        int genderId = 0;
        // Any gender value other than the two literals, including a missing key, leaves 0.
        if ("男".equals(gender)) genderId = 1;
        else if ("女".equals(gender)) genderId = 2;
        to.setSex(genderId);

        to.setAvatar(from.get("iconurl"));

        to.setNickname(from.get("name"));

        try {
            String province = from.get("province");
            String city = from.get("city");
            // A province prefixes the city with a hyphen, so province P and city C give "P-C".
            // With no city the province alone is used, and with no province the city is kept as
            // is, possibly null.
            if (!TextUtils.isEmpty(province)) city = TextUtils.isEmpty(city) ? province : province + "-" + city;
            to.setLocation(city);
        } catch (Exception ignored) {
        }
        return to;
    }
}
