/*
 * Wraps a UserApi repository in Rx Singles for the login flows: fetching the logged-in user by
 * token, guest login keyed on a hash of the device id, refreshing the cloud sign, and frame-image
 * and verify-code requests. Successful network results are copied into LoginStore fields, and
 * regular-login results are then written to the local user table, where an existing row keeps its
 * createTime. Guest users are instead cached as JSON in LoginStore under the device-derived key,
 * and the cached sign expiry decides whether a network call is needed. Sign expiry is treated as
 * seconds and counts as stale when under eight hours remain.
 */
package com.lanvovo.dashi.service.login.persistence;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import com.lanvovo.dashi.service.login.LoginStatistics;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.UserApi;
import com.lanvovo.dashi.service.login.model.UserFrameImageModel;
import com.lanvovo.dashi.service.login.model.UserFrameImageModels;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.http.rx.HttpModelCheckFunction;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtils;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import oms.mmc.util.MetaDataHelper;
import oms.mmc.security.digest.Md5Utils;

/**
 * Desc 用户登录的viewModel
 */
public class UserViewModel extends ViewModel {

	/**
	 * Every local user insert and lookup, and most remote user calls here, go through this
	 * repository.
	 */
	private final UserApi repository;

	public UserViewModel(UserApi repository) {
		this.repository = repository;
	}

	/**
	 * 保存用户信息
	 *
	 * @param user 查询到的用户信息
	 */
	private void saveOrMergeUser(User user) throws Exception {
		//保存存在的用户信息
		if (user != null) {
			// The lookup uses the server user's id, so merging relies on that id matching the
			// stored one.
			User localUser = getLocalUser(user.getId());

			if (localUser == null) {
				//若用户信息之前没有存储过，则新增
				insertUser(user);
			} else {
				//若用户信息之前保存过，则将后台的user对象与本地的合并更新
				// createTime为保存时间
				user.setCreateTime(localUser.getCreateTime());

				// Both branches call repository.insertUser; the only difference is that a known
				// user keeps its original createTime instead of the server's value.
				saveUser(user);
			}
		}
	}

	/**
	 * 检查用户签名信息是否过期
	 *
	 * @param sign 用户Token
	 * @param user 用户
	 */
	private SingleSource<User> checkSignExpire(String sign, User user) throws Exception {
		if (user != null) {
			// The sign is refreshed only when stale; otherwise the user passes through unchanged
			// with no network call.
			if (isSignNearExpiry(user.getSignExpire())) {
				return requestSignInfo(sign).map(new Function<HttpModel<User>, User>() {
					@Override
					public User apply(HttpModel<User> model) throws Exception {
						if (model.success()) {
							// The user is changed in place, so the caller's instance gets the new
							// cloud id, sign and expiry; on a failed response the old values stay
							// and the user is still returned.
							user.setCloudId(model.getData().getCloudId());
							user.setCloudSign(model.getData().getCloudSign());
							user.setSignExpire(model.getData().getSignExpire());

							LoginStore.setUserCloudId(model.getData().getCloudId());
							LoginStore.setUserCloudSign(model.getData().getCloudSign());
						}
						return user;
					}
				});
			} else {
				return Single.just(user);
			}
		}
		return null;
	}

	/**
	 * 请求服务器，获取签名信息
	 */
	private Single<HttpModel<User>> requestSignInfo(String sign) {
		return repository.getLoginUser(sign).singleOrError();
	}

	private boolean isSignNearExpiry(long signExpire) {
		// signExpire is in seconds, so multiplying by 1000 gives milliseconds to compare with the
		// clock.
		long l = signExpire * 1000L - System.currentTimeMillis();
		// The threshold is 28,800,000 ms. An expiry four hours away leaves 14,400,000 ms and
		// returns true, and an expiry already passed gives a negative value and also returns true.
		return l < 1000 * 60 * 60 * 8; // 8个小时
	}

	private void insertUser(final User user) {
		repository.insertUser(user);
	}

	private Single<HttpModel<User>> loadUserInfo(String token) {
		return repository.getUserInfo(token).singleOrError();
	}

	public void saveUser(final User user) {
		repository.insertUser(user);
	}

