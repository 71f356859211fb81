/*
 * Hashes this app's first signing certificate by chaining PackageSignatures and HashUtils.
 */
package oms.mmc.signature;

import android.content.Context;
import android.content.pm.Signature;

/**
 * 读取本应用的签名证书并计算摘要。
 */
public class SignatureReader {

    /**
     * @return 本应用第一个签名证书的 SHA-1（大写十六进制）；读不到时为 null
     */
    public static String getOwnSignatureHash(Context context) {
        Signature[] signatures = PackageSignatures.getSignatures(context, context.getPackageName());
        if (signatures == null) {
            return null;
        }
        // Index 0 always exists here, because getSignatures returns null rather than an empty
        // array.
        return HashUtils.hexHash(signatures[0].toByteArray());
    }
}
