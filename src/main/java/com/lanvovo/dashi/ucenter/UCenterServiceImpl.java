/*
 * Turns UCenterService calls into router navigations. Each method packs its arguments into a
 * Bundle under UCenterConstants keys and hands it to NavigationHelper with a ucenter route path.
 * The goUCenter overloads feed into one another, from user id alone, to id plus source and
 * callback, to the Bundle form that navigates. Only the middle overload checks a stored switch
 * that can cancel navigation.
 */
package com.lanvovo.dashi.ucenter;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;

import org.json.JSONObject;

@Route(path = "/ucenters/main")
public class UCenterServiceImpl implements UCenterService {
    @Override
    public void goTeaService(final String masterId, final String serviceId, final String userSource) {
        Bundle bundle = new Bundle();
        bundle.putString(UCenterConstants.BundleKeys.KEY_SERVICE_ID, serviceId);
        // masterId goes under the same key and with the same put method as in goUCenter, so the
        // user home page reads one key for both entry points.
        bundle.putSerializable(UCenterConstants.BundleKeys.KEY_USER_ID, masterId);
        bundle.putString(UCenterConstants.BundleKeys.KEY_USER_SOURCE, userSource);

        NavigationHelper.navigateWithBundle("/ucenter/user_home_page", bundle);
    }

    /**
     * No setup is done.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void goUCenter(String userId) {
        // Source and callback are null, but the enable check below still applies.
        goUCenter(userId, null, null);
    }

    @Override
    public void routeDynamicPost() {
        NavigationHelper.navigate("/ucenter/publish_dynamic");
    }

    @Override
    public void routeDynamicRePost(TopicAllItemModel model) {

        Bundle bundle = new Bundle();
        // This compiles only because TopicAllItemModel is Serializable. New posts and reposts
        // share one route and differ only by this key.
        bundle.putSerializable(UCenterConstants.BundleKeys.KEY_DYNAMIC_CONTENT, model);

        NavigationHelper.navigateWithBundle("/ucenter/publish_dynamic", bundle);
    }

    @Override
    public void routerDynamicDetail(String dynamicId) {
        Bundle bundle = new Bundle();
        bundle.putString(UCenterConstants.BundleKeys.KEY_DYNAMIC_ID, dynamicId);
        NavigationHelper.navigateWithBundle("/ucenter/post_detail", bundle);
    }

    @Override
    public void goUCenter(String userid, String userSource, NavigationCallback callback) {
        // Navigation defaults to enabled. Any exception while reading or parsing the stored
        // "enable_go_tcenter" JSON, such as malformed text or a missing "enable" field, is
        // swallowed and leaves it true.
        boolean enable = true;
        try {
            String data = LoginStore.getInstance().getString("enable_go_tcenter", "");
            JSONObject jsonObject = new JSONObject(data);
            enable = jsonObject.getBoolean("enable");
        } catch (Exception e) {
        }
        // When disabled, it returns without navigating and without invoking the callback.
        if (!enable) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable(UCenterConstants.BundleKeys.KEY_USER_ID, userid);
        bundle.putString(UCenterConstants.BundleKeys.KEY_USER_SOURCE, userSource);
        goUCenter(bundle,callback);
    }

    @Override
    public void goUCenter(Bundle bundle, NavigationCallback callback) {
        // Called directly, this overload skips the enable check.
        NavigationHelper.navigateWithCallback("/ucenter/user_home_page", bundle, callback);
    }
}
