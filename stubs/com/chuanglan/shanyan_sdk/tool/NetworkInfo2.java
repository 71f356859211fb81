// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk, a vendor SDK that no registry serves):
// holder type of the SDK's network info (a field type only).
package com.chuanglan.shanyan_sdk.tool;

public class NetworkInfo2 {
}
