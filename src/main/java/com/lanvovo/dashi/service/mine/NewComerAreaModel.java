package com.lanvovo.dashi.service.mine;

import java.io.Serializable;

/**
 * 新人专区: the newcomer welfare area of the mine tab, with its voice-consultation offer and the
 * masters offered in it.
 */
public class NewComerAreaModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 语音连线优惠
     */
    public static class Voc implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * 推荐的老师
         */
        public static class Teacher implements Serializable {
            private static final long serialVersionUID = 1L;
        }
    }
}
