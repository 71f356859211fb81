// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk, a vendor SDK that no registry serves):
// the SDK's handler type (a field type only).
package com.chuanglan.shanyan_sdk;

public class ShanYanSdkHandler {
}
