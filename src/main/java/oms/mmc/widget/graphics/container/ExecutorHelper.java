/*
 * Holds an ordered list of SensorRegistry children and forwards each lifecycle call (update, draw,
 * layout, animate, recycle) to them in list order. Touch events also go through the list in order,
 * and the first child that consumes the event stops the walk, so earlier children take priority. A
 * handler appears at most once. Adding a child hands it this group's parent through attach, and
 * that only happens once the group itself has a parent.
 */
package oms.mmc.widget.graphics.container;

import android.view.MotionEvent;

import java.util.ArrayList;

/**
 * 列表绘制事件
 */
public class ExecutorHelper extends SensorRegistry {

    private ArrayList<SensorRegistry> children = new ArrayList<>();

    /**
     * If the index is in range, this replaces the child there; otherwise it appends. A duplicate
     * returns false. Unlike insert, the container is set only when attach actually runs.
     */
    public boolean setOrAdd(int inde, SensorRegistry handler) {
        boolean isSet = false;
        if (!children.contains(handler)) {
            if (children.size() > inde) {
                children.set(inde, handler);
                attach(handler);
            } else {
                children.add(handler);
                attach(handler);
            }
            isSet = true;
        }
        return isSet;
    }

    /**
     * Only drops the handler from the list. Its parent and container links stay as they were.
     */
    public boolean remove(SensorRegistry handler) {
        return children.remove(handler);
    }

    public void clear() {
        children.clear();
    }

    ArrayList<SensorRegistry> getChildren() {
        return children;
    }

    public int size() {
        return children.size();
    }

    public boolean add(SensorRegistry handler) {
        return insert(children.size(), handler);
    }

    public boolean insert(int index, SensorRegistry handler) {
        boolean isAdd = false;
        if (!children.contains(handler)) {
            // ArrayList.add throws IndexOutOfBoundsException when the index is negative or greater
            // than size.
            children.add(index, handler);
            attach(handler);
            handler.setContainer(this);
            isAdd = true;
        }
        return isAdd;
    }

    void attach(SensorRegistry handler) {
        // Skipped while this group has no parent, and also when the handler already shares that
        // parent, so onAttached does not fire twice for the same parent.
        if (getParent() != null && (getParent() != handler.getParent())) {
            handler.setParent(getParent());
            handler.setContainer(this);
            handler.onAttached();
        }
    }


    @Override
    protected boolean dispatchTouchEvent(MotionEvent event) {
        for (int i = 0; i < children.size(); i++) {
            // The first child that returns true ends dispatch, and later children never see the
            // event.
            if (children.get(i).dispatchTouchEvent(event)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onUpdate() {
        for (int i = 0; i < children.size(); i++) {
            children.get(i).onUpdate();
        }
    }

    @Override
    protected void onDraw() {
        for (int i = 0; i < children.size(); i++) {
            children.get(i).onDraw();
        }

    }

    @Override
    protected void onLayout() {
        for (int i = 0; i < children.size(); i++) {
            children.get(i).onLayout();
        }
    }

    @Override
    protected void onAnimate() {
        for (int i = 0; i < children.size(); i++) {
            children.get(i).onAnimate();
        }
    }

    @Override
    protected void onRecycle() {
        for (int i = 0; i < children.size(); i++) {
            children.get(i).onRecycle();
        }
    }

}
