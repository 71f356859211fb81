/*
 * Implements the routed association-enter service. shareActionCommit posts a user action for the
 * given id through FansGroupApi, applies ProviderFactory's transformer, binds the request to the
 * caller's lifecycle, and drops the response with an empty consumer; init does nothing.
 */
package com.lanvovo.dashi.association_enter;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.service.association_enter.AssociationEnterService;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

@Route(path = "/associations_enter/main")
public class AssociationEnterServiceImpl implements AssociationEnterService {
    @Override
    public void init(Context context) {

    }

    @Override
    public void shareActionCommit(String tag,String id, LifecycleOwner lifecycleOwner) {
        // The tag is forwarded as the cate argument, which FansGroupApi passes on as the request
        // tag rather than as a form field.
        FansGroupApi.postFansGroupAction(AppContextHolder.getInstance().getContext(),tag,id)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(lifecycleOwner))
                .subscribe(RxClickUtils.emptyConsumer());
    }
}
