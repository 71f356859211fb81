/*
 * Keeps a profile screen's user data in LiveData fields and wraps the login API's profile,
 * verification, avatar-frame and bazi requests as RxJava observables. Loading a user through the
 * shared UserViewModel stores it in the user field and posts each profile value to its LiveData.
 * updateUserInfo later edits that stored object on success and broadcasts it through
 * UserInfoObserver, so a user should be loaded before any update. Bazi entries are kept locally:
 * getUserBaziInfoList fills baziInfoList, and delete and add edit that same list in place before
 * posting it again. All local side effects run in doOnNext, so they happen only when a caller
 * subscribes and an item arrives.
 */
package com.lanvovo.dashi.login.info;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.lanvovo.dashi.service.base.CalendarTypeEnum;
import com.lanvovo.dashi.service.login.AddUserBaziParamsModel;
import com.lanvovo.dashi.service.login.BirthInfo;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.UserBaziInfoListModel;
import com.lanvovo.dashi.service.login.UserBaziInfoModel;
import com.lanvovo.dashi.service.login.UserInfoObserver;
import com.lanvovo.dashi.service.login.api.LoginApi;
import com.lanvovo.dashi.service.login.model.UserFrameImageModels;
import com.lanvovo.dashi.service.login.persistence.UserViewModel;
import com.lanvovo.dashi.service.login.persistence.UserViewModelFactory;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.activity2.ActivityStack;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class UserInformationViewModel extends ViewModel {

    /**
     * These profile LiveData fields are filled only by loadUser's doOnNext, and they stay empty
     * until a user has loaded. updateUserInfo changes the cached user but none of these fields.
     */
    private MutableLiveData<String> avatarLiveData = new MutableLiveData<>();

    private MutableLiveData<String> frameImageLiveData = new MutableLiveData<>();

    private MutableLiveData<String> nicknameLiveData = new MutableLiveData<>();

    private MutableLiveData<Integer> sexLiveData = new MutableLiveData<>();

    private MutableLiveData<String> birthdayLiveData = new MutableLiveData<>();

    private MutableLiveData<Integer> maritalStatus = new MutableLiveData<>();

    private MutableLiveData<Integer> workingStatus = new MutableLiveData<>();

    /**
     * Set from the server by getUserBaziInfoList. deleteUserBaziInfo and addUserBaziInfo edit the
     * held object itself and then post the same instance again.
     */
    private MutableLiveData<UserBaziInfoListModel> baziInfoList = new MutableLiveData<>();

    private MutableLiveData<String> location = new MutableLiveData<>();

    private MutableLiveData<Integer> certificationStatus = new MutableLiveData<>();

    /**
     * The last value loadUser emitted, which can be null. updateUserInfo changes this object and
     * sends it to UserInfoObserver.
     */
    private User user;

    /**
     * Lifecycle-bound, so the observer stops getting updates once the owner is destroyed and
     * receives the latest list when it becomes active again.
     */
    public void observeBaziInfoList(LifecycleOwner owner, Observer<UserBaziInfoListModel> observer) {
        baziInfoList.observe(owner, observer);
    }

    /**
     * 更新用户信息
     *
     * @param context       上下文
     * @param certCode      用户标识
     * @param avatar        头像
     * @param nickname      昵称
     * @param birthInfo     用户新的生日
     * @param sex           性别
     * @param maritalState  婚姻状态
     * @param workingState  工作状态
     * @param bizToken      业务令牌
     * @param defaultAvatar 不为空时清除默认头像标记
     * @return 请求结果
     */
    public Observable<HttpModel> updateUserInfo(final Context context,
                                                    final String certCode,
                                                    final String avatar,
                                                    final String nickname,
                                                    final BirthInfo birthInfo,
                                                    final Integer sex,
                                                    final Integer maritalState,
                                                    final Integer workingState,
                                                    final String bizToken,
                                                    final Integer defaultAvatar) {
        // The server response reaches the subscriber unchanged. doOnNext only mirrors the accepted
        // change into local state before passing it on.
        return LoginApi.updateUserInfo(context, certCode, avatar, nickname,
                birthInfo, sex, maritalState, workingState, bizToken, defaultAvatar)
                .doOnNext(new Consumer<HttpModel>() {
                    @Override
                    public void accept(HttpModel httpModel) throws Exception {
                        // A null or unsuccessful response leaves the cached user and LoginStore
                        // untouched.
                        if (httpModel == null || !httpModel.success()) {
                            return;
                        }

                        // A null argument means "unchanged". Each non-null value is copied onto
                        // the cached user, while maritalState, workingState, certCode and bizToken
                        // go only to the server. Example: avatar "a.png" with everything else null
                        // sets only the user's avatar and LoginStore's avatar.
                        if (avatar != null) {
                            user.setAvatar(avatar);
                        }
                        if (nickname != null) {
                            user.setNickname(nickname);
                        }
                        if (birthInfo != null) {
                            // Only the birthday string from BirthInfo is copied. Any other
                            // BirthInfo data is sent to the server only.
                            user.setBirthday(birthInfo.getBirthday());
                        }
                        if (sex != null) {
                            user.setSex(sex);
                        }
                        // The avatar goes to LoginStore only when a new avatar was passed.
                        if (avatar != null) {
                            LoginStore.setAvatar(avatar);
                        }
                        // Any non-null defaultAvatar, whatever its value, clears LoginStore's
                        // default-avatar flag.
                        if (defaultAvatar != null) {
                            LoginStore.setDefaultAvatar(false);
                        }
                        // Sends the whole cached user after the edits, even when every optional
                        // argument was null.
                        UserInfoObserver.sendUserInfo(user);
                    }
                });
    }

    /**
     * Passes a null defaultAvatar, so LoginStore's default-avatar flag is left as it is.
     */
    public Observable<HttpModel> updateUserInfo(final Context context, final String uid,
                                                    final String avatar, final String nickname,
                                                    final BirthInfo birthInfo, final Integer sex, final Integer maritalState,
                                                    final Integer workingState, final String bizToken) {
        return updateUserInfo(context, uid, avatar, nickname, birthInfo, sex,
                maritalState, workingState, bizToken, null);
    }

    /**
     * Passes a null bizToken; a non-null defaultAvatar still clears the default-avatar flag on
     * success.
     */
    public Observable<HttpModel> updateUserInfo(final Context context, final String uid,
                                                    final String avatar, final String nickname, BirthInfo birthInfo,
                                                    final Integer sex, final Integer maritalState, final Integer workingState,
                                                    final Integer defaultAvatar) {
        return updateUserInfo(context, uid, avatar, nickname, birthInfo, sex,
                maritalState, workingState, null, defaultAvatar);
    }

    /**
     * 更新用户信息
     *
     * @param context      上下文
     * @param uid          用户uid
     * @param avatar       头像
     * @param nickname     昵称
     * @param birthInfo    用户新的生日
     * @param sex          性别
     * @param maritalState 婚姻状态
     * @param workingState 工作状态
     * @return 请求结果
     */
    public Observable<HttpModel> updateUserInfo(final Context context, final String uid,
                                                    final String avatar, final String nickname,
                                                    final BirthInfo birthInfo, final Integer sex,
                                                    final Integer maritalState, final Integer workingState) {
        // Both bizToken and defaultAvatar are null, so the request carries only profile fields and
        // LoginStore's flag is not touched.
        return updateUserInfo(context, uid, avatar, nickname, birthInfo, sex,
                maritalState, workingState, null, null);
    }

    /**
     * Uses the UserViewModel scoped to whichever activity is on top of ActivityStack. That
     * activity must be a FragmentActivity, or the cast throws ClassCastException. No local state
     * changes.
     */
    public Observable<HttpModel> requestVerifyCode(String uid, String notifyUrl, int mode) {
        FragmentActivity fragmentActivity = (FragmentActivity) ActivityStack.getInstance()
                .getTopActivity();
        return ViewModelProviders.of(fragmentActivity, UserViewModelFactory.newInstance())
                .get(UserViewModel.class).requestVerifyCode(fragmentActivity, uid, notifyUrl, mode).toObservable();
    }

    /**
     * A plain pass-through to LoginApi that updates no LiveData and does not touch the cached
     * user.
     */
    public Observable<HttpModel> getMessageDetail(final Context context,
                                                      final String smsToken,
                                                      final String smsCode) {
        return LoginApi.getMessageDetail(context, smsToken, smsCode);
    }

    public MutableLiveData<Integer> getWorkingStatusLiveData() {
        return workingStatus;
    }

    /**
     * Gets the UserViewModel from the top activity, as requestVerifyCode does, so the same
     * FragmentActivity precondition holds.
     */
    public Observable<User> loadUser(String uid) {
        FragmentActivity fragmentActivity = (FragmentActivity) ActivityStack.getInstance()
                .getTopActivity();
        return ViewModelProviders.of(fragmentActivity, UserViewModelFactory.newInstance())
                .get(UserViewModel.class).loadUser(uid, true).toObservable()
                .doOnNext(new Consumer<User>() {
                    @Override
                    public void accept(User user) throws Exception {
                        // Assigned before the null check, so a null emission clears the cached
                        // user while the LiveData fields keep their old values.
                        UserInformationViewModel.this.user = user;
                        if (user == null) {
                            return;
                        }
                        // postValue can be called from any thread. If several posts of one field
                        // happen before the main thread runs, observers see only the last one.
                        avatarLiveData.postValue(user.getAvatar());
                        frameImageLiveData.postValue(user.getFrameImage());
                        nicknameLiveData.postValue(user.getNickname());
                        sexLiveData.postValue(user.getSex());
                        // 历法类型判断，结果未被使用
                        if (CalendarTypeEnum.LUNAR.getCode() != user.getIsCalendar()) {
                            CalendarTypeEnum.SOLAR.getCode();
                            user.getIsCalendar();
                        }

                        // The timestamp is multiplied by 1000 because Date takes milliseconds. The
                        // exact value -28800 posts an empty string; any other value is formatted
                        // as year年month月day日 in the device's default time zone.
                        birthdayLiveData.postValue(user.getBirthdayTimeStamp() == -28800 ? "" : new SimpleDateFormat("yyyy年MM月dd日").format(new Date(user.getBirthdayTimeStamp() * 1000)));
                        location.postValue(user.getLocation());
                        maritalStatus.postValue(user.getMaritalStatus());
                        workingStatus.postValue(user.getWorkingStatus());
                        certificationStatus.postValue(user.getCertificationStatus());
                    }
                });

    }

    /**
     * Loads the signed-in user into this model's live data; the tag names the caller.
     */
    public Observable<User> requestUserInfo(String tag) {
        // The tag argument is not used. loadUser receives the stored login token from LoginStore
        // in its uid position, so its caching and LiveData posting apply here too.
        return loadUser(LoginStore.getToken());
    }

    /**
     * 用户八字列表
     *
     * @param context 上下文
     * @param uid     用户uid
     * @return 请求结果
     */
    public Observable<HttpModel<UserBaziInfoListModel>> getUserBaziInfoList(final Context context,
                                                                                final String uid) {
        // The response reaches the subscriber unchanged; doOnNext only copies its data into
        // baziInfoList.
        return LoginApi.getUserBaziInfoList(context, uid)
                .doOnNext(new Consumer<HttpModel<UserBaziInfoListModel>>() {
                    @Override
                    public void accept(HttpModel<UserBaziInfoListModel> userBaziInfoListModeHttpModel) throws Exception {
                        // Only non-null data replaces the list. A response with no data keeps the
                        // previous list.
                        if (userBaziInfoListModeHttpModel != null && userBaziInfoListModeHttpModel.getData() != null) {
                            UserBaziInfoListModel userBaziInfoListModel = userBaziInfoListModeHttpModel.getData();
                            baziInfoList.postValue(userBaziInfoListModel);
                        }
                    }
                });
    }

    /**
     * 获取用户头像框列表
     */
    public Observable<HttpModel<List<UserFrameImageModels>>> getFrameImages() {
        // Same top-activity precondition as requestVerifyCode. The frame list is only returned and
        // is not stored in any LiveData.
        FragmentActivity fragmentActivity = (FragmentActivity) ActivityStack.getInstance()
                .getTopActivity();
        return ViewModelProviders.of(fragmentActivity, UserViewModelFactory.newInstance())
                .get(UserViewModel.class).getFrameImages(fragmentActivity).toObservable();
    }

    public MutableLiveData<Integer> getSexLiveData() {
        return sexLiveData;
    }

    public MutableLiveData<String> getNicknameLiveData() {
        return nicknameLiveData;
    }

    public MutableLiveData<Integer> getMaritalStatusLiveData() {
        return maritalStatus;
    }

    public MutableLiveData<String> getLocationLiveData() {
        return location;
    }

    public MutableLiveData<Integer> getCertificationStatusLiveData() {
        return certificationStatus;
    }

    public MutableLiveData<String> getBirthdayLiveData() {
        return birthdayLiveData;
    }

    public MutableLiveData<String> getFrameImageLiveData() {
        return frameImageLiveData;
    }

    public MutableLiveData<String> getAvatarLiveData() {
        return avatarLiveData;
    }

    /**
     * 删除八字
     *
     * @param context 上下文
     * @param uid     用户uid
     * @param id      八字信息id
     * @return 请求结果
     */
    public Observable<HttpModel> deleteUserBaziInfo(final Context context, final String uid, String id) {
        return LoginApi.deleteUserBaziInfo(context, uid, id)
                .doOnNext(new Consumer<HttpModel>() {
                    @Override
                    public void accept(HttpModel httpModel) throws Exception {
                        // The gate is non-null data, not success(). With no list loaded yet, or an
                        // id that is not in the list, nothing local changes.
                        if (httpModel != null && httpModel.getData() != null) {
                            int deletePosition = -1;
                            UserBaziInfoListModel userBaziInfoListModels = baziInfoList.getValue();
                            if (userBaziInfoListModels != null && userBaziInfoListModels.getList().size() > 0) {
                                // The scan does not stop at the first hit, so with duplicate ids
                                // the last one wins. Example: ids [a, b, a] and id a give
                                // deletePosition 2, and only that entry is removed.
                                for (int i = 0; i < userBaziInfoListModels.getList().size(); i++) {
                                    if (userBaziInfoListModels.getList().get(i).getId().equals(id)) {
                                        deletePosition = i;
                                    }
                                }
                            }
                            if (userBaziInfoListModels != null && deletePosition != -1) {
                                // deletePosition is an int, so remove takes the element at that
                                // index. Posting again is what tells observers about the in-place
                                // change.
                                userBaziInfoListModels.getList().remove(deletePosition);
                                baziInfoList.postValue(userBaziInfoListModels);
                            }
                        }
                    }
                });
    }

    /**
     * 添加八字
     *
     * @param context           上下文
     * @param uid               用户uid
     * @param addUserBaziParams 八字参数
     * @return 请求结果
     */
    public Observable<HttpModel<UserBaziInfoModel>> addUserBaziInfo(final Context context, final String uid, AddUserBaziParamsModel addUserBaziParams) {
        return LoginApi.addUserBaziInfo(context, uid, addUserBaziParams)
                .doOnNext(new Consumer<HttpModel<UserBaziInfoModel>>() {
                    @Override
                    public void accept(HttpModel<UserBaziInfoModel> userBaziInfoModeHttpModel) throws Exception {
                        // The new entry is added to the end of the loaded list. If
                        // getUserBaziInfoList has not yet set a list, the returned entry is not
                        // kept locally.
                        if (userBaziInfoModeHttpModel != null && userBaziInfoModeHttpModel.getData() != null) {
                            UserBaziInfoListModel userBaziInfoListModels = baziInfoList.getValue();
                            if (userBaziInfoListModels != null) {
                                userBaziInfoListModels.getList().add(userBaziInfoModeHttpModel.getData());
                                baziInfoList.postValue(userBaziInfoListModels);
                            }
                        }
                    }
                });
    }

    /**
     * 设置默认八字
     *
     * @param context 上下文
     * @param tag     请求标记
     * @param id      八字信息id
     * @return 请求结果
     */
    public Observable<HttpModel> setDefaultBaziInfo(final Context context, final String tag, String id) {
        // Forwards straight to LoginApi. Nothing here updates baziInfoList, so observers see no
        // change from this call.
        return LoginApi.setDefaultBaziInfo(context, tag, id);
    }
}
