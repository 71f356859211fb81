/*
 * Shows a recommended teacher's card in a centred XPopup dialog and hands the user's choice back
 * through callbacks. The teacher is stored by setTeacherInfo before display and bound in onCreate,
 * or replaced while showing by refreshTeacherInfo. The switch and close buttons each dismiss the
 * dialog first and then run their callback. The switch button is hidden when showSwitchButton is
 * false, but its listener is set either way.
 */
package com.lanvovo.dashi.answer.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.talvavan.lingjidashi.base.lib.model.PlatformRecommendTeacherModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import mmc.image.ImageLoader2;

/**
 * 平台推荐老师弹窗 (shown by {@link PlatformRecommendTimer}): the recommended teacher's card, a
 * switch button (when shown) asking for another teacher, and a close button.
 */
public class PlatformRecommendDialog extends CenterPopupView {
    private final boolean showSwitchButton;
    private final String audioId;
    private final String source;
    private final Function0<Unit> onSwitch;
    // Loads the teacher of the given id into this dialog (refreshTeacherInfo)
    private final Function1<String, Unit> onTeacherSelected;
    private final Function0<Unit> onClose;
    private PlatformRecommendTeacherModel teacher;

    public PlatformRecommendDialog(@NonNull Context context, boolean showSwitchButton, String audioId, String source,
                                   Function0<Unit> onSwitch, Function1<String, Unit> onTeacherSelected,
                                   Function0<Unit> onClose) {
        super(context);
        this.showSwitchButton = showSwitchButton;
        this.audioId = audioId;
        this.source = source;
        this.onSwitch = onSwitch;
        this.onTeacherSelected = onTeacherSelected;
        this.onClose = onClose;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.answer_dialog_platform_recommend;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        View switchView = findViewById(R.id.tv_switch);
        switchView.setVisibility(showSwitchButton ? View.VISIBLE : View.GONE);
        switchView.setOnClickListener(v -> {
            // Dismisses before onSwitch runs, so anything the callback opens is not left under
            // this dialog.
            dismiss();
            onSwitch.invoke();
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
            onClose.invoke();
        });
        // Binds whatever teacher setTeacherInfo stored before the dialog was shown; with none
        // stored the card keeps its layout defaults.
        bindTeacher();
    }

    /**
     * Only stores the teacher and redraws nothing, so it must be called before the dialog is shown
     * for onCreate to bind it.
     */
    public void setTeacherInfo(PlatformRecommendTeacherModel teacher) {
        this.teacher = teacher;
    }

    /**
     * Stores and redraws at once, for a dialog already on screen; before onCreate the redraw is
     * skipped and onCreate binds the stored teacher later.
     */
    public void refreshTeacherInfo(PlatformRecommendTeacherModel teacher) {
        this.teacher = teacher;
        bindTeacher();
    }

    private void bindTeacher() {
        TextView nickname = findViewById(R.id.tv_nickname);
        // nickname is null until the layout has been inflated, and with no teacher there is
        // nothing to show; in either case the views stay as they are.
        if (nickname == null || teacher == null) {
            return;
        }
        nickname.setText(teacher.getNickname());
        ((TextView) findViewById(R.id.tv_job_title)).setText(teacher.getJobTitle());
        ((TextView) findViewById(R.id.tv_year)).setText(teacher.getYear());
        ((TextView) findViewById(R.id.tv_sector)).setText(teacher.getAcademicSector() == null ? ""
                : TextUtils.join(" ", teacher.getAcademicSector()));
        // Loads the avatar URL into iv_avatar, with base_def_img_rect as the placeholder image.
        ImageLoader2.getInstance().display(getContext(), teacher.getAvatar(),
                (ImageView) findViewById(R.id.iv_avatar), R.drawable.base_def_img_rect);
    }
}
