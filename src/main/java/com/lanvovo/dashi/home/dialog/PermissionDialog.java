/*
 * Inflates the permission explanation layout and returns its root to BaseDialog. Only the confirm
 * view is wired, and the binding is not kept after inflation.
 */
package com.lanvovo.dashi.home.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.home.databinding.HomeDialogPermissionBinding;
import com.talvavan.lingjidashi.base.lib.view.dialog.BaseDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 首页权限说明弹窗（相册/相机、麦克风的用途）；点确认关闭并回调 onConfirm。
 */
public class PermissionDialog extends BaseDialog {

    private final Function0<Unit> onConfirm;

    public PermissionDialog(Context context, Function0<Unit> onConfirm, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
        this.onConfirm = onConfirm;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Not attached to container, because BaseDialog receives the root as the return value.
        HomeDialogPermissionBinding binding = HomeDialogPermissionBinding.inflate(inflater, container, false);
        binding.vConfirm.setOnClickListener(v -> {
            // The dialog closes before onConfirm runs. With a null onConfirm, it only closes.
            dismiss();
            if (onConfirm != null) {
                onConfirm.invoke();
            }
        });
        return binding.getRoot();
    }
}
