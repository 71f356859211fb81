// Stand-in for OkGo 3.x (com.lzy.okgo), not served: obfuscated IOUtils (W8 = toByteArray).
package com.lzy.okgo.Wwwwwwwwwwwwwwwwwwwwwwwwwww;

import com.lzy.okgo.utils.IOUtils;

import java.io.IOException;
import java.io.InputStream;

public class Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 {
    public static byte[] Wwwwwwww(InputStream input) throws IOException {
        return IOUtils.toByteArray(input);
    }
}
