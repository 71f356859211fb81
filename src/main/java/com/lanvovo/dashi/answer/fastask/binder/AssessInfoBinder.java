/*
 * Binds one incoming chat item: it loads the sales avatar, shows the greeting text, and turns each
 * tag string into a new, unchecked, clickable TagTextModel shown in a TagFlowLayout. The inner
 * TagAdapter inflates one view per tag. A debounced click on a tag marks it checked, locks every
 * tag, redraws the layout and passes the tag text to the Listener given to the constructor. The
 * tag models are rebuilt on every bind, so the checked and locked state does not survive a rebind.
 */
package com.lanvovo.dashi.answer.fastask.binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.fastask.model.AssessInfoModel;
import com.lanvovo.dashi.answer.fastask.model.TagTextModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.view.flow.BaseTagAdapter;
import com.talvavan.lingjidashi.base.lib.view.flow.FlowLayout;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import mmc.image.ImageLoader2;
import oms.mmc.util.OnDebouncedClickListener;

public class AssessInfoBinder extends ItemViewBinder<AssessInfoModel, AssessInfoBinder.ViewHolder> {

    private FragmentActivity mActivity;
    /**
     * Shared with each TagAdapter this binder creates, and it may be null.
     */
    private Listener mListener;

    public AssessInfoBinder(FragmentActivity activity, Listener listener) {
        mActivity = activity;
        mListener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.answer_fast_ask_chat_text_msg_receiver_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull AssessInfoModel item) {

        ImageLoader2.getInstance()
                .loadImage(mActivity, item.getSales().getAvatar(),
                        holder.avatarView, -1);

        //tag处理
        Context context = holder.getContext();
        // A fresh list is built on each bind, so a rebound row always shows every tag unchecked
        // and clickable again. The tag list from the item must be non-null, or the loop throws.
        List<TagTextModel> models = new ArrayList<>();
        for (String tag : item.getTags()) {
            TagTextModel model = new TagTextModel();
            model.setText(tag);
            model.setCheck(false);
            model.setCanClick(true);
            models.add(model);
        }
        // A new adapter is made per bind, so its lock state belongs to that bind alone.
        holder.tagLayout.setAdapter(new TagAdapter<TagTextModel>(context, models, mListener));
        holder.contentView.setText(item.getGreetings());


    }

    static class ViewHolder extends RViewHolder {

        TagFlowLayout tagLayout;
        TextView contentView;
        TextView tagTitleView;
        ImageView avatarView;

        public ViewHolder(View view) {
            super(view);
            tagLayout = findView(R.id.tag_layout);
            contentView = findView(R.id.content);
            tagTitleView = findView(R.id.tag_title);
            avatarView = findView(R.id.avatar);
        }
    }


    private static class TagAdapter<T> extends BaseTagAdapter<T> {
        private final LayoutInflater inflater;
        private Listener listener;
        /**
         * Set once from the list size; the click loop relies on the list not changing size
         * afterwards.
         */
        private int itemCount = 0;

        public TagAdapter(Context context, List<T> datas, Listener listener) {
            super(datas);
            inflater = LayoutInflater.from(context);
            this.listener = listener;
            itemCount = datas.size();
        }

        @Override
        public View getView(FlowLayout parent, final int position, final T item) {
            View view = inflater.inflate(R.layout.answer_fast_ask_tag, parent, false);
            final TextView tagText = view.findViewById(R.id.tag);
            // Items that are not TagTextModel get a blank tag view with no click handling.
            if (item instanceof TagTextModel) {
                final TagTextModel tag = (TagTextModel) item;

                tagText.setText(tag.getText());

                // The selected state mirrors the check flag, so after notifyDataChanged the
                // clicked tag is drawn as selected.
                if (tag.isCheck()) {
                    tagText.setSelected(true);
                } else {
                    tagText.setSelected(false);
                }

                tagText.setOnClickListener(new OnDebouncedClickListener() {
                    @Override
                    protected void onDebouncedClick(View v) {
                        // After the first click, every tag has canClick false, so later clicks
                        // return here and the listener fires at most once per adapter.
                        if (!tag.isCanClick()) {
                            return;
                        }

                        tag.setCheck(true);

                        // Only one tag may be chosen: lock all tags after the first click
                        for (int i = 0; i < itemCount; i++) {
                            // This cast holds only because the adapter built in onBindViewHolder
                            // holds TagTextModel items alone.
                            TagTextModel temp = (TagTextModel) getItem(i);
                            temp.setCanClick(false);
                        }
                        // This rebuilds the tag views so getView runs again and shows the new
                        // selected state.
                        notifyDataChanged();
                        if (listener != null) {
                            listener.onTagClick(tag.getText());
                        }
                    }
                });

            }
            return view;
        }
    }

    public interface Listener {
        /**
         * Receives the text of the one tag the user chose.
         */
        void onTagClick(String tag);
    }
}
