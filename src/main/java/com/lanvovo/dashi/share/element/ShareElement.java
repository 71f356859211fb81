package com.lanvovo.dashi.share.element;

import com.lanvovo.dashi.share.item.MediaItem;

/**
 * A share element that ShareElementMapper turns into a Umeng media object.
 */
public abstract class ShareElement extends MediaItem {
}
