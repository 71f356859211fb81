/*
 * Builds a tab strip of category titles from a list model and turns taps on titles into an index
 * callback. bindTitles installs an adapter that makes one styled title view per category and a
 * rounded background indicator. The adapter reads the model's category list again on every call
 * rather than copying it.
 */
package com.lanvovo.dashi.answer.main.tab;

import android.content.Context;
import android.view.View;

import com.lanvovo.dashi.answer.main.model.ServerServerListTitleModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpSuccessCallback;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ServerListTitleNavigator extends CommonNavigator {
    public ServerListTitleNavigator(Context context) {
        super(context);
    }

    /**
     * Both content and its category list must be non-null, since getCount dereferences them. A
     * null listener is allowed and makes taps do nothing.
     */
    public void bindTitles(final ServerServerListTitleModel content, final HttpSuccessCallback<Integer> listener) {

        setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return content.getCates().size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ServerListTitleTitleView colorTransitionPagerTitleView = new ServerListTitleTitleView(context);
                colorTransitionPagerTitleView.setText(content.getCates().get(index).getName());
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            // Only the tapped index is reported. Nothing here changes the selected
                            // page, so the listener has to do that.
                            listener.onSuccess(index);
                        }
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new WrapPagerIndicator(context);
            }
        });
    }
}
