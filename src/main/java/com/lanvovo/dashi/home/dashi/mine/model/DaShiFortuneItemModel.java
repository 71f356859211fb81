/*
 * Holds a list of titled scores read from the JSON key "scores" and looks one score up by title,
 * where each entry is a DaShiFortuneScoreItemModel.
 */
package com.lanvovo.dashi.home.dashi.mine.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DaShiFortuneItemModel implements Serializable {
    private static final long serialVersionUID = 7584152421482101077L;
    @SerializedName("scores")
    private List<DaShiFortuneScoreItemModel> scores;

    /**
     * Returns the score of the first entry whose title equals either argument, and 0 when none
     * does; scores must be set before the call because the loop walks it directly, and
     * TextUtils.equals lets a null title match a null argument.
     */
    public int getScoreByTitle(String rightTitle, String wrongTitle) {
        for (DaShiFortuneScoreItemModel itemModel : scores) {
            if (TextUtils.equals(itemModel.getTitle(), rightTitle) || TextUtils.equals(itemModel.getTitle(), wrongTitle)) {
                return itemModel.getScore();
            }
        }
        return 0;
    }

    public List<DaShiFortuneScoreItemModel> getScores() {
        return scores;
    }

    public DaShiFortuneItemModel setScores(List<DaShiFortuneScoreItemModel> scores) {
        this.scores = scores;
        return this;
    }
}
