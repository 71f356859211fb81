/*
 * Builds and shows a teacher card in one step: show creates the dialog, applies cancelability to
 * both back and outside taps, binds the layout, then displays it. bind fills the avatar, name,
 * answer count and fan count, then branches on whether the model is an invitation. That branch
 * sets the button labels and how the centre switch callback fires. The three callbacks are stored
 * as given, and each button dismisses the card before calling its action.
 */
package com.lanvovo.dashi.live.room.ui.dialog.pk;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.databinding.LiveDialogPkInfoBinding;
import com.lanvovo.dashi.livestream.enums.PKInfoTypeEnum;
import com.lanvovo.dashi.livestream.model.PKInfoModel;
import com.lanvovo.dashi.livestream.model.TeacherInfoModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import mmc.image.ImageLoader2;

/**
 * 连线 PK 的老师资料卡（PKComponent 打开）：显示对方老师，三个操作交给调用方。资料卡（TYPE_INFO）：左 = 发起 PK、
 * 中 = 对方麦克风开关（传入切换后的开关）、右 = 结束连线；邀请卡（TYPE_INVITE）：显示邀请语，左 = 拒绝、右 = 接受，
 * 中间的开关回调在弹出时收到 true、关闭时收到 false。Written from PKComponent's two calls, on the live_dialog_pk_info
 * binding.
 */
public class PKInfoDialog extends Dialog {

    private final PKInfoModel model;
    private final boolean pkStarted;
    private final String tip;
    private final Function0<?> leftAction;
    private final Function1<Boolean, ?> switchAction;
    private final Function0<?> rightAction;

    private PKInfoDialog(Context context, PKInfoModel model, boolean pkStarted, String tip,
                         Function0<?> leftAction, Function1<Boolean, ?> switchAction, Function0<?> rightAction) {
        super(context);
        this.model = model;
        this.pkStarted = pkStarted;
        this.tip = tip;
        this.leftAction = leftAction;
        this.switchAction = switchAction;
        this.rightAction = rightAction;
    }

    /**
     * @param cancelable whether a tap outside or back closes the card (the own card may; an invitation must be answered)
     * @param pkStarted  a PK is already running, so the card offers no new PK
     * @param tip        the invitation's text (empty for the info card)
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static PKInfoDialog show(Context context, boolean cancelable, PKInfoModel model, boolean pkStarted, String tip,
                                    Function0 leftAction, Function1 switchAction, Function0 rightAction) {
        PKInfoDialog dialog = new PKInfoDialog(context, model, pkStarted, tip, leftAction, switchAction, rightAction);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        // bind must run before show so that, for an invitation, the show listener is already set
        // and switchAction receives true on the first display.
        dialog.bind();
        dialog.show();
        return dialog;
    }

    private boolean isInvite() {
        // A null model counts as an info card, so bind takes its else branch for it.
        return model != null && model.getTypeEnum() == PKInfoTypeEnum.TYPE_INVITE;
    }

    private void bind() {
        LiveDialogPkInfoBinding binding = LiveDialogPkInfoBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        TeacherInfoModel teacher = model == null ? null : model.getTeacherInfoModel();
        if (teacher != null) {
            ImageLoader2.getInstance().load(getContext(), teacher.getAvatar(), binding.avatarImage, -1);
            binding.teacherNameText.setText(teacher.getNickname());
            binding.answerCountText.setText(String.valueOf(teacher.getAnswers()));
            binding.fansCountText.setText(String.valueOf(teacher.getFollows()));
        }
        binding.pkTipText.setText(tip);
        // An empty or null tip hides the tip line rather than leaving a blank row.
        binding.pkTipText.setVisibility(TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
        if (isInvite()) {
            binding.leftText.setText(R.string.base_refuse);
            binding.rightText.setText(R.string.answer_ask_complain_agree);
            binding.centerText.setVisibility(View.GONE);
            binding.contributeFansGroup.setVisibility(View.GONE);
            // switchAction is invoked here and in the centre click without a null check, so
            // callers must pass a non-null function.
            setOnShowListener(d -> switchAction.invoke(true));
            setOnDismissListener(d -> switchAction.invoke(false));
        } else {
            binding.leftText.setVisibility(pkStarted ? View.GONE : View.VISIBLE);
            // The selected state mirrors the opponent's current mic flag. A null model shows it
            // unselected.
            binding.centerText.setSelected(model != null && model.isPKTargetMicEnable());
            binding.centerText.setOnClickListener(v -> {
                dismiss();
                // The callback gets the toggled value: a true mic flag sends false, and a null
                // model sends true.
                switchAction.invoke(model == null || !model.isPKTargetMicEnable());
            });
        }
        // In both card types the side buttons dismiss the card before running their action. In the
        // info card, the left button is hidden while a PK is running.
        binding.leftText.setOnClickListener(v -> {
            dismiss();
            leftAction.invoke();
        });
        binding.rightText.setOnClickListener(v -> {
            dismiss();
            rightAction.invoke();
        });
    }
}
