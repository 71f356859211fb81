package com.lanvovo.dashi.live.room.enums;

/**
 * 房间工具类型
 */
public enum RoomToolTypeEnum {
    /**
     * 拍照
     */
    TAKE_CAMERA,
    /**
     * 选择库内照片
     */
    CHOOSE_GALLERY,
    /**
     * 卡片
     */
    FOLLOW_CARD,
    /**
     * 打赏
     */
    REWARD,
    /**
     * 平台推荐
     */
    SERVER_RECOMMEND,
    /**
     * 八字排盘
     */
    BA_ZI_PAI_PAN,
    /**
     * 紫微排盘
     */
    ZI_WEI_PAI_PAN,
    /**
     * 设置禁言类型
     */
    SET_FORBID_TYPE,
    /**
     * 表情
     */
    EMOTION,

    /**
     * 塔罗排阵
     */
    TAROT,

    /**
     * 上麦/下麦
     */
    MIC,
    /**
     * 打开摄像头/关闭摄像头
     */
    CAMERA,
    /**
     * 转换摄像头
     */
    CHANGE_CAMERA,

    /**
     * 美颜
     */
    BEAUTIFY,

    /**
     * 分享
     */
    SHARE
}
