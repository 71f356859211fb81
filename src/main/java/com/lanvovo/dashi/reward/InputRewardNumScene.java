package com.lanvovo.dashi.reward;

/**
 * 自定义打赏数量的输入页：结果以 {@link #EXTRA_NUM} 带回
 */
public final class InputRewardNumScene {

    /** 输入的数量（文本） */
    public static final String EXTRA_NUM = "extra_reward_num";

    private InputRewardNumScene() {
    }
}
