/*
 * Declares the relax feature's contract as an ARouter IProvider, so other modules get an
 * implementation through ARouter and call it without depending on the module that implements it.
 * It covers checks on a FragmentActivity, navigation to the index or to a detail by identity with
 * a source enum and source type, and dialogs that hand a picked String or RelaxReportModel back
 * through ValueCallback2. It also covers sharing to a group.
 */
package com.lanvovo.dashi.service.relax;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.google.gson.JsonObject;
import com.talvavan.lingjidashi.base.lib.click.listener.ValueCallback2;
import com.talvavan.lingjidashi.base.lib.view.share.ShareDialog;

public interface RelaxService extends IProvider {

    /**
     * Interface constants are implicitly public static final, so callers read them without an
     * implementation instance.
     */
    String SHARE_TYPE_TOOLS = "warm_heart";
    String SHARE_TYPE_REPORT = "warm_heart_report";
    String SHARE_TYPE_RANK = "warm_heart_rank";

    void playerChecker(FragmentActivity context);

    void unBondChecker(FragmentActivity context);

    void goRelaxIndex(GoRelaxSourceEnum goRelaxSourceEnum, String sourceType);

    void goRelaxDetail(String identity, GoRelaxSourceEnum goRelaxSourceEnum, String sourceType);

    void showRelaxToolsDialog(Context context, LifecycleOwner lifecycleOwner, ValueCallback2<String> valueCallback2);

    void showRelaxReportDialog(Context context, LifecycleOwner lifecycleOwner, ValueCallback2<RelaxReportModel> valueCallback2);

    void showShareGroupDialog(Activity activity, LifecycleOwner lifecycleOwner, JsonObject shareMedia);

    /**
     * 发送 shareParams 数据到群
     */
    void sendShareGroupMsg(Activity activity, LifecycleOwner lifecycleOwner, String shareParams, String toWxGroupId, String toWxGroupName, String method, String message, ShareDialog.ShareParams onStateListener);
}
