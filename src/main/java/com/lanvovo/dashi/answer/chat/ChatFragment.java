/*
 * Reads a consult room's id, sender uid, type and flags from its arguments, and hands the chat
 * screen to a page object chosen by room type. getLayoutId returns the layout of the page that
 * onPrepare creates, so onPrepare has to run first. Later lifecycle calls (load, bind, back,
 * activity result, init data, destroy) go to that page once it exists. checkRoomParams guards
 * onPrepare, onLoadData and onBindView. For FREE rooms the fragment also records page start and
 * end statistics and a page-view event, and on bind it pauses FM playback.
 */
package com.lanvovo.dashi.answer.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.chat.page.AnswerChatPageDelegate;
import com.lanvovo.dashi.answer.chat.page.ChatPageDelegate;
import com.lanvovo.dashi.answer.chat.page.ChatPageLifecycle;
import com.lanvovo.dashi.answer.chat.page.FreeUserChatFragment;
import com.lanvovo.dashi.service.answer.ConsultRoomTypeEnum;
import com.lanvovo.dashi.service.answer.model.AutoSendMsgModel;
import com.lanvovo.dashi.service.fm.FMService;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;

import java.util.ArrayList;
import java.util.HashMap;

import oms.mmc.util.AppHelper;

/**
 * <p>
 * 整体的容器
 */
public class ChatFragment extends BaseLingJiFragment {

    private String roomId;
    private String fromUid;
    private ConsultRoomTypeEnum roomType;
    /**
     * Set in onPrepare by createRoomPage and null until then, which is why the forwarding methods
     * check it.
     */
    private ChatPageLifecycle page;
    private boolean roomEvaluate;
    private boolean fromLiving;
    private ArrayList<AutoSendMsgModel> autoSendMsgList;

    /**
     * Looked up by route in onPrepare; it may be null, so onBindView checks it before use.
     */
    private FMService fmService;


    private boolean checkRoomParams() {
        // Both values must be non-empty. On failure this runs the host's back handling unless that
        // activity is already gone, and returns false so callers stop.
        if (TextUtils.isEmpty(fromUid) || TextUtils.isEmpty(roomId)) {
            // 房间数据不对、异常
            if (!AppHelper.isActivityGone(getHostActivity())) {
                ((BaseLingJiActivity) getHostActivity()).onBackPressed2();
            }
            return false;
        }
        return true;
    }

    /**
     * 通过类型创建不用的 Page 实例
     *
     * @return 聊天页面的实例
     */
    private ChatPageLifecycle createRoomPage() {
        // PAY and PRE each get their own delegate. Any other type, including FREE or a null type
        // from missing extras, falls through to the free-user page and logs chat_room_uv tagged
        // with the sender uid.
        if (this.roomType == ConsultRoomTypeEnum.PAY) {
            return new ChatPageDelegate(roomEvaluate, fromLiving);
        } else if (this.roomType == ConsultRoomTypeEnum.PRE) {
            return new AnswerChatPageDelegate(fromLiving);
        }
        HashMap<String, String> params = new HashMap<>(1);
        params.put("t_uid", fromUid);
        StatisticsHelper.onEvent("chat_room_uv", "咨询室_uv", params);
        return new FreeUserChatFragment(fromLiving);
    }

    /**
     * 创建页面实例
     *
     * @param bundle bundle
     * @return ChatFragment 的实例
     */
    public static ChatFragment newInstance(Bundle bundle) {
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        Bundle arguments = getArguments();
        // getArguments() is the bundle passed to newInstance, so these reads need that bundle to
        // be non-null.
        roomId = arguments.getString("extra_room_id");
        fromUid = arguments.getString("extra_from_uid");
        if (!checkRoomParams()) {
            getHostActivity().finish();
        }
        // A missing type reads as null and selects the free-user page; missing booleans read as
        // false.
        roomType = (ConsultRoomTypeEnum) arguments.getSerializable("extra_consult_room_type");
        roomEvaluate = arguments.getBoolean("extra_room_evaluate");
        fromLiving = arguments.getBoolean("extra_from_living");
        autoSendMsgList = (ArrayList<AutoSendMsgModel>) arguments.getSerializable("extra_consult_room_auto_send_msg_list");
        page = createRoomPage();
        // The host is cast to BaseLingJiActivity, so this fragment must sit in one, as both
        // activities here do.
        page.showConsultTip((BaseLingJiActivity) getHostActivity(), this, roomId, fromUid);
        fmService = (FMService) NavigationHelper.getService("/fms/main");
    }

    @Override
    public int getLayoutId() {
        return page.getLayoutId();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Start and end use the same FREE check, and roomType is set only in onPrepare, so each
        // page start is matched by an end in onPause.
        if (roomType == ConsultRoomTypeEnum.FREE) {
            StatisticsHelper.onPageStart("私信-UV");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (roomType == ConsultRoomTypeEnum.FREE) {
            StatisticsHelper.onPageEnd("私信-UV");
        }
    }

    @Override
    public void onLoadData() {
        if (!checkRoomParams()) {
            return;
        }
        if (page != null) {
            // Load uses onChatRefresh2, while onInitData, which the activity calls for a same-room
            // intent, uses refresh.
            page.onChatRefresh2();
        }
    }

    @Override
    public boolean onBackPressed() {
        // 页面未消费返回事件时交给父类处理
        boolean result = true;
        // With no page, true is returned and the back press counts as consumed. If the page
        // returns false, the parent class decides.
        if (page != null) {
            if (!page.onBackPressed())
                result = super.onBackPressed();
        }
        return result;
    }

    @Override
    public void onInitData(Bundle bundle) {
        super.onInitData(bundle);
        if (page != null) {
            page.refresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (page != null) {
            page.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBindView(View view) {
        if (!checkRoomParams()) {
            return;
        }
        // The room checks run first, then the page gets the root view, then FREE analytics run,
        // then any FM playback is paused.
        if (page != null) {
            page.onViewClick(view);
        }
        if (roomType == ConsultRoomTypeEnum.FREE) {
            ConsultAnalytics.trackFreeChatPageView(getHostActivity());
        }
        if (fmService != null) {
            fmService.pauseMediaPlayer(getContext());
        }
    }

    @Override
    public void onDestroy() {
        // The page is cleaned up before the base fragment's own teardown.
        if (page != null) {
            page.onDestroy();
        }
        super.onDestroy();
    }

}
