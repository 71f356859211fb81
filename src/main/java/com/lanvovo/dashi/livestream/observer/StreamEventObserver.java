/*
 * Receives stream events from an RxJava stream and forwards each to one empty protected hook,
 * passing the stream id and, where relevant, user id, user name, extra info, quality and delay.
 * Subclasses override only the hooks they need; the Observer lifecycle methods do nothing.
 */
package com.lanvovo.dashi.livestream.observer;

import com.lanvovo.dashi.livestream.event.StreamEventInfo;
import com.lanvovo.dashi.livestream.model.StreamExtraInfoModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 流事件接收对象，按需继承并重写相关方法
 *
 */
public class StreamEventObserver implements Observer<StreamEventInfo> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(StreamEventInfo info) {
        // First matching flag wins, in the order extra info, quality, removed, added, publish
        // success, publish failed, play failed; an event with none of these flags reaches no hook.
        if (info.isExtraInfoUpdate()) {
            onExtraInfoUpdate(info.getStreamId(), info.getUserId(), info.getUserName(), info.getExtraInfo());
        } else if (info.isQualityUpdate()) {
            // Quality and delay are passed through unchanged from the event.
            onQualityUpdate(info.getStreamId(), info.getUserId(), info.getUserName(),
                    info.getQuality(), info.getDelay());
        } else if (info.isStreamRemoved()) {
            onStreamRemoved(info.getStreamId(), info.getUserId(), info.getUserName());
        } else if (info.isStreamAdded()) {
            onStreamAdded(info.getStreamId(), info.getUserId(), info.getUserName());
        } else if (info.isPublishSuccess()) {
            onPublishSuccess(info.getStreamId());
        } else if (info.isPublishFailed()) {
            onPublishFailed(info.getStreamId());
        } else if (info.isPlayFailed()) {
            onPlayFailed(info.getStreamId());
        }
    }

    protected void onExtraInfoUpdate(String streamId, String userId, String userName, StreamExtraInfoModel extraInfo) {

    }

    protected void onPublishFailed(String streamId) {

    }

    protected void onStreamAdded(String streamId, String userId, String userName) {

    }

    protected void onStreamRemoved(String streamId, String userId, String userName) {

    }

    protected void onQualityUpdate(String streamId, String userId, String userName, int quality, int delay) {

    }

    protected void onPublishSuccess(String streamId) {

    }

    protected void onPlayFailed(String streamId) {

    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onComplete() {

    }
}
