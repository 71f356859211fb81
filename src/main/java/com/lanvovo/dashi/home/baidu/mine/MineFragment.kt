/*
 * Groups three click handlers that each extend LoginGuardClickListener and override doClick to
 * open a fixed route through NavigationHelper, passing no arguments and ignoring the clicked view.
 */
package com.lanvovo.dashi.home.baidu.mine

import android.view.View
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper

/**
 * 百度首页-我的信息
 */
class MineFragment {

    /**
     * 编辑用户信息点击事件
     */
    class EditInfoClick : LoginGuardClickListener() {
        public override fun doClick(view: View) {
            NavigationHelper.navigate("/login/user/information/edit")
        }
    }

    /**
     * 打开关于页面
     */
    class AboutClick : LoginGuardClickListener() {
        public override fun doClick(view: View) {
            NavigationHelper.navigate("/mine/about")
        }
    }

    /**
     * 编辑用户资料2
     */
    class EditInfoClick2 : LoginGuardClickListener() {
        /**
         * Opens the same route as EditInfoClick, so changing either path needs the other kept in
         * step.
         */
        public override fun doClick(view: View) {
            NavigationHelper.navigate("/login/user/information/edit")
        }
    }
}
