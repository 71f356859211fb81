// Stand-in for Monitor's MonitorInterceptor (github.leavesc:Monitor, JitPack only, not served), under the
// obfuscated name the callers use: the debug HTTP monitor's network interceptor. Requests pass through
// unchanged; nothing is recorded for a monitor screen.
package github.leavesc.monitor;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 implements Interceptor {

    public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2(Context context) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
