package com.lanvovo.dashi.livestream.audioengine.config;

/**
 * 创建房间契约接口
 *
 */
public interface RoomInfoContract {

}
