/*
 * Holds a serializable list of teacher evaluation tag models, set through the constructor or
 * replaced later through the setter; the list reference is kept as given, with no copy or null
 * check.
 */
package com.lanvovo.dashi.comment.tconsult.model;

import java.io.Serializable;
import java.util.List;

public class EvaluateTagModel implements Serializable
{

    private static final long serialVersionUID = 2262735167604595696L;

    private List<TeacherEvaluateTagModel> tags;

    public EvaluateTagModel(List<TeacherEvaluateTagModel> tags) {
        this.tags = tags;
    }

    public List<TeacherEvaluateTagModel> getTags() {
        return tags;
    }

    public void setTags(List<TeacherEvaluateTagModel> tags) {
        this.tags = tags;
    }
}
