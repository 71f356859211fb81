/*
 * Keeps order requests that could not be sent as serialized OrderTask files in a private app
 * directory and replays them later. saveTask writes one file per task key. submitPending checks
 * connectivity and then calls submitTasks. submitTasks takes an exclusive file lock so only one
 * process replays at a time, reads each file with readTask, sends it over HTTP and deletes the
 * file once the server reports success. The directory is the only state shared between saving and
 * submitting.
 */
package oms.mmc.pay;

import android.content.Context;

import com.velviria.base.http.HttpRequest;
import com.velviria.base.http.MMCHttpClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

import oms.mmc.util.DebugLog;
import oms.mmc.pay.util.PayUtils;

public class OrderTaskCache {

    private static final String TAG = "Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww";


    private static final String DIR_NAME = "asynctasks";
    /**
     * Holds one serialized task per file, plus the lock file once a submit has run.
     */
    private File dir;
    private static final String LOCK_FILE_NAME = ".lock";
    private Context cacheDirty;

    public OrderTaskCache(Context context) {
        this.cacheDirty = context;
        dir = context.getDir(DIR_NAME, Context.MODE_PRIVATE);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }


    public void submitPending() {
        if (!PayUtils.isNetworkAvailable(cacheDirty)) {
            return;
        }
        submitTasks();
    }

    /**
     * Does no network check of its own; tasks whose send fails stay on disk for the next call.
     */
    void submitTasks() {
        // The listing is taken before the lock file is created, so on a first run the lock file is
        // absent from it; on later runs it appears and is skipped by name below.
        File[] tasks = dir.listFiles();
        if (tasks == null || tasks.length == 0) {
            return;
        }


        File lockFile = new File(dir, LOCK_FILE_NAME);
        // deleteOnExit removes the file only when the virtual machine exits normally; the lock
        // itself is released in the finally block.
        lockFile.deleteOnExit();


        FileLock lock = null;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(lockFile);
            FileChannel channel = out.getChannel();
            // tryLock returns null instead of waiting when another process holds the lock, so a
            // concurrent caller returns at once rather than sending the same tasks twice.
            lock = channel.tryLock();
        } catch (IOException ex) {
            ex.printStackTrace();
        }


        // another process is already submitting the cached tasks
        if (lock == null) {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return;
        }

        try {
        for (File task : tasks) {
            if (task ==null || !task.exists())
                continue;
            if (LOCK_FILE_NAME.equals(task.getName()))
                continue;
            // A file that cannot be deserialized is deleted, so a corrupt or partly written file
            // is dropped rather than retried on every submit.
            OrderTask orderTask = readTask(task);
            if (orderTask == null) {
                String message = "读取GM支付过的订单文件出错:" + task.getName();
                task.delete();
                continue;
            }
            boolean post = "post".equalsIgnoreCase(orderTask.getMethod());

            HttpRequest.Builder requestBuilder = new HttpRequest.Builder(orderTask.getUrl());
            requestBuilder.setRetryPolicy(7000, 2, 1.0F);
            // The builder takes 1 for POST; any other method string, including null, gives 0.
            requestBuilder.setMethod(post ? 1 : 0);
            if (orderTask.getParams() != null && orderTask.getParams().size() > 0) {
                for (String key : orderTask.getParams().keySet()) {
                    requestBuilder.addParam(key, orderTask.getParams().get(key));
                }
            }

            HttpRequest request = requestBuilder.build();

            // Only a response that parses to success removes the file; a failure leaves it for the
            // next submit.
            if (OrderManager.parseBaseData(MMCHttpClient.getInstance(cacheDirty).syncRequest(request, null)).isSuccess()) {
                task.delete();
            }
        }


        } finally {
        try {
            if (lock != null)
                lock.release();
        } catch(IOException e) {
            e.printStackTrace();
        }
        try {
            // out is never null here, because lock is only non-null after out was opened.
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        }


    }

    /**
     * Returns null when the file cannot be opened or read, or when it holds an object of another
     * type; exceptions are logged, not thrown.
     */
    public OrderTask readTask(File file) {
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            ObjectInputStream inputStream = new ObjectInputStream(fileInputStream);
            Object task = inputStream.readObject();
            inputStream.close();
            if (task instanceof OrderTask) {
                return (OrderTask) task;
            }
        } catch (Exception e) {
            DebugLog.error(TAG, "读取GM序列化的订单对象失败", e);
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }


    public String getDirPath() {
        return dir.getAbsolutePath();
    }

    /**
     * The file name is the task key, so a second task with an existing key is ignored rather than
     * overwriting the first. If writing fails after the file is created, the partial file stays,
     * and submitTasks deletes it once readTask returns null.
     */
    public void saveTask(OrderTask task) {
        String key = task.getKey();
        File file = new File(dir, key);
        if (file.exists()) {
            return;
        }
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            ObjectOutputStream outputStream = new ObjectOutputStream(fileOutputStream);
            outputStream.writeObject(task);
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
