/*
 * Binds an AssessInfoModel to a received-message list row: the sales avatar is loaded, the
 * greeting becomes the message text, and each tag string becomes a clickable chip in a flow
 * layout. Every bind builds fresh TagTextModel objects, unchecked and clickable, plus a new
 * TagAdapter for them. The first click on a chip marks it checked, locks every chip of that
 * adapter, refreshes them, and passes the chip's text to the listener given to the constructor.
 */
package com.lanvovo.dashi.answer.fastask.adapter;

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
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.view.flow.BaseTagAdapter;
import com.talvavan.lingjidashi.base.lib.view.flow.FlowLayout;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import mmc.image.ImageLoader;
import oms.mmc.listener.BaseClickListener;

public class AssessInfoAdapter extends RItemViewBinder<AssessInfoModel, AssessInfoAdapter.AssessInfoHolder> {

    /**
     * Activity used as the context when loading the avatar image.
     */
    private FragmentActivity activity;

    /**
     * May be null; the tag adapter checks it before calling.
     */
    private OnTagClickListener clickCallback;

    /**
     * Receives the text of the chosen chip; because of the locking in TagAdapter it fires at most
     * once per bind of a row.
     */
    public interface OnTagClickListener {
        void onTagClick(String tag);
    }

    public AssessInfoAdapter(FragmentActivity activity, OnTagClickListener clickCallback) {
        this.activity = activity;
        this.clickCallback = clickCallback;
    }

    @NonNull
    @Override
    protected AssessInfoHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new AssessInfoHolder(inflater.inflate(R.layout.answer_fast_ask_chat_text_msg_receiver_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull AssessInfoHolder holder, @NonNull AssessInfoModel model) {
        // getSales() and getTags() are dereferenced directly, so both must be non-null when a row
        // is bound.
        ImageLoader.getInstance().loadImage(activity, model.getSales().getAvatar(), holder.avatarView, -1);
        Context context = holder.getContext();
        // Tag state lives only in these new models, so binding the row again resets any earlier
        // choice and makes every chip clickable again.
        List<TagTextModel> tags = new ArrayList<>();
        for (String tag : model.getTags()) {
            TagTextModel textModel = new TagTextModel();
            textModel.setText(tag);
            textModel.setCheck(false);
            textModel.setCanClick(true);
            tags.add(textModel);
        }
        holder.tagLayout.setAdapter(new TagAdapter<>(context, tags, clickCallback));
        holder.contentView.setText(model.getGreetings());
    }

    /**
     * The type parameter is generic, but getView only fills in text and wires clicks for
     * TagTextModel items; any other item type gets the bare inflated chip.
     */
    private static class TagAdapter<T> extends BaseTagAdapter<T> {

        private final LayoutInflater inflater;

        /**
         * Size taken once at construction; the lock loop in the click handler walks exactly this
         * many items and casts each one to TagTextModel.
         */
        private int tagCount = 0;

        private OnTagClickListener clickCallback;

        public TagAdapter(Context context, List<T> mTagDatas, OnTagClickListener clickCallback) {
            super(mTagDatas);
            inflater = LayoutInflater.from(context);
            this.clickCallback = clickCallback;
            tagCount = mTagDatas.size();
        }

        @Override
        public View getView(FlowLayout parent, int position, final T tagModel) {
            View view = inflater.inflate(R.layout.answer_fast_ask_tag, parent, false);
            TextView textView = (TextView) view.findViewById(R.id.tag);
            if (tagModel instanceof TagTextModel) {
                final TagTextModel textModel = (TagTextModel) tagModel;
                textView.setText(textModel.getText());
                // The selected state mirrors the checked flag, so whenever this chip view is built
                // again the chosen chip is drawn selected.
                if (textModel.isCheck()) {
                    textView.setSelected(true);
                } else {
                    textView.setSelected(false);
                }
                textView.setOnClickListener(new BaseClickListener() {

                    @Override
                    protected void onViewClick(View v) {
                        // Once any chip has been chosen, every model has canClick set to false, so
                        // later clicks end here.
                        if (!textModel.isCanClick()) {
                            return;
                        }
                        // Set before the lock loop; that loop changes only canClick, so the
                        // checked flag survives it.
                        textModel.setCheck(true);
                        // Only one tag may be chosen: lock every tag after the first click
                        for (int i = 0; i < tagCount; i++) {
                            ((TagTextModel) getItem(i)).setCanClick(false);
                        }
                        // Refreshes the chips after the models change so the new checked and
                        // locked state is shown.
                        notifyDataChanged();
                        if (clickCallback != null) {
                            clickCallback.onTagClick(textModel.getText());
                        }
                    }
                });
            }
            return view;
        }
    }


    /**
     * Looks up the avatar, message text, tag title and tag flow views once for each row view.
     */
    static class AssessInfoHolder extends RViewHolder {
        TagFlowLayout tagLayout;
        TextView tagTitleView;
        TextView contentView;
        ImageView avatarView;

        public AssessInfoHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) findView(R.id.avatar);
            contentView = (TextView) findView(R.id.content);
            tagTitleView = (TextView) findView(R.id.tag_title);
            tagLayout = (TagFlowLayout) findView(R.id.tag_layout);
        }
    }
}
