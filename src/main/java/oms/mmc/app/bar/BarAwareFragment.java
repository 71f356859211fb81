package oms.mmc.app.bar;

/**
 * 自己处理顶栏的 Fragment：宿主见到它时不再设置自己的栏。
 */
public interface BarAwareFragment {
}
