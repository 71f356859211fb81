package oms.mmc.listener;

/**
 * The debounced click of {@link BaseClickListener} under the name its callers use (they override onViewClick).
 */
public abstract class ClickListener extends BaseClickListener {
}
