/*
 * Contract for handing one argument to a consumer, or withdrawing that hand-off.
 */
package oms.mmc.lib.callback;

/**
 * 可取消的回调接口定义
 */
public interface Cancelable<T> {
    void submit(T arg);

    void cancel();
}
