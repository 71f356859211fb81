package com.lanvovo.dashi.fm.reward;

/**
 * 打赏档位点击 (the tapped tier's position in the reward list).
 */
public interface RewardItemListener {
    void onItemClick(int position);
}
