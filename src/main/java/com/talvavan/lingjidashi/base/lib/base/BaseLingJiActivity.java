/*
 * Base activity for the app's screens. onCreate fixes the setup order: status bar, navigation
 * injection, the home button, onPrepare, the layout from getLayoutId, onBindView with the content
 * root, questionId.initCommon and last onLoadData. Fragment helpers replace or switch fragments in
 * a container, tracking the shown one in currentFragment, and activity results are forwarded to
 * each fragment the support manager holds. Page statistics start on resume and end on pause, and
 * the home item closes the screen.
 */
package com.talvavan.lingjidashi.base.lib.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.base.fragment.FragmentViewCallback;
import com.talvavan.lingjidashi.base.lib.utils.ActivityUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.questionId;

import java.util.List;

public abstract class BaseLingJiActivity extends BaseLingJiSupportActivity implements FragmentViewCallback {


    /**
     * Set only by switchFragment, which hides it before showing the next target; a fragment put in
     * by replaceFragment is not tracked here.
     */
    public Fragment currentFragment;

    /**
     * 显示Toast
     */
    public void showToast(String msg) {
        ToastUtils2.showToast(getActivity(),msg);
    }

    public void showToastRes(int msg) {
        ToastUtils2.showToast(getActivity(),msg);
    }

    public void showNetError() {
        ToastUtils2.showToast(getActivity(), R.string.base_net_error);
    }

    public FragmentActivity getHostActivity() {
        return this;
    }

    /** Closes this screen. */
    public void closePage() {
        finish();
    }

    /** Hook for a screen's page statistics; nothing by default. */
    public void onStatistics() {
    }

    /** Puts the fragment into the container (replacing what is there). */
    public void attachFragment(int container, Fragment fragment, String tag) {
        replaceFragment(container, fragment, tag);
    }

    /** Tagged with the fragment's class name, the tag findFragment looks it up by. */
    public void replaceFragment(int container, Fragment fragment) {
        replaceFragment(container, fragment, fragment.getClass().getName());
    }

    public void replaceFragment(int container, Fragment fragment, String tag) {
        // commit() throws once the activity's state has been saved; addFragment uses
        // commitAllowingStateLoss instead.
        getSupportFragmentManager().beginTransaction().replace(container, fragment, tag).commit();
    }

    /**
     * Both branches hide the current fragment; a target not yet added is added under its class
     * name, so findFragment can find it, and an added one is only shown. The transaction is
     * returned uncommitted, so the caller must commit it. Example with tabs A and B: the first
     * call with A adds A, then B hides A and adds B, then A again hides B and shows A.
     */
    public FragmentTransaction switchFragment(int container, Fragment target) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (!target.isAdded()) {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.add(container, target, target.getClass().getName());
        } else {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.show(target);
        }
        currentFragment = target;
        return transaction;
    }

    /**
     * 设置ElEvation阴影高度
     */
    public void setActionBarElevation() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // setElevation takes pixels, so this is 2 px, not 2 dp.
            actionBar.setElevation(2);
        }
    }

    public void setTextById(int id, String text) {
        // The id must name a TextView in the current layout; otherwise findViewById gives null and
        // setText throws.
        TextView textView = findViewById(id);
        textView.setText(text);
    }

    public void setHomeEnabled(boolean enabled) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // 设置返回键可用
            actionBar.setHomeButtonEnabled(enabled);
            actionBar.setDisplayShowHomeEnabled(enabled);
            actionBar.setDisplayHomeAsUpEnabled(enabled);
        }
    }

    public Fragment findFragment(String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        return fragmentManager.findFragmentByTag(tag);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each fragment receives every result, not only the one that started the request, so each
        // must filter by requestCode; child fragments are not reached by this loop.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragmentList) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.initStatusBar(this);
        NavigationHelper.inject(this);
        setHomeEnabled(true);
        onPrepare();
        int layoutId = getLayoutId();
        // A subclass returning -1 skips setContentView and builds its view itself; onBindView
        // still gets the content root.
        if (layoutId != -1) {
            setContentView(layoutId);
        }
        onBindView(findViewById(android.R.id.content));
        questionId.initCommon(this);
        onLoadData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up item finishes the screen, but the super call still runs and its result is
            // returned.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page end here pairs with page start in onResume, so a screen covered by another counts
        // as left.
        StatisticsHelper.onPageEnd(getActivity());
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatisticsHelper.onPageStart(getActivity());
    }

    @Override
    public void setTitle(CharSequence title) {
        // Only the action bar title is set and super is not called, so with no action bar the
        // title is not set at all.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    @Override
    public void setTitle(int titleId) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(titleId);
        }
    }

    @Override
    public void onPrepare(){

    }

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    /** Opens the fragment page over this screen (the form the topic flow calls {@link #start}). */
    public void setFragmentResult(BaseLingJiFragment fragment, int launchMode) {
        start(fragment, launchMode);
    }

    /** The user closes the screen (its close control): closes it; screens that must undo something first override it. */
    public void onPageClose() {
        closePage();
    }

    /** The owner whose lifecycle ends the screen's requests. */
    public LifecycleOwner getLifecycleProvider() {
        return getLifecycleOwner();
    }

    /** Adds the fragment into the container (the one shown now is hidden) and commits. */
    public void addFragment(int container, Fragment fragment) {
        switchFragment(container, fragment).commitAllowingStateLoss();
    }

    /** Closes the page. */
    public void finishPage() {
        finish();
    }

    /** Closes the page with RESULT_OK after a payment went through. */
    public void finishPaySuccess() {
        setResult(RESULT_OK);
        finish();
    }

    public void onPaySuccess() {
        finishPaySuccess();
    }

    /** The page's back step: closes it. */
    public void onBackPressed2() {
        // Goes straight to the superclass's onBackPressed, so an onBackPressed override in a
        // subclass is not run.
        super.onBackPressed();
    }
}
