/*
 * Extends BannerViewHolder unchanged, adding no methods, keeping its type parameter.
 */
package com.talvavan.lingjidashi.base.lib.view.tab;

import com.ms.banner.holder.BannerViewHolder;

public interface TabBannerHolder<T> extends BannerViewHolder<T> {
}
