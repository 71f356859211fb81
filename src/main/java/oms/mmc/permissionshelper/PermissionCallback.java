package oms.mmc.permissionshelper;

/**
 * Outcome of a permission request: all granted, or the denied permission names.
 */
public interface PermissionCallback {

    void onGranted();

    void onDenied(String[] deniedPermissions);
}
