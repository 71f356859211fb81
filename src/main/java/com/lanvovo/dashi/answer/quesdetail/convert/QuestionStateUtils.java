/*
 * Derives display states and yes/no flags for a question detail from its ask record, question type
 * and ask-press list. Most checks read the ask status code, where 1 counts as answered and 2 is
 * combined with the evaluate flag. getAskState folds these into one of the int constants or -1,
 * and several predicates are built on it. The ask-button check chains the ended, restricted and
 * after-sale checks, so all four must be false for the button to show. Every method that reads the
 * ask record without a null check needs a model whose ask record is non-null.
 */
package com.lanvovo.dashi.answer.quesdetail.convert;

import android.text.TextUtils;

import com.lanvovo.dashi.answer.enums.QuestionTypeEnum;
import com.lanvovo.dashi.answer.quesdetail.model.AfterSaleInfoModel;
import com.lanvovo.dashi.answer.quesdetail.model.AskInfoModel;
import com.lanvovo.dashi.answer.quesdetail.model.QuesInfoModel;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;

public class QuestionStateUtils {
    //状态
    public static final int ANSWERED_STATE = 1;
    public static final int ASKING_STATE = 2;
    public static final int WAITING_STATE = 3;
    public static final int FLASH_PENDING_STATE = 4;
    public static final int EVALUATED_STATE = 5;
    public static final int ASK_PRESS_EMPTY_STATE = 6;
    public static final int ASK_PRESS_FILLED_STATE = 7;

    /**
     * 普通提问 已回答
     */
    public static boolean isNormalAnswered(QuesInfoModel quesInfoModel, QuestionTypeEnum questionTypeEnum) {
        // The type is tested first, so getAskState and its ask lookup run only for NORMAL
        // questions.
        return questionTypeEnum == QuestionTypeEnum.NORMAL && getAskState(quesInfoModel, questionTypeEnum) == ANSWERED_STATE;
    }

    /**
     * 非闪测，或闪测未回答
     */
    public static boolean isFlashNotAnswered(QuesInfoModel quesInfoModel, QuestionTypeEnum questionTypeEnum) {
        // True for every non-flash type without reading the model; for FLASH_TEST it is false only
        // when status is 1, since getAskState maps status 1 to ANSWERED_STATE for any type.
        return questionTypeEnum != QuestionTypeEnum.FLASH_TEST || getAskState(quesInfoModel, questionTypeEnum) != ANSWERED_STATE;
    }

    /**
     * 普通提问 已回答（先计算状态再判断类型）
     */
    public static boolean isNormalAskAnswered(QuesInfoModel quesInfoModel, QuestionTypeEnum questionTypeEnum) {
        // Gives the same result as isNormalAnswered, but getAskState always runs first, so the ask
        // record is read even for non-normal types.
        return getAskState(quesInfoModel, questionTypeEnum) == ANSWERED_STATE && questionTypeEnum == QuestionTypeEnum.NORMAL;
    }

    /**
     * 闪测 已回答
     */
    public static boolean isFlashAnswered(QuesInfoModel quesInfoModel, QuestionTypeEnum questionTypeEnum) {
        // Reads status 1 directly instead of going through getAskState; the two agree because
        // status 1 is the first branch there.
        return quesInfoModel.getAsk().getStatus() == 1 && questionTypeEnum == QuestionTypeEnum.FLASH_TEST;
    }

    /**
     * 闪测 待评价
     */
    public static boolean isFlashPending(QuesInfoModel quesInfoModel, QuestionTypeEnum questionTypeEnum) {
        AskInfoModel askInfoModel = quesInfoModel.getAsk();
        // Same condition getAskState uses for FLASH_PENDING_STATE; an evaluated flash ask with
        // status 2 fails here.
        return askInfoModel.getStatus() == 2 && !askInfoModel.isEvaluate() && questionTypeEnum == QuestionTypeEnum.FLASH_TEST;
    }

    /**
     * 闪测、普通提问 已评价
     */
    public static boolean isEvaluated(QuesInfoModel quesInfoModel) {
        // Does not check the type: a NORMAL ask with status 2 and evaluate set passes here, while
        // getAskState reports it as an ask-press state rather than EVALUATED_STATE.
        return quesInfoModel.getAsk().getStatus() == 2 && quesInfoModel.getAsk().isEvaluate();
    }


