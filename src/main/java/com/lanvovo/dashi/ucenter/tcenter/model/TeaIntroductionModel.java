/*
 * Holds one introduction text for a teacher, set once by the constructor and read through its
 * getter.
 */
package com.lanvovo.dashi.ucenter.tcenter.model;

import java.io.Serializable;

/**
 * 老师介绍model
 *
 */
public class TeaIntroductionModel implements Serializable {

    private static final long serialVersionUID = 41489807767934341L;

    private String introduce;

    public TeaIntroductionModel(String introduce) {
        this.introduce = introduce;
    }

    public String getIntroduce() {
        return introduce;
    }
}
