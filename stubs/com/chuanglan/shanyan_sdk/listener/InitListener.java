// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk, a vendor SDK that no registry serves):
// the init listener: (code, result).
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {
    void getInitStatus(int code, String result);
}
