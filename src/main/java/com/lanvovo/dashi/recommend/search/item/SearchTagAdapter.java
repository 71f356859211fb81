/*
 * Builds one TextView chip per SearchTagModel for a FlowLayout, with the keyword as text, a hot
 * icon on the right when the model is flagged hot, and an optional shared background. The inflater
 * is taken from the first parent seen and reused for all later chips.
 */
package com.lanvovo.dashi.recommend.search.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanvovo.dashi.recommend.R;
import com.lanvovo.dashi.service.recommend.search.persistence.SearchTagModel;
import com.talvavan.lingjidashi.base.lib.utils.BadgeUtils;
import com.talvavan.lingjidashi.base.lib.view.flow.FlowLayout;
import com.talvavan.lingjidashi.base.lib.view.flow.TagAdapter;

import java.util.List;

public class SearchTagAdapter extends TagAdapter<SearchTagModel> {
    private LayoutInflater inflater;
    /**
     * A background drawable resource applied to every chip; 0 means the layout's own background is
     * kept, as with the one-argument constructor.
     */
    private int backgroundResId;

    public SearchTagAdapter(List<SearchTagModel> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, SearchTagModel model) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // A new view is inflated on every call, so no state carries over between chips.
        TextView tagTextView = (TextView) inflater.inflate(R.layout.recommend_search_tag_item,
                parent, false);

        if (backgroundResId != 0) {
            tagTextView.setBackgroundResource(backgroundResId);
        }
        // Only an is_hot value of exactly 1 gets the icon; any other value clears all compound
        // drawables.
        if (model.getIs_hot() == 1) {
            BadgeUtils.setRightResDrawable(tagTextView, R.drawable.base_hot_icon);
        } else {
            tagTextView.setCompoundDrawables(null, null, null, null);
        }
        tagTextView.setText(model.getKeyword());
        return tagTextView;
    }


    public SearchTagAdapter(List<SearchTagModel> datas, int backgroundResId) {
        super(datas);
        this.backgroundResId = backgroundResId;
    }
}