    /**
     * 是否可以提问
     * 已被拒绝、已超时、已回答、受限、售后可用、售后已使用 ，都不能提问
     */
    public static boolean canShowAskButton(QuesInfoModel quesInfoModel, boolean isOldFlate) {
        // Example: an ask that is not rejected, expired or answered, on the new version, with no
        // usable or used after-sale, returns true; any one condition being true hides the button.
        // isEnded runs first and dereferences the ask record.
        return !isEnded(quesInfoModel) && !isRestricted(isOldFlate) && !isAfterSaleAvailable(quesInfoModel) && !isAfterSaleDone(quesInfoModel);
    }

    /**
     * 是否被拒绝、已超时、已回答
     */
    public static boolean isEnded(QuesInfoModel quesInfoModel) {
        AskInfoModel askInfoModel = quesInfoModel.getAsk();
        return askInfoModel.isRejected() || askInfoModel.isExpired() || askInfoModel.isAnswered();
    }

    /**
     * 老版本是否不允许提问
     */
    public static boolean isRestricted(boolean isOldFlate) {
        // Example: on the old version a logged-in non-tourist gives true, while a tourist on the
        // old version, or any user on the new version, gives false.
        return isOldFlate && !LoginStore.isTourist();
    }


    /**
     * 老版本 或者新版本没有选择标签的情况
     */
    public static boolean hasNoAskPress(QuesInfoModel quesInfoModel, QuestionTypeEnum questionTypeEnum) {
        // Flash questions never count as lacking ask presses, whatever the list holds.
        return (quesInfoModel.getAskPress() == null || quesInfoModel.getAskPress().size() == 0) && questionTypeEnum != QuestionTypeEnum.FLASH_TEST;
    }

    /**
     * 售后已使用
     */
    public static boolean isAfterSaleDone(QuesInfoModel quesInfoModel) {
        AskInfoModel askInfoModel = quesInfoModel.getAsk();
        AfterSaleInfoModel afterSaleInfoModel = quesInfoModel.getAfterSale();
        // Differs from isAfterSaleAvailable only in requiring hasAfterSale, so for one model at
        // most one of the two is true.
        return afterSaleInfoModel != null && askInfoModel != null && askInfoModel.isAnswered()
                && !TextUtils.isEmpty(afterSaleInfoModel.getId()) && afterSaleInfoModel.canAfterSale() && afterSaleInfoModel.hasAfterSale();
    }


    /**
     * 售后可用
     */
    public static boolean isAfterSaleAvailable(QuesInfoModel quesInfoModel) {
        AskInfoModel askInfoModel = quesInfoModel.getAsk();
        AfterSaleInfoModel afterSaleInfoModel = quesInfoModel.getAfterSale();
        return afterSaleInfoModel != null && askInfoModel != null && askInfoModel.isAnswered() &&
                !TextUtils.isEmpty(afterSaleInfoModel.getId()) && afterSaleInfoModel.canAfterSale() && !afterSaleInfoModel.hasAfterSale();
    }

    /**
     * 获取现在所处的状态
     *
     * @param quesInfoModel       问题详情
     * @param questionTypeEnum 问题类型
     * @return 当前的状态，无匹配时为 -1
     */
    public static int getAskState(QuesInfoModel quesInfoModel, QuestionTypeEnum questionTypeEnum) {
        // -1 stays the result for any status other than 1 or 2, and for status 2 on a type that is
        // neither NORMAL nor flash with evaluate unset.
        int resultState = -1;
        AskInfoModel askInfoModel = quesInfoModel.getAsk();
        if (askInfoModel.getStatus() == 1) {
            resultState = ANSWERED_STATE;
        } else if (askInfoModel.getStatus() == 2 && !askInfoModel.isEvaluate() && questionTypeEnum == QuestionTypeEnum.FLASH_TEST) {
            resultState = FLASH_PENDING_STATE;
        }
        // An evaluated status-2 ask becomes EVALUATED_STATE for any type, but the NORMAL block
        // below can still overwrite it.
        if (askInfoModel.getStatus() == 2 && askInfoModel.isEvaluate()) {
            resultState = EVALUATED_STATE;
        }
        // For NORMAL questions with status 2 this overrides any earlier value, so they end as 7
        // when the ask-press list has items and 6 when it is null or empty; EVALUATED_STATE is
        // never returned for them.
        if (askInfoModel.getStatus() == 2 && questionTypeEnum == QuestionTypeEnum.NORMAL) {
            if (quesInfoModel.getAskPress() != null && quesInfoModel.getAskPress().size() > 0) {
                resultState = ASK_PRESS_FILLED_STATE;
            } else if (quesInfoModel.getAskPress() == null || quesInfoModel.getAskPress().size() == 0) {
                resultState = ASK_PRESS_EMPTY_STATE;
            }
        }
        return resultState;
    }
}
