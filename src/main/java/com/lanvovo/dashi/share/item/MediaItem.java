package com.lanvovo.dashi.share.item;

/**
 * One piece of a share: text, or an element the mapper turns into a Umeng media object.
 */
public abstract class MediaItem {
}
