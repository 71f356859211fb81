/*
 * Builds an activity whose content is always wrapped in a root view made by a BarControllerImpl,
 * which adds a top bar, a bottom bar and an ad area. Every setContentView overload ends in the one
 * taking a view and params: that one attaches the content to the delegate, installs the delegate's
 * root view, then hands the bar widgets to the overridable hooks. Bar and ad queries are forwarded
 * to the same delegate. Lifecycle callbacks pass pause, resume and destroy on to the delegate's ad
 * handling. Fragments are placed into the base layout with a back stack.
 */
package oms.mmc.app.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import oms.mmc.R;
import app.bar.BarController;
import app.bar.BarControllerImpl;
import oms.mmc.widget.MMCAdView;
import oms.mmc.widget.MMCBottomBarView;
import oms.mmc.widget.MMCTopBarView;

public class BaseMMCFragmentActivity extends BaseFragmentActivity implements BarController {

    /**
     * The one delegate behind this activity; every bar and ad method reads or changes its state.
     */
    BarControllerImpl delegate = new BarControllerImpl();

    /**
     * 绑定了上下两个bar，作用是再使用标准的头部时直接拿出控件的引用进行控制
     */
    private void setupTopAndBottomBars() {
        // Runs only from setContentView, after the delegate's root exists. Each later
        // setContentView call runs the hooks again and sets a new left button listener.
        MMCTopBarView top = delegate.getTopBar();
        // tooYoung supplies the bottom bar view here.
        MMCBottomBarView bottom = delegate.tooYoung();
        onTopBarReady(top);
        onBottomBarReady(bottom);
        onTopTextViewReady(top.getTopTextView());
        bindLeftButton(top.getLeftButton());
        onRightButtonReady(top.getRightButton());
    }

    @Override
    public boolean isOverlayEnabled() {
        return delegate.isOverlayEnabled();
    }

    /**
     * @see #setTopBarVisible(boolean)
     */
    @Override
    public boolean isTopBarShown() {
        return delegate.isTopBarShown();
    }

    @Override
    public MMCAdView getAdView() {
        return delegate.getAdView();
    }

    /**
     * 标题栏是否可用
     */
    @Override
    public void setTopBarVisible(boolean visible) {
        delegate.setTopBarVisible(visible);
    }

    /**
     * 是否可以显示广告条
     */
    @Override
    public void setAdSizeVisible(boolean visible) {
        delegate.setAdSizeVisible(visible);
    }

    @Override
    public ViewGroup getBottomLayout() {
        // Looked up in the installed view hierarchy, so before any setContentView this finds
        // nothing and returns null.
        return (ViewGroup) findViewById(R.id.oms_mmc_bottom_layout);
    }

    @Override
    public void setOverlayEnabled(boolean visible) {
        delegate.setOverlayEnabled(visible);
    }

    /**
     * 当前广告条否是可用
     */
    @Override
    public boolean isAdSizeShown() {
        return delegate.isAdSizeShown();
    }

    /**
     * @return true 广告条可用
     */
    @Override
    public boolean isAdShown() {
        return delegate.isAdShown();
    }

    /**
     * 让标题栏浮动起来，如果浮动，则正文区域会占领全屏，否则正文区域会留下标题栏和广告条的位置
     *
     * @param floatingTop 是否浮动
     */
    @Override
    public void setFloatingTop(boolean floatingTop) {
        delegate.setFloatingTop(floatingTop);
    }

    @Override
    public void setAdVisible(boolean visible) {
        delegate.setAdVisible(visible);
    }

    /**
     * 返回按钮回调事件，默认提供fr用户退出上一级fragment
     */
    protected void bindLeftButton(Button button) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fm = getSupportFragmentManager();
                // popBackStackImmediate returns false when the back stack is empty. The normal
                // back handling then runs, which may close the activity.
                if (!fm.popBackStackImmediate()) {
                    onBackPressed();
                }
            }
        });
    }

    public void addFragment(Fragment fragment, int animator, String tag) {
        // Always targets the oms_mmc_base_layout container. animator is passed on unchanged, and
        // tag may be null.
        replaceFragmentWithBackStack(R.id.oms_mmc_base_layout, fragment, animator, tag);
    }

    /**
     * 如果进栈则，保持默认的动画
     */
    public void addFragmentWithOpenTransit(Fragment fragment) {
        // Passes the open transition constant as the animator and gives no tag.
        addFragment(fragment, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, null);
    }

    /**
     * 等同于 {@link BarControllerImpl#isAdShown()}
     *
     * @return BarControllerImpl.isAdShown()
     */
    public boolean isToolbarVisible() {
        // Gives the same answer as isAdShown, not a separate toolbar state.
        return delegate.isAdShown();
    }

    /**
     * 广告栏是否可用
     */
    @Override
    public void setBottomBarVisible(boolean visible) {
        delegate.setBottomBarVisible(visible);
    }

    @Override
    public boolean isBottomBarShown() {
        return delegate.isBottomBarShown();
    }

    @Override
    public MMCTopBarView getTopBar() {
        return delegate.getTopBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches this activity to the delegate after the framework's own creation step.
        delegate.attachActivity(this, savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ad cleanup runs after the activity's own teardown.
        delegate.onAdDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        delegate.onAdPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        delegate.onAdResume();
    }

    @Override
    public void setContentView(int layoutResID) {
        // The view is inflated with no parent, so the layout root's own params are dropped. The
        // chained call then applies MATCH_PARENT in both directions.
        View v = getLayoutInflater().inflate(layoutResID, null);
        setContentView(v);
    }

    @Override
    public void setTitle(CharSequence title) {
        // If the delegate reports that it did not take the title, the platform title is set
        // instead.
        if (!delegate.setTopTitle(title)) {
            super.setTitle(title);
        }
    }

    @Override
    public MMCBottomBarView tooYoung() {
        return delegate.tooYoung();
    }

    @Override
    public void setContentView(View view) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(view, layoutParams);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // The content goes into the delegate's root first. That root, not the given view, gets
        // params and becomes the window content, and only then are the bars handed out.
        delegate.attachContent(view);
        super.setContentView(delegate.getRootView(), params);
        setupTopAndBottomBars();
    }

    /**
     * 子类可重写，在顶部栏创建后调用
     */
    protected void onTopBarReady(MMCTopBarView topBarView) {

    }

    /**
     * Empty hook, called once per setContentView with the delegate's bottom bar.
     */
    protected void onBottomBarReady(MMCBottomBarView mmcBottomBarView) {

    }

    @Override
    public void setTitle(int titleId) {
        // Same fallback as the CharSequence version, using a string resource id.
        if (!delegate.setTopTitle(titleId)) {
            super.setTitle(titleId);
        }
    }

    /**
     * Empty hook that receives the top bar's title text view.
     */
    protected void onTopTextViewReady(TextView topTextView) {

    }

    /**
     * Empty hook for the top bar's right button; no listener is set on it here.
     */
    protected void onRightButtonReady(Button rightButton) {

    }
}
