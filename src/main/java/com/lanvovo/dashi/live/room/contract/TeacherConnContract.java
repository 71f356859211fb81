package com.lanvovo.dashi.live.room.contract;

import com.lanvovo.dashi.livestream.model.IMLiveTeacherConnEndModel;
import com.lanvovo.dashi.livestream.model.IMLiveTeacherConnInvitationModel;
import com.lanvovo.dashi.livestream.model.PKRankInfoModel;
import com.lanvovo.dashi.livestream.model.TeacherConnInfoModel;

/**
 * 和老师连麦。
 */
public interface TeacherConnContract {

    /**
     * 匹配老师开始
     */
    void startPk(TeacherConnInfoModel model, String duration, long serverTime);

    /**
     * 取消老师连麦
     */
    void onConnHidden();

    /**
     * 邀请连麦.
     *
     * @param model 老师推流数据。
     */
    void showInvitation(IMLiveTeacherConnInvitationModel model);

    /**
     * 恢复课程
     *
     * @param model 老师推流数据。
     * @param step  步骤 1已接通，2续课
     */
    void onConnStart(TeacherConnInfoModel model, String step);

    /**
     * 老师连麦开始
     */
    void showRefuseTip();

    /**
     * 课程结束
     *
     * @param model 结束信息
     */
    void onConnEnd(IMLiveTeacherConnEndModel model);

    /**
     * 更新排名数据
     */
    void onRankUpdate(PKRankInfoModel model);

    /**
     * 手动调用停止通话
     */
    void hideCuvAnim();

    /**
     * 刷新连麦状态。
     */
    void showCuvAnim();
}
