/*
 * Callback that receives the reward coin model the user has picked.
 */
package com.lanvovo.dashi.reward;

import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;

public interface CoinSelectionListener {
    void onRewardCoin(IMUserRewardCoinModel model);
}
