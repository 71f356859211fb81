/*
 * Lets home screen code follow a teacher through the mine module's service rather than sending a
 * request of its own. followTea looks that service up by route, sends a follow request for a
 * single id, and reports back only when the response counts as successful.
 */
package com.lanvovo.dashi.home.core;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.service.mine.FollowTeaRrequestModel;
import com.lanvovo.dashi.service.mine.MineService;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpCallback;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpSuccessCallback;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;

import java.util.Collections;
import java.util.List;

/**
 * 首页接口
 */
public class HomeClient extends BaseClient {
    public HomeClient(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public void followTea(String teaUId, HttpSuccessCallback<String> successCallback) {
        // When the lookup returns null, the whole request is skipped and the success callback
        // never runs.
        MineService service = (MineService) NavigationHelper.getService("/mines/main");
        if (service != null) {
            // The single id is wrapped in a one-element list because reqFollow takes a list. The
            // class's simple name is passed along with the activity.
            service.reqFollow(getActivity(), getClass().getSimpleName(),
                    Collections.singletonList(teaUId), true,
                    new HttpCallback<HttpModel<List<FollowTeaRrequestModel>>>() {
                        @Override
                        public void onSuccess(HttpModel<List<FollowTeaRrequestModel>> httpModel) {
                            // The callback receives the teacher id that was passed in, not the
                            // response body. It fires only when isSuccess accepts the response and
                            // a callback was supplied.
                            if(BaseClient.isSuccess(httpModel)&&successCallback!=null){
                                successCallback.onSuccess(teaUId);
                            }
                        }
                    });
        }
    }

}
