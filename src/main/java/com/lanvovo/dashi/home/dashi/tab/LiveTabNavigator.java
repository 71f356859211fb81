/*
 * Builds a tab strip with one white title per live-type model and a single shared indicator
 * underneath. setTabs installs an adapter that reads the model list on demand. A title click does
 * not switch pages by itself; it only reports the tapped position through the caller's callback,
 * and the caller decides what happens next.
 */
package com.lanvovo.dashi.home.dashi.tab;

import android.content.Context;
import android.graphics.Color;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.fm.main.tab.ServerListTitleIndicator;
import com.lanvovo.dashi.home.recomm.tab.ServerListTitleTitleView;
import com.lanvovo.dashi.service.live.LiveTypeModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpSuccessCallback;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class LiveTabNavigator extends CommonNavigator {
    public LiveTabNavigator(Context context) {
        super(context);
    }

    /**
     * Replaces any earlier adapter. models must be non-null, because getCount and getTitleView
     * read it directly. The list is captured rather than copied, so changes made to it later show
     * up the next time the navigator queries the adapter.
     */
    public void setTabs(List<LiveTypeModel> models, HttpSuccessCallback<Integer> callback) {
        setAdapter(new CommonNavigatorAdapter() {
            @Override
            public IPagerTitleView getTitleView(Context context, int i) {
                ServerListTitleTitleView view = new ServerListTitleTitleView(context);
                view.setTextColor(Color.WHITE);
                view.setTextSize(18);
                // The index i runs from 0 to getCount() - 1, so each title takes the name of the
                // model at the same position.
                view.setText(models.get(i).getName());
                // Each listener keeps its own index, so tapping the third title calls
                // onSuccess(2). With a null callback, clicks do nothing.
                view.setOnClickListener(v -> {
                    if(null != callback) {
                        callback.onSuccess(i);
                    }
                });
                return view;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new ServerListTitleIndicator(context, R.color.base_color_dba866);
            }

            @Override
            public int getCount() {
                return models.size();
            }
        });
    }

}
