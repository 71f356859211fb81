package com.lanvovo.dashi.live.room.ui.dialog.pk;

/**
 * Description :  代码占位符
 */
public class PkDialogPlaceholder {
}
