/*
 * Builds the view for each evaluation tag inside a flow layout. It inflates a fresh chip per item
 * and styles its text colour and background from the item's selected state.
 */
package com.lanvovo.dashi.call.evaluate;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanvovo.dashi.call.R;
import com.lanvovo.dashi.call.model.EvaluateTagModel;
import com.talvavan.lingjidashi.base.lib.view.flow.FlowLayout;
import com.talvavan.lingjidashi.base.lib.view.flow.TagAdapter;

import java.util.List;

public class EvaluateTagAdapter extends TagAdapter<EvaluateTagModel> {
    private LayoutInflater inflater;

    public EvaluateTagAdapter(List<EvaluateTagModel> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, EvaluateTagModel item) {
        // The inflater is created once from the first parent's context and reused for later items.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // A new view is inflated on every call; no earlier view is reused.
        View convertView = inflater.inflate(R.layout.call_evaluate_tag, parent, false);
        TextView tag = (TextView) convertView.findViewById(R.id.tag);
        boolean select = item.isSelect();
        // Selected tags get dark text on the select drawable, and unselected tags get white text
        // on the unselect drawable.
        tag.setTextColor(select ? Color.parseColor("#222222") : ContextCompat.getColor(parent.getContext(), R.color.oms_mmc_white));
        tag.setBackgroundResource(select ? R.drawable.call_evaluate_tag_select : R.drawable.call_evaluate_tag_unselect);
        tag.setText(item.getDesc());
        return convertView;
    }
}
