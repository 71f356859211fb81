/*
 * Returns a fixed endpoint string for the recommendation ad request.
 */
package oms.mmc.util;

/**
 * 公共接口地址。
 */
public class ApiContracts {
    /** 应用内推荐广告 */
    public static String getAdUrl() {
        return "https://api.ad-service.example/ad/recommend";
    }
}
