package com.lanvovo.dashi.share.listener;

/**
 * The share outcome listener under the name ShareDispatcher collects.
 */
public interface ShareListener extends com.lanvovo.dashi.share.info.ShareListener {
}
