/*
 * Detects the text color the system uses for notification titles. getTitleColor caches the result
 * in static state. When the cache is empty it either inflates the default notification layout or
 * renders a builder-made notification whose title is a marker string. Both paths look for
 * android.R.id.title first and otherwise search the view tree. isDarkColor classifies the color by
 * luma, and isNoColor reports when detection failed.
 */
package com.talvavan.lingjidashi.base.lib.utils.channel.notification;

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

public class NotifyItem {
    /**
     * Sentinel for "no color found"; getTitleColor treats a cache holding this value as empty.
     */
    private static final int NO_COLOR = -1;
    private static final String TITLE_TEXT = "notification_title";
    /**
     * Process-wide cache read by getTitleColor and also written directly by the marker search in
     * builderTitleColor.
     */
    private static int currentLive = NO_COLOR;

    /**
     * Depth-first pre-order walk: the visitor sees each view before its children, and a null view
     * or visitor stops silently.
     */
    private static void walkViews(View view, ViewVisitor visitor) {
        if (view == null || visitor == null) {
            return;
        }

        visitor.visit(view);

        if (view instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view;

            for (int i = 0; i < parent.getChildCount(); i++) {
                walkViews(parent.getChildAt(i), visitor);
            }
        }
    }


    public static boolean isDarkColor(int color) {
        if (color == NO_COLOR) {
            return true;
        }

        // Example: RGB 128,128,128 gives gray 128 and 1 - 128/255 ≈ 0.498, which is not dark. RGB
        // 127,127,127 gives ≈ 0.502, which is dark. Alpha is ignored.
        double gray =
                0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);

        // Luma-weighted gray; pure white gives gray 255 and 1 - 1 = 0 < 0.5, so not dark; black
        // gives 1 ≥ 0.5, so dark.
        return (1 - gray / 255) >= 0.5;
    }


    /**
     * Heuristic used when no view has android.R.id.title: the TextView with the largest text size
     * is taken to be the title.
     */
    private static int findTitleColor(View view) {
        if (view == null) {
            return NO_COLOR;
        }

        List<TextView> views = collectTextViews(view);

        int largestIndex = largestTextIndex(views);

        if (largestIndex != Integer.MIN_VALUE) {
            TextView title = views.get(largestIndex);
            return title.getCurrentTextColor();
        }

        return NO_COLOR;
    }

    /**
     * Setting the marker text lets the title be found by its content when the layout has no
     * android.R.id.title.
     */
    private static int builderTitleColor(final Context context) {
        Notification.Builder builder = new Notification.Builder(context);
        builder.setContentTitle(TITLE_TEXT);
        Notification notification = builder.build();
        try {
            // On API 24 and later the content view comes from the builder; older versions read the
            // notification's contentView field. apply inflates it with a throwaway FrameLayout as
            // parent.
            ViewGroup contentView = (ViewGroup) (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? builder.createContentView() : notification.contentView).apply(context,
                    new FrameLayout(context));

            TextView detectedContent = contentView.findViewById(android.R.id.title);

            if (detectedContent == null) {
                ViewVisitor visitor = new ViewVisitor() {
                    @Override
                    public void visit(View view) {
                        if (view instanceof TextView) {
                            TextView textView = (TextView) view;
                            if (TITLE_TEXT.equals(textView.getText().toString())) {
                                currentLive = textView.getCurrentTextColor();
                            }
                        }
                    }
                };

                // Still NO_COLOR if no TextView showed the marker text, because getTitleColor
                // calls this only while the cache is empty.
                walkViews(contentView, visitor);
                return currentLive;
            } else {
                return detectedContent.getCurrentTextColor();
            }

        } catch (Exception e) {
            DebugLog.e(e.getMessage());
            // Any failure, such as the root not being a ViewGroup, falls back to inflating the
            // layout resource directly.
            return inflatedTitleColor(context);
        }
    }

    private static int inflatedTitleColor(Context context) {
        try {
            Notification.Builder tmpBuilder = new Notification.Builder(context);
            Notification tmpNotify = tmpBuilder.build();
            // Only the layout id is used, so the inflated view holds template defaults and no
            // title text.
            int layoutId = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? tmpBuilder.createContentView() : tmpNotify.contentView).getLayoutId();
            ViewGroup normalView = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null);
            TextView systemNotificationTitle = normalView.findViewById(android.R.id.title);


            if (systemNotificationTitle == null) {
                return findTitleColor(normalView);
            } else {
                return systemNotificationTitle.getCurrentTextColor();
            }
        } catch (Exception e) {
            return NO_COLOR;
        }
    }

    /**
     * 记忆化获取通知栏标题颜色
     */
    public static int getTitleColor(Context context) {
        try {
            // Detection runs only while the cache is empty. A result equal to NO_COLOR leaves it
            // empty, so the next call tries again.
            if (currentLive == NO_COLOR) {
                if (context instanceof AppCompatActivity) {
                    currentLive = inflatedTitleColor(context);
                } else {
                    currentLive = builderTitleColor(context);
                }
            }
        } catch (Exception e) {
            // fall through to the cached value
        }

        return currentLive;
    }

    private static List<TextView> collectTextViews(View root) {
        final List<TextView> textViews = new ArrayList<>();

        walkViews(root, new ViewVisitor() {
            @Override
            public void visit(View view) {
                if (view instanceof TextView) {
                    textViews.add((TextView) view);
                }
            }
        });
        return textViews;
    }

    private static int largestTextIndex(List<TextView> views) {
        // Starts below any real size, so the first TextView always becomes the candidate. The
        // strict < keeps the first of equal sizes, so sizes 14, 20, 20 give index 1.
        float lastTextSize = Integer.MIN_VALUE;
        int largestIndex = Integer.MIN_VALUE;
        int index = 0;

        for (TextView view : views) {
            if (lastTextSize < view.getTextSize()) {
                lastTextSize = view.getTextSize();
                largestIndex = index;
            }
            index++;
        }
        return largestIndex;
    }


    public static boolean isNoColor(int color) {
        return NO_COLOR == color;
    }


    private interface ViewVisitor {
        void visit(View child);
    }
}
