/*
 * Runs a guide-style animation on a Handler looper: items are drawn in list order, while a private
 * LayerGroup dispatcher holds scheduled layers and gets start, stop, refresh and finish calls.
 * Timing changes become messages, so the looper serializes the dispatcher work. On the background
 * looper only MSG_READY is handled until ready is set, and that needs a positive width and height.
 * After that each MSG_DELAY tick queues a refresh, re-arms itself after the current delay and runs
 * the finish hooks, while an extras map lets items share values.
 */
package oms.mmc.widget.graphics.container;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <b>标准引导关系式容器</b>
 * <p>和软件中的引导图相似的容器。
 * 通过这个容器，可吧{@link GraphicsItem}添加到容器中来完成容器的实现。</p>
 *
 * @see Layer 定义layer
 */
public class GraphicsContainer implements Handler.Callback {
    /**
     * Message codes for handleMessage; posted Runnables run through their own callback and never
     * reach the switch.
     */
    private static final int MSG_UPDATE = 1000;
    private static final int MSG_DELAY = 1001;
    private static final int MSG_READY = 1002;
    private static final int MSG_FINISH = 1003;

    /**
     * Ticks repeat only when the delay is greater than this, so a delay of 0 still repeats at
     * once.
     */
    public static final int NO_DELAY = -1;
    /**
     * Both must be positive before MSG_READY can mark the container ready.
     */
    private int width, height; // 容器高宽

    // 全局变量
    private HashMap<String, Object> extras;

    private List<GraphicsItem> items;
    private Context context;
    private GraphicsDispatcher dispatcher;
    private Handler handler;

    /**
     * Only the private constructor can set this; the public constructor always uses a new
     * background HandlerThread.
     */
    private boolean mainThread = false;
    /**
     * Milliseconds between MSG_DELAY ticks; NO_DELAY stops the repeat.
     */
    private int delay = NO_DELAY;
    /**
     * Set once by MSG_READY and never cleared.
     */
    private boolean ready = false;

    private GraphicsContainer(boolean isMainThread) {
        this.mainThread = isMainThread;
        initHandler();
    }

    public GraphicsContainer() {
        this(false);
    }

    /**
     * 静默重置
     */
    private void resetAndSend(int delayMillis, int msg) {
        sendUpdate(0);
        sendMessage(delayMillis, msg);
    }

    private void sendFinish(int delayMillis) {
        resetAndSend(delayMillis, MSG_FINISH);
    }

    private void sendMessage(int delayMillis, int msg) {
        Message m = new Message();
        m.what = msg;
        handler.sendMessageDelayed(m, delayMillis);
    }

    private void initHandler() {
        dispatcher = new GraphicsDispatcher();
        items = new ArrayList<GraphicsItem>();

        if (mainThread) {
            handler = new Handler(Looper.getMainLooper(), this);
        } else {
            // A dedicated looper thread runs all messages and posted Runnables and is stopped only
            // by quit().
            HandlerThread gThread = new HandlerThread("guideThread");
            gThread.start();
            handler = new Handler(gThread.getLooper(), this) {
                @Override
                public void dispatchMessage(Message msg) {
                    // 等待准备完毕
                    if (!ready && MSG_READY != msg.what) {
                        long atTime = msg.getData()
                                .getLong("atTime", msg.getWhen() - 1);
                        Message newMsg = Message.obtain(msg);
                        newMsg.getData().putLong("atTime", atTime);
                        sendMessageAtTime(newMsg, atTime);
                        return;
                    }

                    super.dispatchMessage(msg);
                }
            };
        }
    }

    private void sendUpdate(int delayMillis) {
        Message m = new Message();
        m.what = MSG_UPDATE;
        handler.sendMessageDelayed(m, delayMillis);
    }

    private HashMap<String, Object> getExtras() {
        // Created on first use; clearExtras allows it to be still null.
        if (extras == null) extras = new HashMap<String, Object>();
        return extras;
    }

    /**
     * 延时打断本次引导
     */
    public void scheduleFinish(int delayMillis) {
        // Unlike setDelay, no refresh is queued before the finish.
        sendMessage(delayMillis, MSG_FINISH);
    }

    /**
     * 计划任务
     */
    public void schedule(final Layer task) {
        schedule(0, task);
    }

