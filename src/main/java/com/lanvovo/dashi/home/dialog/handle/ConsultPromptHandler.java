/*
 * Shows a prompt dialog when PromptConfig reports one is needed and StateManager is not blocked,
 * marking the prompt as shown before creating the dialog; otherwise it hands the activity to the
 * next handler.
 */
package com.lanvovo.dashi.home.dialog.handle;

import androidx.fragment.app.FragmentActivity;

import com.talvavan.lingjidashi.base.lib.base.PromptConfig;
import com.talvavan.lingjidashi.base.lib.utils.state.StateManager;
import com.talvavan.lingjidashi.base.lib.utils.RxConsumerUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleUtils;
import com.talvavan.lingjidashi.base.lib.view.dialog.PromptDialog;

/**
 * <p>Desc: 提示弹窗处理类</p>
 */
public class ConsultPromptHandler extends BaseHandler {
    private PromptDialog dialog;

    @Override
    public void handle(FragmentActivity activity) {
        if (isActivityInvalid(activity)) {
            return;
        }

        if (isDialogShowing(dialog)) {
            return;
        }

        // 条件满足时弹出提示框，否则交给下一个处理器
        if (PromptConfig.needShowPrompt() && !StateManager.getInstance().isBlocked()) {
            // Marked before the dialog is built, so the mark stays even if creating or showing the
            // dialog throws.
            PromptConfig.markPromptShown();
            dialog = new PromptDialog(activity, activity);
            // The chain stops here; the dialog's result goes to a default consumer and does not
            // call passToNext.
            dialog.showForResult()
                    .as(LifecycleUtils.bindLifecycle(activity))
                    .subscribe(RxConsumerUtils.defaultConsumer());
        } else {
            passToNext(activity);
        }
    }
}
