package oms.mmc.core;

import app.bar.BarControllerImpl;

/**
 * 应用级的栏控制器，由 MMCApplication 创建并持有。
 */
public class AppController extends BarControllerImpl {
}
