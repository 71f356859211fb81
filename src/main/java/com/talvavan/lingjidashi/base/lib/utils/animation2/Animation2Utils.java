package com.talvavan.lingjidashi.base.lib.utils.animation2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The expandable rows of the master's service page: one row open at a time; preparing (toggling) a
 * row opens it or closes it, isLoggedIn then says whether it is open.
 */
public class Animation2Utils {

    private static final Animation2Utils INSTANCE = new Animation2Utils();

    private final ExpandHelper shared = new ExpandHelper();
    private int openPosition = RecyclerView.NO_POSITION;
    private boolean expanded;

    public static Animation2Utils getInstance() {
        return INSTANCE;
    }

    public ExpandHelper getExpandHelper() {
        return shared;
    }

    public ExpandHelper createExpandHelper() {
        return new ExpandHelper();
    }

    /** Whether the last prepared row is open. */
    public boolean isLoggedIn() {
        return expanded;
    }

    public void rotate(View view, float from, float to) {
        com.talvavan.lingjidashi.base.lib.utils.animation2.ExpandHelper.getInstance().rotate(view, from, to);
    }

    /** A row that can expand. */
    public interface ExpandItem {
        void rotateIndicator(boolean isDown);

        View getExpandLayout();
    }

    /** The expand state of one holder. */
    public class ExpandHelper {

        public void setExpanded(boolean open) {
            expanded = open;
            if (!open) {
                openPosition = RecyclerView.NO_POSITION;
            }
        }

        public void bindPosition(ExpandItem item, int position) {
            boolean open = position != RecyclerView.NO_POSITION && position == openPosition;
            item.getExpandLayout().setVisibility(open ? View.VISIBLE : View.GONE);
        }

        public void prepare(ExpandItem item) {
            int position = item instanceof RecyclerView.ViewHolder
                    ? ((RecyclerView.ViewHolder) item).getAdapterPosition() : RecyclerView.NO_POSITION;
            expanded = position != openPosition || position == RecyclerView.NO_POSITION && !expanded;
            openPosition = expanded ? position : RecyclerView.NO_POSITION;
            item.getExpandLayout().setVisibility(expanded ? View.VISIBLE : View.GONE);
            item.rotateIndicator(expanded);
        }
    }
}
