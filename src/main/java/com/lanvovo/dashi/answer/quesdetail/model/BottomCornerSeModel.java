package com.lanvovo.dashi.answer.quesdetail.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Marks a rounded bottom corner row of a second section.
 */
public class BottomCornerSeModel implements Serializable {


}
