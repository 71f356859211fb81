/*
 * FragmentActivity base that forwards analytics calls to a BackAppEvent helper, initialises
 * AnalyticsHelper on create, and offers shortcuts for replacing fragments with or without a
 * back-stack entry. Callers register BaseFragment instances with pushFragment and unregister them
 * with removeFragment. onKeyDown offers each key press to the fragment on top of that stack first
 * and falls through to the default handling only when the fragment returns false. Whether the
 * activity tracks its own page on resume and pause depends on isStackEnabled.
 */
package oms.mmc.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;
import java.util.Stack;

import oms.mmc.analytics.AnalyticsHelper;
import oms.mmc.app.MMCApplication;
import oms.mmc.app.base.BackAppEvent;
import oms.mmc.app.base.CustomEvent;
import oms.mmc.util.ExecutorHelper;

/**
 * BaseFragmentActivity
 * 封装原生 FragmentActivity 兼容包  和	BaseFragment 配合 生命周期 监听方便管理
 */
public class BaseFragmentActivity extends FragmentActivity implements CustomEvent {
	BackAppEvent helper=new BackAppEvent();
	
	/**
	 * Does nothing until pushFragment has created the stack, and removes the given instance
	 * wherever it sits, not just at the top.
	 */
	public void removeFragment(BaseFragment fragment) {
		if (fragmentStack != null) {
			fragmentStack.remove(fragment);
		}
	}

	/**
	 * Commits without a back-stack entry, so Back does not return to the replaced fragment.
	 */
	public void replaceFragment(int id, Fragment fragment) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(id, fragment);
		ft.commit();
	}

	public void replaceFragmentWithBackStack(int id, Fragment fragment, int transit, String name) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(id, fragment);
		ft.setTransition(transit);
		ft.addToBackStack(name);
		ft.commit();
	}

	public void replaceFragmentWithTransition(int id, Fragment fragment) {
		replaceFragmentWithBackStack(id, fragment, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, null);
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public void trackEvent(Object who, HashMap<String, String> params) {
		helper.trackEvent(who, params);
	}
	
	@Override
	public ExecutorHelper getPageTracker() {
		return helper.getPageTracker();
	}
	
	@Override
	public MMCApplication getApp() {
		return helper.getApp();
	}

	/**
	 * Created lazily by pushFragment, so it stays null until the first push.
	 */
	private Stack<BaseFragment> fragmentStack;

	public void pushFragment(BaseFragment fragment) {
		if (fragmentStack == null) {
			fragmentStack = new Stack<BaseFragment>();
		}
		fragmentStack.push(fragment);
	}

	/**
	 * Only handleKeyDown is consulted, and only for the most recently pushed fragment still in the
	 * stack. An empty or missing stack, or a null entry, counts as not handled.
	 */
	protected boolean dispatchKeyToFragment(int keyCode, KeyEvent event) {
		if (fragmentStack == null || fragmentStack.size() == 0) {
			return false;
		}

		BaseFragment fragment = fragmentStack.peek();
		if (fragment == null) {
			return false;
		}
		
		return fragment.handleKeyDown(keyCode, event);
	}
	
	@Override
	public void trackPage(Object who, String name) {
		helper.trackPage(who, name);
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		helper.onCreate(this);
		AnalyticsHelper.init(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	};
	
	/**
	 * Returning true leaves page tracking to the fragments; overriding to false makes the activity
	 * call onPageStart with its own class name on resume and onPageEnd on pause.
	 */
	public boolean isStackEnabled() {
		return true;
	};
	
	@Override
	public void onEvent(Object whom) {
		helper.onEvent(whom);
	}
	
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (!dispatchKeyToFragment(keyCode, event)) {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	};

	@Override
	protected void onPause() {
		super.onPause();
		// With stack tracking on, only helper.onPause runs and the fragments report their own page
		// end; otherwise the activity's local class name is ended first.
		if (isStackEnabled()) {
			helper.onPause();
		} else {
			helper.onPageEnd(getLocalClassName());
			helper.onPause();

		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (isStackEnabled()) {
			helper.onResume();
		} else {
			helper.onPageStart(getLocalClassName());
			helper.onResume();
		}
	}
}
