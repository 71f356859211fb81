package com.lanvovo.dashi.mediaplayer;

/**
 * 路径解析器
 */
public interface PathResolver {
    /**
     * 解析路径
     *
     * @return 路径
     */
    String resolvePath(String vid, String src);
}
