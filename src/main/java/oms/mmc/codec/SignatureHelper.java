package oms.mmc.codec;

import java.io.IOException;

/**
 * Decodes the Base64 text a link carries (for example an ad's action content).
 */
public class SignatureHelper {

    /** The bytes of the Base64 text; text that is not Base64 is an IOException. */
    public static byte[] decode(String data) throws IOException {
        try {
            return oms.mmc.pay.Base64.decode(data);
        } catch (IllegalArgumentException e) {
            throw new IOException("not Base64: " + data, e);
        }
    }
}
