package com.lanvovo.dashi.ucenter.tcenter.client;

/**
 * The service tab of a master's page, as {@link TeaCenterClient} selects it once the services have
 * loaded: position 0 is the state the page starts with.
 */
public interface ServiceTab {

    void select(int position);
}
