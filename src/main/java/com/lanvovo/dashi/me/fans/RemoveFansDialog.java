/*
 * Confirmation dialog for removing a fan. onBindView finds the avatar, tip and two button views,
 * picks the tip text by whether the logged-in user is a teacher, and sends both buttons to
 * onClick. onClick dismisses the dialog and calls the OnConfirmListener only for the confirm
 * button. setAvatarUrl displays the image right away only if the views are already bound.
 */
package com.lanvovo.dashi.me.fans;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.me.R;
import com.talvavan.lingjidashi.base.lib.AppConfig.LoginStore;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;

public class RemoveFansDialog extends BaseDialog implements View.OnClickListener {
    private TextView tipText;
    private TextView confirmText;
    private TextView cancelText;
    private RCImageView avatarView;
    private String avatarUrl;

    private OnConfirmListener listener;

    public RemoveFansDialog(@NonNull Context context) {
        super(context);
    }

    private void bindViews(View view) {
        avatarView = view.findViewById(R.id.iv_avatar);
        cancelText = view.findViewById(R.id.tv_cancel);
        confirmText = view.findViewById(R.id.tv_confirm);
        tipText = view.findViewById(R.id.tv_remove_fans_tip);
    }

    private void setupContent() {
        if (LoginStore.isTeacher()) {
            tipText.setText(getActivity().getResources().getString(R.string.me_remove_teacher_fans_tip));
        } else {
            tipText.setText(getActivity().getResources().getString(R.string.me_remove_fans_tip));
        }
        cancelText.setOnClickListener(this);
        confirmText.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.me_remove_fans_dialog_layout;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Calling this before onBindView only stores the URL and shows no image, because avatarView is
     * still null at that point.
     */
    public void setAvatarUrl(String url) {
        avatarUrl = url;
        if (avatarView != null) {
            mmc.image.ImageLoader2.getInstance().display(getActivity(), url, avatarView, -1);
        }
    }

    @Override
    protected int[] computeSize(int width, int height) {
        // Fixed size of 295 by 275 dp converted to pixels; the width and height passed in are not
        // used.
        return new int[]{DensityUtils.dp2px(getActivity(), 295.0F), DensityUtils.dp2px(getActivity(), 275.0F)};
    }

    @Override
    public void onBindView(View view) {
        // Order matters: setupContent reads tipText and both buttons, which bindViews assigns just
        // before it.
        super.onBindView(view);
        bindViews(view);
        setupContent();
    }

    @Override
    public void onClick(View v) {
        // Either button dismisses the dialog before any notification. Cancel never notifies, and
        // with no listener set, confirm only closes the dialog.
        dismiss();
        if (v.getId() == R.id.tv_confirm && listener != null) {
            listener.onConfirm();
        }
    }

    /**
     * Callback fired only by the confirm button.
     */
    public interface OnConfirmListener {
        void onConfirm();
    }
}
