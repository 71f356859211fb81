/*
 * Handles the server's reply to a tag selection. When the reply succeeds and carries a non-empty
 * action, it sets the in-new-dispatch flag and reports a tracking event chosen by the action
 * content's func_type. It then routes the action through ActionRouter, using the activity held by
 * the TagListConsumer.
 */
package com.lanvovo.dashi.home.dialog.handle;

import android.text.TextUtils;

import com.lanvovo.dashi.home.HomePageTracker;
import com.lanvovo.dashi.home.association.ActionRouter;
import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.view.banner.model.ActionModel;

import io.reactivex.functions.Consumer;

class ActionConsumer implements Consumer<HttpModel<ActionModel>> {

    final TagListConsumer tagListConsumer;

    ActionConsumer(TagListConsumer tagListConsumer) {
        this.tagListConsumer = tagListConsumer;
    }

    @Override
    public void accept(HttpModel<ActionModel> model) throws Exception {
        if (HttpModel.dataSuccess(model)) {
            ActionModel actionModel = model.getData();
            if (!TextUtils.isEmpty(actionModel.getAction())) {
                DashiBaseSettings.setInNewDispatch(true);
                try {
                    // If the content is not a JSON object or has no func_type, the exception is
                    // caught here and only the tracking report is skipped. Routing below still
                    // runs.
                    String funcType = actionModel.getActionContent().getAsJsonObject().get("func_type").getAsString();
                    if ("warm_heart_player".equals(funcType)) {
                        HomePageTracker.reportDispatchTool();
                    } else if ("fm_play".equals(funcType)) {
                        HomePageTracker.reportDispatchCode();
                    }
                } catch (Exception e) {
                }
                // The content is passed to ActionRouter as its JSON text, together with the action
                // name.
                ActionRouter.handleMessage(tagListConsumer.activity, actionModel.getAction(), actionModel.getActionContent().toString());
            }
        }
    }
}
