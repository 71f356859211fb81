package com.talvavan.lingjidashi.base.lib.base;

/**
 * The user's agreement to the service protocol and privacy policy. Until it is given, the
 * Application keeps the third-party libraries uninitialised.
 */
public class AppSettings {

    public static void setProtocolAgreed() {
        DashiBaseSettings.setShowProtocol();
    }

    public static boolean isProtocolAgreed() {
        return DashiBaseSettings.isShowProtocol();
    }
}
