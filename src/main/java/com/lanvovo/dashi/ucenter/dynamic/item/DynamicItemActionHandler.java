package com.lanvovo.dashi.ucenter.dynamic.item;

import android.app.Activity;

import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.ucenter.PageEventTracker;

/**
 * What a tap on a post row does: the post opens in its detail page, the author's avatar or name
 * opens the author's page. The source says which page the list is on.
 */
public class DynamicItemActionHandler {

    private final String source;
    private final UCenterService ucenterService;
    private final Activity activity;

    public DynamicItemActionHandler(String source, UCenterService ucenterService, Activity activity) {
        this.source = source;
        this.ucenterService = ucenterService;
        this.activity = activity;
    }

    public void onItemClick(TopicAllItemModel item) {
        PageEventTracker.trackUserDynamicClick(item.getId());
        if (ucenterService != null) {
            ucenterService.routerDynamicDetail(item.getId());
        }
    }

    public void onAuthorClick(User user) {
        if (ucenterService != null && user != null) {
            ucenterService.goUCenter(user.getId());
        }
    }

    public UCenterService getUCenterService() {
        return ucenterService;
    }

    public String getSource() {
        return source;
    }

    public Activity getActivity() {
        return activity;
    }
}
