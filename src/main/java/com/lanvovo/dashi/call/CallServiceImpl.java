/*
 * Implements the call module's service, registered with ARouter at /calls/main, and turns requests
 * from other modules into call-screen navigation. Outgoing calls pass through
 * routeCallPage(activity, ...), then enableMic, then requestRecordAudioPermission, and the call
 * page opens only once RECORD_AUDIO is granted. Incoming call instructions go through
 * routeCallPage(Bundle). With overlay permission, or below Android M, the app is brought forward
 * and the page opens after a delay. Otherwise normalRouteCall either navigates directly or, if the
 * app is in the background, posts a notification and parks the extras in the bundle field. The
 * remaining methods forward to CallApi, CallDialogs, EvaluateActivity and CallRouter.
 */
package com.lanvovo.dashi.call;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.call.dialog.CallDialogs;
import com.lanvovo.dashi.call.evaluate.EvaluateActivity;
import com.lanvovo.dashi.call.evaluate.EvaluateFragment;
import com.lanvovo.dashi.call.main.CallActivity;
import com.lanvovo.dashi.call.model.RemainFreeCallModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMCallInstructModel;
import com.lanvovo.dashi.service.base.FragmentStarter;
import com.lanvovo.dashi.service.call.CallService;
import com.talvavan.lingjidashi.base.lib.click.listener.VoidCallback;
import com.talvavan.lingjidashi.base.lib.http.rx.ToastErrorObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.NotifyUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.AppTaskUtils;
import com.talvavan.lingjidashi.base.lib.utils.permission.PermissionHelper;
import com.talvavan.lingjidashi.base.lib.MainHandler;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import oms.mmc.permissionsutil.PermissionRequest;
import oms.mmc.permissionsutil.model.PermissionRationale;

/**
 * 通话模块
 */
@Route(path = "/calls/main", name = "连线模块")
public class CallServiceImpl extends FragmentStarter implements CallService {
    /**
     * Request code for the notification PendingIntent created in normalRouteCall.
     */
    public static int CALL_REQUEST_CODE = 123;

    /**
     * Created on the first call to requestRecordAudioPermission and reused after that.
     */
    private PermissionHelper mRxPermission;

    @Override
    public void init(Context context) {

    }

    @Override
    public void firstCallShowProtocol(FragmentActivity activity, VoidCallback callback) {
        // The callback is handed to CallDialogs unchanged; whether and when it runs is decided
        // there.
        CallDialogs.showConfirmDialog(activity, activity, callback);
    }


    @Override
    public Observable<String> getRemainFreeCallTime(Context context, String teacherUid) {
        return CallApi.getRemainFreeCall(context, teacherUid).map(new Function<HttpModel<RemainFreeCallModel>, String>() {
            @Override
            public String apply(HttpModel<RemainFreeCallModel> remainFreeCallModelHttpModel) throws Exception {
                // A response without a data model yields an empty string, so subscribers get a
                // value instead of a missing model.
                RemainFreeCallModel data = remainFreeCallModelHttpModel.getData();
                return data == null ? "" : data.getFreeTime();
            }
        }).compose(ProviderFactory.create());
    }

    @Override
    public void goToEvaluate(Activity activity, String roomId, boolean isFromVocPkg) {
        // Opens the evaluation screen with an explicit Intent rather than the router; the room id
        // uses EvaluateFragment's key, and the package flag uses the same literal key as the call
        // page extras.
        Intent intent = new Intent(activity, EvaluateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EvaluateFragment.EXTRA_VOC_ROOM_ID, roomId);
        bundle.putBoolean("extra_im_call_from_vocpkg", isFromVocPkg);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public void resumeCallPage() {
        // Reopens the call route without a bundle, unlike the other /call/call navigations, which
        // pass the target uid or the instruction extras.
        NavigationHelper.navigate("/call/call");
    }

    /**
     * 路由到 call 页
     */
    @Override
    public void routeCallPage(FragmentActivity activity, final String toUid, final boolean isFromVocPkg) {
        // An empty or null uid stops here with a toast, before any permission prompt appears.
        if (TextUtils.isEmpty(toUid)) {
            ToastUtils2.showToast(AppContextHolder.getInstance().getContext(), R.string.call_tea_id_not_exist);
            return;
        }
        enableMic(activity, toUid, isFromVocPkg);
    }

    private void enableMic(final FragmentActivity activity, final String toUid, final boolean isFromVocPkg) {
        requestRecordAudioPermission(activity).flatMap(new Function<PermissionHelper.Permission, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(PermissionHelper.Permission permission) throws Exception {
                // If the permission was not granted or the user is to be shown a rationale the call
                // page is not opened; the result is false and onNext does nothing.
                if (!permission.isGranted() || permission.shouldShowRationale()) {
                    return Observable.just(false);
                }
                return Observable.just(true);
            }
        }).compose(ProviderFactory.create()).as(LifecycleTransformers.bindToLifecycle(activity)).subscribe(new ToastErrorObserver<Boolean>() {
            @Override
            public void onNext(Boolean toNext) {
                if (toNext) {
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_im_call_to_uid", toUid);
                    bundle.putBoolean("extra_im_call_from_vocpkg", isFromVocPkg);
                    NavigationHelper.navigateWithBundle("/call/call", bundle);
                }
            }
        });
    }

