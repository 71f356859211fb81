package oms.mmc.permissionsutil.lifecycle;

/**
 * <p>
 * 代替类
 */
public class LingJiDelegateFragment extends BaseDelegateFragment {
}
