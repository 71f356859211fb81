/*
 * Turns a list of TalkingOutModel entries into a tab strip that drives a ViewPager. bindTabs
 * installs an adapter that builds one TalkOutTabTitleView per entry, labelled with that entry's
 * name, and moves the pager to that entry's page when the tab is clicked; the adapter supplies no
 * indicator.
 */
package com.lanvovo.dashi.home.recomm.tab;

import android.content.Context;

import com.lanvovo.dashi.fm.main.tab.ServerListTitleIndicator;

import androidx.viewpager.widget.ViewPager;

import com.lanvovo.dashi.home.talkingout.model.TalkingOutModel;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class TalkOutNavigator extends CommonNavigator {
    public TalkOutNavigator(Context context) {
        super(context);
    }

    /**
     * The adapter keeps a reference to tabs and reads it on demand, so the list should not change
     * while bound; a null list gives zero tabs.
     */
    public void bindTabs(final ViewPager viewPager, final List<TalkingOutModel> tabs){
        setAdapter( new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs == null ? 0 : tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

               TalkOutTabTitleView colorTransitionPagerTitleView = new TalkOutTabTitleView(context);

                // This 16 lasts only until the first select or deselect, where the view sets 14 sp
                // again.
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setText(tabs.get(index).getName());


                // The page change is posted to run after the click returns, with smooth scrolling,
                // to the position this title was built for.
                colorTransitionPagerTitleView
                        .setOnClickListener(v -> viewPager.post(() -> viewPager.setCurrentItem(index, true)));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                ServerListTitleIndicator indicator = new ServerListTitleIndicator(context);
                return null;
            }
        });

    }

}