    /**
     * Emits a granted Permission at once if RECORD_AUDIO is already held; otherwise it asks
     * through PermissionHelper with the rationale texts and passes the result on unchanged.
     */
    private Observable<PermissionHelper.Permission> requestRecordAudioPermission(final FragmentActivity activity) {
        if (mRxPermission == null) {
            mRxPermission = new PermissionHelper();
        }

        final PermissionRationale[] rationales = new PermissionRationale[]{new PermissionRationale(activity, R.string.call_permission_record_audio_tip, R.string.call_permission_record_audio_denied_tip)};
        if (PermissionRequest.hasPermission(activity, Manifest.permission.RECORD_AUDIO)) {
            PermissionHelper.Permission permission = new PermissionHelper.Permission();
            permission.setGranted(true);
            return Observable.just(permission);
        }
        return mRxPermission.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, rationales)
                .map(new Function<PermissionHelper.Permission, PermissionHelper.Permission>() {
                    @Override
                    public PermissionHelper.Permission apply(PermissionHelper.Permission permission) throws Exception {
                        // A refusal that carries the rationale flag gets the denied-tip toast
                        // here, and enableMic then maps the same result to false.
                        if (!permission.isGranted() && permission.shouldShowRationale()) {
                            ToastUtils2.showToast(activity, R.string.call_permission_record_audio_denied_tip);
                        }
                        return permission;
                    }
                });
    }

    private void normalRouteCall(Bundle extras, Context context) {
        // The background check uses the holder's context, while the intent is built from the
        // passed context; when called from routeCallPage both come from AppContextHolder.
        if (AppTaskUtils.isAppInBackground(AppContextHolder.getInstance().getContext())) {
            Intent intent = new Intent(context, CallActivity.class);
            intent.putExtras(extras);
            // With FLAG_UPDATE_CURRENT and a fixed request code, a later call updates the extras
            // of a matching pending intent instead of keeping the earlier ones.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, CALL_REQUEST_CODE,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // Tapping the notification fires the PendingIntent, which opens CallActivity directly
            // with the same extras.
            NotifyUtils.showNotification(context, 10010,
                    "channel_1_call", "通话接听通知", context.getString(R.string.call_notify_title), context.getString(R.string.call_notify_content),
                    context.getString(R.string.call_notify_content), pendingIntent);
            // The extras are also kept in the bundle field, readable through getBundle until
            // setBundle replaces them.
            setBundle(extras);
        } else {
            NavigationHelper.navigateWithBundle("/call/call", extras);
        }
    }

    /**
     * Holds the last extras parked by normalRouteCall while the app was in the background; only
     * setBundle changes it.
     */
    private Bundle bundle;

    @Override
    public Bundle getBundle() {
        return bundle;
    }

    @Override
    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public void routeCallPage(final Bundle extras) {
        // Precondition: extras must carry an IMCallInstructModel under extra_im_call_model with a
        // non-null message type, because both are dereferenced without checks.
        final IMCallInstructModel model = (IMCallInstructModel) extras.getSerializable("extra_im_call_model");
        final Context context = AppContextHolder.getInstance().getContext();

        //根据消息类型 处理
        if (model.getMsgType().equals("user_voc_call_instruct")) {
            // Settings.canDrawOverlays exists from Android M onward; below that, the
            // bring-to-front branch runs with no permission check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(context)) {
                    AppTaskUtils.bringAppToFront(context);
                    // Navigation waits 500 ms on the main handler so that the app has come to the
                    // front first.
                    new MainHandler(context).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            NavigationHelper.navigateWithBundle("/call/call", extras);
                        }
                    }, 500);

                } else {
                    // Without overlay permission the app is not pulled forward; normalRouteCall
                    // chooses between direct navigation and a notification.
                    normalRouteCall(extras, context);
                }
            } else {
                AppTaskUtils.bringAppToFront(context);
                new MainHandler(context).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        NavigationHelper.navigateWithBundle("/call/call", extras);
                    }
                }, 500);
            }
        }
    }

    @Override
    public void routerSetmeal(String teacherId, int type) {
        // Both router methods only forward to CallRouter, which builds the bundles and route
        // paths.
        CallRouter.navigateToSetMeal(teacherId, type);
    }


    @Override
    public void routerVocpkg(String pkgId) {
        CallRouter.navigateToVocPkg(pkgId);
    }


}
