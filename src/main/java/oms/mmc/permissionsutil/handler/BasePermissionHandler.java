/*
 * Handles denied permissions in two stages. onDenied shows each PermissionRationale's title and
 * reason. Its positive button re-requests only the denied permissions, and its negative button
 * opens a second dialog that offers the system settings. A repeat denial also leads to that
 * settings dialog. Subclasses supply onGranted, which runs when the re-request succeeds, and
 * onDeniedFinally, which runs only when the settings dialog is cancelled. Opening settings ends
 * the flow with no callback.
 */
package oms.mmc.permissionsutil.handler;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import oms.mmc.permissionsutil.PermissionRequest;
import oms.mmc.permissionsutil.R;
import oms.mmc.permissionsutil.dialog.PermissionDeniedDialog;
import oms.mmc.permissionsutil.model.PermissionRationale;
import oms.mmc.permissionsutil.util.PermissionSettings;

/**
 * 权限被拒绝后的统一处理类
 * 处理步骤：
 * 1. 在用户拒绝的情况下，展示为何需要打开这些权限的对话框，确认后再次申请
 * 2. 在用户取消或再次拒绝后，展示如何跳转到设置页面的对话框
 */
public abstract class BasePermissionHandler implements PermissionCallback, DeniedPermissionListener {
  /**
   * Optional title for the rationale dialog; when it is null, the layout's own title stays.
   */
  private String message;
  private PermissionRationale[] permissions;
  private FragmentActivity activity;

  public BasePermissionHandler(FragmentActivity activity, PermissionRationale... permissions) {
    this(activity, null, permissions);
  }

  public BasePermissionHandler(FragmentActivity activity, String message, PermissionRationale... permissions) {
    this.activity = activity;
    this.message = message;
    this.permissions = permissions;
  }

  private void showSettingsDialog(Activity context, List<String> deniedPermissionList) {
    PermissionDeniedDialog dialog = new PermissionDeniedDialog(context);
    dialog.setTitle(context.getResources().getString(R.string.md_dialog_go_to_setting_title));
    dialog.setContentText(context.getResources().getString(R.string.md_dialog_go_to_setting_tip));
    dialog.setOkText(context.getResources().getString(R.string.md_dialog_go_to_setting));
    dialog.setCancelText(context.getResources().getString(R.string.md_dialog_cancel));
    dialog.setListener(new PermissionDeniedDialog.DialogListener() {
      @Override
      public void onPositiveClick() {
        dialog.dismiss();
        PermissionSettings.openSettings(context);
      }

      @Override
      public void onNegativeClick() {
        dialog.dismiss();
        onDeniedFinally(deniedPermissionList);
      }
    });
    dialog.show();
  }

  /**
   * Copies the list into an array for PermissionRequest's varargs. A repeat denial goes to the
   * settings dialog, not back to onDenied, so the rationale dialog appears at most once per
   * onDenied call.
   */
  private void requestPermissions(final FragmentActivity activity, List<String> permissions, final BasePermissionHandler callback) {
    String[] permissionArr = new String[permissions.size()];
    for (int i = 0; i < permissions.size(); i++) {
      permissionArr[i] = permissions.get(i);
    }
    PermissionRequest.requestPermissions(activity, new PermissionCallback() {
      @Override
      public void onGranted() {
        callback.onGranted();
      }

      @Override
      public void onDenied(List<String> deniedPermissionList) {
        showSettingsDialog(activity, deniedPermissionList);
      }
    }, permissionArr);
  }

  private CharSequence buildMessage(PermissionRationale[] permissions) {
    SpannableStringBuilder spannableString = new SpannableStringBuilder();
    int currentIndex = 0;
    // currentIndex marks where each title starts. Each line adds the title, one colon, the reason
    // and one newline, so a 2-char title with a 4-char reason moves it from 0 to 8, the start of
    // the next title. The last line gets no newline, but currentIndex is not read after it. An
    // empty array gives empty text.
    for (int index = 0; index < permissions.length ; index++) {
      PermissionRationale permission = permissions[index];
      String permissionName = permission.getTitle();
      String usage = permission.getMessage();
      spannableString.append(permissionName);

      // 权限名着色
      spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#37ADA4")), currentIndex, currentIndex + permissionName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

      // 权限名:用途
      spannableString.append("：");
      spannableString.append(usage);

      // 累计长度， (为冒号和换行预留位置)
      currentIndex += permissionName.length() + 2 + usage.length();

      // 不是最后一行，为下一行预留位置
      if (index != (permissions.length - 1)) {
        spannableString.append("\n");
      }
    }
    return spannableString;
  }

  /**
   * Final, so subclasses cannot replace the two-stage flow; both buttons pass the denied list on
   * unchanged.
   */
  @Override
  public final void onDenied(final List<String> deniedPermissionList) {
    final PermissionDeniedDialog dialog = new PermissionDeniedDialog(activity);
    if (message != null) {
      dialog.setTitle(message);
    }
    dialog.setContentText(buildMessage(this.permissions));
    dialog.setListener(new PermissionDeniedDialog.DialogListener() {
      @Override
      public void onPositiveClick() {
        dialog.dismiss();
        requestPermissions(activity, deniedPermissionList, BasePermissionHandler.this);
      }

      @Override
      public void onNegativeClick() {
        dialog.dismiss();
        showSettingsDialog(activity, deniedPermissionList);
      }
    });
    dialog.show();
  }
}
