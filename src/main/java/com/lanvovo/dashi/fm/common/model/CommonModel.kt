package com.lanvovo.dashi.fm.common.model

/**
 * 描述：播客公用的数据类
 *
 */
class CommonModel {
}
