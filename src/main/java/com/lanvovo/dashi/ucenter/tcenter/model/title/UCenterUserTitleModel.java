/*
 * Subclass of BaseTitleModel that forwards its title string to the parent constructor and adds
 * only its own serialVersionUID.
 */
package com.lanvovo.dashi.ucenter.tcenter.model.title;

import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseTitleModel;

public class UCenterUserTitleModel extends BaseTitleModel {
    private static final long serialVersionUID = -890290648221766640L;

    public UCenterUserTitleModel(String title) {
        super(title);
    }
}
