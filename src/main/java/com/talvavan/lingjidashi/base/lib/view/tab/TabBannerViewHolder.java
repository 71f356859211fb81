/*
 * Marker interface that adds no members to the banner library's BannerViewHolder.
 */
package com.talvavan.lingjidashi.base.lib.view.tab;

import com.ms.banner.holder.BannerViewHolder;

public interface TabBannerViewHolder<T> extends BannerViewHolder<T> {
}
