/*
 * Builds the host's toolbox entries. loadTools creates one RoomToolViewBinder on its first call,
 * registers it with the adapter only then, and rebuilds the item list from scratch on every call.
 * Which tools appear depends on whether the live has started, on the live type given at
 * construction and on whether room info is available. The callback is shared with the binder, and
 * bindCallback and release keep the two in step.
 */
package com.lanvovo.dashi.live.room.widget.toolbox.roomtool;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.enums.RoomToolTypeEnum;
import com.lanvovo.dashi.live.room.item.RoomToolViewBinder;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.model.RoomToolModel;
import com.lanvovo.dashi.live.room.widget.toolbox.LiveTypeEnum;
import com.lanvovo.dashi.live.room.widget.toolbox.ToolBoxCallback;
import com.lanvovo.dashi.live.room.widget.toolbox.ToolBoxDataModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;

import me.drakeet.multitype.Items;

public class RoomToolPresenterImpl implements RoomToolPresenter {

    //直播间角色
    private final UserRoleEnum userRole = UserRoleEnum.TEACHER;

    private LiveTypeEnum liveType;

    // 回调接口
    private ToolBoxCallback callback;

    /**
     * Null until the first loadTools, so a bindCallback made before loading only stores the
     * callback.
     */
    private RoomToolViewBinder binder;

    public RoomToolPresenterImpl(LiveTypeEnum liveType) {
        this.liveType = liveType;
    }

    @Override
    public void bindCallback(ToolBoxCallback callback) {
        this.callback = callback;
        // Rebinding here lets an existing binder use the new callback without waiting for the next
        // loadTools.
        if (null != binder) {
            binder.bind(userRole, callback);
        }
    }

    @Override
    public void loadTools(@NonNull Context context, @NonNull LifecycleOwner lifecycleOwner, Items items, RAdapter adapter, ToolBoxDataModel dataModel, TextView mActionTitle) {
        // The binder is registered only once, so the adapter does not get the same model class
        // registered again on each reload; later calls just rebind with the current callback.
        if (binder == null) {
            binder = new RoomToolViewBinder();
            binder.bind(userRole, callback);
            adapter.register(RoomToolModel.class, binder);
        } else {
            binder.bind(userRole, callback);
        }
        // Clearing first makes repeated loads replace the entries instead of appending duplicates.
        items.clear();
        mActionTitle.setText(R.string.live_room_tool_box);

        items.add(new RoomToolModel(RoomToolTypeEnum.CHOOSE_GALLERY, dataModel));
        // Example: started, TAROT, room info present gives CHOOSE_GALLERY, MIC, CAMERA,
        // SET_FORBID_TYPE, CHANGE_CAMERA, BEAUTIFY, TAROT, REWARD, SHARE; not started, DESTINY, no
        // room info gives CHOOSE_GALLERY, TAKE_CAMERA, BA_ZI_PAI_PAN.
        final boolean isLiveStarted = LiveRoomManager.getInstance().isLiveStarted();
        if (isLiveStarted) {
            items.add(new RoomToolModel(RoomToolTypeEnum.MIC, dataModel));
            items.add(new RoomToolModel(RoomToolTypeEnum.CAMERA, dataModel));
            addForbidTypeTool(items, dataModel);
            items.add(new RoomToolModel(RoomToolTypeEnum.CHANGE_CAMERA, dataModel));
            items.add(new RoomToolModel(RoomToolTypeEnum.BEAUTIFY, dataModel));
            addLiveTypeTool(items, dataModel);
            items.add(new RoomToolModel(RoomToolTypeEnum.REWARD, dataModel));
            items.add(new RoomToolModel(RoomToolTypeEnum.SHARE, dataModel));
        } else {
            items.add(new RoomToolModel(RoomToolTypeEnum.TAKE_CAMERA, dataModel));
            addLiveTypeTool(items, dataModel);
            addForbidTypeTool(items, dataModel);
        }
        // A full refresh is used because the whole list was rebuilt.
        adapter.notifyDataSetChanged();
    }

    private void addLiveTypeTool(Items items, ToolBoxDataModel dataModel) {
        // Any other live type, including null, gets the EMOTION entry.
        if (liveType == LiveTypeEnum.DESTINY) {
            items.add(new RoomToolModel(RoomToolTypeEnum.BA_ZI_PAI_PAN, dataModel));
        } else if (liveType == LiveTypeEnum.TAROT) {
            items.add(new RoomToolModel(RoomToolTypeEnum.TAROT, dataModel));
        } else {
            items.add(new RoomToolModel(RoomToolTypeEnum.EMOTION, dataModel));
        }
    }

    // 禁言模块
    private void addForbidTypeTool(Items items, ToolBoxDataModel dataModel) {
        // If the room information or its room info is null, no entry is added and nothing is
        // thrown. When added, the entry carries the forbid type read at load time.
        RoomInformationModel roomInformationModel = LiveRoomManager.getInstance().getLiveRoomViewModel().getRoomInformationLiveData();
        if (roomInformationModel == null) return;
        IMRoomInfoModel roomInfoModel = roomInformationModel.getRoomInfo();
        if (roomInfoModel == null) return;
        items.add(new RoomToolModel(RoomToolTypeEnum.SET_FORBID_TYPE, roomInfoModel.getForbidType(), dataModel));
    }

    @Override
    public void release() {
        // The binder stays registered with the adapter, so a later loadTools rebinds it with
        // whatever callback is set then, which is null unless bindCallback is called again.
        callback = null;
        if (null != binder) {
            binder.clearListener();
        }
    }
}
