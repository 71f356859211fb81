/*
 * Drives a call screen. On data load it closes any current live or FM live session, then starts
 * and binds CallingService. Once the binder arrives it registers a listener and builds a call
 * panel chosen by caller or receiver role. The binder, cast to CallController, is the state shared
 * by the panel and the listener callbacks. It is null until binding completes and again after
 * disconnection, so most paths check it first. Service events flow through the listener to the
 * panel, while start and cancel events lead to finishCall or exitActivityDelayed, which release
 * the service and close the host page after 500 ms.
 */
package com.lanvovo.dashi.call.main;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;

import com.lanvovo.dashi.call.R;
import com.lanvovo.dashi.call.main.teachercall.VocCallPanel;
import com.lanvovo.dashi.call.main.teachercall.UserCallPanel;
import com.lanvovo.dashi.call.main.teachercall.TeacherCallPanel;
import com.lanvovo.dashi.call.main.teachercall.TeacherCallPage;
import com.lanvovo.dashi.call.main.teachercall.AbstractCallPage;
import com.lanvovo.dashi.call.main.page.service.CallingService;
import com.lanvovo.dashi.call.main.page.service.CallServiceListener;
import com.lanvovo.dashi.call.main.page.service.CallController;
import com.lanvovo.dashi.call.state.callstate.CallRoleEnum;
import com.lanvovo.dashi.call.state.callstate.CallStateEnum;
import com.lanvovo.dashi.livestream.model.callinstruct.IMCallCreateInstuctModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMCallInstructModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUpVocInstruct;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUserVocCallInstructModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMVocConnectedModel;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.fm.FMService;
import com.lanvovo.dashi.service.home.FMLiveCurrentModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.LiveCurrentModel;
import com.lanvovo.dashi.service.live.LiveService;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.event.RxBus;
import com.talvavan.lingjidashi.base.lib.ActivityHandler;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;

import oms.mmc.util.AppHelper;

/**
 * The arguments set by newInstance choose between starting a new call and receiving one, but they
 * are read only after the service is bound.
 */
public class CallFragment extends BaseLingJiFragment {


