/*
 * Reads a command string saved from the clipboard, sends the first #TZ...# token in it to the
 * server, and acts on the reply. The reply either opens a CommandDialog or has its action routed
 * through the home service. handle starts that request and then immediately calls handleNext, so
 * the rest of the chain runs without waiting for the reply. handleResponse clears the saved
 * clipboard text, and when data comes back it also empties the system clipboard.
 */
package com.lanvovo.dashi.home.dialog.handle;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.dailyactivity.DailyActivityApi;
import com.lanvovo.dashi.dailyactivity.CommandDialog;
import com.lanvovo.dashi.dailyactivity.model.CommandModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GuideDialogHandler extends BaseDialogHandler {
    /**
     * Sent as the request tag with each command lookup.
     */
    private static final String DIALOG_TAG = "PasswordDialogCheck";
    private CommandDialog popupDialog;

    private void showCommandPopup(FragmentActivity activity, CommandModel model) {
        if (isDialogShowing(popupDialog)) {
            return;
        }
        popupDialog = new CommandDialog(activity, activity);
        // When the dialog fires this callback, handleDismiss closes it and routes the command's
        // action through the home service.
        popupDialog.bindModel(model, () -> handleDismiss(model));
        popupDialog.show();
    }

    private void handleDismiss(CommandModel model) {
        popupDialog.dismiss();
        HomeService service = (HomeService) NavigationHelper.getService("/homes/main");
        if (service != null) {
            service.msgHandle(model.getAction(), model.getActionContent().toString());
        }
    }

    private void handleResponse(FragmentActivity activity, HttpModel<CommandModel> model) throws Exception {
        if (isActivityUnavailable(activity)) {
            return;
        }

        // Cleared before the result is checked. A failed or empty reply therefore still stops the
        // same text from being sent again on a later handle, which reads this setting.
        DashiBaseSettings.setClipboardText("");

        boolean display = (model.success() && model.getData() != null);

        if (display && model.getData() != null) {
            // A popup command goes through the dialog. Otherwise the action is routed directly,
            // and only when it is non-empty.
            if (model.getData().isPopup()) {
                showCommandPopup(activity, model.getData());
            } else {
                if (!TextUtils.isEmpty(model.getData().getAction())) {
                    HomeService service = (HomeService) NavigationHelper.getService("/homes/main");
                    if (service != null) {
                        service.msgHandle(model.getData().getAction(), model.getData().getActionContent().toString());
                    }
                }
            }
            // 清空内容
            ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            if (null != cm) {
                cm.setPrimaryClip(ClipData.newPlainText(null, ""));
            }
        }
    }

    private void requestCommand(FragmentActivity activity, String command) {
        DailyActivityApi.requestCommand(activity, DIALOG_TAG, command)
                .compose(ProviderFactory.create())
                .compose(LifecycleTransformers.bindToLifecycle(activity))
                .subscribe(
                        model -> handleResponse(activity, model),
                        throwable -> {
                        }
                );
    }

    @Override
    public void handle(FragmentActivity activity) {
        if (isActivityUnavailable(activity)) {
            return;
        }
        if (isDialogShowing(popupDialog)) {
            return;
        }

        String clipboardText = DashiBaseSettings.getClipboardText();

        if (!TextUtils.isEmpty(clipboardText)) {
            // The pattern needs "#TZ", then at least one character other than '>', then '#',
            // matched lazily. For "see #TZab12# and #TZcd#", the first find gives "#TZab12#",
            // which is the whole match including both hash signs.
            Pattern p = Pattern.compile("#TZ([^>]+?)#");
            Matcher m = p.matcher(clipboardText);
            while (m.find()) {
                // The break stops after the first match, so at most one request is sent per
                // handle.
                requestCommand(activity, m.group());
                break;
            }
        }

        // Called whether or not a request was started, and without waiting for its reply.
        handleNext(activity);
    }
}
