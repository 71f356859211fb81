package com.lanvovo.dashi.ucenter.dynamic.item;

import android.app.Activity;

import com.lanvovo.dashi.service.ucenter.UCenterService;

/**
 * The post rows' tap handler under the name one version of the ucenter pages uses; it is
 * {@link DynamicItemActionHandler}.
 */
public class DynamicActionHelper extends DynamicItemActionHandler {

    public DynamicActionHelper(String source, UCenterService ucenterService, Activity activity) {
        super(source, ucenterService, activity);
    }
}
