/*
 * Puts a floating image entry over a host activity's decor view, anchored at the bottom-right, and
 * lets the user drag it up and down between a top and a bottom limit. attach must run first,
 * because it stores the host, inflates the view, works out both limits and installs the touch
 * listener. The two content methods dereference floatView without a null check, so calling them
 * first fails. Each content method picks a GIF or static loader by the URL's suffix, records
 * statistics and sets a click handler that forwards to HomeService. The touch fields carry state
 * from a press to its later move and up events.
 */
package com.lanvovo.dashi.dailyactivity;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.dailyactivity.model.NewComerActivityModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.image.LingJiImageLoader;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import mmc.image.ImageLoader2;
import oms.mmc.util.AppHelper;

public class FloatingEntryView {

    /**
     * Matched with endsWith, so any URL whose last three characters are "gif" takes the GIF
     * loader.
     */
    private static final String GIF_SUFFIX = "gif";

    private static final int TOP_OFFSET_DP = 50;

    private static final int RIGHT_MARGIN_DP = 16;

    private static final int BOTTOM_OFFSET_DP = 70;

    private FragmentActivity hostActivity;

    /**
     * topInset is the status bar height plus 50 dp, and minBottomMargin is the navigation bar
     * height plus 70 dp; together they bound the drag range.
     */
    private int topInset;
    private int minBottomMargin;

    /**
     * The press position is relative to the floating view, and the press time is taken from
     * System.nanoTime.
     */
    private float touchDownX;
    private float touchDownY;
    private long touchDownTime;
    private ImageLoader2 imageLoader;
    private ImageView floatView;
    private View floatRootView;
    private HomeService homeService;
    /**
     * When false, onTouch returns false before looking at the event, so the view only gets normal
     * click handling.
     */
    private boolean draggable = true;
    /**
     * Refreshed from the root view's height on every touch event and used to compute the highest
     * allowed bottom margin.
     */
    private int viewHeight;

