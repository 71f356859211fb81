/*
 * Gives HomeRecommModel a separate serializable type with its own serialVersionUID and no added
 * fields.
 */
package com.lanvovo.dashi.home.recomm.model;

import com.lanvovo.dashi.service.home.HomeRecommModel;

import java.io.Serializable;

public class TeacherServerModel extends HomeRecommModel implements Serializable {
    private static final long serialVersionUID = -6560618039715764787L;
}
