// Stand-in for the Getui push SDK (com.igexin.sdk, not served): plain classes that let the app run without a push channel.
package com.igexin.sdk.message;

public class GTCmdMessage extends GTPushMessage {
}
