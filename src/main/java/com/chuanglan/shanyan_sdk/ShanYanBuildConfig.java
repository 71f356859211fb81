/*
 * Holds build constants: base addresses and domains, a public key string, version name and code,
 * build type and a debug flag. Each field is static final and set from a literal. Classes that
 * read them therefore inline the values at compile time, and changing a value means recompiling
 * those readers.
 */
package com.chuanglan.shanyan_sdk;

/**
 * SDK build config.
 */
public final class ShanYanBuildConfig {
    public static final String syBaseUrl = "https://sy.auth-service.example/";
    public static final String sysdkBaseUrl = "https://sysdk.auth-service.example/";
    public static final String fsDomain = "fs.auth-service.example";
    public static final String syDomain = "sy.auth-service.example";
    public static final String rsaPublicKey = "0MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAJaqWkyQhbQ6EbYBFaxhfblDc3wmzSV27D/CncV6b1dG9DW/9rPqKLP9TvpcxA8OTgQR/WZ1YKwtcHJurR83spkCAwEAAQ==";
    public static final String sdkVersionName = "2.3.0";
    public static final int sdkVersionCode = 230;
    public static final String flavorSuffix = "";
    public static final String buildType = "release";
    public static final boolean isDebug = false;
    /**
     * Deprecated; packageName below re-exports the same value under a name that is not deprecated.
     */
    @Deprecated
    public static final String legacyPackageName = "com.chuanglan.shanyan_sdk";
    public static final String packageName = legacyPackageName;
}
