/*
 * Wraps the JCE "AES" transformation with a raw key: encrypt and decrypt transform a whole byte
 * array in one doFinal call, while decryptFile streams a file through a decrypting
 * CipherInputStream into an output file. Each call builds its own key spec and Cipher, so calls
 * share no state.
 */
package oms.mmc.signature;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    private static final String ALGORITHM = "AES";

    /**
     * AES算法加密
     */
    public static byte[] encrypt(byte[] secretKey, byte[] plainData) throws Exception {
        // The key bytes are used as given; Cipher.init rejects a length that is not a valid AES
        // key size with an InvalidKeyException.
        SecretKeySpec sks = new SecretKeySpec(secretKey, ALGORITHM);
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, sks);
        return cipher.doFinal(plainData);
    }

    public static void decryptFile(byte[] secretKey, File source, File out) throws Exception {

        if (!source.exists()) {
            throw new NullPointerException("file is not exist");
        }
        // The output stream below opens in append mode, so an old file is removed first; otherwise
        // the decrypted bytes would follow its previous content.
        if (out.exists()) {
            out.delete();
        }
        FileInputStream fis = new FileInputStream(source);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(out, true);
            SecretKeySpec sks = new SecretKeySpec(secretKey, ALGORITHM);
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, sks);
            CipherInputStream cis = new CipherInputStream(fis, cipher);

            byte[] buffer = new byte[8192];
            for (int r; (r = cis.read(buffer)) != -1; ) {
                fos.write(buffer, 0, r);
            }
            fos.flush();
            cis.close();
        } finally {
            // The nested finally closes the output first and still closes the input even if
            // closing the output throws.
            try {
                if (fos != null) {
                    fos.close();
                }
            } finally {
                fis.close();
            }
        }
    }

    /**
     * AES算法解密
     */
    public static byte[] decrypt(byte[] secretKey, byte[] cipherData) throws Exception {
        SecretKeySpec sks = new SecretKeySpec(secretKey, ALGORITHM);
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, sks);
        return cipher.doFinal(cipherData);
    }
}
