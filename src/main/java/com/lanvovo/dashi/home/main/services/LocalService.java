package com.lanvovo.dashi.home.main.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 常驻服务对中的主进程一方：HomeService.callService(true) 与另一方一起启动，false 时一起停止；
 * 被系统回收后重启（START_STICKY）。
 */
public class LocalService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
