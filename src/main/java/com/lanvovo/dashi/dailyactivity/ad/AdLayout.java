/*
 * Shows a swipeable, auto-rotating banner carousel built from a ViewFlipper child and a
 * DotLinearLayout child, which onViewAdded captures as they are added. setData rebuilds the
 * carousel from a server response, adding one ImageView per banner and setting the dot count.
 * onTouchEvent treats a short press as a tap, which opens the displayed banner through
 * openCurrentBanner, and treats a horizontal drag as a swipe to the next or previous banner. The
 * banners list and the flipper's children share one index, and the type set by setType, which
 * should come before setData, decides which statistics calls fire.
 */
package com.lanvovo.dashi.dailyactivity.ad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvovo.dashi.dailyactivity.DailyActivityStats;
import com.lanvovo.dashi.dailyactivity.R;
import com.lanvovo.dashi.dailyactivity.ad.model.AdModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;
import com.talvavan.lingjidashi.base.lib.view.rvindicator.DotLinearLayout;

import mmc.image.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class AdLayout extends ConstraintLayout {

    /**
     * Only used to choose which statistics calls run; since the type field starts at 0, an unset
     * layout behaves as TYPE_LIVE.
     */
    public static int TYPE_FM = 1;
    public static int TYPE_ID = 2;
    public static int TYPE_LIVE = 0;


    private ActionListener actionListener;
    private Animation.AnimationListener animationListener;
    private DotLinearLayout dotLayout;
    private ViewFlipper flipper;
    /**
     * Compared with raw MotionEvent x values, so it is in pixels, not dp.
     */
    private float swipeThreshold = 50.0f;
    private float touchDownX;
    private long touchDownTime;
    private int type;
    /**
     * Index i must match flipper child i, because the tap handler and the animation listener look
     * banners up by getDisplayedChild.
     */
    private List<BannerModel.Banner> banners = new ArrayList<>();

    public AdLayout(Context context) {
        this(context, null);
    }

    public AdLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Without a login token it routes to login and stops; otherwise it resolves HomeService
     * through the router, records stats for the displayed banner, passes its action to msgHandle,
     * then tells the listener the banner id.
     */
    private void openCurrentBanner() {
        String token = LoginStore.getToken();
        if (TextUtils.isEmpty(token)) {
            NavigationHelper.navigate("/login/login");
            return;
        }

        HomeService service = (HomeService) NavigationHelper.navigate("/homes/main");
        if (service != null) {
            int currentIndex = flipper.getDisplayedChild();
            // When the flipper shows a child beyond the end of banners, the tap does nothing.
            if (currentIndex >= banners.size()) {
                return;
            }
            BannerModel.Banner banner = banners.get(currentIndex);
            if (type == TYPE_FM) {
                DailyActivityStats.fmBannerJump(banner.getCover());
                StatisticsHelper.trackSuspensionClick("V185_suspension", "FM专栏资源位");
            } else if (type == TYPE_LIVE) {
                DailyActivityStats.liveBannerClick(banner.getCover());
                StatisticsHelper.trackSuspensionClick("V185_suspension", "直播间悬浮");
            } else if (type == TYPE_ID) {
                DailyActivityStats.chatRoomResource(banner.getId());
            }
            service.msgHandle(banner.getAction(), banner.getActionContent().toString());
            if (actionListener != null) {
                actionListener.onActionEvent(banner.getId());
            }
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event returns true, so the view keeps the whole gesture and receives the ACTION_UP
        // that follows ACTION_DOWN.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                // 如果按下到松开到时间间隔小于100毫秒那么认为是点击事件
                if (System.currentTimeMillis() - touchDownTime < 100) {
                    openCurrentBanner();
                    return true;
                }
                if (flipper.getChildCount() <= 1 || flipper == null) {
                    touchDownX = 0;
                    return true;
                }
                // Flipping is stopped while the animations are swapped and restarted below, so
                // auto-advance resumes after any release, even one under the threshold.
                flipper.stopFlipping();
                // Example: down at x=300, up at x=220 gives 80 > 50, so it advances; up at x=340
                // gives a difference of only 40 either way, so the banner stays.
                if (touchDownX - event.getX() > swipeThreshold ) {
                    flipper.setInAnimation(getContext(), R.anim.dailyactivity_right_in);
                    flipper.setOutAnimation(getContext(), R.anim.dailyactivity_left_out);
                    // setInAnimation with a resource id loads a new Animation, so the listener
                    // must be attached again or dots and show stats would stop updating.
                    flipper.getInAnimation().setAnimationListener(animationListener);
                    flipper.showNext();
                } else if (event.getX() - touchDownX > swipeThreshold) {
                    flipper.setInAnimation(getContext(), R.anim.dailyactivity_left_in);
                    flipper.setOutAnimation(getContext(), R.anim.dailyactivity_right_out);
                    flipper.getInAnimation().setAnimationListener(animationListener);
                    flipper.showPrevious();
                }
                flipper.startFlipping();
                touchDownX = 0;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Both children are needed later: setData fills them, and the touch and animation code use
        // the flipper directly.
        if (child instanceof DotLinearLayout) {
            dotLayout = (DotLinearLayout) child;
        }
        if (child instanceof ViewFlipper) {
            flipper = (ViewFlipper) child;
            animationListener = new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // When the in-animation starts, the displayed child has already switched, so
                    // this index is the banner sliding in.
                    int currentIndex = flipper.getDisplayedChild();
                    dotLayout.setSelectedPosition(currentIndex);
                    if (type == TYPE_FM) {
                        DailyActivityStats.fmBannerShow(banners.get(currentIndex).getCover());
                        StatisticsHelper.trackSuspensionShow("V185_suspension", "FM专栏资源位");
                    } else if (type == TYPE_LIVE) {
                        DailyActivityStats.liveBannerShow(banners.get(currentIndex).getCover());
                        StatisticsHelper.trackSuspensionShow("V185_suspension", "直播间悬浮");
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            };
            // getInAnimation is used directly, so the flipper must already carry an in-animation
            // when it is added.
            flipper.getInAnimation().setAnimationListener(animationListener);
        }
    }

    public void setActionEvent(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Old images and dots are cleared first; a null or failed response hides the whole layout,
     * while a successful response with null data leaves it visible but empty.
     */
    public void setData(HttpModel<AdModel> httpModel) {
        if (flipper != null && dotLayout != null) {
            flipper.removeAllViews();
            dotLayout.removeAllViews();
        }
        if (httpModel == null || !httpModel.success()) {
            this.setVisibility(View.GONE);
            return;
        }
        this.setVisibility(VISIBLE);
        AdModel model = httpModel.getData();
        if (model == null) {
            return;
        }
        // Size comes from the response in dp and is converted to pixels for every image, so all
        // banners share one size.
        banners = model.getList();
        AdModel.SizeModel size = model.getSize();

        int height = size.getHeight();
        int width = size.getWidth();
        for (BannerModel.Banner bannerModel : banners) {
            if (flipper == null) {
                continue;
            }

            // Chat-room exposure is logged once per banner when the data loads, not each time a
            // banner is shown.
            if (type == TYPE_ID) {
                StatisticsHelper.trackResourceExposure("chat_room_resource_exposure", "咨询室_资源位_曝光", bannerModel.getId());
            }

            ImageView imageView = new ImageView(getContext());
            LayoutParams params = new LayoutParams(
                    DensityUtils.dp2px(getContext(), width),
                    DensityUtils.dp2px(getContext(), height));
            imageView.setLayoutParams(params);
            String url = bannerModel.getCover();
            // The context is cast to Activity, so this layout must be inflated with an Activity
            // context.
            ImageLoader2.getInstance().display((Activity) getContext(), url, imageView, -1);
            flipper.addView(imageView);
        }
        // With zero or one image no slide animation runs, so the single banner's show event is
        // logged here and flipping is stopped.
        if (flipper != null && flipper.getChildCount() <= 1) {
            if (banners != null && flipper.getChildCount() == 1) {
                if (type == TYPE_FM) {
                    DailyActivityStats.fmBannerShow(banners.get(0).getCover());
                } else if (type == TYPE_LIVE) {
                    DailyActivityStats.liveBannerShow(banners.get(0).getCover());
                }
            }
            flipper.stopFlipping();
        }

        if (dotLayout != null) {
            // Dot count follows the banner list size, one dot per added image.
            dotLayout.setDotCount(banners.size());
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Called with the tapped banner's id after its action has been handed to the home service.
     */
    public interface ActionListener {
        void onActionEvent(String id);
    }

}
