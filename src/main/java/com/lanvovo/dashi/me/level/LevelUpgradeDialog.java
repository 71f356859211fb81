/*
 * Level-upgrade tip dialog that passes its context, lifecycle owner, confirm callback and
 * cancelable flag straight to BaseTipDialog and supplies only its own layout. All other behaviour
 * comes from the base class.
 */
package com.lanvovo.dashi.me.level;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.me.R;
import com.talvavan.lingjidashi.base.lib.view.dialog.BaseTipDialog;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LevelUpgradeDialog extends BaseTipDialog {

    public LevelUpgradeDialog(@NotNull Context context, @NotNull LifecycleOwner owner, @NotNull Function0<Unit> onConfirmClick, boolean isCancelable) {
        super(context, owner, onConfirmClick, isCancelable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.me_level_upgrade_dialog;
    }
}
