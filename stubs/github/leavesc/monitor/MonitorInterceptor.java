// Stand-in for Monitor's MonitorInterceptor (github.leavesc:Monitor, JitPack only, not served): the debug
// HTTP monitor's network interceptor. Requests pass through unchanged; nothing is recorded for a monitor
// screen.
package github.leavesc.monitor;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class MonitorInterceptor implements Interceptor {

    public MonitorInterceptor(Context context) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
