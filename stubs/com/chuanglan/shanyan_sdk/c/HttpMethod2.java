// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk, a vendor SDK that no registry serves):
// the HTTP methods of the SDK's requests.
package com.chuanglan.shanyan_sdk.c;

public enum HttpMethod2 {
    GET, POST
}
