/*
 * Builds the chat panel's tool grid entirely in code: a RecyclerView four columns wide, filled
 * with seven fixed ChatPanelToolModel entries, each tagged with a ToolBoxTypeEnum value. Click
 * handling belongs to the ChatPanelToolAdapter kept in a field. setToolButtonCallback passes its
 * callback to that same adapter the list was built with, so the callback can be set after
 * construction without rebuilding the list.
 */
package com.lanvovo.dashi.answer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.chat.item.ChatPanelToolAdapter;
import com.lanvovo.dashi.answer.chat.model.ChatPanelToolModel;
import com.lanvovo.dashi.answer.enums.ToolBoxTypeEnum;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The tool-box page of the chat panel: one entry per tool (gallery, camera, chart, reward, relax
 * pack and its report, report), each click going to the ToolButtonCallback.
 */
public class ChatPanelToolBoxPage extends FrameLayout {

    /**
     * Created with the field, so it already exists when the constructor body registers it, and
     * setToolButtonCallback can reach it later.
     */
    private final ChatPanelToolAdapter toolAdapter = new ChatPanelToolAdapter();

    public ChatPanelToolBoxPage(@NonNull Context context) {
        this(context, null);
    }

    public ChatPanelToolBoxPage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        RecyclerView list = new RecyclerView(context);
        // The list needs an id for the framework to save and restore its state, such as the scroll
        // position.
        list.setId(R.id.answer_chat_panel_tool_list);
        // With four columns, the seven entries fill one full row and three cells of a second.
        list.setLayoutManager(new GridLayoutManager(context, 4));
        Items items = new Items();
        // All entries share one icon and differ only in label and enum value; the order they are
        // added is the grid order, left to right, then top to bottom.
        items.add(new ChatPanelToolModel(R.drawable.answer_chat_tool_icon, context.getString(R.string.answer_chat_tool_gallery), ToolBoxTypeEnum.CHOOSE_GALLERY));
        items.add(new ChatPanelToolModel(R.drawable.answer_chat_tool_icon, context.getString(R.string.answer_chat_tool_picture), ToolBoxTypeEnum.TAKE_PICTURE));
        items.add(new ChatPanelToolModel(R.drawable.answer_chat_tool_icon, context.getString(R.string.answer_chat_tool_mingpan), ToolBoxTypeEnum.OPEN_MINGPAN));
        items.add(new ChatPanelToolModel(R.drawable.answer_chat_tool_icon, context.getString(R.string.answer_chat_tool_reward), ToolBoxTypeEnum.REWARD));
        items.add(new ChatPanelToolModel(R.drawable.answer_chat_tool_icon, context.getString(R.string.answer_chat_tool_relax), ToolBoxTypeEnum.RELAX_TOOLS));
        items.add(new ChatPanelToolModel(R.drawable.answer_chat_tool_icon, context.getString(R.string.answer_chat_tool_relax_report), ToolBoxTypeEnum.RELAX_REPORT));
        items.add(new ChatPanelToolModel(R.drawable.answer_chat_tool_icon, context.getString(R.string.answer_chat_tool_report), ToolBoxTypeEnum.ANSWER_REPORT));
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        // ChatPanelToolModel has to be registered before the list binds, or MultiTypeAdapter finds
        // no binder for these items.
        adapter.register(ChatPanelToolModel.class, toolAdapter);
        list.setAdapter(adapter);
        // The list matches the page's width, and its height wraps the two rows of entries.
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setToolButtonCallback(ToolButtonCallback callback) {
        toolAdapter.setToolButtonCallback(callback);
    }

    /** The tool entries' clicks, one per ToolBoxTypeEnum. */
    public interface ToolButtonCallback {
        void onChooseGallery();

        void onTakePicture();

        void onOpenMingPan();

        void onReward();

        void onRelaxTools();

        void onRelaxReport();

        void onAnswerReport();
    }
}
