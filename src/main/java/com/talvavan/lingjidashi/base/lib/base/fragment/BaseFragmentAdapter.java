/*
 * Feeds a ViewPager from a list of TabInFo entries, each giving a tag, title, Fragment class name
 * and arguments; getCount and getPageTitle read that list directly. Pages are built on demand in
 * getItem and cached by position, while getFragment prefers a fragment the FragmentManager already
 * holds under the tab's tag.
 */
package com.talvavan.lingjidashi.base.lib.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class BaseFragmentAdapter extends FragmentPagerAdapter {
    protected Context context;
    protected FragmentManager fragmentManager;
    protected ArrayList<TabInFo> tabs;
    protected SparseArray<Fragment> fragments;
    public BaseFragmentAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        this.fragmentManager = fm;
        this.tabs = new ArrayList<>();
        this.fragments = new SparseArray<>();
    }

    /**
     * Joins the inputs into a tag, e.g. viewId 5 and index 2 give "android:switcher:5:2".
     */
    public static String makeFragmentName(int viewId, long index) {
        return "android:switcher:" + viewId + ":" + index;
    }

    public String getFragmentTag(int position) {
        return tabs.get(position).getTag();
    }

    public Fragment getFragment(int position) {
        String tag = getFragmentTag(position);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = getItem(position);
        }
        return fragment;
    }

    public void addTab(String tag, String title, Bundle args, String clss) {
        TabInFo tab = new TabInFo(tag, title, args, clss);
        tabs.add(tab);
        // Makes the pager re-read getCount so the appended tab becomes a page.
        notifyDataSetChanged();
    }

    public void addTabInfo(TabInFo tab) {
        tabs.add(tab);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        TabInFo info = tabs.get(position);
        // Cached per position, so a second call for the same position returns the stored instance
        // instead of instantiating the class again. A position outside the tab list throws from
        // tabs.get before the cache is consulted.
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            fragment = Fragment.instantiate(context, info.getClss(), info.getArgs());
            fragments.put(position,fragment);
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTitle();
    }
}
