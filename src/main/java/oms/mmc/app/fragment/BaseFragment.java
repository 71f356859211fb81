/*
 * Fragment base that forwards analytics calls to a BackAppEvent helper. It reports page start and
 * end to that helper as the fragment resumes, pauses, shows or hides, keyed by getPageName. It
 * also offers a view lookup and key and back hooks that return false by default, so a host can
 * fall back to its own handling. BaseFragmentActivity calls handleKeyDown on the fragment at the
 * top of its stack.
 */
package oms.mmc.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

import oms.mmc.app.MMCApplication;
import oms.mmc.app.base.BackAppEvent;
import oms.mmc.app.base.CustomEvent;
import oms.mmc.util.ExecutorHelper;

/***
 * BaseFragment
 * 封装 Fragment 基类  主要是生命周期 的 监听   配合 CustomEvent 的接口 是统计更方便
 *
 *
 */
public class BaseFragment extends Fragment implements CustomEvent {
	BackAppEvent helper=new BackAppEvent();
	
	
	 
	@Override
	public void trackEvent(Object who, HashMap<String, String> params) {
		helper.trackEvent(who, params);
	}
	
	@Override
	public ExecutorHelper  getPageTracker() {
		return helper.getPageTracker();
	}
	
	@Override
	public MMCApplication getApp() {
		return helper.getApp();
	}
	
	
	@Override
	public void trackPage(Object who, String name) {
		helper.trackPage(who, name);
	}
	

	/**
	 * Returns null while the fragment has no view, that is, before onCreateView returns or after
	 * its view is destroyed.
	 */
	public <T extends View> T findView2(int id) {
		if(getView()==null){
			return null;
		}
		return getView().findViewById(id);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		helper.onCreate(getActivity());
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onEvent(Object whom) {
		helper.onEvent(whom);
	}
	

	/**
	 * Hiding ends the page and showing starts it again, so fragments swapped by hide and show are
	 * counted like paused and resumed pages.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if(hidden){
			helper.onPageEnd(getPageName());	
		}else{
			helper.onPageStart(getPageName());	
		}
	}
	 
	
	@Override
	public void onPause() {
		super.onPause();
		helper.onPageEnd(getPageName());	
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		helper.onPageStart(getPageName());
	}
	
	
	public String getPageName() {
		return getClass().getSimpleName();
	}
	
	public boolean handleKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	public boolean handleKeyUp(int keyCode, KeyEvent event) {
		return false;
	}

	/** 宿主 Activity */
	public Activity getHostActivity() {
		return getActivity();
	}

	/** 返回键：返回 true 表示已处理 */
	public boolean onBackPressed() {
		return false;
	}
}
