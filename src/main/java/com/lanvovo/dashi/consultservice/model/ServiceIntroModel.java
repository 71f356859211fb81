/*
 * Carries the tip list and the showExplain flag that ServiceIntroViewBinder reads when it binds an
 * intro row. It can be built empty and filled through setters, or built in one step with the
 * two-argument constructor.
 */
package com.lanvovo.dashi.consultservice.model;

import com.lanvovo.dashi.service.login.User;

import java.io.Serializable;
import java.util.List;

public class ServiceIntroModel implements Serializable {

    private static final long serialVersionUID = -5136636761902631345L;

    private List<User.AdvisoryTipsModel> list;
    private boolean showExplain;

    public ServiceIntroModel() {
    }

    public List<User.AdvisoryTipsModel> getList() {
        return list;
    }

    public boolean isShowExplain() {
        return showExplain;
    }

    /**
     * Returns this so calls can be chained after the no-argument constructor; the list is stored
     * by reference, not copied.
     */
    public ServiceIntroModel setList(final List<User.AdvisoryTipsModel> list) {
        this.list = list;
        return this;
    }

    public void setShowExplain(final boolean showExplain) {
        this.showExplain = showExplain;
    }

    public ServiceIntroModel(final boolean showExplain, final List<User.AdvisoryTipsModel> list) {
        this.showExplain = showExplain;
        this.list = list;
    }
}
