package com.lanvovo.dashi.fm;

/**
 * 疗愈内容列表: the id of the healing-content list the FM session plays from; an empty id clears it.
 */
public class HealerContentInitHelp {
    private static String healerListId = "";

    public static void resetHealerList(String id) {
        healerListId = id == null ? "" : id;
    }
}
