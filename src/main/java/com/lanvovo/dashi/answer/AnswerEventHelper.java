package com.lanvovo.dashi.answer;

import android.content.Context;

import java.util.HashMap;

/**
 * Events of the question detail (shown, the live guide dialog's buttons) and of the free chat's
 * call payment.
 */
public class AnswerEventHelper extends ConsultAnalytics {

    public static void onQuestionDetailShow() {
        onEvent("question_detail_show", "问题详情_展示");
    }

    /** type: which button of the live guide dialog (1 enters the live room, 2 closes it). */
    public static void onLiveDialogClick(Context context, int type) {
        HashMap<String, String> params = newParams(1);
        params.put("type", String.valueOf(type));
        onEvent(context, "question_detail_live_dialog_click", "问题详情_直播引导弹窗_点击", params);
    }

    public static void trackPayCall() {
        onEvent("chat_room_pay_call", "咨询室_连线支付");
    }
}
