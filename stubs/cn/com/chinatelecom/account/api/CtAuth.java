// Stand-in for China Telecom's number-authentication SDK (cn.com.chinatelecom, a carrier SDK that no registry
// serves): the context the SDK keeps; it is never initialised here (no carrier network).
package cn.com.chinatelecom.account.api;

import android.content.Context;

public class CtAuth {

    public static Context mContext;
}
