/*
 * Submits pending orders from OrderTaskCache on IntentService's background worker thread, launched
 * through start(). On Android O and later it is started as a foreground service, so onCreate must
 * post a notification through startForeground, which the platform requires soon after
 * startForegroundService.
 */
package oms.mmc.pay.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import oms.mmc.pay.OrderTaskCache;

public class SaveOrderService extends IntentService {

    private static final String workerName = SaveOrderService.class.getSimpleName();

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SaveOrderService.class);
        // From Android O on, this start call must be paired with the startForeground call in
        // onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public SaveOrderService() {
        super(workerName);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("mmc_save_order_service", "Talvavan",
                    NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
            Notification notification = new Notification.Builder(getApplicationContext(), "mmc_save_order_service")
                    .build();
            startForeground(1, notification);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Context context = getApplicationContext();

        // Each queued intent builds a fresh cache from the application context. IntentService
        // handles intents one at a time and stops itself once the queue is empty.
        OrderTaskCache orderTaskCache = new OrderTaskCache(context);
        orderTaskCache.submitPending();

    }
}
