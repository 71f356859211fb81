package oms.mmc.permissionsutil.handler;

import java.util.List;

/*
处理权限被拒绝逻辑的回调接口
 */
public interface DeniedPermissionListener {
  /**
   * 用户放弃前往设置页面后回调
   * deniedPermissions 被拒绝的权限列表
   * @param deniedPermissions
   */
  void onDeniedFinally(List<String> deniedPermissions);
}
