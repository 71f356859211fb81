package com.lanvovo.dashi.answer.order;

/**
 * Actions of a consult-room order row: delete the order, use the priority card, confirm the consult finished.
 */
public interface OrderChatRoomListener {

    void onDeleteOrder(int position, String roomId);

    void onPriorityFirst(int position);

    void onConfirmComplete(int position);
}
