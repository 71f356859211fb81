/*
 * Declares what a teacher center screen implements on top of BaseClient.BriteVikClient: restoring
 * its arguments, reporting whether login is required, toggling loading and empty states, selecting
 * a tab, and displaying user and rank data.
 */
package com.lanvovo.dashi.ucenter.tcenter.client.view;

import android.os.Bundle;

import com.lanvovo.dashi.dailyactivity.model.NewYearRankModel;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;

/**
 * View contract for the teacher center. Networking and auth behaviour comes from
 * BaseClient.BriteVikClient.
 */
public interface TeacherCenterView extends BaseClient.BriteVikClient {

    void restoreArguments(Bundle arguments);

    boolean isLoginRequired();

    void showLoading();

    void hideLoading();

    void selectTab(int position);

    void showEmptyState();

    void hideEmptyState();

    void showTeacherInfo(User user);

    void showNewYearRank(NewYearRankModel rankModel);

    void showUserCard(User user);
}
