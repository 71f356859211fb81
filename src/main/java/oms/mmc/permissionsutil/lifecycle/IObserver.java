package oms.mmc.permissionsutil.lifecycle;

/**
 * <p>
 * 可以被 {@link ObserverRegistry} 管理的观察者标记接口
 */
public interface IObserver {
}