	private Single<User> cacheUserInfo(String cacheToken, Single<HttpModel<User>> modelSingle) {
		// After the check function, the HttpModel is unwrapped to its User, and the request runs
		// on the io scheduler.
		return modelSingle.map(new HttpModelCheckFunction<>()).flatMap(new Function<HttpModel<User>, SingleSource<User>>() {
			@Override
			public SingleSource<User> apply(HttpModel<User> model) throws Exception {
				return Single.just(model.getData());
			}
		}).subscribeOn(Schedulers.io()).doOnSuccess(new Consumer<User>() {
			@Override
			public void accept(User user) throws Exception {
				// The user is stored as JSON under the device-derived key, which loadCachedUser
				// later reads back to skip the network.
				LoginStore.setTouristImUserSig(cacheToken, GsonUtils.toJson(user));
			}
		});
	}

	private void updateUser(final User user) {
		repository.updateUser(user);
	}

	private void clearUser() {
		repository.clearUser();
	}

	/**
	 * 请求手机验证码
	 *
	 * @param context Context
	 *
	 * @return Single<HttpModel>
	 */
	public Single<HttpModel> requestVerifyCode(Context context, String phone, String token, int mmcUid) {
		// This delegates to a static LoginUserRepository call rather than the injected repository,
		// passing this class name along with the phone, token and uid.
		return LoginUserRepository.selectFrameImage(context, getClass().getName(), phone, token, mmcUid).singleOrError();
	}

	/**
	 * 普通用户登录
	 *
	 * @param token 用户Token
	 *
	 * @return Single<User>
	 */
	public Single<User> loadUser(String token, boolean isCache) {
		final String uid = LoginStore.getUid();
		// A stored uid with isCache false tries the local row first; every other case goes to the
		// network.
		if (!TextUtils.isEmpty(uid) && !isCache) {
			User user = getLocalUser(uid);
			if (user != null) {
				return Single.just(user);
			} else {
				// This fallback fills LoginStore but neither checks sign expiry nor writes the
				// user to the local table.
				return loadUserInfo(token)
						.map(model -> {
							if (BaseClient.isSuccess(model)) {
								User user1 = model.getData();
								LoginStore.setUid(user1.getId());
								LoginStore.setName(user1.getNickname());
								LoginStore.setTeacher(user1.isTeacher());
								LoginStore.setAdviser(user1.isAdviser());
								LoginStore.setUserLevel(user1.getLevel());
								LoginStore.setDefaultAvatar(user1.isDefaultAvatar());
								LoginStore.setAvatar(user1.getAvatar());
								LoginStore.setUserCloudId(user1.getCloudId());
								LoginStore.setUserCloudSign(user1.getCloudSign());
								return user1;
							} else if (model.notLogin() && !ConfigHolder.getInstance().isVisitor()) {
								LoginStore.logout(true);
							}
							return null;
						});
			}
		} else {
			// Order matters here: LoginStore is filled first, then the sign is refreshed if stale,
			// and only the final user, with any new sign, is saved or merged locally.
			return loadUserInfo(token)
					.map(model -> {
						if (model.success()) {
							User user = model.getData();
							// Only this branch records the user in LoginStatistics.
							LoginStatistics.saveUserInfo(user);
							LoginStore.setUid(user.getId());
							LoginStore.setName(user.getNickname());
							LoginStore.setTeacher(user.isTeacher());
							LoginStore.setAdviser(user.isAdviser());
							LoginStore.setUserLevel(user.getLevel());
							LoginStore.setDefaultAvatar(user.isDefaultAvatar());
							LoginStore.setUserCloudId(user.getCloudId());
							LoginStore.setAvatar(user.getAvatar());
							LoginStore.setUserCloudSign(user.getCloudSign());
							return user;
						} else if (model.notLogin() && !LoginStore.getVisitorMode() && !ConfigHolder.getInstance().isVisitor()) {
							LoginStore.logout(true);
						}
						return null;
					})
					.flatMap(user -> checkSignExpire(token, user))
					.doOnSuccess(user -> {
						// 更新用户信息，后续处理
						saveOrMergeUser(user);
					});
		}
	}

	/**
	 * 用户登录
	 *
	 * @return HttpModel<User>
	 */
	public Single<HttpModel<User>> requestUserLogin(String uid, String cid) {
		return repository.getUserByUid(uid, cid).singleOrError();
	}

