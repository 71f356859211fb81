/*
 * Hosts a single search fragment in the base container layout, reached through the router path,
 * and hands the launching intent's extras to that fragment as its arguments.
 */
package com.lanvovo.dashi.recommend.search;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.recommend.R;
import com.lanvovo.dashi.recommend.search.fragment.SearchFragment;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

@Route(path = "/recom/search")
public class SearchActivity extends BaseLingJiActivity {
	
	private SearchFragment searchFragment;
	
	@Override
	public int getLayoutId() {
		return R.layout.base_container;
	}
	
	@Override
	public void onBindView(View view) {
		String name = SearchFragment.class.getName();
		// The fragment is attached only when none is registered under the class-name tag, which
		// avoids a duplicate; in that case the field stays null.
		if (findFragment(name) == null) {
			searchFragment = SearchFragment.newInstance(getIntent().getExtras());
			attachFragment(R.id.base_container, searchFragment, name);
		}
	}
	
	@Override
	public void onLoadData() {
	
	}
	
}
