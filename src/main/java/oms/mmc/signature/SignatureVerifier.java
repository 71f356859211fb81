/*
 * Decides whether a package is signed by one of a fixed set of certificates by hashing its first
 * signature with HashUtils.hexHash and comparing that hex string, ignoring case, with
 * SIGNATURE_HASHES or a caller-supplied list. checkSignatureAsync runs this check for the app's
 * own package on the AsyncTask thread pool and throws SecurityException on that thread when no
 * hash matches.
 */
package oms.mmc.signature;

import android.content.Context;
import android.content.pm.Signature;
import android.os.AsyncTask;

import oms.mmc.util.StringUtils;

public class SignatureVerifier {

    public static final String SIGNATURE_HASH_1 = "D4DED8EC2787459479F4325DA6AD8E2C9993F702"; // the hash of signature
    public static final String SIGNATURE_HASH_2 = "C861143660C3428FEC1AB60479C8B244EBFA6710";
    public static final String SIGNATURE_HASH_3 = "30077724CFC8CAB51E48C954285C7D783AD01E46";
    public static final String SIGNATURE_HASH_4 = "67F9AFC6729316FEDFBE540A68BD481774CDB695";


    /**
     * Order affects only how soon a match is found; a hash matching any of the four constants is
     * accepted.
     */
    public static final String[] SIGNATURE_HASHES = new String[]{
            SIGNATURE_HASH_4,
            SIGNATURE_HASH_3,
            SIGNATURE_HASH_2,
            SIGNATURE_HASH_1,
    };

    /**
     * 根据签名的hash获取该app是否是自己的app
     */
    public static boolean containsSignature(Context context, String pkg, String[] hashes) {
        String hash = getPackageSignatureHash(context, pkg);
        // A package whose signatures come back null counts as unknown rather than raising an
        // error.
        if (hash == null) {
            return false;
        }

        for (int i = 0; i < hashes.length; i++) {
            if (hashes[i].equalsIgnoreCase(hash)) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasKnownSignature(Context context, String pkg) {
        return containsSignature(context, pkg, SIGNATURE_HASHES);
    }

    public static boolean isTrustedSignature(Context context, Signature signature) {
        String hash = HashUtils.hexHash(signature.toByteArray());
        // An empty hash can never match a constant, so it returns false before scanning.
        if (StringUtils.isEmpty(hash)) return false;

        for (int i = 0; i < SIGNATURE_HASHES.length; i++) {
            if (SIGNATURE_HASHES[i].equalsIgnoreCase(hash)) {
                return true;
            }
        }
        return false;
    }

    public static String getPackageSignatureHash(Context context, String pkg) {
        Signature[] signatures = PackageSignatures.getSignatures(context, pkg);
        if (signatures == null) {
            return null;
        }
        // Only the first signature is hashed, so for a package with several signatures the others
        // are never compared.
        return HashUtils.hexHash(signatures[0].toByteArray());
    }

    public static String getOwnSignatureHash(Context context) {
        return getPackageSignatureHash(context, context.getPackageName());
    }

    public static void checkSignatureAsync(final Context context) {
        try {
            AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    if (!hasKnownSignature(context, context.getPackageName())) {
                        throw new SecurityException();
                    }
                }
            });
        } catch (Exception e) {
        }
    }
}
