/*
 * Computes shared external-storage paths once, when the class initializes, and returns a fixed
 * interstitial ad endpoint string. DATAS_DIR is declared after ROOT_DIR, so it is built from an
 * already-set root.
 */
package oms.mmc.util;

import android.os.Environment;

import java.io.File;

/**
 * 公共目录与接口地址。
 */
public class ManifestReader {
    /** SDK 在外部存储上的根目录 */
    public static final String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "mmc";
    /** 各应用的数据目录（日志等），按 appKey 分子目录 */
    public static final String DATAS_DIR = ROOT_DIR + File.separator + "datas";

    /** 插屏广告信息接口 */
    public static String getApiUrl() {
        return "https://api.ad-service.example/ad/interstitial";
    }
}
