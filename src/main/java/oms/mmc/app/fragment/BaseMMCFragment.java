/*
 * Fragment base that hands its bars, ad view and overlay settings to a BarControllerImpl delegate
 * and wraps the subclass's content through that delegate. The delegate is attached to the activity
 * in onCreate and to the content in onCreateView. After that, the bar setup hooks and onViewReady
 * run, and the delegate's content view is returned to the framework. The ad lifecycle follows the
 * fragment's onPause, onResume and onDestroy, each after BaseFragment's own handling.
 */
package oms.mmc.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.bar.BarControllerImpl;
import oms.mmc.app.base.BarHost;
import oms.mmc.app.base.CustomEvent;
import oms.mmc.widget.MMCAdView;
import oms.mmc.widget.MMCBottomBarView;
import oms.mmc.widget.MMCTopBarView;

public abstract class BaseMMCFragment extends BaseFragment implements
		CustomEvent, BarHost {
	BarControllerImpl delegate = new BarControllerImpl();

	public abstract View createContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState);

	@Override
	public ViewGroup getContainerView() {
		return delegate.getContainerView();
	}

	@Override
	public MMCTopBarView getTopBar() {
		return delegate.getTopBar();
	}

	@Override
	public boolean isTopBarShown() {
		return delegate.isTopBarShown();
	}

	@Override
	public void setTopBarVisible(boolean visible) {
		this.delegate.setTopBarVisible(visible);
	}

	@Override
	public boolean isBottomBarShown() {
		return this.delegate.isBottomBarShown();
	}

	@Override
	public void setBottomBarVisible(boolean visible) {
		this.delegate.setBottomBarVisible(visible);
	}

	@Override
	public MMCBottomBarView tooYoung() {
		return this.delegate.tooYoung();
	}

	@Override
	public boolean isAdShown() {
		return this.delegate.isAdShown();
	}

	@Override
	public void setAdVisible(boolean visible) {
		this.delegate.setAdVisible(visible);
	}

	@Override
	public boolean isAdSizeShown() {
		return this.delegate.isAdSizeShown();
	}

	@Override
	public void setAdSizeVisible(boolean visible) {
		this.delegate.setAdSizeVisible(visible);
	}

	@Override
	public MMCAdView getAdView() {
		return this.delegate.getAdView();
	}

	@Override
	public boolean isOverlayEnabled() {
		return this.delegate.isOverlayEnabled();
	}

	@Override
	public void setOverlayEnabled(boolean enabled) {
		this.delegate.setOverlayEnabled(enabled);
	}

	@Override
	public void setFloatingTop(boolean floating) {
		this.delegate.setFloatingTop(floating);
	}

	/**
	 * Goes to the delegate instead of getView, so results depend on the content the delegate holds
	 * rather than on the fragment's view having been set.
	 */
	@Override
	public <T extends View> T findView2(int id) {
		return this.delegate.findView(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.delegate.attachActivity(this.getActivity(), savedInstanceState);
	}

	/**
	 * The content is attached before initBars and onViewReady run, so overrides of those hooks run
	 * after the delegate holds the content. The framework receives the delegate's content view,
	 * not necessarily the view createContentView built.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View content = createContentView(inflater, container,
				savedInstanceState);
		this.delegate.attachContent(content);
		initBars();
		onViewReady();
		return this.delegate.getContentView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.delegate.onAdDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		this.delegate.onAdPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		this.delegate.onAdResume();
	}

	protected void onViewReady() {

	}

	/**
	 * The top bar is dereferenced for its title and buttons, so the delegate must return a
	 * non-null top bar here. The hooks run in a fixed order: top bar, bottom bar, title, left
	 * button, right button.
	 */
	private void initBars() {
		MMCTopBarView topBar = this.delegate.getTopBar();
		MMCBottomBarView bottomBar = this.delegate.tooYoung();

		setupTopBar(topBar);
		setupBottomBar(bottomBar);
		setupTitle(topBar.getTopTextView());
		setupLeftButton(topBar.getLeftButton());
		setupRightButton(topBar.getRightButton());
	}

	protected void setupTopBar(MMCTopBarView topbar) {

	}

	protected void setupBottomBar(MMCBottomBarView bottombar) {

	}

	protected void setupTitle(TextView title) {

	}

	/**
	 * By default the left button pops the fragment back stack at once and, when nothing was
	 * popped, falls back to the activity's Back handling. Overriding without calling super drops
	 * this behaviour.
	 */
	protected void setupLeftButton(Button button) {
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!BaseMMCFragment.this.getFragmentManager()
						.popBackStackImmediate()) {
					BaseMMCFragment.this.getActivity().onBackPressed();
				}
			}
		});
	}

	protected void setupRightButton(Button button) {

	}

	public boolean isNoAdMode() {
		return this.delegate.isAdShown();
	}
}
