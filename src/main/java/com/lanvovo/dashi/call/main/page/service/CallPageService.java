package com.lanvovo.dashi.call.main.page.service;

/**
 * What the call screen asks of the running call: after the recharge screen closes, the call goes on
 * with the recharged balance.
 */
public interface CallPageService {
    void recharge();
}
