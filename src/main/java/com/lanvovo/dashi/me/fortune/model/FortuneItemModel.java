/*
 * Holds one fortune entry as a Gson-mapped list of titled scores and looks up a score by either of
 * two titles.
 */
package com.lanvovo.dashi.me.fortune.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FortuneItemModel implements Serializable {
    private static final long serialVersionUID = 7584152421482101077L;
    @SerializedName("scores")
    private List<FortuneScoreItemModel> scores;

    /**
     * Walks scores in list order and returns the first item whose title equals title1 or title2,
     * matched null-aware by TextUtils.equals; e.g. titles "A","B" on [B=3, A=5] give 3. No match
     * returns 0, the same as a real score of 0, and scores must be non-null or the loop throws.
     */
    public int getScoreByTitle(String title1, String title2) {
        for (FortuneScoreItemModel item : scores) {
            if (TextUtils.equals(item.getTitle(), title1) || TextUtils.equals(item.getTitle(), title2)) {
                return item.getScore();
            }
        }
        return 0;
    }

    public List<FortuneScoreItemModel> getScores() {
        return scores;
    }

    public FortuneItemModel setScores(List<FortuneScoreItemModel> scores) {
        this.scores = scores;
        return this;
    }
}
