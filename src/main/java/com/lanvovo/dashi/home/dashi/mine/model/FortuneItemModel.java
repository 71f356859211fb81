/*
 * Has the same score-list shape as DaShiFortuneItemModel and serves as today's fortune inside
 * FortuneModel, parsed from the key "scores".
 */
package com.lanvovo.dashi.home.dashi.mine.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FortuneItemModel implements Serializable {
    private static final long serialVersionUID = 7584152421482101077L;
    @SerializedName("scores")
    private List<DaShiFortuneScoreItemModel> scores;

    /**
     * Scans scores in order and returns the first score whose title equals defaultTitle or
     * anotherTitle; with no match it returns 0, and scores must be non-null before the call.
     */
    public int getScoreByTitle(String defaultTitle, String anotherTitle) {
        for (DaShiFortuneScoreItemModel itemModel : scores) {
            if (TextUtils.equals(itemModel.getTitle(), defaultTitle) || TextUtils.equals(itemModel.getTitle(), anotherTitle)) {
                return itemModel.getScore();
            }
        }
        return 0;
    }

    public List<DaShiFortuneScoreItemModel> getScores() {
        return scores;
    }

    public FortuneItemModel setScores(List<DaShiFortuneScoreItemModel> scores) {
        this.scores = scores;
        return this;
    }
}
