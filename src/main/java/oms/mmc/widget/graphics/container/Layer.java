/*
 * Base for drawable items. It carries a name, a lazily created extras map, and parent and
 * container links that only this package can set. It also declares a draw method and empty
 * lifecycle and touch hooks for subclasses to override.
 */
package oms.mmc.widget.graphics.container;

import android.view.MotionEvent;
import android.content.Context;
import android.graphics.Canvas;

import java.util.HashMap;

public abstract class Layer {


    private HashMap<String, Object> extras;
    private String name;

    public Layer() {
        name = "";
    }

    /**
     * The map is created on first use, so layers that never store extras never allocate one.
     */
    private HashMap<String, Object> getExtras() {
        if (extras == null) {
            extras = new HashMap<>();
        }
        return extras;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void putExtra(String key, Object value) {
        getExtras().put(key, value);
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the default when the key is missing or maps to null.
     */
    public <T> T getExtra(String key, T defalt) {
        if (getValue(key) != null) {
            return getValue(key);
        }
        return defalt;
    }

    public <T> T getValue(String key) {
        // The cast is unchecked, so a type mismatch only shows up as a ClassCastException at the
        // caller's assignment.
        return (T) getExtras().get(key);
    }


    protected abstract void draw(Canvas canvas);


    private GraphicsContainer container;
    private LayerGroup parent;

    void setParent(LayerGroup parent) {
        this.parent = parent;
    }

    void setContainer(GraphicsContainer container) {
        this.container = container;
    }

    protected LayerGroup getParent() {
        return parent;
    }

    protected GraphicsContainer getContainer() {
        return container;
    }

    protected Context getContext() {
        // Needs the container to have been set first; otherwise this dereferences null.
        return getContainer().getContext();
    }

    protected boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    protected void onStart() {
    }

    protected void onStop() {
    }

    protected void onPause() {
    }

    protected void onResume() {
    }

    protected void onUpdate() {
    }

    protected void onDetach() {
    }
}
