/*
 * Receives the tags picked in the tag dialog. It joins them with ListUtils.joinWithComma, reports
 * the joined string for tracking and requests the matching action from HomeApiClient. The result
 * goes to ActionConsumer and errors go to ErrorConsumer, and both read this object's handler and
 * activity fields.
 */
package com.lanvovo.dashi.home.dialog.handle;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.home.HomePageTracker;
import com.lanvovo.dashi.home.core.HomeApiClient;
import com.talvavan.lingjidashi.base.lib.click.listener.ValueCallback2;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;

import java.util.List;

class TagListConsumer implements ValueCallback2<List<String>> {

    final DispatchHandler handler;
    final FragmentActivity activity;

    TagListConsumer(DispatchHandler handler, FragmentActivity activity) {
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public void onValue(List<String> strings) {
        String tags = ListUtils.joinWithComma(strings);
        HomePageTracker.reportDispatchTags(tags);
        // The request uses the same tag string as DispatchHandler and is bound to the activity's
        // lifecycle.
        HomeApiClient.getActionByTags(activity, "NewDispatcherChecker", tags)
                .compose(ProviderFactory.create())
                .compose(LifecycleTransformers.bindToLifecycle(activity))
                .subscribe(new ActionConsumer(this), new ErrorConsumer(this));
    }
}
