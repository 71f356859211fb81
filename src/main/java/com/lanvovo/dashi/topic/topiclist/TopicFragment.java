/*
 * Hosts two HotNewFragment children, hot and new, in one container and switches between them with
 * two text tabs. onLoadData creates each child or recovers it by its SortTypeEnum code tag, then
 * selects hot. selectHot and selectNew restyle both tabs, show one child and hide the other.
 * currentSort makes a repeated selection do nothing, and the tabs bound in onBindView must exist
 * before onLoadData calls selectHot.
 */
package com.lanvovo.dashi.topic.topiclist;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanvovo.dashi.topic.R;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseVpLazyFragment;

public class TopicFragment extends BaseVpLazyFragment implements View.OnClickListener {

    private TextView hotTab;
    private TextView newTab;

    /**
     * Null until the first selectHot, so that first call is never skipped.
     */
    private SortTypeEnum currentSort;

    private HotNewFragment hotFragment;
    private HotNewFragment newFragment;

    private void selectHot() {
        // Skips restyling and a repeated show or hide when hot is already chosen.
        if (currentSort == SortTypeEnum.HOT) {
            return;
        }

        currentSort = SortTypeEnum.HOT;

        hotTab.setTextAppearance(getHostContext(), R.style.topic_hot_new_text_select);
        newTab.setTextAppearance(getHostContext(), R.style.topic_hot_new_text_normal);

        showChildFragment(hotFragment);
        hideChildFragment(newFragment);
    }

    private void selectNew() {
        if (currentSort == SortTypeEnum.NEW) {
            return;
        }
        currentSort = SortTypeEnum.NEW;

        newTab.setTextAppearance(getHostContext(), R.style.topic_hot_new_text_select);
        hotTab.setTextAppearance(getHostContext(), R.style.topic_hot_new_text_normal);

        showChildFragment(newFragment);
        hideChildFragment(hotFragment);
    }

    @Override
    public int getLayoutId() {
        return R.layout.topic_fragment;
    }

    @Override
    public void onLoadData() {
        if (findChildFragment(SortTypeEnum.HOT.getCode()) == null) {
            // When the tagged fragment already exists, the field takes the restored instance
            // instead, so show or hide act on it.
            hotFragment = HotNewFragment.newInstance(true);
            addChildFragment(R.id.topic_container, hotFragment, SortTypeEnum.HOT.getCode(), false);
        } else {
            hotFragment = (HotNewFragment) findChildFragment(SortTypeEnum.HOT.getCode());
        }

        if (findChildFragment(SortTypeEnum.NEW.getCode()) == null) {
            newFragment = HotNewFragment.newInstance(false);
            addChildFragment(R.id.topic_container, newFragment, SortTypeEnum.NEW.getCode(), false);
        } else {
            newFragment = (HotNewFragment) findChildFragment(SortTypeEnum.NEW.getCode());
        }

        // Every onLoadData ends on the hot tab, whichever child was showing before.
        selectHot();
    }

    @Override
    public void onBindView(View view) {
        hotTab = (TextView) view.findViewById(R.id.topic_hot);
        newTab = (TextView) view.findViewById(R.id.topic_new);

        hotTab.setOnClickListener(this);
        newTab.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Compared by identity with the bound tab views; clicks from any other view are ignored.
        if (v == hotTab) {
            selectHot();
        } else if (v == newTab) {
            selectNew();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
