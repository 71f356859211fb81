/*
 * Holds string keys for pay-detail values, grouped in the nested PayDetailKeys class; it has
 * constants only, with no state or methods.
 */
package com.lanvovo.dashi.service.answer;

/**
 * <pre>
 *     desc   : 订单常量
 * </pre>
 */
public class OrderConstants {
    public static class PayDetailKeys {
        public static final String COUPON_AMOUNT = "couponAmount";
        public static final String FINAL_PRICE = "finalPrice";
        public static final String ORIGIN_PRICE = "originPrice";
        public static final String TEACHER_AVATAR_URL = "teacherAvatarUrl";
        public static final String DISCOUNT = "discount";
        /**
         * Unlike the camelCase keys above, this key is snake_case, so any lookup must use it
         * exactly as written.
         */
        public static final String IS_TEACHER_ENABLE = "is_teacher_enable";
    }
}
