/*
 * Upgrade dialog that takes all behaviour from BaseUpgradeDialog and supplies only its own layout;
 * the constructor forwards context, lifecycle owner, callback block and the isPick flag unchanged.
 */
package com.lanvovo.dashi.me.upgrade;

import org.jetbrains.annotations.NotNull;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.me.R;
import com.talvavan.lingjidashi.base.lib.view.dialog.BaseUpgradeDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * <p>Description  : 等级升级对话框。</p>
 */
public class LevelUpgradeDialog extends BaseUpgradeDialog {

    public LevelUpgradeDialog(@NotNull Context context, @NotNull LifecycleOwner lifecycleOwner,@NotNull Function0<Unit> block, boolean isPick) {
        super(context, lifecycleOwner, block, isPick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.me_level_upgrade_dialog;
    }
}
