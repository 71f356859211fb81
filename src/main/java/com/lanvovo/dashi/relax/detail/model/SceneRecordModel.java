package com.lanvovo.dashi.relax.detail.model;

import java.io.Serializable;

/**
 * A finished relax session that can be shared to a group: its id, the kind of session
 * ({@link DetailType}) and its result.
 */
public class SceneRecordModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String detailType;
    private PlayEndModel record;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDetailType() {
        return detailType;
    }

    public void setDetailType(String detailType) {
        this.detailType = detailType;
    }

    public PlayEndModel getRecord() {
        return record;
    }

    public void setRecord(PlayEndModel record) {
        this.record = record;
    }
}
