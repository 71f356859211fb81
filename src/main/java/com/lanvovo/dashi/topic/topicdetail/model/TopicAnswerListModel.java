/*
 * Holds one page of answers for a topic detail screen: the answer items, the paging data that came
 * with them, and the topic's own detail. It is a plain serializable holder, and each field stays
 * null until its setter runs or deserialization fills it.
 */
package com.lanvovo.dashi.topic.topicdetail.model;

import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.topic.model.TopicDetailModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;

import java.io.Serializable;
import java.util.List;

/**
 * desc: 话题详情里面的回答列表model
 * <p>
 */
public class TopicAnswerListModel implements Serializable {

    private static final long serialVersionUID = -2475584502673404386L;

    private Pager pager;
    private List<TopicAllItemModel> list;
    private TopicDetailModel topic;

    public List<TopicAllItemModel> getList() {
        return list;
    }

    public Pager getPager() {
        return pager;
    }

    public TopicDetailModel getTopic() {
        return topic;
    }

    public void setList(List<TopicAllItemModel> list) {
        this.list = list;
    }

    public void setPager(Pager pager) {
        this.pager = pager;
    }

    public void setTopic(TopicDetailModel topic) {
        this.topic = topic;
    }
}
