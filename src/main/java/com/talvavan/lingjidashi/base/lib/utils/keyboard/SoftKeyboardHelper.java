/*
 * Infers whether the soft keyboard is shown by watching a root view's layouts and comparing the
 * window's visible height against a running full height. Each layout pass runs
 * calculateKeyboardState. On a change larger than a third of the full height, it notifies every
 * registered KeyboardListener. One bundled listener sets a view's bottom margin to the hidden
 * height, and another scrolls a RecyclerView to its first or last item. pause forwards to the
 * listeners. destroy unregisters from the view tree and drops all listeners.
 */
package com.talvavan.lingjidashi.base.lib.utils.keyboard;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SoftKeyboardHelper implements ViewTreeObserver.OnGlobalLayoutListener {
    private boolean firstLayout = true;
    /**
     * The visible height taken as the keyboard-free height. It is seeded on the first layout and
     * adjusted by updateFullHeight.
     */
    private int fullHeight;
    /**
     * The visible height at the last notification. It starts at 0, so the first layout always
     * differs by the whole height and notifies listeners with isShown false.
     */
    private int lastHeight;
    private View rootView;
    /**
     * Copy-on-write, so each dispatch loop iterates a snapshot and is undisturbed by a listener
     * added during notification.
     */
    private List<KeyboardListener> listeners = new CopyOnWriteArrayList<>();


    public SoftKeyboardHelper(View rootView) {
        this.rootView = rootView;
        if (rootView != null) {
            // Detection starts with the next layout pass. destroy is what removes this
            // registration.
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    private void calculateKeyboardState() {
        if (rootView == null) {
            return;
        }
        int height = getVisibleHeight();
        if (firstLayout) {
            fullHeight = height;
            firstLayout = false;
        }
        updateFullHeight();
        // Only large jumps count. With fullHeight 2000, a drop to 1200 (800 > 666) notifies
        // listeners, but a drop to 1500 (500) does not.
        boolean isBigChange = Math.abs(height - lastHeight) > fullHeight / 3;
        if (height != lastHeight && isBigChange) {
            lastHeight = height;
            // The keyboard counts as shown once the visible area is more than 200px below the full height
            boolean isShown = false;
            if (height + 200 < fullHeight) {
                isShown = true;
            }
            for (KeyboardListener listener : listeners) {
                // The third argument receives the current visible height. With 2000 full and 1200
                // visible, isShown is true because 1400 < 2000.
                listener.onKeyboardChanged(isShown, fullHeight, height);
            }
        }

    }

    private int getVisibleHeight() {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        // The window area left uncovered by system decorations and the keyboard, in pixels.
        return r.bottom - r.top;
    }

    public void updateFullHeight() {
        int visibleHeight = getVisibleHeight();
        // A visible height within 200px of fullHeight, or above it, becomes the new fullHeight.
        // The baseline therefore rises whenever more space shows and follows small shifts, while a
        // drop from 2000 to 1200 leaves it at 2000.
        if (fullHeight - visibleHeight < 200) {
            fullHeight = visibleHeight;
        }
    }

    /**
     * onKeyboardChanged comes from layout changes, onPause from pause and onDestroy from destroy.
     */
    public interface KeyboardListener {
        void onKeyboardChanged(boolean isShown, int fullHeight, int keyboardHeight);

        void onDestroy();

        void onPause();
    }

    /**
     * A no-op base, so subclasses override only the callbacks they use.
     */
    public static class EmptyListener implements KeyboardListener {

        @Override
        public void onKeyboardChanged(boolean isShown, int fullHeight, int keyboardHeight) {

        }

        @Override
        public void onDestroy() {

        }

        @Override
        public void onPause() {

        }
    }

    public void showKeyboard(View editView) {
        InputMethodManager msg = (InputMethodManager) editView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (msg == null) {
            return;
        }
        editView.setFocusable(true);
        editView.setFocusableInTouchMode(true);
        // The view is made focusable and given focus before showSoftInput, because the keyboard is
        // shown for the view that is to receive input.
        editView.requestFocus();
        msg.showSoftInput(editView, InputMethodManager.SHOW_FORCED);
    }

    public static class BottomMarginListener extends EmptyListener {
        private View targetView;

        public BottomMarginListener(View targetView) {
            this.targetView = targetView;
        }

        private void applyKeyboardHeight(int keyboardHeight, int fullHeight) {
            if (targetView == null) {
                return;
            }
            // fullHeight minus the visible height is the hidden height. For example, 2000 and 1200
            // give a bottom margin of 800.
            setBottomMargin(fullHeight - keyboardHeight);
        }

        private void setBottomMargin(int margin) {
            if (targetView == null) {
                return;
            }
            // The target's layout params must be MarginLayoutParams, or this cast throws
            // ClassCastException.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) targetView.getLayoutParams();

            // Layout is requested again only when the margin actually changes.
            if (lp.bottomMargin != margin) {
                lp.bottomMargin = margin;
                targetView.requestLayout();
            }
        }

        @Override
        public void onKeyboardChanged(boolean isShown, int fullHeight, int keyboardHeight) {
            super.onKeyboardChanged(isShown, fullHeight, keyboardHeight);
            if (isShown) {
                applyKeyboardHeight(keyboardHeight, fullHeight);
            } else {
                setBottomMargin(0);
            }
        }

        @Override
        public void onPause() {
            super.onPause();
            // Pausing clears the margin, just as a hidden keyboard does.
            setBottomMargin(0);
        }
    }

    public static class RecyclerScrollListener extends EmptyListener {
        private RecyclerView recyclerView;
        private boolean toTop;

        public RecyclerScrollListener(RecyclerView recyclerView, boolean toTop) {
            this.recyclerView = recyclerView;
            this.toTop = toTop;
        }

        @Override
        public void onKeyboardChanged(boolean isShown, int fullHeight, int keyboardHeight) {
            super.onKeyboardChanged(isShown, fullHeight, keyboardHeight);
            if (isShown) {
                // The target is position 0 when toTop is set; otherwise it is the adapter's last
                // index.
                int pos = 0;
                if (!toTop) {
                    if (recyclerView.getAdapter() == null) {
                        return;
                    }
                    pos = recyclerView.getAdapter().getItemCount() - 1;
                }
                if (recyclerView != null && recyclerView.getAdapter() != null) {
                    recyclerView.scrollToPosition(pos);
                }
            }
        }
    }

    public void pause() {
        // After destroy, listeners is null, so pause then reaches no one.
        if (listeners != null) {
            for (KeyboardListener listener : listeners) {
                listener.onPause();
            }
        }
    }

    public void destroy() {
        if (rootView != null) {
            // Once removed, layout passes no longer reach calculateKeyboardState.
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            rootView = null;
        }
        if (listeners != null) {
            for (KeyboardListener listener : listeners) {
                // Every listener gets onDestroy before the list is cleared and dropped.
                listener.onDestroy();
            }
            listeners.clear();
            listeners = null;
        }
    }

    public void addListener(KeyboardListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onGlobalLayout() {
        calculateKeyboardState();
    }
}
