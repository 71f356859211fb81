/*
 * Builds a chain of dialog handlers: fallback, full info, set birthday, first dialog,
 * buy-member-equity toast, then show order. showFirstDialog starts at the fallback handler at the
 * head of the chain. checkAndShow runs only the first-dialog handler directly, and only for a user
 * with a non-empty id.
 */
package com.lanvovo.dashi.home.guide;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.home.dialog.handle.BuyMemberEquityToastHandler;
import com.lanvovo.dashi.home.dialog.handle.FullInfoHandler;
import com.lanvovo.dashi.home.dialog.handle.FallbackHandler;
import com.lanvovo.dashi.home.dialog.handle.SetBirthdayHandler;
import com.lanvovo.dashi.home.dialog.handle.FirstDialogHandler;
import com.lanvovo.dashi.home.dialog.handle.ShowOrderHandler;
import com.lanvovo.dashi.home.dialog.handle.DialogHandler;
import com.talvavan.lingjidashi.base.lib.event.UserSession;

/**
 * 描述： 引导弹窗总控制器
 *
 */
public class DialogLauncher {

    private FirstDialogHandler firstHandler;

    /**
     * Head of the full chain; the other handlers are reachable only through the links set in the
     * constructor, apart from firstHandler.
     */
    private DialogHandler fallbackHandler;

    public DialogLauncher(Context context) {
        DialogHandler fullInfoHandler = new FullInfoHandler();
        DialogHandler setBirthdayHandler = new SetBirthdayHandler();
        firstHandler = new FirstDialogHandler();
        DialogHandler buyMemberEquityToast = new BuyMemberEquityToastHandler();
        ShowOrderHandler showOrderHandler = new ShowOrderHandler();

        fullInfoHandler.setNextHandler(setBirthdayHandler);
        setBirthdayHandler.setNextHandler(firstHandler);
        firstHandler.setNextHandler(buyMemberEquityToast);
        buyMemberEquityToast.setNextHandler(showOrderHandler);

        fallbackHandler = new FallbackHandler();
        // Linked last, so the fallback handler sits in front of fullInfoHandler.
        fallbackHandler.setNextHandler(fullInfoHandler);
    }

    public void showFirstDialog(FragmentActivity activity) {
        if (fallbackHandler != null) {
            fallbackHandler.handle(activity);
        }
    }

    public void checkAndShow(FragmentActivity activity) {
        if (TextUtils.isEmpty(UserSession.getUserId())) {
            return;
        }
        // Clears firstHandler's successor on the shared instance, so the link to the toast and
        // order handlers stays cut for later showFirstDialog calls as well.
        firstHandler.setNextHandler(null);
        firstHandler.show(activity);
    }

}
