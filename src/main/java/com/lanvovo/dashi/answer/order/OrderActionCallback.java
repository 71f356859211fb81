/*
 * Declares the callbacks an order list raises for user actions on an order, each keyed by a
 * category id and given a question id, report flag or note only where that action needs one.
 */
package com.lanvovo.dashi.answer.order;

public interface OrderActionCallback {
    // 催消息
    void onOrderMessage(int categoryId, String questionId);
    // 结束提问
    void onOrderClose(int categoryId);
    // 重新提问
    void onOrderRefresh(int categoryId, String questionId, boolean report);
    // 删除订单
    void onOrderDelete(int categoryId);
    // 完成订单
    void onOrderComplete(int categoryId);
    // 备注
    void onOrderRemark(int categoryId, String note);
}
