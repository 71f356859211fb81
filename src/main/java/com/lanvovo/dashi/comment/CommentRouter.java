/*
 * Builds bundles and opens comment screens through NavigationHelper. One route takes the teacher
 * uid and an evaluation string; the other takes a serialized EvaluateTeacherModel built from the
 * room, question and teacher details.
 */
package com.lanvovo.dashi.comment;

import android.os.Bundle;

import com.lanvovo.dashi.comment.tconsult.model.EvaluateTeacherModel;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;

public class CommentRouter {

    /**
     * 老师评价
     */
    public static void openTeacherEvaluation(String teacherUid, String evaluate) {
        Bundle bundle = new Bundle();
        bundle.putString(CommentCodes.CommentExtras.EXTRA_TEACHER_UID, teacherUid);
        bundle.putString(CommentCodes.CommentExtras.EXTRA_EVALUATE, evaluate);
        NavigationHelper.navigateWithBundle("/comment/teacher_evaluation", bundle);
    }

    /**
     * 老师评价
     */
    public static void openEvaluateTeacher(int commendType, String roomId, String questionId,
                                           String questionTitle, String questionDesc, User teacher) {
        // The model copies each argument as passed, and none is checked for null first.
        EvaluateTeacherModel evaluateTeacherModel = new EvaluateTeacherModel();
        evaluateTeacherModel.setCommendType(commendType);
        evaluateTeacherModel.setRoomId(roomId);
        evaluateTeacherModel.setQuestionId(questionId);
        evaluateTeacherModel.setQuestionTitle(questionTitle);
        evaluateTeacherModel.setQuestionDesc(questionDesc);
        evaluateTeacherModel.setTeacher(teacher);
        Bundle bundle = new Bundle();
        // The same EXTRA_EVALUATE key holds a String on the teacher_evaluation route but a
        // Serializable model here, so each destination must read it with the matching getter.
        bundle.putSerializable(CommentCodes.CommentExtras.EXTRA_EVALUATE, evaluateTeacherModel);
        NavigationHelper.navigateWithBundle("/comment/evaluation_teacher", bundle);
    }

}
