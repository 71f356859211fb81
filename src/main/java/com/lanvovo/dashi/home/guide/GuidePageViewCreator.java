/*
 * Builds each page of the new-user guide from a GuideModel. The page image comes from the model's
 * resource id, and the enter button is shown only on the last page. A tap on that button is passed
 * to the listener given at construction.
 */
package com.lanvovo.dashi.home.guide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.listener.SingleClickListener;
import com.talvavan.lingjidashi.base.lib.view.tab.ViewCreator;

/**
 * 新人引导页
 */

public class GuidePageViewCreator implements ViewCreator<GuideModel> {

    private LayoutInflater inflater;
    private View.OnClickListener enterListener;
    /**
     * Overwritten on every createView call, so it refers only to the most recently created page.
     */
    private View pageView;
    private ImageView guideImage;

    GuidePageViewCreator(View.OnClickListener l) {
        this.enterListener = l;
    }

    @Override
    public View createView(Context context, final int position, GuideModel data) {
        // The inflater is created from the first context received and reused for later pages.
        if (null == this.inflater) {
            this.inflater = LayoutInflater.from(context);
        }
        View mView = this.inflater.inflate(R.layout.home_guide_page, null);
        // The page is inflated without a parent, so match-parent width and height are set
        // explicitly.
        mView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        this.guideImage = mView.findViewById(R.id.guide_img);
        this.pageView = mView.findViewById(R.id.enter);
        this.guideImage.setImageResource(data.getGuideImgResId());
        this.pageView.setVisibility(data.isLast() ? View.VISIBLE : View.GONE);
        this.pageView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (enterListener != null) {
                    enterListener.onClick(v);
                }
            }
        });
        return mView;
    }
}
