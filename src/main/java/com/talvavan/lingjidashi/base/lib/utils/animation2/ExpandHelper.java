package com.talvavan.lingjidashi.base.lib.utils.animation2;

import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One expandable row per list at a time: the row at the open position shows its expand target,
 * toggling a row opens it (closing the one open before) or closes it.
 */
public class ExpandHelper {

    private static final ExpandHelper INSTANCE = new ExpandHelper();

    private final Config config = new Config();
    private int openPosition = RecyclerView.NO_POSITION;
    private boolean expanded;

    public static ExpandHelper getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    /** Whether the last toggled row is open. */
    public boolean isExpanded() {
        return expanded;
    }

    public boolean isExpandState() {
        return expanded;
    }

    public Expander getExpander() {
        return new Expander();
    }

    /** Turns the view (an arrow) from one angle to another. */
    public void rotate(View view, float from, float to) {
        if (view == null) {
            return;
        }
        if (config.animated) {
            ObjectAnimator.ofFloat(view, View.ROTATION, from, to).setDuration(200).start();
        } else {
            view.setRotation(to);
        }
    }

    /** A row that can expand: its target view and its change callback. */
    public interface ExpandListener {
        void onExpandChanged(boolean isExpanded);

        View getExpandTarget();
    }

    public static class Config {
        private boolean animated = true;

        public void setAnimated(boolean animated) {
            this.animated = animated;
        }
    }

    /** The expand state of one holder. */
    public class Expander {

        /** Shows the row open or closed as the open position says. */
        public void bind(ExpandListener row, int position) {
            boolean open = position != RecyclerView.NO_POSITION && position == openPosition;
            row.getExpandTarget().setVisibility(open ? View.VISIBLE : View.GONE);
        }

        public void toggle(ExpandListener row) {
            if (!(row instanceof RecyclerView.ViewHolder)) {
                return;
            }
            int position = ((RecyclerView.ViewHolder) row).getAdapterPosition();
            expanded = position != openPosition;
            openPosition = expanded ? position : RecyclerView.NO_POSITION;
            row.getExpandTarget().setVisibility(expanded ? View.VISIBLE : View.GONE);
            row.onExpandChanged(expanded);
        }
    }
}
