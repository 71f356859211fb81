/*
 * Supplies ViewPager pages through FragmentStatePagerAdapter from a list of TabInFo entries
 * holding tag, title, Fragment class name and arguments; count and titles come straight from that
 * list. getItem creates each page by class name on first request and keeps it in a SparseArray
 * keyed by position, and getFragment asks the FragmentManager by the tab's tag before falling back
 * to getItem.
 */
package com.talvavan.lingjidashi.base.lib.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class BaseFragmentStateAdapter  extends FragmentStatePagerAdapter {
    protected Context context;
    protected FragmentManager fragmentManager;
    protected ArrayList<TabInFo> tabs;
    protected SparseArray<Fragment> fragments;
    public BaseFragmentStateAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        this.fragmentManager = fm;
        this.tabs = new ArrayList<>();
        this.fragments = new SparseArray<>();
    }

    public static String makeFragmentName(int viewId, long index) {
        return "android:switcher:" + viewId + ":" + index;
    }

    public String getFragmentTag(int position) {
        return tabs.get(position).getTag();
    }

    public Fragment getFragment(int position) {
        String tag = getFragmentTag(position);
        // A fragment the manager holds under the tab's tag wins; null means no fragment is held
        // under that tag, so the page comes from the cache or is created.
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = getItem(position);
        }
        return fragment;
    }

    public void addTab(String tag, String title, Bundle args, String clss) {
        TabInFo tab = new TabInFo(tag, title, args, clss);
        tabs.add(tab);
        // Appends at the end, so the new page's position equals the previous count, e.g. the
        // fourth tab gets position 3.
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
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            // Loads the class named by getClss and gives it getArgs as its arguments.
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
