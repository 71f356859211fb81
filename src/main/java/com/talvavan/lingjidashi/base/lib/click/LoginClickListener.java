/*
 * Throttles clicks like a delay guard (500 ms by default). When needLogin is set and the session
 * has neither a token nor a logged-in flag, it opens the login route instead of calling
 * onDelayedClick.
 */
package com.talvavan.lingjidashi.base.lib.click;

import android.text.TextUtils;
import android.view.View;

import com.talvavan.lingjidashi.base.lib.route.RouterNavigator;
import com.talvavan.lingjidashi.base.lib.event.UserSession;

/**
 * 不连续点击
 */

public abstract class LoginClickListener implements View.OnClickListener {

  private static final int DEFAULT_DELAY = 500;
  private long lastClickTime;

  private int delayTime;

  public static final String NEED_LOGIN_KEY = "need_login";


  private boolean needLogin;

  public LoginClickListener() {
    this(DEFAULT_DELAY);
  }


  public LoginClickListener(boolean needLogin) {
    this(DEFAULT_DELAY);
    this.needLogin = needLogin;
  }

  public LoginClickListener(int delay) {
    // A negative delay leaves delayTime at 0, which disables throttling; the boolean constructor
    // always uses 500 ms.
    if (delay < 0)
      return;
    this.delayTime = delay;
  }


  public abstract void onDelayedClick(View view);

  @Override
  public final void onClick(View view) {
    if (System.currentTimeMillis() - lastClickTime < delayTime) {
      return;
    }

    // The timestamp is refreshed only after a handled click, so a redirect to login leaves the
    // next click unthrottled.
    if (needLogin && TextUtils.isEmpty(UserSession.getToken()) && !UserSession.isLogin()) {
      RouterNavigator.navigateTo("/login/login");
    } else {
      onDelayedClick(view);
      this.lastClickTime = System.currentTimeMillis();
    }

  }
}
