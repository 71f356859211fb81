/*
 * Shows a relaxation-tool usage report card from the WarmReportMsg carried by a chat item. Binding
 * fills the duration, score and daily-count values and their titles through formatted string
 * resources. The report's ident is matched against three RelaxToolsEnum types to pick a localized
 * tool name, and the headline and all three titles take that name as an argument. Tapping the row
 * sends the report's uid and ident to the listener's onCardAction.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.service.relax.RelaxToolsEnum;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;
import com.lanvovo.dashi.websocket.model.response.msg.WarmReportMsg;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * 工具使用报告消息类型
 *
 */
public class WarmReportItem extends
        BaseMsgItem<MsgListModel.MsgItem, WarmReportItem.WarmReportViewHolder> {

    /**
     * Used when binding the avatar.
     */
    protected Activity activity;

    public WarmReportItem(Activity activity, ChatEventListener listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    @NonNull
    protected WarmReportViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                                    @NonNull ViewGroup parent) {
        return new WarmReportViewHolder(inflater.inflate(R.layout.answer_chat_warm_report_msg_receiver_item,
                parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull WarmReportViewHolder holder,
                                    @NonNull MsgListModel.MsgItem item) {
        // The report object is also captured by the click listener below, so a tap acts on the
        // report bound to this row.
        WarmReportMsg warmReportMsg = item.getWarmReport();
        holder.duration.setText(holder.getString(R.string.answer_report_duration, warmReportMsg.getDuration()));
        holder.score.setText(holder.getString(R.string.answer_report_score, warmReportMsg.getScore()));
        holder.dailyCount.setText(holder.getString(R.string.answer_report_daily_count, warmReportMsg.getNum()));
        // When the ident matches none of the three tool types, typeDesc stays empty and every
        // title is formatted with an empty tool name.
        String typeDesc = "";
        // TextUtils.equals treats two nulls as equal and returns false when only one side is null.
        if (TextUtils.equals(warmReportMsg.getIdent(), RelaxToolsEnum.CONCENTRATION.getType())) {
            typeDesc = holder.getString(R.string.answer_relax_concentration);
        } else if (TextUtils.equals(warmReportMsg.getIdent(), RelaxToolsEnum.SLEEP_HELP.getType())) {
            typeDesc = holder.getString(R.string.answer_relax_sleeping_help);
        } else if (TextUtils.equals(warmReportMsg.getIdent(), RelaxToolsEnum.DECOMPRESSION.getType())) {
            typeDesc = holder.getString(R.string.answer_relax_decompression);
        }
        // The headline combines the tool name, the duration and the count in the order the
        // resource's format expects.
        holder.title.setText(holder.getString(R.string.base_warm_report_content, typeDesc, warmReportMsg.getDuration(),
                warmReportMsg.getNum()));
        String tTitle = typeDesc;
        holder.durationTitle.setText(holder.getString(R.string.answer_report_duration_title, tTitle));
        holder.scoreTitle.setText(holder.getString(R.string.answer_report_score_title, tTitle));
        holder.dailyCountTitle.setText(holder.getString(R.string.answer_report_daily_count_title, tTitle));
        bindAvatar(activity, holder.avatar, item);
        // The whole row is clickable, not just the text views.
        holder.itemView.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                getListener().onCardAction(warmReportMsg.getUid(), warmReportMsg.getIdent());
            }
        });
    }

    /**
     * 列表 ViewHolder
     */
    static class WarmReportViewHolder extends RViewHolder {

        /**
         * 头像
         */
        ImageView avatar;
        /**
         * These are the headline and the three label/value pairs for duration, score and daily
         * count.
         */
        private TextView title, durationTitle, duration, scoreTitle, score, dailyCountTitle, dailyCount;

        public WarmReportViewHolder(View view) {
            super(view);
            // These lookups assume the report layout provides every id, because the casts and
            // later setText calls use the results directly.
            avatar = (ImageView) findViewById(R.id.avatar);
            title = (TextView) findViewById(R.id.report_msg_title);
            durationTitle = (TextView) view.findViewById(R.id.duration_title);
            duration = (TextView) view.findViewById(R.id.duration);
            scoreTitle = (TextView) view.findViewById(R.id.score_title);
            score = (TextView) view.findViewById(R.id.score);
            dailyCountTitle = (TextView) view.findViewById(R.id.daily_count_title);
            dailyCount = (TextView) view.findViewById(R.id.daily_count);
        }
    }
}
