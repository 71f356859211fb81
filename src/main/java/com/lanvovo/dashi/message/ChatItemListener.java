/*
 * Callback for a tap on a list item, receiving its position and data.
 */
package com.lanvovo.dashi.message;

public interface ChatItemListener<T> {

    void onItemClick(int position, T data);

}
