// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk, a vendor SDK that no registry serves):
// the SDK core: init tasks and the result dispatcher. Nothing is dispatched anywhere (no auth flow runs here).
package com.chuanglan.shanyan_sdk;

import android.content.Context;

public class SdkCore {

    /** One configuration step run at SDK init. */
    public abstract static class SdkInitTask {
        public abstract void configure(Context context);
    }

    public static class Holder {

        private static final Holder INSTANCE = new Holder();

        public static Holder getInstance() {
            return INSTANCE;
        }

        public void dispatchResult(int code, String requestId, String result, int operator, String innerCode,
                                   String innerDesc, long elapsed, long authStart, long authEnd, boolean cached) {
        }
    }
}
