// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk, a vendor SDK that no registry serves):
// the click listener of a custom view on the auth page, under its obfuscated name.
package com.chuanglan.shanyan_sdk.Wwwwwwwwwwwwwwwwwwwwwwwwwwww;

import android.content.Context;
import android.view.View;

public interface Wwwwwwwwwwwwwwwwwwwwwwwwww {
    void Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(Context context, View view);
}
