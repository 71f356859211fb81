package oms.mmc.analytics;

/**
 * <p>
 * 冷却状态监听器
 * </p>
 *
 */
public interface CooldownListener {
    /**
     * 冷却状态改变
     *
     * @param inCooldown true，表示点击间隔还未到，处于冷却时间
     */
    void onCooldownChanged(boolean inCooldown);
}
