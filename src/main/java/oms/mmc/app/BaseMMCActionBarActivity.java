/*
 * Wraps the content a subclass sets inside a bar layout owned by a BarControllerImpl, giving the
 * activity a top bar, a bottom bar and an ad view, and forwards the BarController interface to
 * that controller. The controller receives the activity in onCreate; every setContentView overload
 * then funnels into the three-argument one, which attaches the content, installs the controller's
 * root view and fires the bar callbacks. Ad pause, resume and destroy run after the parent's
 * analytics handling, and titles go to the top bar before the framework title.
 */
package oms.mmc.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import oms.mmc.R;
import app.bar.BarController;
import app.bar.BarControllerImpl;
import oms.mmc.widget.MMCAdView;
import oms.mmc.widget.MMCBottomBarView;
import oms.mmc.widget.MMCTopBarView;

/**
 * MMC基本Activity类<br>
 * 如果你的Activity使用了Actionbar，那么继承该类，否则，请继承BaseMMCActivity
 */
public class BaseMMCActionBarActivity extends BaseActionBarActivity implements BarController {

    /**
     * Owns the root layout, bars and ad view; most BarController methods here only forward to it.
     */
    BarControllerImpl barController = new BarControllerImpl();

    /**
     * 初始控件。
     * 初始后，会依次回调到这些方法中：<br>
     * <br>
     * onTopBarReady(MMCTopBarView topBar)<br>
     * onBottomBarReady(MMCBottomBarView bottomBar)<br>
     * onTopTextReady(TextView topText)<br>
     * bindLeftButton(Button button)<br>
     * onRightButtonReady(Button button)<br>
     */
    private void initBars() {
        MMCTopBarView topBar = barController.getTopBar();
        MMCBottomBarView bottomBar = barController.tooYoung();

        onTopBarReady(topBar);
        onBottomBarReady(bottomBar);
        onTopTextReady(topBar.getTopTextView());
        bindLeftButton(topBar.getLeftButton());
        onRightButtonReady(topBar.getRightButton());
    }

    @Override
    public boolean isBottomBarShown() {
        return barController.isBottomBarShown();
    }

    @Override
    public boolean isOverlayEnabled() {
        return barController.isOverlayEnabled();
    }

    @Override
    public boolean isTopBarShown() {
        return barController.isTopBarShown();
    }

    @Override
    public MMCAdView getAdView() {
        return barController.getAdView();
    }

    @Override
    public void setTopBarVisible(boolean visible) {
        barController.setTopBarVisible(visible);
    }

    @Override
    public void setAdSizeVisible(boolean visible) {
        barController.setAdSizeVisible(visible);
    }

    @Override
    public ViewGroup getBottomLayout() {
        // Looked up in the current content view rather than asked of barController, so it is null
        // before setContentView or when the root has no view with that id.
        return (ViewGroup) findViewById(R.id.oms_mmc_bottom_layout);
    }

    @Override
    public void setOverlayEnabled(boolean enabled) {
        barController.setOverlayEnabled(enabled);
    }

    @Override
    public boolean isAdSizeShown() {
        return barController.isAdSizeShown();
    }

    @Override
    public boolean isAdShown() {
        return barController.isAdShown();
    }

    @Override
    public void setFloatingTop(boolean floatingTop) {
        barController.setFloatingTop(floatingTop);
    }

    @Override
    public void setAdVisible(boolean visible) {
        barController.setAdVisible(visible);
    }

    protected void onTopTextReady(TextView topText) {
    }

    /**
     * 当左边按钮被初始化好了之后，调用该方法，参数button即View。
     * 该类中，默认左边按钮为返回功能。
     *
     * @param button 返回按钮
     */
    protected void bindLeftButton(Button button) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Default back behaviour; an override that skips super leaves the left button
                // inert unless it sets its own listener.
                finish();
            }
        });
    }

    /**
     * 右边按钮被初始化完后，回调该方法。参数button即为View
     *
     * @param button 右边按钮
     */
    protected void onRightButtonReady(Button button) {
    }

    /**
     * 上面一栏被初始化后，回调方法。
     *
     * @param topBar 上栏控件
     */
    protected void onTopBarReady(MMCTopBarView topBar) {
    }

    /**
     * 下方一栏被初始化后，回调方法。
     *
     * @param bottomBar 下方栏控件。
     */
    protected void onBottomBarReady(MMCBottomBarView bottomBar) {
    }

    /**
     * 广告是否显示
     *
     * @return true：广告显示，false：不显示
     */
    public boolean isAdShownNow() {
        return barController.isAdShown();
    }

    @Override
    public void setBottomBarVisible(boolean visible) {
        barController.setBottomBarVisible(visible);
    }

    @Override
    public MMCTopBarView getTopBar() {
        return barController.getTopBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, so the analytics delegate is already attached when the
        // controller receives this activity and the saved state.
        barController.attachActivity(this, savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        barController.onAdDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // super.onPause has already reported the page end, so the ad pauses after analytics.
        barController.onAdPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Ad resume follows the parent's page start and delegate resume.
        barController.onAdResume();
    }

    @Override
    public void setContentView(int resId) {
        // Inflating with a null parent drops the XML layout params of the layout's root;
        // setContentView(View) then supplies match-parent sizing.
        setContentView(getLayoutInflater().inflate(resId, null));
    }

    @Override
    public void setTitle(CharSequence title) {
        // setTopTitle returns false when the top bar did not take the title, and only then does
        // the framework title change.
        if (!barController.setTopTitle(title)) {
            super.setTitle(title);
        }
    }

    @Override
    public MMCBottomBarView tooYoung() {
        return barController.tooYoung();
    }

    @Override
    public void setContentView(View view) {
        // -1 is MATCH_PARENT, so the bar root these params are applied to fills the window both
        // ways.
        setContentView(view, new ViewGroup.LayoutParams(-1, -1));
    }

    @Override
    public void setContentView(View contentLayout, ViewGroup.LayoutParams params) {
        // The bar root, not the content, becomes the window content, and initBars runs on every
        // call, so the bar callbacks fire again and the left button's listener is replaced each
        // time.
        barController.attachContent(contentLayout);
        super.setContentView(barController.getRootView(), params);
        initBars();
    }

    @Override
    public void setTitle(int titleId) {
        if (!barController.setTopTitle(titleId)) {
            super.setTitle(titleId);
        }
    }
}
