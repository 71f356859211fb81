/*
 * Wraps a WebView in the pull-to-refresh base: a pull to refresh reloads the page, and a chrome
 * client calls onPageLoaded once progress reaches 100. Each constructor registers both after super
 * returns, and the field initializers have run by then, so neither listener is null when it is
 * passed in. The two isReadyFor checks compare the scroll offset with the top and bottom of the
 * rendered content.
 */
package oms.mmc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import oms.mmc.R;

public class PullWebView extends PullRefreshBase<WebView> {

	public PullWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnRefreshListener(refreshListener);
		webView.setWebChromeClient(chromeClient);
	}

	public PullWebView(Context context, int mode) {
		super(context, mode);
		setOnRefreshListener(refreshListener);
		webView.setWebChromeClient(chromeClient);
	}

	public PullWebView(Context context) {
		super(context);
		setOnRefreshListener(refreshListener);
		webView.setWebChromeClient(chromeClient);
	}

	@Override
	protected WebView createRefreshView(Context context, AttributeSet attrs) {
		WebView wv = new WebView(context, attrs);
		wv.setId(R.id.webview);
		return wv;
	}

	@Override
	public boolean isReadyForPullEnd() {
		// Content height times scale gives the rendered height, so pulling from the end is allowed
		// once the view shows the bottom; e.g. content 1000, scale 1.5, view height 800 → ready
		// when scrollY ≥ 700.
		return webView.getScrollY() >= ((int) Math.floor(webView.getContentHeight()
				* webView.getScale()) - webView.getHeight());
	}

	@Override
	public boolean isReadyForPullStart() {
		return webView.getScrollY() == 0;
	}

	private final OnRefreshListener refreshListener = new OnRefreshListener() {
		@Override
		public void onRefresh() {
			webView.reload();
		}
	};

	private final WebChromeClient chromeClient = new WebChromeClient() {
		@Override
		public void onProgressChanged(android.webkit.WebView view,
				int newProgress) {
			if (newProgress == 100) {
				onPageLoaded();
			}
		}
	};
}
