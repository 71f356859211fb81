/*
 * Lets the user pick from one to three tags and returns the chosen names. onBindView creates the
 * TagModel list and hands that same list object to the adapter. setTags then refills the list,
 * attaches the adapter and installs the tap handler. Taps toggle the selection flag in each
 * TagModel. Confirm collects the selected names in list order, passes them to the callback and
 * dismisses; with nothing selected it shows a toast and stays open.
 */
package com.lanvovo.dashi.home.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.click.listener.ValueCallback2;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;
import com.talvavan.lingjidashi.base.lib.view.flow.BaseTagAdapter;
import com.talvavan.lingjidashi.base.lib.view.flow.FlowLayout;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 标签弹窗
 */
public class TagDialog extends BaseDialog {
    /**
     * Upper limit on selected tags. Trying to select a fourth tag shows a toast and changes
     * nothing.
     */
    private static final int MAX_SELECT_COUNT = 3;
    private TagFlowLayout tagLayout;
    private TextView confirmView;
    private ValueCallback2<List<String>> callback;
    private List<TagModel> tagModels;
    private TagAdapter adapter;

    /**
     * Both ways of cancelling are off, so only a successful confirm closes the dialog.
     */
    public TagDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_tag_dialog;
    }

    /**
     * Must follow onBindView, which creates tagModels and the adapter. Earlier tags are dropped
     * and every new tag starts unselected. A repeated string becomes a separate entry, so both
     * copies can be selected and both are returned.
     */
    public void setTags(List<String> tags, ValueCallback2<List<String>> callback) {
        this.callback = callback;
        tagModels.clear();
        for (String tag : tags) {
            tagModels.add(new TagModel(tag));
        }
        tagLayout.setAdapter(adapter);
        adapter.notifyDataChanged();
        tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                TagModel tagModel = tagModels.get(position);
                if (tagModel.isSelect()) {
                    tagModel.setSelect(false);
                } else {
                    int selectCount = 0;
                    for (TagModel model : tagModels) {
                        if (model.isSelect()) {
                            selectCount++;
                        }
                    }
                    if (selectCount >= MAX_SELECT_COUNT) {
                        ToastUtils2.showLongToast(getActivity(), R.string.home_dispatch_tag_max);
                        return false;
                    } else {
                        tagModel.setSelect(true);
                    }
                }
                // Redraws the items so their colours match the new selection flags.
                adapter.notifyDataChanged();
                return false;
            }
        });
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        tagLayout = view.findViewById(R.id.tag_layout);
        confirmView = view.findViewById(R.id.confirm);
        confirmView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                // The names keep the order of tagModels, not the order in which they were tapped.
                List<String> dispatchTypes = new ArrayList<>();
                for (TagModel tagModel : tagModels) {
                    if (tagModel.isSelect()) {
                        dispatchTypes.add(tagModel.getTag());
                    }
                }
                // An empty selection shows the minimum toast and leaves the dialog open. A null
                // callback still lets the dialog close.
                if (dispatchTypes.size() > 0) {
                    if (callback != null) {
                        callback.onValue(dispatchTypes);
                    }
                    dismiss();
                } else {
                    ToastUtils2.showLongToast(getActivity(), R.string.home_dispatch_tag_min);
                }
            }
        });
        // Created here rather than in the constructor, so calling setTags before binding would hit
        // a null list.
        tagModels = new ArrayList<>();
        adapter = new TagAdapter(tagModels);
    }

    @Override
    protected int[] computeSize(int parentWidth, int parentHeight) {
        // A 1080-pixel-wide parent gives 842 pixels, because 842.4 is truncated. The height wraps
        // the content.
        return new int[]{(int) (parentWidth * 0.78), WindowManager.LayoutParams.WRAP_CONTENT};
    }

    /**
     * Builds a fresh item view for each position and styles it from the model's selection flag.
     */
    public static class TagAdapter extends BaseTagAdapter<TagModel> {
        private LayoutInflater inflater;

        public TagAdapter(List<TagModel> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, TagModel model) {
            // The inflater is created from the first parent's context and reused for later calls.
            if (inflater == null) {
                inflater = LayoutInflater.from(parent.getContext());
            }
            // Passing false for attachToRoot returns the view without adding it to the parent, and
            // takes the layout parameters from the parent.
            View view = inflater.inflate(R.layout.home_tag_dialog_item, parent, false);
            TextView tagView = view.findViewById(R.id.tag_name);
            // Selected tags get the normal text colour and the select background; all others get
            // the second text colour and the unselect background.
            if (model.isSelect()) {
                tagView.setTextColor(ContextCompat.getColor(parent.getContext(),R.color.base_txt_color_normal));
                tagView.setBackgroundResource(R.drawable.home_tag_select);
            } else {
                tagView.setTextColor(ContextCompat.getColor(parent.getContext(),R.color.base_txt_color_normal_second));
                tagView.setBackgroundResource(R.drawable.home_tag_unselect);
            }
            tagView.setText(model.getTag());
            return view;
        }
    }

    /**
     * Pairs a tag name with its selection flag. The fixed serialVersionUID keeps serialized
     * instances readable as long as the class stays compatible.
     */
    public static class TagModel implements Serializable {
        private static final long serialVersionUID = -8413275957021894486L;
        //标签名
        private String tag;
        //当前是否选中
        private boolean select;

        /**
         * The selection flag starts as false.
         */
        public TagModel(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
