package com.lanvovo.dashi.ucenter.tcenter.client.ui;

import com.lanvovo.dashi.ucenter.tcenter.client.TeacherCenterClient;

/**
 * What a version of the master's page does for its client and list items, under the name this
 * version implements; it is {@link TeacherCenterClient.RankCallback}.
 */
public interface TeaCenterUI extends TeacherCenterClient.RankCallback {
}
