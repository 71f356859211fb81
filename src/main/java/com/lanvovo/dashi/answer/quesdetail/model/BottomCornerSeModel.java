package com.lanvovo.dashi.answer.quesdetail.model;

/**
 * Marks a rounded bottom corner row of a second section (the SecondStringHolder row with no text).
 */
public class BottomCornerSeModel extends SecondStringHolder {
}
