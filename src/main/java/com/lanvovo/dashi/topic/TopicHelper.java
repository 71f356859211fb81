package com.lanvovo.dashi.topic;

import android.content.Context;

/**
 * The click records of the topic screens' buttons, sent through {@link TopicAnalytics}.
 */
public class TopicHelper {

    /** "See my question" on the publish-success header. */
    public static void recordClick(Context context) {
        TopicAnalytics.reportReleaseSuccessViewQuiz(context);
    }

    /** "Consult now" on the publish-success header. */
    public static void recordConsult(Context context) {
        TopicAnalytics.reportReleaseSuccessConsult(context);
    }

    /** A recommended master's card on an answer: the consult button of the detail page. */
    public static void onRecommendTeacherClick(Context context, String uid) {
        TopicAnalytics.reportViewpointConsult(context, uid);
    }

    /** The "suggestion" button under an answer. */
    public static void recordSuggestClick() {
        TopicAnalytics.onSimpleEvent("topic_answer_suggest_click", "topic answer suggest click");
    }
}
