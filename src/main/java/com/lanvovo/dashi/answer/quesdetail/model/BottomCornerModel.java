package com.lanvovo.dashi.answer.quesdetail.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Marks a rounded bottom corner row.
 */
public class BottomCornerModel implements Serializable {


}
