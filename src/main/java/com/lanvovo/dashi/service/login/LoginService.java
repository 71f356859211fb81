package com.lanvovo.dashi.service.login;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import io.reactivex.Observable;

/**
 * ARouter provider for login state and user bazi records; the request methods take a
 * LifecycleOwner so work can be tied to that owner's lifecycle.
 */
public interface LoginService extends IProvider {

  /**
   * 一键登录 初始化
   *
   * @param applicationContext con
   * @param isDebug            isDebug
   */
  default void shanyanInit(Context applicationContext, boolean isDebug) {
  }

  /**
   * 登录/注册
   */
  default void goLogin() {
  }

  /**
   * 验证号码登录
   *
   * @param bundle   参数
   * @param lifecycleOwner LifecycleOwner
   * @param viewType target view_type
   */
  default void goPreLogin(Bundle bundle, LifecycleOwner lifecycleOwner, LoginView viewType) {
  }

  /**
   * 判断是否已登录
   *
   * @return boolean
   */
  default boolean login() {
      return false;
  }

  /**
   * 用户token
   * @return string
   */
  default String getToken() {
      return null;
  }

  /**
   * 用户id
   * @return string
   */
  default String getUid() {
      return null;
  }

  /**
   * 引导微信登录
   */
  default void asynWechat() {
  }

  /**
   * Service Provider 级别的初始化
   *
   * @param context Context
   */
  @Override
  default void init(Context context) {
  }

  /**
   * 获取用户八字信息
   *
   * @param owner 注册的生命周期
   * @return 八字信息列表请求
   */
  default Observable<HttpModel<UserBaziInfoListModel>> getUserBaziInfoList(LifecycleOwner owner) {
      return Observable.empty();
  }

  /**
   * 监听(监听器将只跟随 owner 的生命周期)
   *
   * @param lifecycleOwner LifecycleOwner
   * @param observer       Observer
   */
  default void watchUserBaziInfoList(LifecycleOwner lifecycleOwner, Observer<UserBaziInfoListModel> observer) {
  }

  /**
   * 添加用户八字信息
   * @param lifecycleOwner LifecycleOwner
   * @param model 用户信息
   * @return 添加请求
   */
  default Observable<HttpModel<UserBaziInfoModel>> addUserBaziInfo(
      LifecycleOwner lifecycleOwner, AddUserBaziParamsModel model) {
      return Observable.empty();
  }

  /**
   * 设置默认八字
   * @param lifecycleOwner  LifecycleOwner
   * @param id 八字id
   * @return 设置请求
   */
  default Observable<HttpModel> setDefaultBaziInfo(LifecycleOwner lifecycleOwner, String id) {
      return Observable.empty();
  }

  /**
   * 删除八字信息
   * @param lifecycleOwner LifecycleOwner
   * @param id 八字信息id
   * @return 删除请求
   */
  default Observable<HttpModel> deleteUserBaziInfo(LifecycleOwner lifecycleOwner, String id) {
      return Observable.empty();
  }

  /**
   * 个人资料界面
   */
  default void routerUserInformationEdit() {
  }

  /**
   * 头像上传
   *
   * @param fragmentActivity 当前的activity
   * @param isCamera   是否允许打开相机
   * @param isDyCamera 是否允许录制视频
   * @param isCrop     是否支持裁剪
   */
  default void routerUserAvatarModify(FragmentActivity fragmentActivity, boolean isCamera, boolean isDyCamera,
                              boolean isCrop) {
  }


}
