package com.lanvovo.dashi.home.recomm;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.home.consult.ConsultEntry;
import com.lanvovo.dashi.home.manager.DialogManager;
import com.lanvovo.dashi.home.popup.UpdateChecker;

/**
 * 首页（HomeFragment）的启动弹窗与入口：首页弹窗链（DialogManager：更新横幅、签到、口令、分配、
 * 塔罗验证、就绪检查）、版本更新检查、元宝汇率刷新。
 */
public class RecommHelper {

    private final Fragment fragment;
    private DialogManager dialogManager;

    public RecommHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    private FragmentActivity getActivity() {
        return fragment.getActivity();
    }

    /**
     * 丢掉还未展示的弹窗：弹窗链重新开始。
     */
    public void clearDialogQueue() {
        dialogManager = new DialogManager(getActivity());
    }

    /**
     * 依次走首页弹窗链。
     */
    public void showQueuedDialogs() {
        if (dialogManager == null) {
            dialogManager = new DialogManager(getActivity());
        }
        dialogManager.handleDialogs(getActivity());
    }

    /**
     * 启动时的更新检查：已是最新版本时不提示。
     */
    public void checkAppUpdate() {
        UpdateChecker.INSTANCE.checkUpdate(getActivity(), fragment, false);
    }

    public void checkWidget() {
    }

    public void showFloatView() {
    }

    public void hideFloatView() {
    }

    public void refreshIngot() {
        ConsultEntry.getInstance().refreshIngotRate(getActivity());
    }
}
