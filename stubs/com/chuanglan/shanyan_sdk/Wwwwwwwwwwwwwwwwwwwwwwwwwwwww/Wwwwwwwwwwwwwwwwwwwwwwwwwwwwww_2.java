// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk, a vendor SDK that no registry serves):
// the init listener under its obfuscated name: (code, result).
package com.chuanglan.shanyan_sdk.Wwwwwwwwwwwwwwwwwwwwwwwwwwwww;

public interface Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 {
    void Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(int code, String result);
}
