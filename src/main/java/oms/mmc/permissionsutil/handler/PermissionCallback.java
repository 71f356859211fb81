package oms.mmc.permissionsutil.handler;

import java.util.List;

/**
 * 处理权限申请回调的接口
 * 包含授予和拒绝两种情况
 */
public interface PermissionCallback extends oms.mmc.permissionsutil.PermissionCallbacks.PermissionCallback {
  /**
   * 当权限成功被授予
   */
  void onGranted();

  /**
   * 当权限被拒绝
   * deniedPermissionList 被拒绝的权限列表
   * @param deniedPermissionList
   */
  void onDenied(List<String> deniedPermissionList);
}
