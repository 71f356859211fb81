/*
 * One title and score pair; the getScoreByTitle methods scan lists of these and return the score
 * of the first title that matches.
 */
package com.lanvovo.dashi.home.dashi.mine.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DaShiFortuneScoreItemModel implements Serializable {
    private static final long serialVersionUID = 4414159946513489742L;
    /**
     * Being a primitive int, score stays 0 when the JSON omits it.
     */
    @SerializedName("score")
    private int score;
    @SerializedName("title")
    private String title;

    public int getScore() {
        return score;
    }

    public String getTitle() {
        return title;
    }

    public DaShiFortuneScoreItemModel setScore(int score) {
        this.score = score;
        return this;
    }

    public DaShiFortuneScoreItemModel setTitle(String title) {
        this.title = title;
        return this;
    }
}
