/*
 * Looks up a package's signing certificates through PackageManager. It uses SigningInfo on Android
 * 9 and later and the older signatures field before that. An unknown package, missing signing info
 * or an empty result all return null instead of throwing.
 */
package oms.mmc.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

/**
 * 读取已安装包的签名证书。
 */
public class PackageSignatures {

    /**
     * @return 包的签名证书；包不存在或没有证书时为 null
     */
    @SuppressWarnings("deprecation")
    public static Signature[] getSignatures(Context context, String pkg) {
        try {
            PackageManager pm = context.getPackageManager();
            Signature[] signatures;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageInfo info = pm.getPackageInfo(pkg, PackageManager.GET_SIGNING_CERTIFICATES);
                SigningInfo signingInfo = info.signingInfo;
                if (signingInfo == null) {
                    return null;
                }
                // With several signers, the APK's current signers are returned. With a single
                // signer, the signing certificate history is returned instead, which also covers
                // certificates from key rotation.
                signatures = signingInfo.hasMultipleSigners()
                        ? signingInfo.getApkContentsSigners() : signingInfo.getSigningCertificateHistory();
            } else {
                signatures = pm.getPackageInfo(pkg, PackageManager.GET_SIGNATURES).signatures;
            }
            // An empty array is folded into null, so callers test only one case.
            return signatures == null || signatures.length == 0 ? null : signatures;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
