package com.lanvovo.dashi.call.evaluate;

import com.lanvovo.dashi.call.model.CommitEvaluateModel;
import com.lanvovo.dashi.call.model.EvaluateModel;
import com.lanvovo.dashi.call.model.EvaluateTagsModel;
import com.talvavan.lingjidashi.base.lib.common.callback.ResultCallback;
import com.talvavan.lingjidashi.base.lib.click.listener.StatusListener;

/**
 * Loads and submits evaluations for a call room; the plain call flow and the package flow each
 * have their own load and submit pair.
 */
public interface EvaluateService {

    /**
     * 加载标签
     * @param vocRoomId 房间号
     * @param listener 回调
     */
    void loadTags(String vocRoomId, ResultCallback<EvaluateTagsModel> listener);

    /**
     * 提交评价
     * @param model 提交信息
     * @param listener 回调
     */
    void submitEvaluate(CommitEvaluateModel model, StatusListener listener);

    /**
     * 加载评论信息（套餐）
     * @param vocRoomId 房间号
     * @param listener 回调
     */
    void loadEvaluate(String vocRoomId, ResultCallback<EvaluateModel> listener);

    /**
     * 提交评论信息
     * @param model 提交信息
     * @param listener 回调
     */
    void commitEvaluate(CommitEvaluateModel model, StatusListener listener);
}
