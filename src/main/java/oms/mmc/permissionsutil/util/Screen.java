package oms.mmc.permissionsutil.util;

/**
 * {@link ScreenUtils} 的另一名字。
 */
public class Screen extends ScreenUtils {
}
