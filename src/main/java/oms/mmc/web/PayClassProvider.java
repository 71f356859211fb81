/*
 * Supplies the payment page Class used for web payments.
 */
package oms.mmc.web;

/**
 * 提供网页支付所用的支付页面类。
 */
public interface PayClassProvider {
    Class<?> getPayClass();
}
