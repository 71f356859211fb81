/*
 * One titled score, read by Gson from the "score" and "title" keys;
 * FortuneItemModel.getScoreByTitle matches on the title and returns the score.
 */
package com.lanvovo.dashi.me.fortune.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FortuneScoreItemModel implements Serializable {
    private static final long serialVersionUID = 4414159946513489742L;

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

    /**
     * Both setters return this, so a score and a title can be set in one chained expression.
     */
    public FortuneScoreItemModel setScore(int score) {
        this.score = score;
        return this;
    }

    public FortuneScoreItemModel setTitle(String title) {
        this.title = title;
        return this;
    }
}
