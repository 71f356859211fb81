package com.talvavan.lingjidashi.base.lib.constants;

/**
 * 应用内置 H5 页面的地址
 */
public class AppH5Url {
    /**
     * 富文本编辑器页面（随应用打包的本地页面）
     */
    public static final String EDITOR_HTML = "file:///android_asset/editor.html";
}
