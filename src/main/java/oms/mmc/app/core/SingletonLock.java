/*
 * No instances can be made, so only its class object is available for locking.
 */
package oms.mmc.app.core;

/**
 * 单例初始化共用的锁。
 */
public final class SingletonLock {
    private SingletonLock() {
    }
}
