/*
 * Shows each tool of the chat panel as a tile with an icon and a name taken from its model. A tap
 * on a tile reads the model's tool type and calls the matching method of the tool button callback,
 * such as gallery, camera, chart, reward, relax tools, relax report or answer report. The callback
 * is supplied through the setter and is only read when a tile is tapped.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.chat.model.ChatPanelToolModel;
import com.lanvovo.dashi.answer.enums.ToolBoxTypeEnum;
import com.lanvovo.dashi.answer.widget.ChatPanelToolBoxPage;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class ChatPanelToolAdapter extends ItemViewBinder<ChatPanelToolModel, ChatPanelToolAdapter.ToolViewHolder> {

    /**
     * Read at click time, so it may be set or replaced after rows are bound; while it is null,
     * taps do nothing.
     */
    private ChatPanelToolBoxPage.ToolButtonCallback toolButtonCallback;

    public void setToolButtonCallback(ChatPanelToolBoxPage.ToolButtonCallback toolButtonCallback) {
        this.toolButtonCallback = toolButtonCallback;
    }

    @Override
    protected @NonNull ToolViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ToolViewHolder(inflater.inflate(R.layout.answer_chat_panel_tool_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ToolViewHolder holder, @NonNull final ChatPanelToolModel m) {
        holder.iconView.setImageResource(m.getIconDrawableResId());
        holder.nameView.setText(m.getName());

        // The listener captures this bind's final model, so each tile dispatches its own tool type
        // even after the holder is reused for another model.
        holder.itemView.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if(null == toolButtonCallback) {
                    return;
                }

                ToolBoxTypeEnum toolBoxTypeEnum = m.getTypeEnum();

                // Types are compared one by one with ==; a type that matches no branch, or null,
                // leads to no callback.
                if(toolBoxTypeEnum == ToolBoxTypeEnum.CHOOSE_GALLERY) {
                    //相册
                    toolButtonCallback.onChooseGallery();
                } else if (toolBoxTypeEnum == ToolBoxTypeEnum.TAKE_PICTURE) {
                    //拍摄
                    toolButtonCallback.onTakePicture();
                } else if (toolBoxTypeEnum == ToolBoxTypeEnum.OPEN_MINGPAN) {
                    //命盘
                    toolButtonCallback.onOpenMingPan();
                } else if (toolBoxTypeEnum == ToolBoxTypeEnum.REWARD) {
                    //打赏
                    toolButtonCallback.onReward();
                } else if (toolBoxTypeEnum == ToolBoxTypeEnum.RELAX_TOOLS) {
                    // 放松包
                    toolButtonCallback.onRelaxTools();
                } else if (toolBoxTypeEnum == ToolBoxTypeEnum.RELAX_REPORT) {
                    // 放松包报告
                    toolButtonCallback.onRelaxReport();
                } else if (toolBoxTypeEnum == ToolBoxTypeEnum.ANSWER_REPORT) {
                    toolButtonCallback.onAnswerReport();
                }
            }
        });
    }

    /**
     * Icon and name views are found once, when the holder is created, and reused on every later
     * bind.
     */
    static class ToolViewHolder extends RViewHolder {
        private final ImageView iconView = findView(R.id.tool_icon_iv);
        private final TextView nameView = findView(R.id.tool_name_tv);

        public ToolViewHolder(View itemView) {
            super(itemView);
        }
    }
}
