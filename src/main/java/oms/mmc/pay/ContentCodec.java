/*
 * Encodes text as UTF-8 and then Base64 without line breaks; decoding returns raw bytes, which the
 * caller turns back into text.
 */
package oms.mmc.pay;

import java.nio.charset.StandardCharsets;

/**
 * ServiceContent 的编码：UTF-8 文本的 Base64。
 */
public class ContentCodec {
    public static String base64Encode(String text) {
        return Base64Util.encode(text.getBytes(StandardCharsets.UTF_8));
    }

    public static byte[] base64Decode(String text) {
        return Base64Util.decode(text);
    }
}