	/**
	 * 普通用户刷新Token
	 *
	 * @param token Token
	 * @param user  用户
	 */
	public Single<User> refreshSign(String token, User user) {
		return requestSignInfo(token).flatMap(new Function<HttpModel<User>, SingleSource<User>>() {
			@Override
			public SingleSource<User> apply(HttpModel<User> model) throws Exception {
				if (model.success()) {
					// sourceUser is the same object as user, so the setters update the user that
					// was passed in.
					User sourceUser = user;
					sourceUser.setCloudId(model.getData().getCloudId());
					sourceUser.setCloudSign(model.getData().getCloudSign());
					sourceUser.setSignExpire(model.getData().getSignExpire());


					LoginStore.setUserCloudId(model.getData().getCloudId());
					LoginStore.setUserCloudSign(model.getData().getCloudSign());
					return Single.just(user);
				}
				return Single.just(user);
			}
		}).flatMap(new Function<User, SingleSource<User>>() {
			@Override
			public SingleSource<User> apply(User user) throws Exception {
				// 更新用户信息，后续处理
				User localUser = getLocalUser(user.getId());

				if (localUser == null) {
					//若用户信息之前没有存储过，则新增
					insertUser(user);
				} else {
					//若用户信息之前保存过，则将后台的user对象与本地的合并更新
					// createTime为保存时间
					user.setCreateTime(localUser.getCreateTime());

					saveUser(user);
				}
				// The user is saved with the same createTime merge as saveOrMergeUser and then
				// emitted.
				return Single.just(user);
			}
		});
	}

	/**
	 * 加载已缓存的Token值
	 *
	 * @param token 用户Token
	 * @return Single
	 */
	public Single<User> loadCachedUser(String token) {
		// The key is built the same way as in loginWithDeviceId, so both share one cached guest
		// entry.
		String cacheToken = "android_" + Md5Utils.md5(MetaDataHelper.getDeviceId());
		User guestUser = GsonUtils.fromJson(LoginStore.getTouristImUserSig(cacheToken), User.class);
		long signExpire = 0;
		if (guestUser != null) {
			signExpire = guestUser.getSignExpire();
		}
		// A missing cache, or one without an expiry, leaves 0 here and triggers a fresh guest
		// request by token.
		if (signExpire == 0) {
			// 没有im sig 缓存
			return cacheUserInfo(cacheToken, repository.getGuestUser(token).singleOrError());
		} else {
			// 判断过期时间
			if (isSignNearExpiry(signExpire)) {
				// A stale cached sign is renewed by asking for the user by guest id with the cache
				// key.
				return cacheUserInfo(cacheToken, repository.getUserByGuestId(cacheToken, token).singleOrError());
			} else {
				// A fresh cache is wrapped in a code-200 HttpModel so it passes through the same
				// check function and unwrap as a network reply.
				HttpModel<User> httpModel = new HttpModel<>();
				httpModel.setData(guestUser);
				httpModel.setCode(200);
				return Single.just(httpModel).map(new HttpModelCheckFunction<>()).flatMap(new Function<HttpModel<User>, SingleSource<User>>() {
					@Override
					public SingleSource<User> apply(HttpModel<User> model) throws Exception {
						return Single.just(model.getData());
					}
				}).subscribeOn(Schedulers.io());
			}
		}
	}

	/**
	 * 设备号登录
	 *
	 * @param deviceId 设备唯一码
	 * @return Single
	 */
	public Single<User> loginWithDeviceId(String deviceId) {
		// The deviceId parameter is sent as the second argument, while the key itself comes from
		// MetaDataHelper's device id.
		String token = "android_" + Md5Utils.md5(MetaDataHelper.getDeviceId());
		return cacheUserInfo(token, repository.getUserByGuestId(token, deviceId).singleOrError());
	}

	/**
	 * 获取框架图片列表
	 *
	 * @param context Context
	 *
	 * @return Single<HttpModel<List<UserFrameImageModels>>>
	 */
	public Single<HttpModel<List<UserFrameImageModels>>> getFrameImages(Context context) {
		return LoginUserRepository.getFrameImageList(context, getClass().getName()).singleOrError();
	}

	/**
	 * 请求头像框信息
	 *
	 * @param context Context
	 * @return Single<HttpModel<UserFrameImageModel>>
	 */
	public Single<HttpModel<UserFrameImageModel>> getFrameImage(Context context) {
		return LoginUserRepository.getTeacherFrameImage(context, getClass().getName(), null).singleOrError();
	}

	/**
	 * Returns whatever the repository finds for uid; callers here treat null as no stored user.
	 */
	public User getLocalUser(String uid) {
		return repository.findUserById(uid);
	}
}
