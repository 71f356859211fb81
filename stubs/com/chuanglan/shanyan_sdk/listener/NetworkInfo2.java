// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk, a vendor SDK that no registry serves):
// a callback type the SDK's in-tree classes pass through; nothing here ever calls it.
package com.chuanglan.shanyan_sdk.listener;

public interface NetworkInfo2 {
}
