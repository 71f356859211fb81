/*
 * Groups the results of the login flow (user, IM result, sender info, seat list, frame image and
 * room info) in public fields that callers set and read directly; no method checks them.
 */
package com.lanvovo.dashi.livestream.model;

import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.model.UserFrameImageModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import java.io.Serializable;

/**
 * 登录流程数据
 */
public class LoginFlowModel implements Serializable {

    private static final long serialVersionUID = -8874607297483400687L;

    public User user;
    public IMResultModel imRsult;
    public IMSendUserModel userInfo;
    public HttpModel<IMSeatListModel> seatListModel;
    public HttpModel<UserFrameImageModel> pbUserInfoModel;
    public HttpModel<IMRoomInfoModel> roomInfo;
}