    /**
     * Makes onLoadData start and bind the service at most once per view; onDestroyView resets it
     * to false.
     */
    private boolean serviceStarted = false;
    /**
     * Set in onServiceConnected and nulled on disconnect; it stays null until binding finishes, so
     * callbacks and initCallPage test it before use.
     */
    public CallController callService;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            callService = (CallController) service;
            // The listener is registered and the panel built only here, after callService is
            // assigned, because initCallPage needs a connected controller.
            onCallServiceBound();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            callService = null;
        }
    };

    /**
     * Receives call events from the service and forwards most of them to callPresenter; it is
     * added in onCallServiceBound and removed in onDestroyView.
     */
    private CallServiceListener callListener = new CallServiceListener() {
        @Override
        public void onCallStarted() {
            // A start event closes this screen through finishCall, which also ends the call or
            // stops the service depending on isVocPkg.
            finishCall((BaseLingJiActivity) getHostActivity());
        }

        @Override
        public void onCallCancelled() {
            if (callService != null) {
                // The role decides where the user goes next: a teacher receiver opens messaging
                // with the caller's user id when logged in with a message router, else the answer
                // service creates a free consulting room; a user caller gets a free consulting
                // room with the teacher's id; other roles are only sent out.
                final CallRoleEnum cre = callService.getCallRole();
                if (cre == CallRoleEnum.ROLE_TEA_RECEIVER) {
                    IMUserVocCallInstructModel connectedModel = callService.getConnectedModel();
                    if (connectedModel != null) {
                        String id = connectedModel.getUser().getId();
                        if (ConfigHolder.getInstance().isLogin() && ConfigHolder.getInstance().getMessageRouter() != null) {
                            ConfigHolder.getInstance().getMessageRouter().openMessage(getHostActivity(), id);
                        } else if (answerService != null) {
                            answerService.routerFreeConsultingRoomAutoCreateFromTea(getLifecycleOwner(), id, null);
                        }
                    }
                } else if (cre == CallRoleEnum.ROLE_USER_CALLER) {
                    IMUserVocCallInstructModel connectedModel = callService.getConnectedModel();
                    if (connectedModel != null) {
                        String id = connectedModel.getTeacher().getId();
                        if (answerService != null) {
                            answerService.routerMinFreeConsultingRoomAutoCreate(getLifecycleOwner(), id, null);
                        }
                    }
                }
            }
            // Runs for every cancel, bound or not; it unbinds but does not stop the service,
            // unlike finishCall.
            exitActivityDelayed((BaseLingJiActivity) (getHostActivity()));
        }

        @Override
        public void onVocConnected(IMVocConnectedModel message) {
            if (callPresenter != null) {
                callPresenter.onVocConnected(message);
            }
        }

        @Override
        public void onUpVocInstruct(IMUpVocInstruct upVocInstruct) {
            if (null != callService) {
                // The controller runs mic, speaker and online-count checks and reports each result
                // through its own callback; the three lambdas route those results back into the
                // panel.
                callService.onUpVocInstruct(getHostActivity(), getLifecycleOwner(),
                        micRet -> onMicCheckInternal(micRet),
                        speakerRet -> onSpeakerCheckInternal(speakerRet),
                        onlineNumRet -> onUpVocInstructInternal(upVocInstruct, onlineNumRet)
                );
            }
        }

        // Hands the instruct to the panel once the controller delivers its online-count result.
        private void onUpVocInstructInternal(IMUpVocInstruct upVocInstruct, int onlineNumRet) {
            callPresenter.onUpVocInstruct(upVocInstruct);
        }

        private void onSpeakerCheckInternal(int speakerRet) {
            // A speaker result of 1 unmutes the panel; any other value leaves the mute state
            // unchanged.
            if (speakerRet == 1) {
                callPresenter.setMuted(false);
            }
        }

        private void onMicCheckInternal(int micRet) {
            // A mic result of 1 deselects the mic in the panel; other values change nothing.
            if (micRet == 1) {
                callPresenter.setMicSelected(false);
            }
        }

        @Override
        public void onCallState(int state) {
            if (callPresenter != null) {
                callPresenter.onCallState(state);
            }
        }

        @Override
        public void onCallCreate(IMCallCreateInstuctModel callCreateInstuctModel) {
            if (null != callService) {
                // The controller starts the call in the room id carried by the create instruct.
                callService.startCall(getHostActivity(), getLifecycleOwner(), callCreateInstuctModel.getVocRoomid());
            }
        }

        @Override
        public void onUserVocCall(IMUserVocCallInstructModel userVocCallInstructModel) {
            if (callPresenter != null) {
                callPresenter.onUserVocCall(userVocCallInstructModel);
            }
        }

        @Override
        public void onForegroundChanged(boolean foreground) {
            // Speaker selection follows foreground state, true when coming to the front and false
            // when leaving, but only while the service is bound and a panel exists.
            if (callService != null) {
                if (callPresenter != null) {
                    callPresenter.setSpeakerSelected(foreground);
                }
            }
        }

        @Override
        public void onCallTimeout() {
            if (null != callService) {
                // A timeout becomes a cancel through the controller, and is ignored while the
                // service is not bound.
                callService.cancelCall(getHostActivity(), getLifecycleOwner());
            }
        }
    };


    /**
     * Created once in initCallPage and reused if it runs again, so its type matches the first role
     * seen for this view.
     */
    private AbstractCallPage callPresenter;
    /**
     * Looked up in onLoadData and may stay null, so the cancel path checks it.
     */
    private AnswerService answerService;

    /**
     * Unbinds and then stops CallingService. Any exception is printed and swallowed.
     */
    private void stopCallService() {
        Context context = getContext();
        if (context != null) {
            try {
                Intent intent = new Intent(context, CallingService.class);
                context.unbindService(serviceConnection);
                context.stopService(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Releases only this fragment's binding without stopping the service; an
     * IllegalArgumentException from unbinding a connection that is not bound is printed and
     * ignored.
     */
    private void unbindCallService() {
        Context context = getContext();
        if (context != null) {
            try {

                context.unbindService(serviceConnection);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onCallServiceBound() {
        callService.addListener(callListener);
        initCallPage(getArguments());
    }


    /**
     * startService runs first so the service exists; the bind passes flags 0, without
     * BIND_AUTO_CREATE, so it attaches to that running instance, and onServiceConnected follows
     * asynchronously.
     */
    private void startAndBindCallService() {
        Context context = getContext();
        if (context != null) {
            try {
                Intent intent = new Intent(context, CallingService.class);
                context.startService(intent);
                context.bindService(intent, serviceConnection, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing if the activity is already gone; otherwise unbinds and finishes the page 500 ms
     * later through a handler tied to the activity.
     */
    private void exitActivityDelayed(BaseLingJiActivity act) {
        if (AppHelper.isActivityGone(act)) {
            return;
        }
        unbindCallService();
        new ActivityHandler(act).postDelayed(act::finishPage, 500L);
    }

    /**
     * The bundle becomes the arguments that onCallServiceBound later passes to initCallPage.
     */
    public static CallFragment newInstance(Bundle bundle) {
        CallFragment callFragment = new CallFragment();
        callFragment.setArguments(bundle);
        return callFragment;
    }


    /**
     * Builds the panel from the controller's ongoing call or from the launch arguments; without a
     * controller it closes the screen.
     */
    public void initCallPage(Bundle bundle) {

        if (callService == null) {
            finishCall((BaseLingJiActivity) getHostActivity());
            return;
        }
        // An ongoing call is rebuilt from the controller, not the bundle. The stored role picks
        // the panel, then the connected model, the voc-connected model and the mic and mute flags
        // are replayed into it. A null role or either null model ends the screen.
        if (callService.getCallState() == CallStateEnum.ING) {
            final CallRoleEnum role = callService.getCallRole();
            if (role == null) {
                finishCall((BaseLingJiActivity) getHostActivity());
                return;
            }
            if (role == CallRoleEnum.ROLE_USER_CALLER) {
                if (callPresenter == null) {
                    callPresenter = new UserCallPanel((BaseLingJiActivity) getHostActivity(), getLifecycleOwner());
                }
            } else if (role == CallRoleEnum.ROLE_TEA_RECEIVER) {
                if (callPresenter == null) {
                    callPresenter = new TeacherCallPanel((BaseLingJiActivity) getHostActivity(), getLifecycleOwner());
                }
            } else if (role == CallRoleEnum.ROLE_TEA_CALLER) {
                if (callPresenter == null) {
                    callPresenter = new TeacherCallPage((BaseLingJiActivity) getHostActivity(), getLifecycleOwner());
                }
            } else if (role == CallRoleEnum.ROLE_USER_RECEIVER) {
                if (callPresenter == null) {
                    callPresenter = new VocCallPanel((BaseLingJiActivity) getHostActivity(), getLifecycleOwner());
                }
            }
            if (callPresenter != null) {
                callPresenter.bindViews(getView());
                callPresenter.setCallService(callService);
                IMUserVocCallInstructModel userVocCallInstructModel = callService.getConnectedModel();
                if (userVocCallInstructModel == null) {
                    finishCall((BaseLingJiActivity) getHostActivity());
                    return;
                }
                callPresenter.onUserVocCall(userVocCallInstructModel);
                IMVocConnectedModel vocConnectedModel = callService.getVocConnectedModel();

                if (vocConnectedModel == null) {
                    finishCall((BaseLingJiActivity) getHostActivity());
                    return;
                }
                callPresenter.onVocConnected(vocConnectedModel);
                // Mic and mute are copied last so the panel matches the controller's current
                // state.
                callPresenter.setMicSelected(callService.isMicSelected());
                callPresenter.setMuted(callService.isMuted());
            }
        } else {
            // A new call needs the launch bundle; a missing key leaves toUid null and isPkg false.
            if (bundle == null) {
                finishCall((BaseLingJiActivity) getHostActivity());
                return;
            }
            String toUid = bundle.getString("extra_im_call_to_uid");
            boolean isPkg = bundle.getBoolean("extra_im_call_from_vocpkg");
            IMCallInstructModel callCreateInstuctModel = (IMCallInstructModel) bundle.getSerializable("extra_im_call_model");
            // A non-empty uid means this side places the call: with uid "u1" and a non-teacher
            // login, the role becomes ROLE_USER_CALLER, a UserCallPanel is made, and joinCall
            // receives "u1".
            if (!TextUtils.isEmpty(toUid)) {
                if (callPresenter == null) {
                    if(LoginStore.isTeacher()) {
                        callService.setCallRole(CallRoleEnum.ROLE_TEA_CALLER);
                        callPresenter = new TeacherCallPage((BaseLingJiActivity) getHostActivity(), getLifecycleOwner());
                    }else{
                        callService.setCallRole(CallRoleEnum.ROLE_USER_CALLER);
                        callPresenter = new UserCallPanel((BaseLingJiActivity) getHostActivity(), getLifecycleOwner());
                    }
                }
            } else {
                // With no uid this side receives the call, so the bundle's instruct model is
                // required; a teacher login gets ROLE_TEA_RECEIVER with TeacherCallPanel, others
                // ROLE_USER_RECEIVER with VocCallPanel.
                if (callCreateInstuctModel == null) {
                    finishCall((BaseLingJiActivity) getHostActivity());
                    return;
                }
                if (callPresenter == null) {

                    if(LoginStore.isTeacher()) {
                        callService.setCallRole(CallRoleEnum.ROLE_TEA_RECEIVER);
                        callPresenter = new TeacherCallPanel((BaseLingJiActivity) getHostActivity(), getLifecycleOwner());
                    }else{
                        callService.setCallRole(CallRoleEnum.ROLE_USER_RECEIVER);
                        callPresenter = new VocCallPanel((BaseLingJiActivity) getHostActivity(), getLifecycleOwner());
                    }


                }
            }

            // The panel is wired to the view and controller before joining or launching, so it is
            // ready when the listener forwards the resulting events.
            callPresenter.bindViews(getView());
            callPresenter.setCallService(callService);
            // The uid takes precedence: joinCall runs whenever it is set, and launchCall with the
            // model only otherwise.
            if (!TextUtils.isEmpty(toUid)) {
                callService.joinCall(getHostActivity(), getLifecycleOwner(), toUid, isPkg, false);
            } else if (callCreateInstuctModel != null) {
                callService.launchCall(callCreateInstuctModel);
            }
        }
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.call_fragment;
    }

    @Override
    public void onLoadData() {
        // Each service comes from a router path and may be null, so every use below is guarded.
        answerService = (AnswerService) NavigationHelper.navigate("/answers/main");
        HomeService homeServiceService = (HomeService) NavigationHelper.navigate("/homes/main");
        LiveService liveService = (LiveService) NavigationHelper.navigate("/lives/main");
        FMService fmService = (FMService) NavigationHelper.navigate("/fms/main");
        // Any current live session is closed before the call: an FM live is exited through the FM
        // service, and any other live has its notification closed.
        if (homeServiceService != null) {
            LiveCurrentModel liveCurrentModel = homeServiceService.getCurrentLive();
            if (liveCurrentModel != null) {
                if (liveCurrentModel instanceof FMLiveCurrentModel) {
                    if (fmService != null) {
                        fmService.exitFMLive(getContext());
                    }
                } else {
                    if (liveService != null) {
                        liveService.closelLiveNotification();
                    }

                }
            }
        }
        // Posted on every load, even when no home service or current live was found.
        RxBus.getInstance().post("action_close_live_room", "");
        if (!serviceStarted) {
            serviceStarted = true;
            startAndBindCallService();
        }
    }

    @Override
    public void onBindView(View view) {
        setTextById(R.id.container);
    }


    /**
     * The listener is removed here so the service no longer calls into this destroyed view, and
     * the binding is released so a recreated view binds again from onLoadData.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (callService != null) {
            callService.removeListener(callListener);
        }
        unbindCallService();
        serviceStarted = false;
        if (callPresenter != null) {
            callPresenter.onDestroy();
        }
    }

    /**
     * Closes the page after 500 ms, first releasing the service: for a voc-pkg connection the call
     * is ended and only the binding dropped, otherwise the service is unbound and stopped. With no
     * controller only the page closes, and a gone activity returns at once.
     */
    public void finishCall(BaseLingJiActivity act) {
        if (AppHelper.isActivityGone(act)) {
            return;
        }
        if (callService != null) {
            IMUserVocCallInstructModel userVocCallInstructModel = callService.getConnectedModel();
            if (userVocCallInstructModel != null && userVocCallInstructModel.isVocPkg()) {
                callService.endCall();
                unbindCallService();
            } else {
                stopCallService();
            }
        }
        new ActivityHandler(act).postDelayed(act::finishPage, 500L);
    }
}
