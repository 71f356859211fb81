package com.lanvovo.dashi.answer.quesdetail.model;

/**
 * Marks a rounded bottom corner row (the StringHolder row with no text).
 */
public class BottomCornerModel extends StringHolder {
}
