/*
 * Turns each TopicTagModel into a TextView chip for a flow layout, using the tag's name as its
 * text. The list handed to the constructor is passed on to the FlowTagAdapter base.
 */
package com.lanvovo.dashi.topic.publish.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.publish.model.TopicTagModel;
import com.talvavan.lingjidashi.base.lib.view.flow.FlowLayout;
import com.talvavan.lingjidashi.base.lib.view.flow.FlowTagAdapter;

import java.util.List;

public class TopicTagAdapter extends FlowTagAdapter<TopicTagModel> {

    private LayoutInflater inflater;

    public TopicTagAdapter(List<TopicTagModel> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, TopicTagModel s) {
        // The inflater is created on the first call from the parent's context and reused for later
        // chips.
        if (null == inflater) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // Passing false for attachToRoot lets the flow layout add the returned view itself, while
        // the parent still supplies the layout params.
        TextView view = (TextView) inflater.inflate(R.layout.topic_publish_choose_tag_item, parent, false);
        view.setText(s.getName());
        return view;
    }
}
