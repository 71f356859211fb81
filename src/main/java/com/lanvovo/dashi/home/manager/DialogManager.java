/*
 * Builds the home screen's dialog handlers in the constructor and links them with setNextHandler
 * into one chain: app update, sign-in, guide, dispatch, tarot verify, then the ready check.
 * handleDialogs starts the whole chain at its head. handleDispatch runs only the dispatch step,
 * and only for a logged-in user, by detaching what follows dispatch. Both entry points share the
 * dispatch handler's next link, so handleDialogs reattaches it before every full run.
 */
package com.lanvovo.dashi.home.manager;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.home.dialog.handle.AppUpdateDialogHandler;
import com.lanvovo.dashi.home.dialog.handle.BaseDialogHandler;
import com.lanvovo.dashi.home.dialog.handle.CheckReadyHandler;
import com.lanvovo.dashi.home.dialog.handle.DispatchHandler;
import com.lanvovo.dashi.home.dialog.handle.GuideDialogHandler;
import com.lanvovo.dashi.home.dialog.handle.SignInDialogHandler;
import com.lanvovo.dashi.home.dialog.handle.TarotVerifyHandler;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;

/**
 * <p>
 * 首页 Dialog 管理：
 * </p>
 */
public class DialogManager {

    /**
     * Kept as a field because both entry points rewire its next link.
     */
    private DispatchHandler dispatchHandler;
    /**
     * Held so handleDialogs can reattach it behind the dispatch handler.
     */
    private BaseDialogHandler tarotVerifyHandler;
    private BaseDialogHandler baseHandler;

    public DialogManager(Context context) {
        BaseDialogHandler signInHandler = new SignInDialogHandler();
        BaseDialogHandler guideHandler = new GuideDialogHandler();
        dispatchHandler = new DispatchHandler();
        tarotVerifyHandler = new TarotVerifyHandler();
        CheckReadyHandler readyHandler = new CheckReadyHandler();

        signInHandler.setNextHandler(guideHandler);
        guideHandler.setNextHandler(dispatchHandler);
        dispatchHandler.setNextHandler(tarotVerifyHandler);
        tarotVerifyHandler.setNextHandler(readyHandler);

        // The update handler is created last but becomes the head of the chain, ahead of sign-in.
        baseHandler = new AppUpdateDialogHandler();
        baseHandler.setNextHandler(signInHandler);
    }

    /**
     * 处理所有的提示窗口
     *
     * @param fragmentActivity Activity
     */
    public void handleDialogs(FragmentActivity fragmentActivity) {
        if (null != baseHandler) {
            // Restores the link that handleDispatch may have cut, so a full run after a
            // dispatch-only run still reaches tarot verify and the ready check.
            dispatchHandler.setNextHandler(tarotVerifyHandler);
            baseHandler.handle(fragmentActivity);
        }
    }

    /**
     * 只处理分配窗口（仅在已登录时）
     *
     * @param fragmentActivity Activity
     */
    public void handleDispatch(FragmentActivity fragmentActivity) {
        // TextUtils.isEmpty is true for a null or empty token, which counts as logged out, so
        // nothing is shown.
        if (TextUtils.isEmpty(LoginStore.getToken())) {
            return;
        } else {
            // The link is cut only until the next handleDialogs call, which restores it so the
            // full chain again reaches tarot verify and the ready check.
            dispatchHandler.setNextHandler(null);
            dispatchHandler.handle(fragmentActivity);
        }
    }
}