    public void show() {
        if (floatView == null) {
            return;
        }
        // The view is revealed only once an image has been set, so calling show before any content
        // load leaves it hidden.
        if (floatView.getDrawable() != null) {
            floatView.setVisibility(View.VISIBLE);
        }
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void hide() {
        if (floatView == null) {
            return;
        }
        floatView.setVisibility(View.GONE);
    }

    /**
     * model and its image URL must be non-null, and attach must already have run.
     */
    public void showNewComerBag( NewComerActivityModel model) {
        floatView.setVisibility(View.VISIBLE);
        StatisticsHelper.recordEvent("home_new_bag",
                "\u9996\u9875_\u63a8\u8350_\u65b0\u4eba\u793c\u5305\u60ac\u6d6e\u5165\u53e3");
        if (model.getImage().endsWith(GIF_SUFFIX)) {
            LingJiImageLoader.getInstance().loadGif(getHostActivity(), model.getImage(), floatView);
        } else {
            imageLoader.getLoader().loadUrlImage(getHostActivity(), floatView, model.getImage(), -1);
        }
        floatView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                StatisticsHelper.recordClickEvent("home_new_bag",
                        "\u9996\u9875_\u63a8\u8350_\u65b0\u4eba\u793c\u5305\u60ac\u6d6e\u5165\u53e3");
                // The click routes only when the service was found and the model has a URL;
                // otherwise the click is only recorded.
                if (homeService != null && model.getUrl() != null) {
                    homeService.routerUrl(model.getUrl());
                }
            }
        });
    }

    /**
     * banner.getCover() and banner.getActionContent() must be non-null, since one is
     * suffix-checked and the other has toString() called on it.
     */
    public void showSuspensionBanner(final BannerModel.Banner banner) {
        floatView.setVisibility(View.VISIBLE);
        StatisticsHelper.recordEvent("V185_suspension", "\u9996\u9875\u4e92\u52a8\u60ac\u6d6e");
        if (banner.getCover().endsWith(GIF_SUFFIX)) {
            LingJiImageLoader.getInstance().loadGif(getHostActivity(), banner.getCover(), floatView);
        } else {
            imageLoader.getLoader().loadUrlImage(getHostActivity(), floatView, banner.getCover(), -1);
        }

        floatView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                StatisticsHelper.recordClickEvent("V185_suspension", "\u9996\u9875\u4e92\u52a8\u60ac\u6d6e");
                if (homeService != null) {
                    homeService.msgHandle(banner.getAction(), banner.getActionContent().toString());
                }
                // The click event carries the banner id under "resource_id" so each click can be
                // tied to its resource.
                HashMap<String, String> param = new HashMap<>();
                param.put("resource_id", banner.getId());
                StatisticsHelper.recordEventWithParams("homepage_recommend_suspend",
                        "\u9996\u9875_\u63a8\u8350_\u60ac\u6d6e\u8d44\u6e90\u4f4d", param);
            }
        });
        // The exposure event is recorded on every call of this method, not once per time the view
        // appears on screen.
        StatisticsHelper.recordEventWithId("homepage_recommend_suspend_exposure",
                "\u9996\u9875_\u63a8\u8350_\u60ac\u6d6e\u8d44\u6e90\u4f4d_\u66dd\u5149", banner.getId());
    }

    public FragmentActivity getHostActivity() {
        return hostActivity;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void attach(FragmentActivity host) {
        hostActivity = host;
        imageLoader = ImageLoader2.getInstance();
        // The cast assumes the window's decor view is a FrameLayout.
        final FrameLayout decorView = (FrameLayout) host.getWindow().getDecorView();
        // With attachToRoot true, inflate returns the root it was given, so floatRootView is the
        // decor view itself and its height is the full window height.
        floatRootView = LayoutInflater.from(host).inflate(R.layout.dailyactivity_float_view, decorView, true);
        floatView = floatRootView.findViewById(R.id.float_view);

        // Example: with a 24 px status bar and a density of 2, topInset is 24 + 100 = 124 px.
        topInset = DensityUtils.getStatusBarHeight(host) + AppHelper.dpToPx(host, TOP_OFFSET_DP);
        minBottomMargin = DensityUtils.getNavigationBarHeight(host) + AppHelper.dpToPx(host, BOTTOM_OFFSET_DP);

        final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) floatView.getLayoutParams();
        // Gravity bottom|end makes the margins count from the bottom-right corner, and the view
        // starts at the lowest allowed position.
        lp.gravity = Gravity.BOTTOM | Gravity.END;
        lp.rightMargin = AppHelper.dpToPx(host, RIGHT_MARGIN_DP);
        lp.bottomMargin = minBottomMargin;
        floatView.setLayoutParams(lp);


        // The lookup may return null, which is why both click handlers check homeService first.
        homeService = (HomeService) NavigationHelper.getService("/homes/main");
        floatView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                viewHeight = floatRootView.getHeight();
                if (!isDraggable()) {
                    return false;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownTime = System.nanoTime();
                        touchDownX = event.getX();
                        touchDownY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // The deltas are measured against the press point inside the view, and the
                        // view moves under the finger, so each move event shifts the margin by how
                        // far the finger has left that point.
                        float moveX = event.getX() - touchDownX;
                        float moveY = event.getY() - touchDownY;
                        // Vertical moves of 3 px or less are ignored, so small jitter during a tap
                        // does not move the view.
                        if (Math.abs(moveY) > 3) {
                            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) floatView.getLayoutParams();
                            // Moving the finger up makes moveY negative, which raises the bottom
                            // margin. Example: a margin of 200 and moveY of -30 give 230.
                            int bottomMargin = (int) (lp.bottomMargin - moveY);
                            // Example: a height of 2000, topInset of 124 and minBottomMargin of
                            // 240 give a maximum of 1636; any larger margin is clamped to it, and
                            // any margin at or below 240 is clamped up to 240.
                            final int maxBottomMargin = viewHeight - topInset - minBottomMargin;
                            if (bottomMargin <= minBottomMargin) {
                                bottomMargin = minBottomMargin;
                            } else if (bottomMargin > maxBottomMargin) {
                                bottomMargin = maxBottomMargin;
                            }

                            lp.setMargins(lp.leftMargin,
                                    lp.topMargin,
                                    lp.rightMargin,
                                    bottomMargin);
                            floatView.setLayoutParams(lp);
                        }
                        // Returning false lets the view's own touch handling still see the move.
                        return false;

                    case MotionEvent.ACTION_UP:
                        // A press longer than 200 ms counts as a drag and swallows the click
                        long elapsedTime = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - touchDownTime);
                        // Example: a 250 ms press returns true, so the click never fires, while a
                        // 150 ms press falls through and the click is delivered.
                        if (elapsedTime > 200) {
                            return true;
                        }
                        break;
                }
                // Returning false hands the event to the view's own handling, which performs the
                // click. When the view is clickable, as it is once a click listener is set, that
                // handling also keeps the rest of the gesture coming to this listener.
                return false;
            }
        });
    }

}
