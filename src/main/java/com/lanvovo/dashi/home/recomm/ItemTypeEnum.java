package com.lanvovo.dashi.home.recomm;

/**
 * Section of a home feed a title row heads; its "more" action is told apart by this type.
 */
public enum ItemTypeEnum {
    CONSULT,
    LIVE,
    COURSE,
    DYNAMIC
}
