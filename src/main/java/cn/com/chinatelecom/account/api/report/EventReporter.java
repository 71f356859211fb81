/*
 * Collects report entries per transId and hands them to CustomEvent for upload. getEntry returns
 * the cached entry or creates one, and handleResponse and applyResult add result and response data
 * to it. finish or scheduleFlush then ends the entry and takes it out of the cache. finish parks
 * the ended entry in the single pendingEntry slot, while scheduleFlush queues it in pendingEntries
 * and arms one delayed flush that uploads everything pending as strings. The cache, queue, slot
 * and flag are read and written only under the class lock.
 */
package cn.com.chinatelecom.account.api.report;

import analytics.sdk.core.event.custom.CustomEvent;

import android.content.Context;
import android.text.TextUtils;

import cn.com.chinatelecom.account.api.CtAuth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class EventReporter {
    private static final String TAG = "f";
    /**
     * Entries still being filled, one per transId; an entry leaves here once finish or
     * scheduleFlush ends it.
     */
    private static Map<String, ReportEntry> entryCache = new HashMap<String, ReportEntry>();
    private static List<ReportEntry> pendingEntries = new ArrayList<ReportEntry>();
    /**
     * Holds only the entry most recently ended by finish; a later finish overwrites it before any
     * flush.
     */
    private static ReportEntry pendingEntry = null;
    //定时刷入的标记
    private static int flushScheduled = 0;
    /**
     * 获取打点的条目
     */
    public static synchronized ReportEntry getEntry(String transId) {
        // Every caller with the same transId gets the same object until the entry is ended.
        ReportEntry entry = null;
        try {
            if (entryCache.containsKey(transId)) {
                entry = entryCache.get(transId);
            }
            if (null == entry) {
                entry = new ReportEntry(transId);
                entryCache.put(transId, entry);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // On an error a fresh entry is returned without being cached, so data written to it is
            // not reported.
            entry = new ReportEntry(transId);
        }
        return entry;
    }

    /**
     * Sends one named event at once, without touching the entry cache.
     */
    public static void reportEvent(Context context, String eventId) {
        CustomEvent.onEvent(context, eventId);
    }

    public static synchronized void applyResult(String transId,String requestBody, String response) {
        try {
            // An entry still in the cache gets only the response. An entry already queued by
            // scheduleFlush but not yet flushed also gets the request body.
            if (entryCache.containsKey(transId)) {
                entryCache.get(transId).addData(response);
            } else if (pendingEntries.size() > 0) {
                for (ReportEntry entry : pendingEntries) {
                    if (null != entry.getTransId() && entry.getTransId().equals(transId)) {
                        // A request body that is not JSON throws here, and the outer catch then
                        // skips the remaining queued entries.
                        JSONObject jsonObject = new JSONObject(requestBody);
                        jsonObject.remove("data");
                        //保存去掉data字段的请求数据
                        entry.addData(jsonObject.toString());
                        //保存当前接口返回的数据；
                        entry.addData(response);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新上传打点数据
     */
    private static void flushPending(Context context) {
        // Returns before the queue, the slot or flushScheduled is touched.
        if (context == null) {
            return;
        }
        try {
            List<String> pendings = new ArrayList<String>();
            // Entries are turned into strings and the queue is cleared under the lock, so the
            // upload below runs without the lock and new entries can be queued meanwhile.
            synchronized (EventReporter.class) {
                if (pendingEntry != null) {
                    pendings.add(pendingEntry.toString());
                    pendingEntry = null;
                }
                for (ReportEntry reportEntry : pendingEntries) {
                    pendings.add(reportEntry.toString());
                }
                // Clearing the flag lets the next scheduleFlush arm a new timer.
                flushScheduled = 0;
                pendingEntries.clear();
            }
            if (pendings.isEmpty()) {
                return;
            }
            CustomEvent.onEvents(context,pendings);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 清理
     */
    public static synchronized void finish(String transId) {
        try {
            if (entryCache.containsKey(transId)) {
                // The ended entry goes to pendingEntry rather than the queue, so it is uploaded
                // only by a later flush run.
                pendingEntry = entryCache.get(transId);
                pendingEntry.end();
                entryCache.remove(transId);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存返回的结果
     *
     */
    public static void handleResponse(String transId, String response, String detail) {
        // Stays -1 when the response is empty or has no integer result field.
        int result = -1;
        String msg = "";
        try {
            if (!TextUtils.isEmpty(response)) {
                JSONObject jsonObject = new JSONObject(response);
                result = jsonObject.getInt("result");
                msg = jsonObject.optString("msg");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ReportEntry entry = getEntry(transId).setResult(result);
        // Detail is stored only for non-zero results. For example, {"result":0,"msg":"ok"} stores
        // result 0 and message ok, while an empty response stores -1, an empty message and the
        // detail.
        if (result == 0) {
            entry.setMessage(msg);
        } else {
            entry.setMessage(msg).setDetail(detail);
        }
    }

    /**
     * 定时刷新上传打点数据
     */
    public static void scheduleFlush(String transId) {
        try {
            synchronized (EventReporter.class) {
                // Ends the entry and moves it from the cache to the queue that the timed flush
                // uploads.
                if (entryCache.containsKey(transId)) {
                    ReportEntry entry = entryCache.get(transId);
                    entry.end();
                    pendingEntries.add(entry);
                    entryCache.remove(transId);
                }

                // Only one timer is armed at a time; calls made while one is pending, or with
                // nothing queued, return here.
                if (flushScheduled == 1) return;
                if (pendingEntries.isEmpty()) return;
                flushScheduled = 1;
            }
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the timer thread and uses whatever context CtAuth.mContext holds at
                    // that moment.
                    flushPending(CtAuth.mContext);
                }
            };
            Timer timer = new Timer();
            // The flush runs once, 8000 ms after it is armed, and takes everything queued up to
            // then.
            timer.schedule(task, 8000);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


}
