package com.lanvovo.dashi.ucenter.tcenter.item.title;

/**
 * The posts title row under the name the master's pages register it; it is {@link DynamicTitleItem}.
 */
public class DynamicTitleViewBinder extends DynamicTitleItem {

}
