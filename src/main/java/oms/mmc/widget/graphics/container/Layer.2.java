package oms.mmc.widget.graphics.container;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Base unit of a container. Its parent and container are set by package code, and every lifecycle
 * hook here does nothing by default.
 */
public class Layer {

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

    /**
     * Throws until a container is set, which only happens once the layer is attached.
     */
    protected Context getContext() {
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
