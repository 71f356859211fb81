/*
 * Finds the text color the system notification template uses for titles, so callers can decide
 * between light and dark styling. getTitleColor computes the color once and keeps it in a static
 * cache. Activity contexts inflate the template layout directly. Other contexts apply a built
 * notification's RemoteViews and fall back to inflation if that throws. Both paths try
 * android.R.id.title first, then search the TextViews by sentinel text or by largest size. isUnset
 * tells callers when nothing was found.
 */
package com.talvavan.lingjidashi.base.lib.utils.keeplive.notification;

import android.app.Notification;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.DebugLog;

/**
 * <p>
 * 通知栏文字颜色
 */
public class NotificationColor {

    private static final int UNSET_COLOR = -1;
    /**
     * Process-wide cache shared by all callers; it stays unset, and so gets recomputed, as long as
     * detection yields nothing.
     */
    private static int cachedTitleColor = UNSET_COLOR;

    /**
     * Depth-first, pre-order: a parent is visited before its children. A null root or visitor does
     * nothing.
     */
    private static void traverse(View root, ViewVisitor filter) {
        if (null == root || null == filter) return;

        filter.visit(root);

        if (root instanceof ViewGroup) {
            ViewGroup container = (ViewGroup) root;
            for (int i = 0; i < container.getChildCount(); i++) {
                View child = container.getChildAt(i);
                traverse(child, filter);
            }
        }
    }

    private static List<TextView> collectTextViews(View root) {
        final List<TextView> textViews = new ArrayList<>();
        traverse(root, new ViewVisitor() {
            @Override
            public void visit(View child) {
                if (child instanceof TextView) {
                    textViews.add((TextView) child);
                }
            }
        });
        return textViews;

    }

    /**
     * Returns the index of the first TextView with the strictly largest size, so ties keep the
     * earliest; sizes [14, 18, 18] give 1. An empty list returns Integer.MIN_VALUE, which callers
     * treat as not found.
     */
    private static int indexOfLargestText(List<TextView> textViews) {
        int maxIndex = Integer.MIN_VALUE;
        float maxSize = Integer.MIN_VALUE;

        int index = 0;
        for (TextView tv : textViews) {
            if (maxSize < tv.getTextSize()) {
                maxSize = tv.getTextSize();
                maxIndex = index;
            }
            index++;
        }

        return maxIndex;
    }

    /**
     * Computes luma as 0.299R + 0.587G + 0.114B scaled to 0..1, ignoring alpha, and calls the
     * color light when that exceeds 0.5. For 0x808080, 128/255 ≈ 0.502, so it counts as light.
     */
    public static boolean isLightColor(int color) {
        if (color == Color.WHITE) return true;

        final double RATIO = 0.5;

        int red = Color.red(color);
        int blue = Color.blue(color);
        int green = Color.green(color);

        double gray = (0.299 * red + 0.587 * green + 0.114 * blue) / 255;

        return 1 - gray < RATIO;
    }

    /**
     * Used as the title of the probe notification so the traversal can recognise the title
     * TextView by its content.
     */
    private static final String TITLE_TEXT = "notification_title";

    /**
     * Returns UNSET_COLOR when root is null or holds no TextView.
     */
    private static int titleColorOf(View root) {
        if (null == root) return UNSET_COLOR;

        List<TextView> textViews = collectTextViews(root);
        int maxPos = indexOfLargestText(textViews);

        if (maxPos != Integer.MIN_VALUE) {
            return textViews.get(maxPos).getCurrentTextColor();
        }

        return UNSET_COLOR;
    }

    /**
     * On N and later the builder creates the content view; before that, the built notification's
     * contentView field is used. The view is applied into a throwaway FrameLayout just to read
     * colors.
     */
    private static int titleColorByApply(Context context) {
        Notification.Builder builder = new Notification.Builder(context);
        builder.setContentTitle(TITLE_TEXT);
        Notification notification = builder.build();

        try {
            ViewGroup remoteView = (ViewGroup) (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? builder.createContentView() : notification.contentView).apply(context, new FrameLayout(context));
            TextView titleView = remoteView.findViewById(android.R.id.title);
            if (null == titleView) {
                traverse(remoteView, new ViewVisitor() {
                    @Override
                    public void visit(View child) {
                        if (child instanceof TextView) {
                            TextView tv = (TextView) child;
                            if (TITLE_TEXT.equals(tv.getText().toString())) {
                                // Writes straight into the static cache, and the last matching
                                // view wins. If nothing matches, the method returns whatever the
                                // cache already held.
                                cachedTitleColor = tv.getCurrentTextColor();
                            }
                        }
                    }
                });
            } else {
                return titleView.getCurrentTextColor();
            }
        } catch (Exception e) {
            DebugLog.e(e.getMessage());

            return titleColorByLayout(context);
        }

        return cachedTitleColor;
    }

    /**
     * No title is set here, so the sentinel match is unavailable and the fallback picks the
     * largest text instead. Any exception yields UNSET_COLOR.
     */
    private static int titleColorByLayout(Context context) {
        try {
            Notification.Builder builder = new Notification.Builder(context);
            Notification notification = builder.build();
            int layoutId = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? builder.createContentView() : notification.contentView).getLayoutId();

            LayoutInflater layoutInflater = LayoutInflater.from(context);
            // A null parent is enough because only text colors are read, not layout params.
            ViewGroup viewGroup = (ViewGroup) layoutInflater.inflate(layoutId, null);

            TextView titleView = viewGroup.findViewById(android.R.id.title);
            if (null == titleView) {
                return titleColorOf(viewGroup);
            } else {
                return titleView.getCurrentTextColor();
            }
        } catch (Exception ignored) {
            //ignored
        }

        return UNSET_COLOR;

    }

    /**
     * Runs detection only while the cache is unset; an exception leaves the cache as it was. The
     * result may still be UNSET_COLOR, which callers should check with isUnset.
     */
    public static int getTitleColor(Context context) {
        try {
            if (UNSET_COLOR == cachedTitleColor) {
                if (context instanceof AppCompatActivity) {
                    cachedTitleColor = titleColorByLayout(context);
                } else {
                    cachedTitleColor = titleColorByApply(context);
                }
            }
        } catch (Exception e) {
            //ignored
        }

        return cachedTitleColor;
    }

    public static boolean isUnset(int color) {
        return UNSET_COLOR == color;
    }

    /**
     * Callback that traverse invokes for each view in the tree.
     */
    private interface ViewVisitor {
        void visit(View v);
    }

}
