/*
 * Declares the calls a profile screen accepts: taking its launch Bundle, showing user details,
 * follow state, follow count and a New Year rank, switching among loading, content, error and
 * empty displays, and answering isSelf.
 */
package com.lanvovo.dashi.ucenter.tcenter.client.profile;

import android.os.Bundle;

import com.lanvovo.dashi.dailyactivity.model.NewYearRankModel;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;

public interface UserProfileView extends BaseClient.ClientView {
    void bindArguments(Bundle bundle);

    void showNewYearRank(NewYearRankModel bean);

    void showUserInfo(User user);

    void showFollowState(User user);

    void showFollowCount(int count);

    boolean isSelf();

    void hideLoading();

    void showContent();

    void showError();

    void showEmpty();
}
