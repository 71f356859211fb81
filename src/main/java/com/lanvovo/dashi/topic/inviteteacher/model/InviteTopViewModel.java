package com.lanvovo.dashi.topic.inviteteacher.model;

/**
 * The header row of the invite list: the subtitle shown above the masters.
 */
public class InviteTopViewModel {
    private final String subTitle;

    public InviteTopViewModel(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
