package com.lanvovo.dashi.service.live;

import java.io.Serializable;

/**
 * @Comment 直播间搜索框数据
 */
public class SearchBarModel implements Serializable {
    /**
     * 转化序列化
     */
    private static final long serialVersionUID = 8638694301824060631L;
}
