// Stand-in for OkGo 3.x (com.lzy.okgo), not served: obfuscated access to the response cache
// (K18() = CacheManager.getInstance(), K16(key) = remove(key)).
package com.lzy.okgo.Wwwwwwwwwwwwwwwwwwwwwwwwwwwww;

import com.lzy.okgo.db.CacheManager;

public class Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww extends CacheManager {
    private static final Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww INSTANCE = new Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww();

    public static Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww Kkkkkkkkkkkkkkkkkk() {
        return INSTANCE;
    }

    public boolean Kkkkkkkkkkkkkkkk(String key) {
        return remove(key);
    }
}
