/*
 * Names where an order came from, each constant carrying a lowercase string that getSource
 * returns. The strings follow the constant names in lower case; for example, LJDS_SY_WDGZ gives
 * ljds_sy_wdgz. Because enum constants are single shared instances, the string a constant reports
 * is the same for every caller in the process. That holds until setSource changes it.
 */
package com.lanvovo.dashi.service.answer;

/**
 * <pre>
 *     desc   : 订单来源
 * </pre>
 */
public enum OrderSourceEnum {
    LJDS_ZBDS("ljds_zbds"),//直播-大师
    LJDS_ZBGWDXD("ljds_zbgwdxd"),//直播-挂微订心单
    LJDS_ZBFWTCXD("ljds_zbfwtcxd"),//直播-服务套餐下单
    LJDS_ZBFWKPXD("ljds_zbfwkpxd"),//直播-服务卡牌下单
    LJDS_SXBDKP("ljds_sxbdkp"),  // 摸心算卦^卡牌
    LJDS_SXZDKP("ljds_sxzdkp"), //摸心算卦^指定卡牌
    LJDS_SXQD("ljds_sxqd"),//摸心算卦^起调
    LJDS_LSZYFW("ljds_lszyfw"), // 历史咨询服务
    LJDS_FWYYXD("ljds_fwyyxd"), // 服务预约下单
    LJDS_FWDS("ljds_fwds"), // 首页^服务^大师
    LJDS_KSTW("ljds_kstw"), //首页^大师^快速提问
    LJDS_ZYW("ljds_zyw"), //首页^大师^指引文
    LJDS_WTXQ("ljds_wtxq"), //首页^大师^问题详情
    LJDS_ZYDS("ljds_zyds"), //首页^大师^置顶
    LJDS_SY_WDGZ("ljds_sy_wdgz"),
    LJDS_POINT_LIST("ljds_point_list"),
    LJDS_POINT_DETAIL("ljds_point_detail"),
    LJDS_TEA_SERVICE_LIST("ljds_tea_service_list"),
    LJDS_FW_DT("ljds_fw_dt"),
    LJDS_FW_TJ("ljds_fw_tj"),
    LJDS_FW_HPBD("ljds_fw_hpbd"),
    LJDS_FW_HFBD("ljds_fw_hfbd"),
    LJDS_FW_RQBD("ljds_fw_rqbd"),
    LJDS_FW_PJ("ljds_fw_pj"),
    LJDS_FC_TX("ljds_fc_tx"),
    LJDS_PC_TX("ljds_pc_tx"),
    LJDS_PC_JX("ljds_pc_jx"),
    LJDS_FWJL("ljds_fwjl"), // 服务-记录
    LJDS_WDGZ("ljds_wdgz"),
    LJDS_WDFS("ljds_wdfs"), //粉丝
    /**
     * The DDLB and DDXQ groups reuse the same suffixes with a differing middle part. Each
     * combination is its own constant with its own string, so adding a tab means adding constants
     * to both groups as needed.
     */
    LJDS_DDLB_ZXS_ZCZX("ljds_ddlb_zxs_zczx"),//订单列表-正在咨询-专场咨询
    LJDS_DDLB_SC_ZCZX("ljds_ddlb_sc_zczx"),//订单列表-已收藏-专场咨询
    LJDS_DDLB_TW_ZCZX("ljds_ddlb_tw_zczx"),//订单列表-已提问-专场咨询
    LJDS_DDLB_TT_ZCZX("ljds_ddlb_tt_zczx"),//订单列表-已退订-专场咨询
    LJDS_DDXQ_SC_ZCZX("ljds_ddxq_sc_zczx"),//订单详情-已收藏-专场咨询
    LJDS_DDXQ_SC_TJLS("ljds_ddxq_sc_tjls"),//订单详情-已收藏-推荐灵师
    LJDS_DDXQ_TW_ZCZX("ljds_ddxq_tw_zczx"),//订单详情-已提问-专场咨询
    LJDS_DDXQ_TW_TJLS("ljds_ddxq_tw_tjls"),//订单详情-已提问-推荐灵师
    LJDS_DDXQ_TT_ZCZX("ljds_ddxq_tt_zczx"),//订单详情-已退订-专场咨询
    LJDS_DDXQ_TT_TJLS("ljds_ddxq_tt_tjls"),//订单详情-已退订-推荐灵师
    LJDS_SQ_TX("ljds_sq_tx"),//声潜
    LJDS_ZBYG("ljds_zbyg"),  //直播预告弹幕
    LJDS_ZBJ("ljds_zbj"),  //直播间弹幕
    LJDS_ZBJS("ljds_zbjs"), //直播结束弹幕
    LJDS_SS_TX("ljds_ss_tx"), //送上贴心
    LJDS_WDYHQ("ljds_wdyhq"), //我的优惠券 => 首页
    LJDS_SETMEAL_CALL("ljds_setmeal_call"), // 大师打电话
    LJDS_SETMEAL_SERVICE("ljds_setmeal_service"), // 购买电话套餐
    LJDS_CALL_CONTINUE("ljds_call_continue"), // 续费通话时长
    LJDS_CALL_RECOMMEND("ljds_call_recommend"), // 推荐通话时长
    LJDS_CALL_SETTING("ljds_call_setting");// 修改通话时长

    OrderSourceEnum(String source) {
        this.source = source;
    }

    /**
     * Not final, unlike a typical enum payload, because setSource below writes it.
     */
    private String source;

    public String getSource() {
        return source;
    }

    /**
     * Changes the string on the shared constant itself, so after a call every later getSource on
     * that constant anywhere in the process returns the new value.
     */
    public void setSource(String source) {
        this.source = source;
    }
}
