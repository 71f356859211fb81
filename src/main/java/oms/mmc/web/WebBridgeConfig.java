/*
 * Holds one app-wide WebAppBridge in a singleton Provider. getWebAppBridge returns null until
 * setWebAppBridge is called, and a later call replaces the earlier bridge.
 */
package oms.mmc.web;

/**
 * 应用可注册自己的 WebAppBridge；没有注册时网页页面自行创建。
 */
public class WebBridgeConfig {
    public static class Provider {
        private static final Provider INSTANCE = new Provider();
        private WebAppBridge webAppBridge;

        public static Provider getInstance() {
            return INSTANCE;
        }

        public WebAppBridge getWebAppBridge() {
            return webAppBridge;
        }

        public void setWebAppBridge(WebAppBridge bridge) {
            this.webAppBridge = bridge;
        }
    }
}
