/*
 * Builds one banner page view for each guide model. Every createView call inflates the guide page
 * layout and shows the model's image. It shows the enter control only when the model is the last
 * page. Taps on the enter control go through a login-guarded click listener and are then passed to
 * the listener given to the constructor. The inflater is created on the first call and reused
 * after that.
 */
package com.lanvovo.dashi.home.guide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.view.tab.TabBannerHolder;

public class GuidePageViewFactory implements TabBannerHolder<GuideModel> {

    private ImageView guideImage;
    private View enterView;
    private LayoutInflater inflater;
    private View.OnClickListener clickListener;

    /**
     * A null listener is allowed; taps on the enter control then do nothing.
     */
    GuidePageViewFactory(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public View createView(Context context, int position, GuideModel guide) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        // The layout is inflated without a parent, so the fill-parent layout params are set on it
        // afterwards.
        View view = inflater.inflate(R.layout.home_guide_page, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // These fields are overwritten on every call, so they always refer to the page that was
        // built last.
        guideImage = view.findViewById(R.id.guide_img);
        enterView = view.findViewById(R.id.enter);

        guideImage.setImageResource(guide.getGuideImgResId());
        // only the last guide page shows the enter button
        enterView.setVisibility(guide.isLast() ? View.VISIBLE : View.GONE);
        enterView.setOnClickListener(new LoginGuardClickListener() {

            @Override
            public void doClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
        return view;
    }
}
