// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn, not served): the SDK's options (defaults).
package com.qiyukf.unicorn.api;

public class YSFOptions {
}