    /**
     * 计划任务
     */
    public void schedule(int delayMills, final Layer task) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Inserted at index 0 of the dispatcher's layers, on the handler thread after
                // delayMills.
                dispatcher.addLayer(0, task);
            }
        }, delayMills);
    }

    /**
     * <b>直接吧延时后的任务插入，使需要的任务立刻执行。</b>
     */
    public void scheduleNow(final Layer task) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs on the handler thread and goes to dispatchNow rather than addLayer.
                dispatcher.dispatchNow(task);
            }
        }, 0);
    }

    protected void setHeight(int height) {
        this.height = height;
    }

    protected void setWidth(int width) {
        this.width = width;
    }

    /**
     * <b>设置item的间隔时间</b>
     * <p>
     * 在不进行特殊高级的控制情况下，一般间隔切换item用这个设置
     * 否则按照需求进行{@link Handler}的处理.<br/>
     * </p>
     */
    public void setDelay(int delay) {
        // A tick starts here only when ready and none is pending; otherwise the next MSG_DELAY
        // reads the stored value. setDelay(500) on an idle, ready container refreshes now and
        // ticks at 500 ms, while 0 or NO_DELAY refreshes and finishes at once.
        if (!isDelayed() &&
            ready) {
            if (delay > 0) resetAndSend(delay, MSG_DELAY);
            else sendFinish(0);
        }
        // Stored after the check, so handleMessage re-arms later ticks with the new value.
        this.delay = delay;
    }

    /**
     * 设置容器的{@link Context}
     */
    protected void setContext(Context context) {
        this.context = context;
    }

    /**
     * 释放资源
     */
    public void release() {
        // Pending ticks are removed, but the looper keeps running; quit() stops a background
        // thread.
        dispatcher.release();
        clearItems();
        clearExtras();
        handler.removeMessages(MSG_DELAY);
    }

    /**
     * 移除item
     */
    public void removeItem(GraphicsItem layer) {
        items.remove(layer);
    }

    /**
     * 移除item
     */
    public void removeItemAt(int index) {
        items.remove(index);
    }

    /**
     * 清空容器中的item
     */
    public void clearItems() {
        items.clear();
    }

    /**
     * <b>全局变量</b>
     * <p>可以用于program 之间的信号与沟通</p>
     */
    public void putExtra(String name, Object value) {
        getExtras().put(name, value);
    }

    /**
     * 参考 {@link Handler}
     */
    public boolean postDelayed(Runnable r, long delayMillis) {
        // Posted Runnables share the message queue, so on the background looper they are held
        // until ready too.
        return handler.postDelayed(r, delayMillis);
    }

    /**
     * 参考 {@link Handler}
     */
    public boolean postAtTime(Runnable r, long uptimeMillis) {
        return handler.postAtTime(r, uptimeMillis);
    }

    protected boolean onTouchEvent(MotionEvent event) {
        return dispatcher.onTouchEvent(event);
    }

    /**
     * 开始引导动画
     */
    protected void start() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skipped while a tick or refresh is queued, so repeated start calls do not stack
                // parallel tick chains.
                if (!handler.hasMessages(MSG_DELAY) && !handler.hasMessages(MSG_UPDATE)) {
                    sendMessage(0, MSG_DELAY);
                    dispatcher.onStart();
                }
            }
        }, 0);
    }

    /**
     * 停止引导动画
     */
    protected void stop() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only MSG_DELAY is removed; a refresh already queued still runs once.
                handler.removeMessages(MSG_DELAY);
                dispatcher.onStop();
            }
        }, 0);
    }

    /**
     * 退出容器
     */
    protected void quit() {
        handler.removeMessages(MSG_DELAY);
        if (!mainThread) {
            // Only the container's own HandlerThread looper is quit; the main looper is left
            // running.
            handler.getLooper().quit();
        }
    }

    /**
     * <b>准备</b>
     */
    protected void sendReady() {
        // Uptime 0 puts MSG_READY ahead of every queued message, including those being held until
        // ready.
        handler.sendEmptyMessageAtTime(MSG_READY, 0);
    }

    /**
     * 是容器准备好
     */
    public boolean isReady() {
        return ready;
    }

    /**
     * 返回当前容器是否在等待下次更新
     */
    public boolean isDelayed() {
        return handler.hasMessages(MSG_DELAY);
    }

    /**
     * 高
     */
    public int getHeight() {
        return height;
    }

    /**
     * 宽
     */
    public int getWidth() {
        return width;
    }

    /**
     * 当前layer的序号
     */
    public int indexOfItem(GraphicsItem layer) {
        return items.indexOf(layer);
    }

    /**
     * 动画的间隔时间
     */
    public int getDelay() {
        return delay;
    }

    /**
     * 从items中获取item
     */
    @SuppressWarnings("unchecked")
    public <D extends GraphicsItem> D getItem(int index) {
        return (D) items.get(index);
    }

    /**
     * 容器中Item的数量
     */
    public int getItemCount() {
        return items.size();
    }

    /**
     * 通过 name 查找容器中的item
     * <p>note：params name can not be null
     * or method "equal" will be exception</p>
     */
    @SuppressWarnings("unchecked")
    public <D extends GraphicsItem> D with(String name) {
        // Returns the first item whose name equals name, or null when none matches.
        for (GraphicsItem pgm : items) {
            if (name.equals(pgm.getName()))
                return (D) pgm;
        }
        return null;
    }

    /**
     * 查找全局变量
     *
     * @param name         命名
     * @param defReturnObj 默认返回值
     */
    @SuppressWarnings("unchecked")
    public <T> T getExtra(String name, T defReturnObj) {
        // A stored null counts as missing, so the default is returned in both cases.
        if (getExtra(name) == null) {
            return defReturnObj;
        } else {
            return getExtra(name);
        }
    }

    /**
     * 查找全局变量
     */
    @SuppressWarnings("unchecked")
    public <T> T getExtra(String name) {
        return (T) getExtras().get(name);
    }

    /**
     * 返回当期容器的context.
     */
    public Context getContext() {
        return context;
    }

    protected void onDraw(Canvas canvas) {

        // Items are drawn in list order, so those added later paint over earlier ones.
        for (int i = 0; i < items.size(); i++) {
            GraphicsItem item = items.get(i);
            item.onDraw(canvas);
        }
    }

    /**
     * 清空变量
     */
    public void clearExtras() {
        if (extras != null) extras.clear();
    }

    /**
     * Empty hook, run between the dispatcher's beforeFinish and afterFinish on each finish and
     * each delay tick.
     */
    protected void onFinish() {
    }

    /**
     * 添加容器
     */
    public void addItem(GraphicsItem item) {
        items.add(item);
    }

    /**
     * 添加容器
     */
    public void addItem(int location, GraphicsItem item) {
        items.add(location, item);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_DELAY:// 延时更新
                // A delay of 0 or more re-arms the tick with an immediate refresh and the next
                // MSG_DELAY after the delay. With no break, control falls into MSG_FINISH, so each
                // tick also runs the finish hooks.
                if (getDelay() > NO_DELAY)
                    resetAndSend(getDelay(), MSG_DELAY);
            case MSG_FINISH:
                dispatcher.beforeFinish();
                onFinish();
                dispatcher.afterFinish();
                break;
            case MSG_READY:
                // If width or height is still 0 the message is dropped and the container stays
                // unready until sendReady is called again; otherwise the dispatcher gets this
                // container and attaches its layers.
                synchronized (dispatcher) {
                    if (!ready &&
                        getWidth() > 0 &&
                        getHeight() > 0) {
                        ready = true;
                        dispatcher.setContainer(GraphicsContainer.this);
                        dispatcher.onUpdate();
                    }
                }

                break;
            case MSG_UPDATE:// 刷新
                // Refreshes are queued by resetAndSend, which runs from setDelay and from each
                // tick.
                dispatcher.refresh();
                break;
        }
        return true;
    }

    /**
     * Layer group whose onUpdate, called when MSG_READY makes the container ready, attaches each
     * layer it already holds.
     */
    private class GraphicsDispatcher extends oms.mmc.widget.graphics.container.LayerGroup {
        @Override
        protected void onUpdate() {
            super.onUpdate();
            for (int i = 0; i < getLayers().size(); i++) {
                // Each element is cast to Layer, so the group may hold only Layer instances here.
                attachLayer((Layer) getLayers().get(i));
            }
        }
    }
}
