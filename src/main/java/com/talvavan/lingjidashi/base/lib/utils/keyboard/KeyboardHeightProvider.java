/*
 * Detects the soft keyboard opening and closing by listening to global layouts of a root view and
 * comparing the window's visible display frame height with a remembered full height. Each
 * qualifying change is sent to every registered KeyboardChangeListener. Two nested listeners act
 * on it: one sets a container's bottom margin to the height the keyboard takes, and one scrolls a
 * RecyclerView to an end item. Callers add listeners with addCallback, forward pause with
 * dispatchPause, and call destroy to unregister from the view tree; addCallback throws
 * NullPointerException after destroy because the list is nulled.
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

public class KeyboardHeightProvider implements ViewTreeObserver.OnGlobalLayoutListener {
    private View rootView;
    /**
     * Visible height with no keyboard, taken from the first layout and then kept in step by
     * updateFullHeight.
     */
    private int fullHeight;
private boolean isFirst = true;
    /**
     * Height last reported to listeners. It starts at 0, so for any positive height the first
     * layout passes the change test and listeners get an initial closed event.
     */
    private int lastHeight;
    private List<KeyboardChangeListener> callbacks;

    public KeyboardHeightProvider(View root) {
        // Copy-on-write, so each notify loop iterates a snapshot even if addCallback runs during
        // it.
        this.callbacks = new CopyOnWriteArrayList<>();
        this.rootView = root;
        // A null root gives an inert provider, since checkKeyboardHeight then returns at once.
        if (root != null) {
            root.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    private void checkKeyboardHeight() {
        if (rootView == null) {
            return;
        }
        int height = getVisibleHeight();
        if (isFirst) {
            fullHeight = height;
            isFirst = false;
        }

        updateFullHeight();

        // A change counts only if it exceeds a quarter of fullHeight. Example: fullHeight 2000 and
        // lastHeight 2000, the keyboard drops height to 1200, and 800 > 500 passes, so lastHeight
        // becomes 1200.
        boolean shown = Math.abs(height - lastHeight) > fullHeight / 4;
        if (height != lastHeight && shown) {
            lastHeight = height;
            // The extra 200 stops small losses being reported as open. With 1200 + 200 < 2000 the
            // keyboard is open; with 2000 + 200 the keyboard is closed.
            boolean open = height + 200 < fullHeight;
            for (KeyboardChangeListener mCallback : callbacks) {
                mCallback.onKeyboardChanged(open, fullHeight, height);
            }
        }
    }

    private int getVisibleHeight() {
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        // Height of the window's visible area, which shrinks while the keyboard covers part of it.
        return rect.bottom - rect.top;
    }

    private void updateFullHeight() {
        int height = getVisibleHeight();
        int lost = fullHeight - height;
        // Any growth, or a loss under 200, is taken as the no-keyboard height changing, so
        // fullHeight follows it. Larger losses leave fullHeight alone as keyboard space.
        if (lost < 200) {
            fullHeight = height;
        }
    }

    public void showKeyboard(final View view) {
        final InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // Focus is set first because the input method is shown for a focused view.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    public void dispatchPause() {
        if (callbacks != null) {
            for (KeyboardChangeListener mCallback : callbacks) {
                mCallback.onPause();
            }
        }
    }

    /**
     * Unregisters from the view tree, calls onDestroy on each listener, then drops the list. The
     * provider cannot be reused afterwards.
     */
    public void destroy() {
        if (rootView != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            rootView = null;
        }

        if (callbacks != null) {
            for (KeyboardChangeListener mCallback : callbacks) {
                mCallback.onDestroy();
            }
            callbacks.clear();
            callbacks = null;
        }
    }

    public void addCallback(KeyboardChangeListener mCallback) {
        callbacks.add(mCallback);
    }

    @Override
    public void onGlobalLayout() {
        checkKeyboardHeight();
    }

    public interface KeyboardChangeListener {
        void onKeyboardChanged(boolean visible, int fullHeight, int height);

        void onDestroy();

        void onPause();
    }

    /**
     * No-op base, so subclasses override only the events they handle.
     */
    public static class EmptyKeyboardListener implements KeyboardChangeListener {

        @Override
        public void onKeyboardChanged(boolean visible, int fullHeight, int height) {

        }

        @Override
        public void onDestroy() {

        }

        @Override
        public void onPause() {

        }
    }

    /**
     * 要修改哪个容器的bottomMargin，传入此容器
     */
    public static class InputContainerCallback extends EmptyKeyboardListener {
        private View inputContainer;

        public InputContainerCallback(View view) {
            this.inputContainer = view;
        }

        private void adjustForHeight(int bottomMargin, int fullHeight) {
            if (inputContainer == null) {
                return;
            }
            // Margin equals the height the keyboard takes. For example, fullHeight 2000 and
            // visible height 1200 give 800.
            int margin = fullHeight - bottomMargin;
            setBottomMargin(margin);
        }

        private void setBottomMargin(int bottom) {
            if (inputContainer == null) {
                return;
            }
            // Requires the container's parent to supply MarginLayoutParams; any other params type
            // throws ClassCastException here.
            ViewGroup.MarginLayoutParams inputParams = (ViewGroup.MarginLayoutParams) inputContainer.getLayoutParams();
            // Skips requestLayout when the margin already matches.
            if (inputParams.bottomMargin != bottom) {
                inputParams.bottomMargin = bottom;
                inputContainer.requestLayout();
            }
        }

        @Override
        public void onKeyboardChanged(boolean visible, int fullHeight, int height) {
            super.onKeyboardChanged(visible, fullHeight, height);
            if (visible) {
                adjustForHeight(height, fullHeight);
            } else {
                setBottomMargin(0);
            }
        }

        @Override
        public void onPause() {
            super.onPause();
            // Drops the margin to 0 so the container does not stay raised while paused.
            setBottomMargin(0);
        }
    }

    public static class RecyclerScrollCallback extends EmptyKeyboardListener {
        private RecyclerView recyclerView;
        private boolean reverse;

        public RecyclerScrollCallback(RecyclerView recyclerView, boolean reverse) {
            this.recyclerView = recyclerView;
            this.reverse = reverse;
        }

        @Override
        public void onKeyboardChanged(boolean visible, int fullHeight, int height) {
            super.onKeyboardChanged(visible, fullHeight, height);
            // Reverse lists scroll to position 0 and others scroll to the last adapter position.
            // Nothing happens when the keyboard closes.
            if (visible) {
                int index = 0;
                if (reverse) {
                    index = 0;
                } else {
                    if (recyclerView.getAdapter() == null) {
                        return;
                    }
                    index = recyclerView.getAdapter().getItemCount() - 1;
                }
                if (recyclerView != null && recyclerView.getAdapter() != null) {
                    recyclerView.scrollToPosition(index);
                }
            }
        }
    }
}
