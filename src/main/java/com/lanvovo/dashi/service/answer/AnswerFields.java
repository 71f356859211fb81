/*
 * Groups string constants in the nested ResponseKeys class; some values are snake_case and some
 * camelCase, so any code reading or writing these keys must use the exact spelling given here.
 */
package com.lanvovo.dashi.service.answer;

public class AnswerFields {
    public static class ResponseKeys {
        /**
         * 老师是否可聊天标识字段
         */
        public final static String IS_TEACHER_ENABLE = "is_teacher_enable";

        public final static String ORIGIN_PRICE = "originPrice";

        public final static String FINAL_PRICE = "finalPrice";

        public final static String COUPON_AMOUNT = "couponAmount";

        public final static String DISCOUNT = "discount";

        public final static String TEACHER_AVATAR_URL = "teacherAvatarUrl";
    }
}
