package com.talvavan.lingjidashi.base.lib.listener.banner;

/**
 * Called with the banner item that was tapped.
 */
public interface BannerClickListener<T> {

    void onBannerClick(T item);
}
