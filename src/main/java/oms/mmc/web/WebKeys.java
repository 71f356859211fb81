/*
 * String keys for the values passed between the app and the H5 page during login and automatic
 * payment. They are compared as exact strings, so a key that differs from the page's spelling or
 * case won't match.
 */
package oms.mmc.web;

/**
 * 用来处理LOGIN() 进行登录，与pay() 进行自动支付时候的传递值，必须与H5约定好
 */
public final class WebKeys {
    /**
     * 用来处理LOGIN() 进行登录，与pay() 进行自动支付时候的传递值，必须与H5约定好
     */
    public static final class UserKeys {

        /**
         * The user keys are camelCase except username, which is all lowercase.
         */
        public static final String USERNAME = "username";
        /**
         * 昵称
         */
        public static final String NAME = "name";
        /**
         * 家人名称
         */
        public static final String FAMILY_NAME = "familyName";
        /**
         * 生日
         */
        public static final String BIRTHDAY = "birthday";
        /**
         * 邮箱
         */
        public static final String EMAIL = "email";
        /**
         * 性别
         */
        public static final String GENDER = "gender";
        /**
         * 用户类型
         */
        public static final String USER_TYPE = "userType";
    }


    /**
     * 用来处理pay() 进行自动支付时候的传递值，必须与H5约定好
     */
    public static final class PayKeys {
        /**
         * ORDER_ID_KEY ("order_id_key") and ORDER_ID ("order_id") are two distinct keys, so the
         * page and the app must agree on which one carries a given value.
         */
        public static final String ORDER_ID_KEY = "order_id_key";
        public static final String MAN_NAME = "man_name";
        public static final String MAN_BIR = "man_bir";
        public static final String WOMAN_NAME = "woman_name";
        public static final String WOMAN_BIR = "woman_bir";
        public static final String ORDER_ID = "order_id";
        /**
         * CESUAN_TYPE and the three WeiZhi keys are camelCase, while the other pay keys are
         * snake_case.
         */
        public static final String CESUAN_TYPE = "cesuanType";
        public static final String FEMALE_IS_WEI_ZHI = "femaleIsWeiZhi";
        public static final String MALE_IS_WEI_ZHI = "maleIsWeiZhi";
        public static final String IS_WEI_ZHI = "isWeiZhi";
        public static final String SEND_EMAIL = "send_email";
        public static final String PAY_POINT = "pay_point";

        /**
         * TYPE and CHANNEL are plain words, and LOCAL_PAY_POINT differs from PAY_POINT only by its
         * "local_" prefix.
         */
        public static final String TYPE = "type";
        public static final String CHANNEL = "channel";
        public static final String LOCAL_PAY_POINT = "local_pay_point";
    }
}
