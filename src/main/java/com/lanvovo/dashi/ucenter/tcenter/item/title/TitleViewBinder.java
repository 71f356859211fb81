package com.lanvovo.dashi.ucenter.tcenter.item.title;

/**
 * The title row under the name the master's pages register it; it is {@link BaseTitleItem}.
 */
public class TitleViewBinder extends BaseTitleItem {

}
