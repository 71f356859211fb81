package com.lanvovo.dashi.ucenter.tcenter.item;

/**
 * The master's introduction row under the name the master's pages register it; it is {@link TeaIntroductionItem}.
 */
public class TeaIntroductionViewBinder extends TeaIntroductionItem {

}
