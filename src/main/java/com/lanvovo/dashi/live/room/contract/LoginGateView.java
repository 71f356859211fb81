/*
 * Room component contract for a login gate. It answers per room id whether login is needed or
 * access is allowed, shows and dismisses the gate, and receives login, close and age-check events.
 */
package com.lanvovo.dashi.live.room.contract;

import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;

public interface LoginGateView extends RoomComponent {
    boolean needLogin(String rid);

    void showLoginGate();

    void onLoginSuccess();

    void onLoginGateClosed();

    boolean isAllowed(String rid);

    boolean isLoggedIn();

    void onCheckAge();

    void tooYoung();

    void dismissGate();
}
