package com.lanvovo.dashi.answer.order;

/**
 * Actions of a question row in the order tabs: open its chat or detail, mark it read, delete it, make it public or
 * private, urge the teacher.
 */
public interface OrderTabCallback {

    void onChat(int position);

    void onDetail(int position);

    void onRead(int position);

    void onDelete(int position, String id);

    void onPublicOptions(int position, String id, boolean isPublic);

    void onRemind(int position, String id);
}
