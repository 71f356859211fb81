package com.lanvovo.dashi.ucenter.tcenter.item;

/**
 * The no-evaluation row under the name the master's centre registers it; it is {@link UserCommendNoDataItem}.
 */
public class UserCommendNoDataViewBinder extends UserCommendNoDataItem {

}
