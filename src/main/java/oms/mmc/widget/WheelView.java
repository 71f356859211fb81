package oms.mmc.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.LinkedList;
import java.util.List;

import oms.mmc.widget.wheel.WheelVerticalView;

/**
 * 滚轮控件
 */
public class WheelView extends WheelVerticalView {

    /**
     * Receives the new value each time the wheel reports a change.
     */
    public interface ChangedListener {
        void onChanged(WheelView wheel, int value);
    }

    /**
     * Receives the old and new value when the current item changes.
     */
    public interface ClipListener {
        /**
         * Callback method to be invoked when current item changed
         *
         * @param wheel the wheel view whose state has changed
         * @param oldValue the old value of current item
         * @param newValue the new value of current item
         */
        void onClip(WheelView wheel, int oldValue, int newValue);
    }

    /**
     * Told when a scroll gesture starts and when it ends.
     */
    public interface ScrollListener {
        /**
         * Callback method to be invoked when scrolling started
         *
         * @param wheel the wheel view whose state has changed
         */
        void onScrollingStarted(WheelView wheel);

        /**
         * Callback method to be invoked when scrolling ended
         *
         * @param wheel the wheel view whose state has changed
         */
        void onScrollingFinished(WheelView wheel);
    }

    /**
     * 修剪
     */
    private List<ClipListener> clipListeners = new LinkedList<ClipListener>();

    /**
     * 滚动
     */
    private List<ScrollListener> scrollListeners = new LinkedList<ScrollListener>();

    /**
     * 变化
     */
    private List<ChangedListener> changedListeners = new LinkedList<ChangedListener>();

    /**
     * Listener lists start empty; every constructor leaves them that way.
     */
    public WheelView(Context context)
    {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    /**
     * Removes one matching entry; a listener added twice stays registered once after a single
     * removal.
     */
    public void removeScrollListener(final ScrollListener l) {
        scrollListeners.remove(l);
    }

    public void removeChangedListener(final WheelView.ChangedListener l) {
        changedListeners.remove(l);
    }

    public void removeClipListener(final ClipListener l) {
        clipListeners.remove(l);
    }

    /**
     * 添加滚动监听
     */
    public void addScrollListener(final ScrollListener l) {
        // Duplicates and null are not checked; a null entry would throw once the listeners are
        // notified.
        scrollListeners.add(l);
    }

    /**
     * 添加变化监听
     */
    public void addChangedListener(final WheelView.ChangedListener l) {
        changedListeners.add(l);
    }

    /**
     * 添加切割监听
     */
    public void addClipListener(final ClipListener l) {
        clipListeners.add(l);
    }

    //回调监听开始
    @Override
    protected void onScrollingStarted() {
        // Listeners are notified in the order they were added. Adding or removing a listener from
        // inside a callback changes the list during iteration and throws.
        for (ScrollListener l : scrollListeners) {
            l.onScrollingStarted(this);
        }
    }

    //回调监听结束
    @Override
    protected void onScrollingFinished() {
        for (ScrollListener l : scrollListeners) {
            l.onScrollingFinished(this);
        }
    }

    @Override
    protected void onChanged(int value){
        for (ChangedListener l : changedListeners) {
            l.onChanged(this, value);
        }
    }

    @Override
    protected void onClip(int oldValue, int newValue){
        // Fires every clip listener even when the old and new values are equal, since no
        // comparison is made here.
        for (ClipListener l : clipListeners) {
            l.onClip(this, oldValue, newValue);
        }
    }
}
