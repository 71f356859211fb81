/*
 * Follow-up question entry that reuses all of AskInfoModel's fields, mappings and helpers.
 */
package com.lanvovo.dashi.answer.quesdetail.model;

@SuppressWarnings("ALL")
public class AskPressInfoModel extends AskInfoModel {

    private static final long serialVersionUID = -5329407152658381988L;

    public AskPressInfoModel() {
    }

}
