/*
 * Single entry point for messages a web page posts, each as one string parameter.
 */
package oms.mmc.web;

/**
 * 网页通过 MMCJsCallJavaV2（"MMCWKEventClient"）发来的消息。
 */
public interface JsApi {
    void postMessage(String param);
}
